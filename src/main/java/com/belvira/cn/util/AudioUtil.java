package com.belvira.cn.util;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.IOException;

/**
 * One MediaPlayer for playback (a file path or a url) and one MediaRecorder for recording AMR
 * voice to a file.
 */
public class AudioUtil {

    private MediaPlayer player;
    private MediaRecorder recorder;
    private boolean paused;

    public interface PlayCallBack {
        void onPrepared(MediaPlayer mediaPlayer);

        void onCompletion(MediaPlayer mediaPlayer);
    }

    /** Plays from the start, replacing any earlier playback; callBack may be null. */
    public void play(String path, final PlayCallBack callBack) {
        playEndOrFail();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (callBack != null) {
                    callBack.onPrepared(mp);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                paused = false;
                if (callBack != null) {
                    callBack.onCompletion(mp);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.error("AudioUtil", "play error " + what + " " + extra);
                playEndOrFail();
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogUtil.error("AudioUtil", "play failed: " + e);
            playEndOrFail();
        }
    }

    public boolean isPlay() {
        return player != null && player.isPlaying();
    }

    public boolean isPause() {
        return player != null && paused;
    }

    public void pause() {
        if (isPlay()) {
            player.pause();
            paused = true;
        }
    }

    public void resume() {
        if (isPause()) {
            player.start();
            paused = false;
        }
    }

    /** Stops for good (also while still preparing); the next play starts afresh. */
    public void stopPlay() {
        playEndOrFail();
    }

    /** Releases the player: after the end, a failure or when the screen closes. */
    public void playEndOrFail() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }

    /** Records from the microphone into the file at path (AMR narrow band). */
    public void startRecord(String path) {
        cancelRecord();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.error("AudioUtil", "record failed: " + e);
            recorder.release();
            recorder = null;
        }
    }

    /** Stops recording; the file recorded so far stays. */
    public void cancelRecord() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped right after start: nothing was recorded
                LogUtil.error("AudioUtil", "record stop: " + e);
            }
            recorder.release();
            recorder = null;
        }
    }
}
