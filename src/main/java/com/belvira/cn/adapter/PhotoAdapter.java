/*
 * Shows a draggable four-column photo grid whose square cell size comes from the screen width.
 * Items of type 1 are an "add photo" slot showing a fixed icon. Other items load their photo.
 * setEditMode toggles delete buttons on every row. The showStatus flag from the constructor
 * decides whether review labels appear.
 */
package com.belvira.cn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvira.cn.R;
import com.belvira.cn.application.MyApplication;
import com.belvira.cn.bean.PhotoBean;

public class PhotoAdapter extends BaseItemDraggableAdapter<PhotoBean, BaseViewHolder> {
    /**
     * Margin and padding are in dp and are converted to pixels when viewSize is computed.
     */
    private int margin = 15;
    private int padding = 3;
    private int columnCount = 4;
    private int viewSize;
    private boolean isEditMode;
    private boolean showStatus;

    public PhotoAdapter(boolean showStatus) {
        super(R.layout.rv_item_photo, null);
        // Cell width is the screen width minus two outer margins and three gaps between columns,
        // divided by four. For example, a 1080px screen at density 3 gives (1080 - 90 - 27) / 4 =
        // 240px under integer division.
        viewSize = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(margin) * 2 - ConvertUtils.dp2px(padding) * (columnCount - 1)) / columnCount;

        this.showStatus = showStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {
        ImageView deleteIv = helper.getView(R.id.delete_iv);
        RoundedImageView photoIv = helper.getView(R.id.photo_iv);
        // item type 1 is the "add photo" slot
        if (item.getItemType() == 1) {
            // The add slot hides the status label and delete icon, and centers its icon without
            // cropping.
            helper.setVisible(R.id.status_tv, false);
            deleteIv.setVisibility(View.GONE);
            photoIv.setImageResource(R.mipmap.ic_photo_add);
            photoIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            // The scale type is reset because a recycled holder may have been an add slot set to
            // CENTER_INSIDE.
            photoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            RelativeLayout contentLayout = helper.getView(R.id.content_layout);
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            // The photo cell is forced to a square of the computed size.
            layoutParams.width = viewSize;
            layoutParams.height = viewSize;
            contentLayout.setLayoutParams(layoutParams);

            // Glide is bound to the application context. Failed loads show the default head image.
            Glide.with(MyApplication.getApplication()).load(item.getPhotoPath()).error(R.mipmap.icon_head_default).into(photoIv);
            // Edit mode hides the status label and shows delete. The showStatus block below runs
            // afterwards, so its visibility choice wins: in edit mode a photo with isVerify "0"
            // still shows its label.
            if (isEditMode) {
                helper.setVisible(R.id.status_tv, false);
                deleteIv.setVisibility(View.VISIBLE);
            } else {
                helper.setVisible(R.id.status_tv, true);
                deleteIv.setVisibility(View.GONE);
            }

            // isVerify "1" hides the label, while "0" and "2" show it with their own texts. Any
            // other value keeps the visibility set by the edit-mode step above.
            if (showStatus) {
                if ("1".equals(item.getIsVerify())) {
                    helper.setVisible(R.id.status_tv, false);
                } else if ("0".equals(item.getIsVerify())) {
                    helper.setVisible(R.id.status_tv, true);
                    helper.setText(R.id.status_tv, "审核中");
                } else if ("2".equals(item.getIsVerify())) {
                    helper.setVisible(R.id.status_tv, true);
                    helper.setText(R.id.status_tv, "审核失败");
                }
            } else {
                helper.setVisible(R.id.status_tv, false);
            }
        }
        // The delete icon is registered for clicks on every row, including the add slot, where it
        // is hidden.
        helper.addOnClickListener(R.id.delete_iv);

    }

    /**
     * Redraws every row so each one picks up the new delete-icon and status-label visibility.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();

    }
}
