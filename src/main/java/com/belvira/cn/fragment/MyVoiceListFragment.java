/*
 * Shows one saved voice record as a card. initView sizes the card from the screen width, fills in
 * the title and text from the arguments and picks a background by position. The play button drives
 * a single AudioUtil through start, pause and resume. The player is created on the first play and
 * stopped in onDestroy.
 */
package com.belvira.cn.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseFragment;
import com.belvira.cn.bean.RecordBean;
import com.belvira.cn.util.AudioUtil;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.SystemUtils;

public class MyVoiceListFragment extends BaseFragment {
  /**
   * Argument keys read in initView; callers put a serializable RecordBean and an int position
   * under them.
   */
  public static final String RECORD_BEAN = "recordBean";
  public static final String POSITION = "position";
  @BindView(R.id.content_layout)
  RelativeLayout rlContent;
  @BindView(R.id.title_tv)
  TextView tvTitle;
  @BindView(R.id.content_tv)
  TextView tvContent;
  @BindView(R.id.play_iv)
  ImageView ivPlay;
  private int[] bgRes = new int[]{
      R.drawable.my_voice_bg_01,
      R.drawable.my_voice_bg_02,
  };
  private RecordBean recordBean;
  private int position;
  private AudioUtil audioUtil;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_my_voice;
  }

  @Override
  protected void initView() {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
    layoutParams.width = SystemUtils.getDisplayWidth(mContext) - DpPxConversion.dp2px(mContext, 56.0F);
    // Keeps a 7:10 width-to-height ratio; for a 1080 px screen at density 3, 56 dp is 168 px, so
    // width is 912 and height is 912 * 10 / 7 = 1302 after integer division.
    layoutParams.height = layoutParams.width * 10 / 7;

    Bundle bundle = getArguments();
    if (bundle != null) {
      recordBean = (RecordBean) bundle.getSerializable(RECORD_BEAN);
      position = bundle.getInt(POSITION);
      tvTitle.setText(recordBean.getTitle());
      tvContent.setText(recordBean.getContent());

      // Alternates the two backgrounds by position, e.g. position 3 gives 3 % 2 = 1, the second
      // drawable.
      rlContent.setBackgroundResource(bgRes[position % bgRes.length]);
    }
  }

  @OnClick(R.id.play_iv)
  public void play() {
    // A playing clip is paused, a paused one resumed, otherwise the record's file is played from
    // the start; in each branch the icon is set to the action the next tap will take.
    if (audioUtil != null && audioUtil.isPlay()) {
      audioUtil.pause();
      ivPlay.setImageResource(R.mipmap.icon_voice_play);
    } else if (audioUtil != null && audioUtil.isPause()) {
      audioUtil.resume();
      ivPlay.setImageResource(R.mipmap.icon_voice_pause);
    } else {
      playVoice(recordBean.getFilePath());
      ivPlay.setImageResource(R.mipmap.icon_voice_pause);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // A playing, paused or still preparing clip is stopped and its player released.
    if (audioUtil != null) {
      audioUtil.stopPlay();
    }
  }

  private void playVoice(String path) {
    if (audioUtil == null) {
      audioUtil = new AudioUtil();
    }
    audioUtil.play(path, new AudioUtil.PlayCallBack() {
      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {

      }

      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {
        // Puts the play icon back when the clip ends.
        ivPlay.setImageResource(R.mipmap.icon_voice_play);
      }
    });
  }
}
