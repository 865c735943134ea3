package com.belvira.cn.contract;

import com.belvira.cn.base.IView;
import com.belvira.cn.bean.VersionInfoBean;

/**
 * 首页框架契约类
 */
public class MainContract {

    /**
     * Coordinates and names are passed as Strings, not numbers. keepOnline and getVersionInfo take
     * no arguments.
     */
    public interface Presenter{
        /**
         * 上传用户定位信息
         * @param longitude 经度
         * @param latitude 纬度
         * @param cityName 城市名称
         * @param address 地址
         * */
        void submitUserLocate(String longitude, String latitude, String cityName, String address);
        /** 保持在线 */
        void keepOnline();
        /** 获取版本信息 */
        void getVersionInfo();
    }

    /**
     * keepOnline has no callback here.
     */
    public interface View extends IView{
        /** 获取更新信息 */
        void getVersionSuccess(VersionInfoBean versionInfo);
        /** 更新位置信息成功 */
        void updateLocationSuccess();
    }
}
