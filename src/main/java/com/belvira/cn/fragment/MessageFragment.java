/*
 * Builds the message tab. initView fills a ViewPager with two child fragments and links a
 * MagicIndicator tab strip to it, with titles taken from CHANNELS by index. Title order matches
 * fragment order, so page 1 is the system messages page that the system_message button switches
 * to. ButterKnife clicks open the other screens, and one entry is wired by hand in onViewCreated.
 * The read-all button walks the IM SDK's conversation list.
 */
package com.belvira.cn.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvira.cn.R;
import com.belvira.cn.activity.CallRecordActivity;
import com.belvira.cn.activity.CommentActivity;
import com.belvira.cn.activity.ForChatListActivity;
import com.belvira.cn.activity.RecentVisitorActivity;
import com.belvira.cn.adapter.CommonFragmentPagerAdapter;
import com.belvira.cn.base.BaseFragment;
import com.belvira.cn.view.TitleBar;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab 3: the chats (MessageItemFragment) and the system messages (SystemMessageFragment) as two
 * pages, with shortcuts to visitors, likes and comments, call records and chat requests.
 */
public class MessageFragment extends BaseFragment {

    /**
     * The order must match the fragment list in initView: index 0 is the chats and index 1 the
     * system messages. getCount takes this length, so a title added here without a fragment would
     * give a tab with no page.
     */
    private static final String[] CHANNELS = new String[]{"聊天", "系统消息"};

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.system_message)
    TextView tvSystemMsg;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_set_message_readed)
    ImageView ivSetMessageReaded;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // a tab of the main screen: nothing to go back to
        titleBar.findViewById(R.id.title_bar_back_iv).setVisibility(View.GONE);
        // Pages are handed to the child fragment manager so that they belong to this fragment
        // rather than to the activity.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageItemFragment.create());
        fragments.add(new SystemMessageFragment());
        viewPager.setAdapter(new CommonFragmentPagerAdapter(fragments, getChildFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode makes the two titles share the strip's width equally instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(CHANNELS[index]);
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                // Each title captures its own index, so tapping it moves the pager to that page.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#333333"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind carries the pager's scrolls and page changes to the indicator so the line follows
        // swipes; taps travel the other way through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the chat requests entry has no binding of its own
        view.findViewById(R.id.for_chat_tv).setOnClickListener(v -> startActivity(new Intent(mContext, ForChatListActivity.class)));
    }

    @OnClick(R.id.system_message)
    void startSystemMsgActivity() {
        // Index 1 is SystemMessageFragment in the list built in initView.
        viewPager.setCurrentItem(1);
    }

    /** Marks every conversation read; the list redraws without the counts. */
    @OnClick(R.id.iv_set_message_readed)
    void setMessageReaded() {
        // Each conversation is marked read in turn. No callback object is passed, so this method
        // neither waits for nor checks the outcome.
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            conversation.setReadMessage(null, null);
        }
    }

    @OnClick(R.id.recently_visitor_tv)
    void checkRecentlyVisitor() {
        startActivity(new Intent(mContext, RecentVisitorActivity.class));
    }

    @OnClick(R.id.star_and_comment_tv)
    void checkComment() {
        // Unlike the other shortcuts, the comments screen is opened through its own static
        // starter.
        CommentActivity.startCommentActivity(mContext);
    }

    @OnClick(R.id.call_record_tv)
    void checkCallRecord() {
        startActivity(new Intent(mContext, CallRecordActivity.class));
    }
}
