package com.belvira.cn.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/** Result of AliOssUtil.ossUpload, on the main thread. */
public interface Callback {

    /** objectKey: the uploaded object's key; AliOssUtil.appendAliOssHost makes it a url. */
    void onSuccess(Object request, Object result, String objectKey);

    /** clientException: no connection or no credentials; serviceException: the store refused. */
    void onFailure(Object request, ClientException clientException, ServiceException serviceException);
}
