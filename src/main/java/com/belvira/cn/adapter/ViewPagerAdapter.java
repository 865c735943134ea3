/*
 * Supplies ViewPager pages from a prebuilt list of views. instantiateItem attaches the view at a
 * position to the container and returns that same view as the page key; destroyItem only detaches
 * it, so the views are reused rather than recreated. With the no-argument constructor the list
 * stays null, and getCount reports 0 pages.
 */
package com.belvira.cn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 给ViewPager填充View的适配器
 * */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> viewList;
    private Context mContext;

    public ViewPagerAdapter(Context mContext, List viewList) {
        this.mContext = mContext;
        this.viewList = viewList;
    }
    public ViewPagerAdapter() {
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter's default returns POSITION_UNCHANGED, so notifyDataSetChanged does not
        // recreate pages that already exist.
        return super.getItemPosition(object);
    }

    //view切换时将view进行销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in viewList so instantiateItem can add it again later.
        container.removeView(viewList.get(position));
    }

    //view切换时重新绑定要显示的view
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A view still attached to an earlier parent would make addView throw, so it is detached
        // first; the parent's other children stay.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return (view == object);
    }

}
