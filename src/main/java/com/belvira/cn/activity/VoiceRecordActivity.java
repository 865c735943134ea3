/*
 * Lets the user record a short voice clip, listen back to it and upload it, in one of two modes
 * chosen by the RECORD_VOICE_SIGNATURE extra: a voice moment read from server-supplied tag
 * prompts, or a voice signature read from a random sample text. initData asks the presenter for
 * the prompts, which come back through the View callbacks. Taps on the record button move the
 * status field through recording, complete, play and pause, while two java.util.Timer instances
 * count recorded seconds and playback progress. Commit uploads the file at localPath, builds
 * serverUrl from the returned object key and passes it with recordTime to the presenter. onDestroy
 * cancels uploads, recording, playback and both timers.
 */
package com.belvira.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.belvira.cn.R;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.TagBean;
import com.belvira.cn.bean.VoiceRecordInfoBean;
import com.belvira.cn.bean.VoiceReleaseLimitBean;
import com.belvira.cn.contract.VoiceRecordContract;
import com.belvira.cn.oss.Callback;
import com.belvira.cn.presenter.VoiceRecordPresenter;
import com.belvira.cn.util.AliOssUtil;
import com.belvira.cn.util.AudioUtil;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.PermissionUtils;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.CircleProgressBar;
import com.belvira.cn.view.RecordWaveView;
import com.belvira.cn.view.VoiceSignatureCommitSuccessDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音上传页
 */
public class VoiceRecordActivity extends BaseMVPActivity<VoiceRecordPresenter> implements VoiceRecordContract.View {
    /**
     * Click-state machine read by voiceRecordOrPlay(): START_RECORD → RECORDING →
     * RECORD_COMPLETE, then PLAY ⇄ PAUSE. Playback ending returns to RECORD_COMPLETE, and
     * re-recording returns to RECORDING.
     */
    private static final int STATUS_START_RECORD = 0;
    private static final int STATUS_RECORDING = 1;
    private static final int STATUS_RECORD_COMPLETE = 2;
    private static final int STATUS_PLAY = 3;
    private static final int STATUS_PAUSE = 4;

    /**
     * Intent extra key; when true the page uses the light signature style and sample texts, and
     * records without the daily limit check.
     */
    public static final String RECORD_VOICE_SIGNATURE = "voiceSignature";

