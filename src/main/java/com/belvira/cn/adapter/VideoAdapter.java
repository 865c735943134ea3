/*
 * Lays out video covers in a grid. Cell width comes from the display width, the outer margins and
 * the gaps between columns, and each cell is 3:4. An item of type 1 is drawn as the add cell.
 * Other items show their cover and, depending on edit mode and showStatus, a delete button or a
 * review status label. setEditMode clears every item's checked flag and rebinds all cells.
 */
package com.belvira.cn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.bean.VideoBean;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.GlideUtils;
import com.belvira.cn.util.SystemUtils;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private boolean isEditMode;
    private int margin = 15;
    private int padding = 10;
    private int columnCount = 2;
    private int viewSize;
    private boolean showStatus;

    public VideoAdapter(Context context, int columnCount, boolean showStatus) {
        super(R.layout.rv_item_photo);
        this.columnCount = columnCount;
        // Width is the display width minus two 15 dp margins and one 10 dp gap per column after
        // the first, split evenly with integer division. On a 1080 px screen at 3 px per dp with 2
        // columns: (1080 − 90 − 30) / 2 = 480 px, and convert then makes the cell 640 px tall.
        // columnCount must be at least 1.
        viewSize = (SystemUtils.getDisplayWidth(context) -
                DpPxConversion.dp2px(context, margin) * 2 -
                DpPxConversion.dp2px(context, padding) * (columnCount - 1)) / columnCount;
        this.showStatus = showStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        final ImageView delete =  helper.getView(R.id.delete_iv);
        final RoundedImageView cover = helper.getView(R.id.photo_iv);
        final RelativeLayout contentLayout = helper.getView(R.id.content_layout);
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.width = viewSize;
        params.height = viewSize * 4 / 3;
        contentLayout.setLayoutParams(params);
        // item type 1 is the "add video" cell
        if (item.getItemType() == 1) {
            helper.setVisible(R.id.play_iv, false);
            helper.setVisible(R.id.status_tv, false);
            delete.setVisibility(View.GONE);
            cover.setImageResource(R.mipmap.ic_video_add);
        } else {
            helper.setVisible(R.id.play_iv, true);
            GlideUtils.loadVideoCover(item.getVideoFirstPhotoUrl(), cover);
            // The edit-mode choice for status_tv stands only when showStatus is on and isVerify is
            // none of "0", "1" or "2"; otherwise the block below overrides it.
            if (isEditMode) {
                helper.setVisible(R.id.status_tv, false);
                delete.setVisibility(View.VISIBLE);
            } else {
                helper.setVisible(R.id.status_tv, true);
                delete.setVisibility(View.GONE);
            }
            if (showStatus) {
                if ("1".equals(item.getIsVerify())){
                    helper.setVisible(R.id.status_tv, false);
                } else if ("0".equals(item.getIsVerify())){
                    helper.setVisible(R.id.status_tv, true);
                    helper.setText(R.id.status_tv, "审核中");
                } else  if ("2".equals(item.getIsVerify())){
                    helper.setVisible(R.id.status_tv, true);
                    helper.setText(R.id.status_tv, "审核失败");
                }
            } else {
                helper.setVisible(R.id.status_tv, false);
            }
        }
        // Registers delete_iv for the library's item child click callback, so the owner of the
        // adapter decides what deleting does.
        helper.addOnClickListener(R.id.delete_iv);
    }

    /**
     * Clears every item's checked flag before switching, so a mode change starts with nothing
     * selected, then rebinds all cells.
     */
    public void setEditMode(boolean editMode) {
        List<VideoBean> data = getData();
        if (data != null && !data.isEmpty()) {
            for (VideoBean bean : data) {
                bean.setChecked(false);
            }
        }
        isEditMode = editMode;
        notifyDataSetChanged();
    }
}
