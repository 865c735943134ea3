/*
 * Binds the five views of one upload-grid cell onto a PicUploadAdapter.ViewHolder and sends taps
 * on the picture, delete icon and upload area to the holder's showImage, delete and add methods.
 * The constructor looks up each view in the cell's root view, fails if one is missing, casts it
 * and stores it on the holder. The three clickable views are also kept in fields so that unbind
 * can detach their listeners. unbind clears all of this and may run only once.
 */
package com.belvira.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvira.cn.R;

public class PicUploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicUploadAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on the picture view.
   */
  private View picView;

  private View deleteView;

  private View uploadView;

  public PicUploadAdapter$ViewHolder_ViewBinding(PicUploadAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'rlContent'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the same view instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.pic_iv, "field 'imgPic' and method 'showImage'");
    target.imgPic = Utils.castView(view, R.id.pic_iv, "field 'imgPic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'imgDelete' and method 'delete'");
    target.imgDelete = Utils.castView(view, R.id.delete_img, "field 'imgDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_layout, "field 'rlUpload' and method 'add'");
    target.rlUpload = Utils.castView(view, R.id.upload_layout, "field 'rlUpload'", RelativeLayout.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    PicUploadAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching views
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.imgPic = null;
    target.imgDelete = null;
    target.rlUpload = null;
    target.tvStatus = null;

    // Listeners are detached as well as the holder fields cleared, so the views no longer call
    // back into the holder.
    picView.setOnClickListener(null);
    picView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
