/*
 * Feeds a fixed list of fragments to a pager: getItem returns the fragment at an index and
 * getCount the size of the list.
 */
package com.belvira.cn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of the given fragments, in list order. */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public CommonFragmentPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        // The list is kept by reference, so later changes to it reach the pager without any notify
        // call.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
