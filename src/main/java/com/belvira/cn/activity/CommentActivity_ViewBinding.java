/*
 * Finds CommentActivity's magic indicator and view pager by id and stores them in its fields. With
 * no click handlers, unbind only nulls those two fields and throws if called a second time.
 */
package com.belvira.cn.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvira.cn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    /**
     * The decor view is the search root, so the content view must already be set.
     */
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or has an unexpected type.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
