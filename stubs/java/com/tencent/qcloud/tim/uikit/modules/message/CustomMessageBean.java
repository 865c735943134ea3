/*
 * Part of the in-process replacement for the Tencent IM SDK / TUIKit (which need native libraries
 * and a remote IM service): the app's chat message, carried as
 * JSON (Gson) in a custom message part: what kind (msgType), the text shown for it (content), its
 * payload (audio, picture or gift), when (time, ms) and both users.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

public class CustomMessageBean {

    public DataBean data;

    public static class DataBean {
        public AudioBean audio;
        public PictureBean picture;
        public GiftBean gift;
        public String msgType;
        public String content;
        public long time;
        public UserBean fromUser;
        public UserBean toUser;

        public static class AudioBean {
            public int duration;
            public String url;
        }

        public static class PictureBean {
            public int width;
            public int height;
            public String url;
        }

        public static class GiftBean {
            public String id;
            public String name;
            public String number;
            public String effects;
            public String imagePath;
        }

        public static class UserBean {
            public String memberId;
            public String nickname;
            public String photo;
            public String selfSend;
        }
    }
}
