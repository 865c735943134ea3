package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.PhotoBean;

import java.util.List;

/**
 * 照片指标
 */
public class PhotoContract {

    /**
     * width and height are ints, and deletePhoto takes an int photoId.
     */
    public interface Presenter{
        /** 上传照片 */
        void uploadPhoto(String photoPath, int width, int height);
        /** 获取照片 */
        void getPhotoList(String memberId, int pageIndex);
        /** 删除照片 */
        void deletePhoto(int photoId);
    }

    /**
     * Only upload has a failure callback; uploadSuccess returns a PhotoBean.
     */
    public interface View extends IView{
        /** 获取照片成功 */
        void showPhotoList(List<PhotoBean> list);
        /** 上传照片成功 */
        void uploadSuccess(PhotoBean photo);
        /** 上传照片失败 */
        void uploadFail(String msg);
        /** 删除照片成功 */
        void deleteSuccess(int photoId);
    }
}
