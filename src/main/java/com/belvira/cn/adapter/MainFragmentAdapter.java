/*
 * Supplies the main pager's five pages from a list built once in the constructor, in a fixed
 * order: find, voice, video, message, my.
 */
package com.belvira.cn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvira.cn.fragment.FindFragment;
import com.belvira.cn.fragment.MessageFragment;
import com.belvira.cn.fragment.MyFragment;
import com.belvira.cn.fragment.VideoFrament;
import com.belvira.cn.fragment.VoiceFrament;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    public MainFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fragmentList.add(new FindFragment());
        fragmentList.add(new VoiceFrament());
        fragmentList.add(new VideoFrament());
        fragmentList.add(new MessageFragment());
        fragmentList.add(new MyFragment());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The same fragment instance is returned for a position for as long as this adapter lives.
        // A position outside 0 to 4 throws IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
