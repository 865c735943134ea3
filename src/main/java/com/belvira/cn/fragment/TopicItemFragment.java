/*
 * Shows the content entries of one TopicBean, passed in through getInstance's arguments, as a
 * vertical list. Tapping an entry hands its content text to the hosting ChatActivity's
 * onTopicClick.
 */
package com.belvira.cn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvira.cn.R;
import com.belvira.cn.activity.ChatActivity;
import com.belvira.cn.adapter.TopicAdapter;
import com.belvira.cn.base.BaseFragment;
import com.belvira.cn.bean.TopicBean;

public class TopicItemFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TopicBean topicBean;
    private TopicAdapter topicAdapter;

    @Override
    protected void initView() {
        // Expects the fragment to have been created by getInstance, which stores the bean under
        // the key "data".
        topicBean = getArguments().getParcelable("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        topicAdapter = new TopicAdapter();
        topicAdapter.setNewData(topicBean.getContentArray());
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = topicAdapter.getData().get(position).getContent();
                // The cast expects the host to be ChatActivity; the null check covers a fragment
                // that is no longer attached.
                ChatActivity chatActivity = (ChatActivity) getActivity();
                if (chatActivity != null) {
                    chatActivity.onTopicClick(item);
                }
            }
        });
    }

    /**
     * Puts the bean in the arguments Bundle instead of a field, so initView can read it back
     * whenever the view is built.
     */
    public static TopicItemFragment getInstance(TopicBean topicBean) {
        TopicItemFragment fragment = new TopicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", topicBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.topic_item_fragment;
    }
}
