package com.belvira.cn.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for calls and recording. success() comes at once when all are granted;
 * otherwise the missing ones are requested and fail() comes at once (no caller forwards the
 * permission result), so the action runs on the person's next try once granted.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 0x70;

    private final Activity activity;

    public interface PermissionCallBack {
        void success();

        void fail();
    }

    public PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    /** Camera and microphone, for a video call. */
    public void applyVideoPermission(PermissionCallBack callBack) {
        apply(callBack, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Microphone, for recording voice. */
    public void applyAudioPermission(PermissionCallBack callBack) {
        apply(callBack, Manifest.permission.RECORD_AUDIO);
    }

    private void apply(PermissionCallBack callBack, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.success();
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        callBack.fail();
    }
}
