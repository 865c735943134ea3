/*
 * Feeds a grid of photo cells from a list of AuthPhotoBean. Each photo shows with a delete icon
 * and, unless hidden, a review-result label. While editable, one extra trailing "add" cell appears
 * until maxCount photos are reached. Cell size is computed once in the constructor from the
 * display width. Taps go through the ViewHolder, which remembers the position it currently shows,
 * to the OnClickListener set by the caller. setListAndNotify and setEditable refresh the grid;
 * setMaxCount does not, so it applies from the next refresh.
 */
package com.belvira.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.belvira.cn.R;
import com.belvira.cn.bean.AuthStatusBean;
import com.belvira.cn.util.SystemUtils;

import java.util.List;

public class PicUploadAdapter extends BaseAdapter {
    private Context context;
    private List<AuthStatusBean.AuthPhotoBean> list;
    private LayoutInflater inflater;
    private OnClickListener clickListener;
    private int itemSize;
    /**
     * Caps how many cells getCount reports in editable mode, counting the add cell's slot.
     */
    private int maxCount = 8;
    private int columnNum = 4;
    private int space = 5;
    private int margin = 20;
    private boolean isEditable = true;
    public interface OnClickListener {
        void add();
        void delete(int pos);
        void showImage(int pos);
    }

    public PicUploadAdapter(Context context, List<AuthStatusBean.AuthPhotoBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        // Width left after (columnNum - 1) gaps and two side margins, split evenly and truncated;
        // e.g. 1080 px at density 3: (1080 - 15*3 - 60*2) / 4 = 915 / 4 = 228 px per square cell.
        itemSize = (SystemUtils.getDisplayWidth(context) - DensityUtil.dp2px(space) * (columnNum - 1) - DensityUtil.dp2px(margin) * 2)/columnNum;
    }

    public void setListAndNotify(List<AuthStatusBean.AuthPhotoBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Editable: 3 photos give 4 (3 + add cell); 8 or more give 8, so neither the add cell nor
        // photos beyond the cap show; a null list gives 0. Read-only: list size, uncapped.
        if (isEditable) {
            if(list != null && list.size() < maxCount) {
                return list.size() + 1;
            } else if(list != null && list.size() >= maxCount) {
                return maxCount;
            } else {
                return 0;
            }
        } else {
            return list == null ? 0 : list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gv_item_upload_pic, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled views move between positions, so the position is refreshed on every bind to
        // make taps report the photo now shown.
        holder.setPosition(position);
        // The cell is squared to itemSize on each bind by editing its existing layout params.
        ViewGroup.LayoutParams layoutParams = holder.rlContent.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        // Only true in editable mode below the cap; e.g. 3 photos give count 4, so position 3
        // becomes the add cell.
        if (getCount() > list.size() && position == getCount() - 1) {
            holder.rlUpload.setVisibility(View.VISIBLE);
            holder.imgDelete.setVisibility(View.GONE);
            holder.imgPic.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);
        } else {
            // Every view's visibility is set in both branches, because a recycled cell may
            // previously have been the add cell or a photo.
            AuthStatusBean.AuthPhotoBean bean = list.get(position);
            holder.rlUpload.setVisibility(View.GONE);
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgPic.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getPhotoPath()).into(holder.imgPic);
            if (bean.isHideAuthStatus()) {
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                if (bean.isVerifyResult()) {
                    holder.tvStatus.setText("审核成功");
                    holder.tvStatus.setBackgroundResource(R.drawable.pic_auth_success_bg);
                } else {
                    holder.tvStatus.setText("审核失败");
                    holder.tvStatus.setBackgroundResource(R.drawable.pic_auth_fail_bg);
                }
            }
        }
        // Applied after the branch above so read-only mode hides the delete icon and add area
        // whatever that branch set.
        if (!isEditable) {
            holder.rlUpload.setVisibility(View.GONE);
            holder.imgDelete.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.content_layout)
        RelativeLayout rlContent;
        @BindView(R.id.pic_iv)
        ImageView imgPic;
        @BindView(R.id.delete_img)
        ImageView imgDelete;
        @BindView(R.id.upload_layout)
        RelativeLayout rlUpload;
        @BindView(R.id.status_tv)
        TextView tvStatus;
        /**
         * Set by getView; delete and showImage pass it to the listener.
         */
        private int position;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
        @OnClick(R.id.delete_img)
        public void delete() {
            if (clickListener != null) {
                clickListener.delete(position);
            }
        }
        @OnClick(R.id.upload_layout)
        public void add() {
            if (clickListener != null) {
                clickListener.add();
            }
        }
        @OnClick(R.id.pic_iv)
        public void showImage() {
            if (clickListener != null) {
                clickListener.showImage(position);
            }
        }
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
