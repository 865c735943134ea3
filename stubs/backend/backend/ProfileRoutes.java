// Part of the stand-in replacement for the app's backend server (which can't be had here).
// ProfileRoutes: a member's profile (show-detail, update, mood, location, online), photos, own
// videos, reports and greetings.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProfileRoutes {
    /** member/update's plain text fields, kept in attrs. */
    private static final List<String> TEXT_KEYS = Arrays.asList("constellation", "height", "weight", "province",
            "city", "nativeProvince", "nativeCity", "signature", "weChat", "voiceSignature", "voiceSignatureDuration");
    /** member/update's single-choice dictionary fields (the field name is the dictionary type), kept in attrs. */
    private static final List<String> DICT_KEYS = Arrays.asList("maritalStatus", "education", "income", "housing",
            "occupation");

    static void register(Backend backend, final Store store) {
        backend.route("member/show-detail", req -> {
            Member me = store.caller(req);
            Member target = req.param("targetId").isEmpty() ? me : store.member(req.param("targetId"));
            if (target != me) {
                Map<String, Object> visit = new LinkedHashMap<>();
                visit.put("memberId", Long.parseLong(me.id));
                visit.put("targetId", Long.parseLong(target.id));
                store.insert("visits", visit);
                CallRoutes.recommendOnline(store, me, target);
            }
            return detail(store, target, me, backend.port());
        });

        backend.route("member/update", req -> {
            Member me = store.caller(req);
            // check everything before changing anything
            String millis = req.param("birthday").isEmpty() ? "" : store.birthdayMillis(req.param("birthday"));
            for (String key : DICT_KEYS) {
                if (!req.param(key).isEmpty() && store.entries(key, req.param(key)).isEmpty()) {
                    throw new Backend.Fail("选项不存在");
                }
            }
            Map<String, List<String>> hobbies = store.fileTags(req.param("hobbies"));
            Map<String, List<String>> labels = store.fileTags(req.param("visualizeLabel"));
            if (req.fields.containsKey("nickname") && req.param("nickname").isEmpty()) {
                throw new Backend.Fail("昵称不能为空");
            }
            if (!req.param("nickname").isEmpty()) me.nickname = req.param("nickname");
            if (req.fields.containsKey("photo")) me.photo = req.param("photo");
            if (!millis.isEmpty()) me.birthday = millis;
            for (String key : TEXT_KEYS) {
                if (req.fields.containsKey(key)) me.attrs.put(key, req.param(key));
            }
            for (String key : DICT_KEYS) {
                if (!req.param(key).isEmpty()) me.attrs.put(key, req.param(key));
            }
            if (req.fields.containsKey("hobbies")) me.tags.put("hobby", list(hobbies.get("hobby")));
            if (req.fields.containsKey("visualizeLabel")) me.tags.put("visualizeLabel", list(labels.get("visualizeLabel")));
            return new LinkedHashMap<String, Object>();
        });

        backend.route("member/onlineMood", req -> {
            Member me = store.caller(req);
            if (store.entries("onlineMood", req.param("onlineMood")).isEmpty()) {
                throw new Backend.Fail("心情不存在");
            }
            me.attrs.put("onlineMood", req.param("onlineMood"));
            return new LinkedHashMap<String, Object>();
        });

        backend.route("member-online/keep", req -> {
            store.caller(req).attrs.put("lastOnline", System.currentTimeMillis());
            return new LinkedHashMap<String, Object>();
        });

        backend.route("member/update-location", req -> {
            Member me = store.caller(req);
            for (String key : Arrays.asList("province", "city", "latitude", "longitude")) {
                me.attrs.put(key, req.param(key));
            }
            return new LinkedHashMap<String, Object>();
        });

        // ---- photos ----

        backend.route("member-photo/release", req -> {
            Member me = store.caller(req);
            if (req.param("photoPath").isEmpty()) {
                throw new Backend.Fail("请选择照片");
            }
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("memberId", Long.parseLong(me.id));
            photo.put("photoPath", req.param("photoPath"));
            photo.put("width", number(req.param("width")));
            photo.put("height", number(req.param("height")));
            // no one reviews photos here: passed at once
            photo.put("isVerify", "1");
            return store.insert("photos", photo);
        });

        backend.route("member-photo/page-query", req -> ownerRows(store, "photos", req));

        backend.route("member-photo/delete", req -> {
            deleteOwn(store, "photos", store.caller(req), req.param("id"), "照片不存在");
            return new LinkedHashMap<String, Object>();
        });

        // ---- my videos (the feed is VideoRoutes') ----

        backend.route("member-video/release", req -> {
            Member me = store.caller(req);
            if (req.param("videoPath").isEmpty()) {
                throw new Backend.Fail("请选择视频");
            }
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("memberId", Long.parseLong(me.id));
            for (String key : Arrays.asList("videoPath", "videoFirstPhotoUrl", "describe", "province", "city",
                    "latitude", "longitude")) {
                video.put(key, req.param(key));
            }
            video.put("isVerify", "1");
            return store.insert("videos", video);
        });

        backend.route("member-video/page-query", req -> ownerRows(store, "videos", req));

        backend.route("member-video/delete", req -> {
            deleteOwn(store, "videos", store.caller(req), req.param("videoId"), "视频不存在");
            return new LinkedHashMap<String, Object>();
        });

        // ---- reports and greetings ----

        backend.route("member-report", req -> {
            Member me = store.caller(req);
            Member target = store.member(req.param("reportMemberId"));
            if (req.param("reason").isEmpty()) {
                throw new Backend.Fail("请选择举报原因");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("memberId", Long.parseLong(me.id));
            report.put("reportMemberId", Long.parseLong(target.id));
            report.put("operatorMobile", req.param("operatorMobile"));
            report.put("reason", req.param("reason"));
            report.put("type", req.param("type"));
            store.insert("reports", report);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("member/greeted", req -> {
            Member me = store.caller(req);
            Member target = store.member(req.param("anchorId"));
            if (greeted(store, me).contains(Long.parseLong(target.id))) {
                throw new Backend.Fail("已经打过招呼了");
            }
            Map<String, Object> greet = new LinkedHashMap<>();
            greet.put("memberId", Long.parseLong(me.id));
            greet.put("anchorId", Long.parseLong(target.id));
            store.insert("greets", greet);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("member/greetedStatus", req -> {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("memberIds", greeted(store, store.caller(req)));
            return status;
        });
    }

    /** show-detail's answer: the fields of PersonalInfoBean and UserInfoBean for the target, seen by the viewer (the share link on the server's port). */
    static Map<String, Object> detail(Store store, Member m, Member viewer, int port) {
        Map<String, Object> d = m.card();
        d.put("id", Long.parseLong(m.id));
        d.put("type", m.userType);
        d.put("birthday", m.birthday);
        for (String key : TEXT_KEYS) d.put(key, m.str(key));
        d.put("height", m.num("height"));
        d.put("weight", m.num("weight"));
        d.put("city", m.city());
        d.put("voiceSignatureDuration", m.num("voiceSignatureDuration"));
        // what waits for review: nothing (updates pass at once), so the app shows the stored photo and
        // voice signature, with the signature's duration
        Map<String, Object> verify = new LinkedHashMap<>();
        verify.put("photo", "");
        verify.put("voiceSignatureUrl", "");
        d.put("verifyVO", verify);
        d.put("authenticate", m.str("authenticate").isEmpty() ? "0" : m.str("authenticate"));
        d.put("isVip", m.vip ? "1" : m.str("dueTime").isEmpty() ? "0" : "2");
        d.put("dueTime", m.str("dueTime"));
        d.put("lastOnLineTimeDesc", lastOnlineDesc(m.lastOnline()));
        d.put("isFavorite", SocialRoutes.follows(store, viewer.id, m.id) ? 1 : 0);
        d.put("fans", SocialRoutes.ids(store, "anchorId", m.id, "memberId").size());
        d.put("favorite", SocialRoutes.ids(store, "memberId", m.id, "anchorId").size());
        d.put("money", m.num("coins"));
        d.put("integral", m.num("integral"));
        d.put("onlineMoodV", store.entries("onlineMood", m.str("onlineMood")));
        for (String key : DICT_KEYS) d.put(key + "V", store.entries(key, m.str(key)));
        d.put("hobbiesList", store.entries("hobby", m.tags.get("hobby")));
        d.put("visualizeLabels", store.entries("visualizeLabel", m.tags.get("visualizeLabel")));
        d.put("photoVOList", rowsOf(store, "photos", m.id));
        d.put("videoDetailVOList", rowsOf(store, "videos", m.id));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("title", m.nickname);
        share.put("content", m.str("signature"));
        share.put("photo", m.photo);
        // the viewer's invite link: who installs through it came by the viewer (OpenInstall's uId)
        share.put("url", "http://localhost:" + port + "/invite?uId=" + viewer.id);
        d.put("promotionShareVO", share);
        return d;
    }

    /** The rows of the table that belong to the member, oldest first. */
    static List<Map<String, Object>> rowsOf(Store store, String table, String memberId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (memberId.equals(String.valueOf(row.get("memberId")))) out.add(row);
        }
        return out;
    }

    private static void deleteOwn(Store store, String table, Member me, String id, String missing) {
        for (Map<String, Object> row : rowsOf(store, table, me.id)) {
            if (String.valueOf(row.get("id")).equals(id)) {
                store.table(table).remove(row);
                return;
            }
        }
        throw new Backend.Fail(missing);
    }

    private static List<Object> greeted(Store store, Member me) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> row : rowsOf(store, "greets", me.id)) ids.add(row.get("anchorId"));
        return ids;
    }

    private static List<String> list(List<String> ids) {
        return ids == null ? new ArrayList<String>() : ids;
    }

    private static int number(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    /** A page of the table's rows of the member named by memberId, or of the caller. */
    private static List<Map<String, Object>> ownerRows(Store store, String table, Backend.Request req) {
        Member me = store.caller(req);
        String owner = req.param("memberId").isEmpty() ? me.id : req.param("memberId");
        return Store.page(rowsOf(store, table, owner), req);
    }

    /** "3分钟前在线", "2小时前在线", "5天前在线"; "" when never seen. */
    static String lastOnlineDesc(long at) {
        if (at == 0) return "";
        long minutes = (System.currentTimeMillis() - at) / 60000;
        if (minutes < 60) return Math.max(1, minutes) + "分钟前在线";
        if (minutes < 24 * 60) return minutes / 60 + "小时前在线";
        return minutes / (24 * 60) + "天前在线";
    }
}
