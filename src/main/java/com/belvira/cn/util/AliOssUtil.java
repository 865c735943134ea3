package com.belvira.cn.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belvira.cn.bean.AliOssBean;
import com.belvira.cn.http.RetrofitClient;
import com.belvira.cn.oss.Callback;
import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads a local file to OSS: temporary credentials, bucket and endpoint come from the server's
 * sts-cert answer, then the OSS SDK puts the file under "app/yyyyMMdd/uuid.ext". The endpoint
 * is the bucket's own domain (the SDK then sends PUT /key to it), so an object's url is
 * endpoint/key. Callbacks come on the main thread, and none after cancelAllTask.
 */
public class AliOssUtil {

    // endpoint of the latest sts-cert answer: the objects' public base url
    private static String ossHost;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<OSSAsyncTask> tasks = new ArrayList<>();
    private boolean cancelled;

    /** The public url of an uploaded object. */
    public static String appendAliOssHost(String objectKey) {
        return ossHost + "/" + objectKey;
    }

    public void ossUpload(final String localPath, final Callback callback) {
        disposables.add(RetrofitClient.getApi().getAliOssConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess() && bean.getData() != null) {
                        upload(bean.getData(), localPath, callback);
                    } else {
                        callback.onFailure(null, new ClientException(bean.getMsg()), null);
                    }
                }, error -> callback.onFailure(null, new ClientException(error), null)));
    }

    private void upload(AliOssBean sts, String localPath, final Callback callback) {
        ossHost = sts.getEndpoint();
        // where the platform takes the endpoint's host for an IP address, the SDK sends this Host
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(Uri.parse(sts.getEndpoint()).getAuthority());
        OSS oss = new OSSClient(Utils.getApp(), sts.getEndpoint(), new OSSStsTokenCredentialProvider(
                sts.getAccessKeyId(), sts.getAccessKeySecret(), sts.getSecurityToken()), conf);
        int dot = localPath.lastIndexOf('.');
        final String objectKey = "app/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())
                + "/" + UUID.randomUUID() + (dot > localPath.lastIndexOf('/') ? localPath.substring(dot) : "");
        PutObjectRequest put = new PutObjectRequest(sts.getBucketName(), objectKey, localPath);
        tasks.add(oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                mainHandler.post(() -> {
                    if (!cancelled) {
                        callback.onSuccess(request, result, objectKey);
                    }
                });
            }

            @Override
            public void onFailure(final PutObjectRequest request, final ClientException clientException,
                                  final ServiceException serviceException) {
                mainHandler.post(() -> {
                    if (!cancelled) {
                        callback.onFailure(request, clientException, serviceException);
                    }
                });
            }
        }));
    }

    /** Stops the uploads under way; their callbacks don't come. */
    public void cancelAllTask() {
        cancelled = true;
        disposables.clear();
        for (OSSAsyncTask task : tasks) {
            task.cancel();
        }
        tasks.clear();
    }
}
