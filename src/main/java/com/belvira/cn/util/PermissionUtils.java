package com.belvira.cn.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for calls and recording. success() comes at once when all are granted;
 * otherwise the missing ones are requested, and the person's answer gives success() when all are
 * granted, fail() when one is refused.
 */
public class PermissionUtils {

    private static final String REQUEST_KEY = "PermissionUtils";

    private final ComponentActivity activity;

    public interface PermissionCallBack {
        void success();

        void fail();
    }

    public PermissionUtils(ComponentActivity activity) {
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
        // the activity hands the answer (onRequestPermissionsResult) to its result registry
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(REQUEST_KEY,
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    launcher[0].unregister();
                    if (granted.containsValue(false) || granted.isEmpty()) {
                        callBack.fail();
                    } else {
                        callBack.success();
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
