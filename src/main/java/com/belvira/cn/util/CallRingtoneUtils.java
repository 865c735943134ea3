package com.belvira.cn.util;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

/** Plays the system's notification sound for a new message. */
public class CallRingtoneUtils {

    private static CallRingtoneUtils instance;
    private Ringtone messageRingtone;

    public static synchronized CallRingtoneUtils getInstance() {
        if (instance == null) {
            instance = new CallRingtoneUtils();
        }
        return instance;
    }

    public void playMessageNotification() {
        if (messageRingtone == null) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            messageRingtone = RingtoneManager.getRingtone(Utils.getApp(), uri);
        }
        // no sound set on the device: nothing to play
        if (messageRingtone != null && !messageRingtone.isPlaying()) {
            messageRingtone.play();
        }
    }
}
