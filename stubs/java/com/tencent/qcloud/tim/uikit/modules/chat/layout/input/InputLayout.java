/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): a chat's input row, built in code:
 * a record button, the text field, the topic, picture and video-call icons (the screen sets what
 * the last two do) and a send button. Send wraps the text in the screen's CustomMessageBean
 * (msgType "text") and hands it to the MessageHandler. The record button records with
 * MediaRecorder into the cache directory; a second tap stops and hands the file and its length
 * in seconds to the MessageSendListener. The topic icon shows or hides the screen's topic_layout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.message.CustomMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

public class InputLayout extends LinearLayout {

    public EditText mTextInput;
    public ImageView ivPictureSend;
    public ImageView ivTopic;
    private final ImageView ivVideoChat;
    private final Button recordButton;

    private MessageHandler mMessageHandler;
    private MessageSendListener mMessageSendListener;
    private CustomMessageBean customMessageBean;

    private MediaRecorder recorder;
    private String audioPath;
    private long recordStart;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        recordButton = new Button(context);
        recordButton.setText("录音");
        recordButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    startRecord();
                } else {
                    stopRecord();
                }
            }
        });
        addView(recordButton);
        mTextInput = new EditText(context);
        mTextInput.setHint("说点什么...");
        addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ivTopic = addIcon(android.R.drawable.ic_menu_edit, "话题");
        ivTopic.setVisibility(GONE);
        ivTopic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                View topics = getRootView().findViewById(getResources().getIdentifier("topic_layout", "id", getContext().getPackageName()));
                topics.setVisibility(topics.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
        ivPictureSend = addIcon(android.R.drawable.ic_menu_gallery, "图片");
        ivVideoChat = addIcon(android.R.drawable.ic_menu_camera, "视频聊天");
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        addView(sendButton);
    }

    private ImageView addIcon(int drawable, String description) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(drawable);
        icon.setContentDescription(description);
        addView(icon);
        return icon;
    }

    public MessageHandler getmMessageHandler() {
        return mMessageHandler;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setMessageSendListener(MessageSendListener listener) {
        mMessageSendListener = listener;
    }

    /** The bean outgoing text is wrapped in (the users and their flags). */
    public void setCustomMessageBean(CustomMessageBean customMessageBean) {
        this.customMessageBean = customMessageBean;
    }

    public View getVideoChatImagView() {
        return ivVideoChat;
    }

    private void sendText() {
        String text = mTextInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        customMessageBean.data.msgType = "text";
        customMessageBean.data.content = text;
        customMessageBean.data.time = System.currentTimeMillis();
        mMessageHandler.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(customMessageBean)));
        mTextInput.setText("");
    }

    private void startRecord() {
        audioPath = new File(getContext().getCacheDir(), System.currentTimeMillis() + ".m4a").getPath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioPath);
        try {
            // the file the recorder writes into
            new File(audioPath).createNewFile();
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            ToastUtil.toastLongMessage("录音失败");
            return;
        }
        recordStart = SystemClock.elapsedRealtime();
        recordButton.setText("发送语音");
    }

    private void stopRecord() {
        recordButton.setText("录音");
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before anything was recorded
            ToastUtil.toastLongMessage("录音失败");
            return;
        } finally {
            recorder.release();
            recorder = null;
        }
        int duration = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        if (mMessageSendListener != null) {
            mMessageSendListener.onAudioMessageSend(audioPath, duration);
        }
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface MessageSendListener {
        void onAudioMessageSend(String audioPath, int duration);
    }
}