    /**
     * Result extra keys filled in releaseSuccess: DURATION carries whole seconds counted by the
     * record timer, URL the uploaded file address.
     */
    public static final String DURATION = "duration";
    public static final String URL = "url";

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.sample_layout)
    RelativeLayout sampleLayout;
    @BindView(R.id.record_layout)
    RelativeLayout recordLayout;
    @BindView(R.id.tag_title_tv)
    TextView tvTagTitle;
    @BindView(R.id.tag_content_tv)
    TextView tvTagContent;
    @BindView(R.id.flex_box_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.progress_bar)
    CircleProgressBar circleProgressBar;
    @BindView(R.id.voice_record_tv)
    TextView tvStartRecord;
    @BindView(R.id.duration_tv)
    TextView tvDuration;
    @BindView(R.id.wave_view)
    RecordWaveView waveView;
    @BindView(R.id.voice_record_iv)
    ImageView ivStartRecord;
    @BindView(R.id.voice_rerecord_tv)
    TextView tvRerecord;
    @BindView(R.id.voice_commit_tv)
    TextView tvCommit;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * Prompts of the currently checked tag; stays null until a tag is checked, and
     * refreshVoiceMoment then does nothing.
     */
    private List<VoiceRecordInfoBean.ContentArrayBean> contentList;
    private AudioUtil audioUtil;
    /**
     * Cache path of the current clip, replaced on every startRecord; it is played back, uploaded,
     * and deleted on re-record.
     */
    private String localPath;
    /**
     * The one checked tag box, remembered so that checking another box unchecks it and the tags
     * behave like radio buttons.
     */
    private CheckBox lastCheckedCb;
    private int status = STATUS_START_RECORD;
    /**
     * Milliseconds of playback, advanced 100 per play timer tick and reset only in startPlay, so
     * pause and resume carry on from where they stopped.
     */
    private int playTime;
    private PermissionUtils permissionUtils;
    private AliOssUtil aliOssUtil;
    /**
     * Whole seconds recorded; it sets the 6-second minimum and the 60-second cap, scales playback
     * progress and is uploaded as the duration.
     */
    private int recordTime;
    private String serverUrl;
    /**
     * Id of the prompt on screen, sent with releaseVoice in moment mode.
     */
    private int voiceInfoId;
    private Timer playTimer;
    private Timer recordTimer;
    /**
     * Index of the prompt on screen in whichever list is in use, so that refresh draws a different
     * one.
     */
    private int currentIndex;
    private boolean isRecordVoiceSignature;
    private List<TagBean> voiceSignatureSampleList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voice_record;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        isRecordVoiceSignature = getIntent().getBooleanExtra(RECORD_VOICE_SIGNATURE, false);
    }

    @Override
    protected void initView() {
        // The params object is changed in place before layout, so the record panel becomes two
        // fifths of the screen height, e.g. 800 px on a 2000 px screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recordLayout.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenHeight(this) * 2 / 5;
        audioUtil = new AudioUtil();
        permissionUtils = new PermissionUtils(this);
        initWaveView();

        // Signature mode restyles the views only after the default setup has run.
        if (isRecordVoiceSignature) {
            initVoiceSignatureStyle();
        }
    }

    private void initVoiceSignatureStyle() {
        circleProgressBar.setColor(Color.parseColor("#FF6B6B6B"));
        waveView.setPaintColor(Color.parseColor("#FFFF9797"));
        rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        tvTitle.setTextColor(Color.parseColor("#000000"));
        tvTitle.setText("语音签名");
        ivBack.setImageResource(R.mipmap.common_back);
        sampleLayout.setBackgroundResource(R.drawable.stroke_eeeeee_corner_16_bg);
        sampleLayout.setPadding(sampleLayout.getPaddingLeft(), sampleLayout.getPaddingTop(), sampleLayout.getPaddingRight(), ConvertUtils.dp2px(50));
        tvTagTitle.setText("读一段话");
        tvTagTitle.setTextColor(Color.parseColor("#FF717171"));
        tvTagContent.setTextColor(Color.parseColor("#FF6B6B6B"));
        tvRerecord.setTextColor(Color.parseColor("#FF6B6B6B"));
        tvCommit.setTextColor(Color.parseColor("#FF6B6B6B"));
        tvDuration.setTextColor(Color.parseColor("#FF6B6B6B"));
        tvDuration.setText("点击按键开始朗读或自由发挥");
        tvStartRecord.setTextColor(Color.parseColor("#FF6B6B6B"));
    }

    private void initWaveView() {
        // Each wave ring takes 4000 ms, starts at a 39dp radius and slows as it grows.
        waveView.setDuration(4000);
        waveView.setInitialRadius(DpPxConversion.dp2px(this, 39));
        waveView.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void initData() {
        super.initData();
        // The mode decides which list is loaded; the answer arrives in
        // showVoiceSignatureSampleList or showVoiceRecordInfo.
        if (isRecordVoiceSignature) {
            presenter.getVoiceSignatureSampleList();
        } else {
            presenter.getVoiceRecordInfo();
        }
    }

    @Override
    protected VoiceRecordPresenter createPresenter() {
        return new VoiceRecordPresenter();
    }

    @Override
    public void showVoiceRecordInfo(List<VoiceRecordInfoBean> datas) {
        // Checking the first box fires its listener, which selects that tag and shows a random
        // prompt from it; a null or empty list leaves the panel untouched.
        if (datas != null && !datas.isEmpty()) {
            addTagList(datas);
            CheckBox checkBox = (CheckBox) flexboxLayout.getChildAt(0);
            checkBox.setChecked(true);
        }
    }

    @Override
    public void getReleaseLimitStatus(VoiceReleaseLimitBean limitBean) {
        // 0-允许，其他-不允许
        if (limitBean != null && limitBean.getData() == 0) {
            startRecord();
        } else {
            ToastUtils.showToast("抱歉！您今日录制声音已达上限，请明天再来哦！");
        }
    }

    @Override
    public void releaseSuccess() {
        // On confirm, the caller gets the serverUrl and recordTime set during commitRecord, and
        // the page closes.
        VoiceSignatureCommitSuccessDialog dialog = new VoiceSignatureCommitSuccessDialog(this);
        dialog.setConfirmClickListener(new VoiceSignatureCommitSuccessDialog.OnConfirmClickListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent();
                intent.putExtra(URL, serverUrl);
                intent.putExtra(DURATION, recordTime);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void showVoiceSignatureSampleList(List<TagBean> sampleList) {
        voiceSignatureSampleList = sampleList;
        refreshVoiceSignatureSample();
    }

    private void refreshVoiceSignatureSample() {
        if (voiceSignatureSampleList == null || voiceSignatureSampleList.isEmpty()) {
            return;
        }
        // Draws again while the pick equals currentIndex, unless the list has only one entry; e.g.
        // size 3 and currentIndex 1: a draw of 1 is rejected and a draw of 2 is kept.
        int index;
        do {
            index = new Random().nextInt(voiceSignatureSampleList.size());
        } while (index == currentIndex && voiceSignatureSampleList.size() > 1);

        tvTagContent.setText(voiceSignatureSampleList.get(index).getName());
        currentIndex = index;
    }

    private void addTagList(List<VoiceRecordInfoBean> datas) {
        for (final VoiceRecordInfoBean tagBean : datas) {
            // Each tag inflates its own box without a parent; its layout params are supplied when
            // it is added to the flexbox.
            final CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.layout_tag_voice_record, null);
            checkBox.setText(getString(R.string.voice_tag, tagBean.getTag()));
            checkBox.setTextSize(12);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the checking side acts: unchecking the previous box fires its listener
                    // with false, which does nothing, so there is no recursion.
                    if (isChecked) {
                        if (lastCheckedCb != null) {
                            lastCheckedCb.setChecked(false);
                        }
                        lastCheckedCb = checkBox;
                        contentList = tagBean.getContentArray();

                        if (contentList != null && !contentList.isEmpty()) {
                            int index = new Random().nextInt(contentList.size());
                            voiceInfoId = contentList.get(index).getId();
                            tvTagTitle.setText(contentList.get(index).getTitle());
                            tvTagContent.setText(contentList.get(index).getContent());
                            // Keeping the index lets refreshVoiceMoment avoid showing the same
                            // prompt again.
                            currentIndex = index;
                        }
                    }
                }
            });
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT);
            int marginLeft = DpPxConversion.dp2px(this, 10);
            // Margins are 10dp on the left and bottom only, which spaces the tags across wrapped
            // rows.
            layoutParams.setMargins(marginLeft, 0, 0, marginLeft);
            flexboxLayout.addView(checkBox, layoutParams);
        }
    }

    @OnClick(R.id.refresh_tv)
    public void refresh() {
        if (isRecordVoiceSignature) {
            refreshVoiceSignatureSample();
        } else {
            refreshVoiceMoment();
        }
    }

    /**
     * Uses the same no-repeat draw as the samples, and also updates voiceInfoId so that the upload
     * is tied to the prompt shown.
     */
    private void refreshVoiceMoment() {
        if (contentList != null && !contentList.isEmpty()) {
            int index;
            do {
                index = new Random().nextInt(contentList.size());
            } while (index == currentIndex && contentList.size() > 1);

            voiceInfoId = contentList.get(index).getId();
            tvTagTitle.setText(contentList.get(index).getTitle());
            tvTagContent.setText(contentList.get(index).getContent());
            currentIndex = index;
        }
    }

    @OnClick({R.id.voice_record_tv, R.id.voice_record_iv})
    public void voiceRecordOrPlay() {
        switch (status) {
            case STATUS_START_RECORD:
                checkVoiceRecordLimit();
                break;
            case STATUS_RECORDING:
                // recordTime counts completed seconds, so a tap at 5.9 s still shows the toast and
                // recording goes on.
                if (recordTime < 6) {
                    ToastUtils.showToast("最小录制时长6秒");
                } else {
                    completeRecord();
                }
                break;
            case STATUS_RECORD_COMPLETE:
                // 试听状态
                startPlay();
                break;
            case STATUS_PLAY:
                pausePlay();
                break;
            case STATUS_PAUSE:
                continuePlay();
                break;
        }
    }

    private void checkVoiceRecordLimit() {
        // Once permission is granted, signature mode records at once; moment mode asks the
        // presenter and resumes in getReleaseLimitStatus. If permission is denied, status stays at
        // START_RECORD.
        permissionUtils.applyAudioPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                if (isRecordVoiceSignature) {
                    startRecord();
                } else {
                    presenter.verifyReleaseLimit();
                }
            }

            @Override
            public void fail() {

            }
        });
    }

    private void startRecord() {
        // Playback and its timer are stopped so that re-recording during a listen does not leave
        // progress updates or sound running.
        status = STATUS_RECORDING;
        if (playTimer != null) {
            playTimer.cancel();
        }
        if (audioUtil.isPlay()) {
            audioUtil.stopPlay();
        }
        circleProgressBar.setVisibility(View.GONE);

        tvRerecord.setVisibility(View.GONE);
        tvCommit.setVisibility(View.GONE);
        // A millisecond timestamp gives each clip a fresh name in the app cache directory.
        String fileName = System.currentTimeMillis() + ".amr";
        localPath = getCacheDir().getAbsolutePath() + "/" + fileName;
        audioUtil.startRecord(localPath);
        tvStartRecord.setText("正在录制中...");
        ivStartRecord.setImageResource(R.mipmap.voice_record_pause);
        waveView.start();
        tvDuration.setVisibility(View.VISIBLE);
        tvDuration.setText(getString(R.string.str_record_seconds, 0));
        startRecordTimer();
    }

    /**
     * Ticks every 100 ms, first after 100 ms; progress is playTime*100/(recordTime*1000) in
     * integer steps, e.g. 2500 ms into a 10 s clip gives 25.
     */
    private void startPlayTimer() {
        playTimer = new Timer();
        playTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                playTime += 100;
                circleProgressBar.setProgress(playTime * 100 / (recordTime * 1000));
            }
        }, 100, 100);
    }

    private void startRecordTimer() {
        recordTimer = new Timer();
        recordTime = 0;
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer runs on its own background thread, so the count stops once the page is
                // gone, and the view update is posted to the main thread.
                if (!ActivityUtils.isActivityAlive(VoiceRecordActivity.this)) {
                    return;
                }
                recordTime++;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvDuration.setText(getString(R.string.str_record_seconds, recordTime));
                        // Reaching 60 seconds ends the recording automatically, just like a tap
                        // would.
                        if (recordTime >= 60) {
                            completeRecord();
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    private void completeRecord() {
        status = STATUS_RECORD_COMPLETE;
        waveView.stopImmediately();
        // The recorder is ended and the record timer cancelled, so recordTime keeps the final
        // length for playback scaling and upload.
        audioUtil.cancelRecord();
        tvStartRecord.setText("试听");
        ivStartRecord.setImageResource(R.mipmap.icon_voice_play);

        tvRerecord.setVisibility(View.VISIBLE);
        tvCommit.setVisibility(View.VISIBLE);
        tvDuration.setVisibility(View.GONE);
        recordTimer.cancel();
    }

    private void startPlay() {
        // Only a fresh listen restarts the progress; continuePlay keeps playTime.
        playTime = 0;
        setPlayView();
        audioUtil.play(localPath, new AudioUtil.PlayCallBack() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                waveView.stopImmediately();
                status = STATUS_RECORD_COMPLETE;
                playTimer.cancel();
                circleProgressBar.setVisibility(View.GONE);
                circleProgressBar.setProgress(0);
                tvStartRecord.setText("试听");
                ivStartRecord.setImageResource(R.mipmap.icon_voice_play);
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
    }

    private void continuePlay() {
        // setPlayView makes a new play timer, because a cancelled java.util.Timer cannot schedule
        // again.
        setPlayView();
        audioUtil.resume();
    }

    /**
     * Shared by startPlay and continuePlay to set status to PLAY and start the animation, ring and
     * progress timer.
     */
    private void setPlayView() {
        status = STATUS_PLAY;
        tvStartRecord.setText("暂停");
        waveView.start();
        circleProgressBar.setVisibility(View.VISIBLE);
        startPlayTimer();
        ivStartRecord.setImageResource(R.mipmap.voice_record_pause);
    }

    private void pausePlay() {
        status = STATUS_PAUSE;
        // The timer is cancelled here and replaced on resume, so no progress ticks happen while
        // paused.
        playTimer.cancel();
        waveView.stopImmediately();
        audioUtil.pause();
        tvStartRecord.setText("试听");
        ivStartRecord.setImageResource(R.mipmap.icon_voice_play);
    }

    @OnClick(R.id.voice_commit_tv)
    public void commitRecord() {
        // Created on first commit and reused; onDestroy cancels its tasks.
        if (aliOssUtil == null) {
            aliOssUtil = new AliOssUtil();
        }
        showLoading();
        aliOssUtil.ossUpload(localPath, new Callback() {
            @Override
            public void onSuccess(Object request, Object result, String objectKey) {
                hideLoading();
                serverUrl = AliOssUtil.appendAliOssHost(objectKey);
                // The user type defaults to "2" when unset, and is sent only in moment mode.
                String type = UserPreferenceUtil.getString("user_type", "2");
                // Signature mode posts a map with the URL and duration; moment mode also sends the
                // user type and prompt id.
                if (isRecordVoiceSignature) {
                    HashMap<String, String> body = new HashMap<>();
                    body.put("voiceSignature", serverUrl);
                    body.put("voiceSignatureDuration", String.valueOf(recordTime));
                    presenter.releaseVoiceSignature(body);
                } else {
                    presenter.releaseVoice(recordTime, serverUrl, type, voiceInfoId);
                }
            }

            @Override
            public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                // localPath is kept, so the user can tap commit again to retry.
                hideLoading();
                ToastUtils.showToast("提交失败！");
            }
        });
    }

    @OnClick(R.id.voice_rerecord_tv)
    public void reRecord() {
        // Removes the old clip before recording; the new clip gets its own timestamped name
        // anyway.
        File file = new File(localPath);
        if (file.exists()) {
            file.delete();
        }
        startRecord();
    }

    @Override
    protected void onDestroy() {
        if (aliOssUtil != null) {
            aliOssUtil.cancelAllTask();
        }
        audioUtil.cancelRecord();
        audioUtil.stopPlay();
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Nulling after cancel makes repeated calls harmless.
     */
    private void cancelTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }
}
