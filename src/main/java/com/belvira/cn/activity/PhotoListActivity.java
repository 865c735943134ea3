/*
 * Lists the photos for the userId kept in preferences in a four-column grid that ends with an add
 * cell, and lets the user add, delete and preview them. The presenter loads the list into
 * showPhotoList. Picked images are uploaded to OSS one by one and then registered through
 * presenter.uploadPhoto, whose answer arrives in uploadSuccess or uploadFail. Deletes go through
 * presenter.deletePhoto and come back in deleteSuccess. picList holds the photo paths in the same
 * order as the adapter's photo cells and feeds both the preview and the picker's limit, and finish
 * hands the adapter data back to the caller.
 */
package com.belvira.cn.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.belvira.cn.R;
import com.belvira.cn.adapter.PhotoAdapter;
import com.belvira.cn.base.BaseMVPActivity;
import com.belvira.cn.bean.PhotoBean;
import com.belvira.cn.contract.PhotoContract;
import com.belvira.cn.oss.Callback;
import com.belvira.cn.presenter.PhotoPresenter;
import com.belvira.cn.util.AliOssUtil;
import com.belvira.cn.util.DpPxConversion;
import com.belvira.cn.util.GlideEngine;
import com.belvira.cn.util.GridItemDecoration;
import com.belvira.cn.util.ToastUtils;
import com.belvira.cn.util.TransferConfigUtils;
import com.belvira.cn.util.UserPreferenceUtil;
import com.belvira.cn.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PhotoListActivity extends BaseMVPActivity<PhotoPresenter> implements PhotoContract.View {

    /**
     * Key of the result extra that finish fills with the adapter's data.
     */
    public static final String LIST = "list";
    private PhotoAdapter photoAdapter;
    /**
     * The add cell, marked by item type 1; showPhotoList appends it, and uploadSuccess inserts new
     * photos just before it so it stays last.
     */
    private PhotoBean addBean;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Nothing here changes it, so every load asks for page 1.
     */
    private int pageIndex = 1;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private boolean isEditMode;
    private String userId;
    private List<Integer> deleteIdList;
    private ProgressDialog progressDialog;
    /** The uploads under way; the shared dialog stays up until the last of them ends. */
    private int uploadingCount;
    private AliOssUtil ossUtils;
    /**
     * The picker may select MAX_SIZE minus the photos already listed: with 5 paths in picList, up
     * to 3 more.
     */
    private static final int MAX_SIZE = 8; //最多可上传的照片数
    /**
     * Photo paths in adapter order, without the add cell, so index i here matches adapter position
     * i.
     */
    private List<String> picList = new ArrayList<>();
    protected Transferee transferee; // 无侵入大图预览图
    protected TransferConfig transferConfig;
    /**
     * The position of the photo that the last delete answer names, found by its id; -1 when it is
     * not in the list.
     */
    private int deletePosition = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_list;
    }

    @Override
    protected void initData() {
        super.initData();
        deleteIdList = new ArrayList<>();
        ossUtils = new AliOssUtil();
        // An empty string is passed to the presenter as the id if none was stored.
        userId = UserPreferenceUtil.getString("userId", "");
        presenter.getPhotoList(userId,pageIndex);
    }

    @Override
    protected void onDestroy() {
        // Clears the picker's cache files, releases the preview and cancels OSS tasks still
        // running before the activity goes.
        PictureFileUtils.deleteAllCacheDirFile(this);
        transferee.destroy(); // 释放
        if(ossUtils != null)
            ossUtils.cancelAllTask();
        super.onDestroy();
    }

    private void initTransfer(){
        // The preview takes its images from photo_iv inside the grid's cells and from picList.
        transferConfig = TransferConfigUtils.init(recyclerView, R.id.photo_iv, picList); // recyclerView图片

        transferee = Transferee.getDefault(this); // 创建核心对象
    }
    @Override
    protected void initView() {
        addBean = new PhotoBean();
        addBean.setItemType(1);
        photoAdapter = new PhotoAdapter(true);
        photoAdapter.addData(addBean);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        int space = DpPxConversion.dp2px(this, 3f);
        recyclerView.addItemDecoration(new GridItemDecoration(4, space, false));
        photoAdapter.bindToRecyclerView(recyclerView);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // item type 1 is the trailing "add photo" cell
                if(1 == photoAdapter.getData().get(position).getItemType()){
                    addPhoto();
                }else{
                    // This works because a photo's position in the adapter equals its index in
                    // picList.
                    transferConfig.setNowThumbnailIndex(position);
                    transferee.apply(transferConfig).show();
                }
            }
        });
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only asks the presenter; the cell is removed in deleteSuccess once the answer
                // names this id.
                int id = photoAdapter.getData().get(position).getId();
            switch (view.getId()){
                case R.id.delete_iv:
                        presenter.deletePhoto(id);
                        break;
                }
            }
        });
        photoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if(photoAdapter.getData().get(position).getItemType() != 1){
                    // The title's right text doubles as the mode flag that its click handler below
                    // checks.
                    photoAdapter.setEditMode(true);
                    titleBar.setRightText("取消删除");
                }
                return false;
            }
        });
        initTransfer();
        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                // In delete mode the button leaves that mode and turns back into a refresh button;
                // otherwise it reloads the list.
                if(titleBar.getRightText().equals("取消删除")){
                    photoAdapter.setEditMode(false);
                    titleBar.setRightText("刷新");
                }else {
                    presenter.getPhotoList(userId,pageIndex);
                }
            }
        });
    }

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    public void showPhotoList(List<PhotoBean> photoList) {
        // picList is rebuilt before the add cell is appended, so it holds photos only; the passed
        // photoList itself gains the add cell.
        picList.clear();
        for(PhotoBean bean : photoList){
            picList.add(bean.getPhotoPath());
        }
        photoList.add(addBean);
        photoAdapter.replaceData(photoList);
    }

    @Override
    public void uploadSuccess(PhotoBean bean) {
        hideUploadingDialog();
        // Inserts before the add cell: with data [p1, p2, add], size 3 gives index 2 and [p1, p2,
        // new, add]; appending the path to picList keeps both lists aligned.
        photoAdapter.addData(photoAdapter.getData().size()-1,bean);
        photoAdapter.notifyDataSetChanged();
        picList.add(bean.getPhotoPath());
    }

    @Override
    public void uploadFail(String msg) {
        hideUploadingDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void deleteSuccess(int photoId) {
        // Looked up by id, since another delete may have moved the photo since its icon was tapped.
        deletePosition = -1;
        // Only the first picList.size() positions are searched, and those are the photo cells, so
        // the add cell is never matched; with ids [7, 9] and photoId 9, deletePosition becomes 1.
        for (int i = 0; i < picList.size(); i++) {
            if (photoAdapter.getData().get(i).getId() == photoId) deletePosition = i;
        }
        if(deletePosition != -1){
            // Removed from both lists at the same index to keep them aligned.
            picList.remove(deletePosition);
            photoAdapter.remove(deletePosition);
            photoAdapter.notifyDataSetChanged();
        }
    }

    private void deletePhotos(){
        for (Integer id : deleteIdList) {
            presenter.deletePhoto(id);
        }
    }

    /**
     * Opens the image picker with room for MAX_SIZE minus the current photos, uploads each
     * compressed file, and registers its OSS address through the presenter.
     */
    private void addPhoto(){
        PictureSelector.create(PhotoListActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(MAX_SIZE-picList.size())
                .isCompress(true)
                .isCompressToSpecified(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (final LocalMedia media : result) {
                            String compressPath = media.getCompressPath();
                            // Shown once per picked file, so three picks raise uploadingCount to
                            // 3, and the dialog closes only after the third success or failure.
                            showUploadLoadingDialog();
                            ossUtils.ossUpload(compressPath, new Callback() {
                                @Override
                                public void onSuccess(Object source, Object result, String ossObjectKey) {

                                    // Turns the OSS object key into the full address, which is
                                    // sent with the image's width and height.
                                    String objectPath = AliOssUtil.appendAliOssHost(ossObjectKey);
                                    presenter.uploadPhoto(objectPath,media.getWidth(),media.getHeight());
                                }

                                @Override
                                public void onFailure(Object source, ClientException clientException, ServiceException serviceException) {
                                    // This callback is not assumed to run on the main thread, so
                                    // the dialog is hidden and the failure shown on the UI thread.
                                    PhotoListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadFail("上传失败，请重试！");
                                        }
                                    });
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * super leads to finish, which sets the result below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The list sent back includes the trailing add cell, and RESULT_OK is set on every finish,
        // back presses included.
        Intent intent = new Intent();
        intent.putExtra(LIST,(ArrayList) photoAdapter.getData());
        setResult(RESULT_OK,intent);
        super.finish();
    }

    private void showUploadLoadingDialog() {
        // Counted before showing, so each upload started is matched by one hide call.
        uploadingCount++;
        // Created once and not cancelable, so the user cannot dismiss it while uploads run.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("图片上传中，请耐心等候...");
        }
        progressDialog.show();
    }

    private void hideUploadingDialog() {
        // Closes only when the count drops to zero or below; with no dialog yet, the count is left
        // unchanged.
        if (progressDialog != null && --uploadingCount <= 0)
            progressDialog.cancel();
    }
}
