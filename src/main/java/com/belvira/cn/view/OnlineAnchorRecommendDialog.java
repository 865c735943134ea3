/*
 * Wraps a sideways-scrolling list of recommended anchors in a full-width dialog. The adapter is
 * created with the dialog and setAnchorList hands it the data, so the dialog can be built first
 * and filled later.
 */
package com.belvira.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvira.cn.R;
import com.belvira.cn.adapter.OnlineAnchorRecommendAdapter;
import com.belvira.cn.bean.OnlineAnchorRecommendBean;

/** The anchors online now that the server recommends. */
public class OnlineAnchorRecommendDialog extends Dialog {

    private final OnlineAnchorRecommendAdapter adapter = new OnlineAnchorRecommendAdapter();

    public OnlineAnchorRecommendDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_online_anchor_recommend);
        // The width is set after setContentView so the window spans the screen instead of taking
        // the default dialog width.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvAnchor = findViewById(R.id.anchor_rv);
        // Anchors sit in one row that scrolls sideways.
        rvAnchor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvAnchor.setAdapter(adapter);
        findViewById(R.id.anchor_close_tv).setOnClickListener(v -> dismiss());
    }

    public void setAnchorList(OnlineAnchorRecommendBean recommendBean) {
        adapter.setNewData(recommendBean.getOnlineAnchorList());
    }
}
