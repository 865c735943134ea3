/*
 * Builds a fragment holding a pager with one TopicItemFragment per topic group. The groups travel
 * in its arguments under the key "data", so the pages are rebuilt from them whenever the view is
 * recreated.
 */
package com.belvira.cn.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvira.cn.R;
import com.belvira.cn.adapter.CommonFragmentPagerAdapter;
import com.belvira.cn.bean.TopicBean;
import com.belvira.cn.fragment.TopicItemFragment;

import java.util.ArrayList;
import java.util.List;

/** The chat topics, a page (TopicItemFragment) for each group; a tapped topic fills the chat's input. */
public class TopicDialog extends Fragment {

    public static TopicDialog getInstance(List<TopicBean> topicList) {
        TopicDialog dialog = new TopicDialog();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because the bundle only takes that type, and
        // TopicBean must be Parcelable.
        bundle.putParcelableArrayList("data", new ArrayList<>(topicList));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager viewPager = (ViewPager) inflater.inflate(R.layout.fragment_topic_dialog, container, false);
        List<Fragment> pages = new ArrayList<>();
        // requireArguments throws if the fragment was made without getInstance.
        for (TopicBean topicBean : requireArguments().<TopicBean>getParcelableArrayList("data")) {
            pages.add(TopicItemFragment.getInstance(topicBean));
        }
        // The child fragment manager owns the pages, since they live inside this fragment.
        viewPager.setAdapter(new CommonFragmentPagerAdapter(pages, getChildFragmentManager()));
        return viewPager;
    }
}
