// Part of the stand-in replacement for the app's backend server (which can't be had here).
// VoiceRoutes: the voice deck, likes (my favorites), plays, greets, the prompts to read out and
// my released voice moments with the day limit. Tables: "voices" {memberId, voiceInfoId,
// filePath, duration, status, browseTotal}, "voiceInfos" (the prompt themes, VoiceRecordInfoBean),
// "voiceLikes" {memberId likes voiceId of toMemberId}; a greet goes to the shared "greets".
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VoiceRoutes {
    /** Voice moments one member may release a day. */
    static final int DAY_LIMIT = 3;

    static void register(Backend backend, final Store store) {
        // others' released voices, newest first
        backend.route("voice/pageQueryAll", req -> {
            Member me = store.caller(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : newestFirst(store)) {
                if (!me.id.equals(owner(v)) && "1".equals(String.valueOf(v.get("status")))) list.add(v);
            }
            return voiceList(store, Store.page(list, req));
        });

        // the voices I liked, newest first
        backend.route("voice/pageQueryFavorite", req -> {
            Member me = store.caller(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : newestFirst(store)) {
                if (like(store, me, v) != null) list.add(v);
            }
            return voiceList(store, Store.page(list, req));
        });

        // mine: the VoiceBean fields with the prompt read out (RecordBean's title, content)
        backend.route("voice/pageQueryRelease", req -> {
            Member me = store.caller(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : newestFirst(store)) {
                if (me.id.equals(owner(v))) list.add(v);
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : Store.page(list, req)) {
                Map<String, Object> o = voice(v, me);
                Map<?, ?> prompt = prompt(store, String.valueOf(v.get("voiceInfoId")));
                o.put("title", prompt == null ? "" : prompt.get("title"));
                o.put("content", prompt == null ? "" : prompt.get("content"));
                out.add(o);
            }
            return out;
        });

        // likeFlag 1 likes, anything else takes the like back
        backend.route("voice/like", req -> {
            Member me = store.caller(req);
            Map<String, Object> v = find(store, req.param("voiceId"));
            Map<String, Object> row = like(store, me, v);
            if ("1".equals(req.param("likeFlag")) && row == null) {
                row = new LinkedHashMap<>();
                row.put("memberId", Long.parseLong(me.id));
                row.put("voiceId", v.get("id"));
                row.put("toMemberId", v.get("memberId"));
                store.insert("voiceLikes", row);
            } else if (!"1".equals(req.param("likeFlag")) && row != null) {
                store.table("voiceLikes").remove(row);
            }
            return new LinkedHashMap<String, Object>();
        });

        backend.route("voice/browse", req -> {
            store.caller(req);
            Map<String, Object> v = find(store, req.param("voiceId"));
            v.put("browseTotal", v.get("browseTotal") instanceof Number ? ((Number) v.get("browseTotal")).longValue() + 1 : 1L);
            return new LinkedHashMap<String, Object>();
        });

        // a greet once per member, as member/greeted keeps them
        backend.route("voice/sendVoiceGreet", req -> {
            Member me = store.caller(req);
            Member target = store.member(req.param("targetMemberId"));
            if (target == me) throw new Backend.Fail("不能向自己问候");
            for (Map<String, Object> g : SocialRoutes.rows(store, "greets", "memberId", me.id)) {
                if (target.id.equals(String.valueOf(g.get("anchorId")))) return new LinkedHashMap<String, Object>();
            }
            Map<String, Object> greet = new LinkedHashMap<>();
            greet.put("memberId", Long.parseLong(me.id));
            greet.put("anchorId", Long.parseLong(target.id));
            store.insert("greets", greet);
            return new LinkedHashMap<String, Object>();
        });

        // data 0: I may still release today
        backend.route("voice/dayCount", req -> {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("data", releasedToday(store, store.caller(req)) < DAY_LIMIT ? 0 : 1);
            return o;
        });

        // a voice moment reading the prompt voiceInfoId; no one reviews it here: released at once
        backend.route("voice/release", req -> {
            Member me = store.caller(req);
            if (releasedToday(store, me) >= DAY_LIMIT) throw new Backend.Fail("今日发布已达上限");
            if (req.param("filePath").isEmpty() || !req.param("duration").matches("\\d+")) throw new Backend.Fail("语音文件错误");
            if (prompt(store, req.param("voiceInfoId")) == null) throw new Backend.Fail("语音文案不存在");
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("memberId", Long.parseLong(me.id));
            v.put("voiceInfoId", Long.parseLong(req.param("voiceInfoId")));
            v.put("filePath", req.param("filePath"));
            v.put("duration", Long.parseLong(req.param("duration")));
            v.put("status", 1L);
            store.insert("voices", v);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("voice/delete", req -> {
            Member me = store.caller(req);
            Map<String, Object> v = find(store, req.param("voiceId"));
            if (!me.id.equals(owner(v))) throw new Backend.Fail("只能删除自己的语音");
            store.table("voices").remove(v);
            store.table("voiceLikes").removeAll(SocialRoutes.rows(store, "voiceLikes", "voiceId", req.param("voiceId")));
            return new LinkedHashMap<String, Object>();
        });

        backend.route("voice/voiceInfoAll", req -> store.table("voiceInfos"));
    }

    private static List<Object> voiceList(Store store, List<Map<String, Object>> list) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : list) out.add(voice(v, store.byId(owner(v))));
        return out;
    }

    /** The VoiceBean of a voice by that member. */
    private static Map<String, Object> voice(Map<String, Object> v, Member m) {
        Map<String, Object> o = m.card();
        o.put("id", v.get("id"));
        o.put("filePath", v.get("filePath"));
        o.put("duration", v.get("duration"));
        o.put("createTime", String.valueOf(v.get("createTime")));
        o.put("status", v.get("status"));
        return o;
    }

    private static String owner(Map<String, Object> v) {
        return String.valueOf(v.get("memberId"));
    }

    private static Map<String, Object> like(Store store, Member me, Map<String, Object> v) {
        for (Map<String, Object> row : SocialRoutes.rows(store, "voiceLikes", "memberId", me.id)) {
            if (String.valueOf(v.get("id")).equals(String.valueOf(row.get("voiceId")))) return row;
        }
        return null;
    }

    private static int releasedToday(Store store, Member me) {
        int n = 0;
        for (Map<String, Object> v : SocialRoutes.rows(store, "voices", "memberId", me.id)) {
            long at = ((Number) v.get("createTime")).longValue();
            if (Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now())) n++;
        }
        return n;
    }

    /** The voices of members that exist, newest first. */
    private static List<Map<String, Object>> newestFirst(Store store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> v : store.table("voices")) {
            if (store.byId(owner(v)) != null) list.add(v);
        }
        list.sort((a, b) -> Long.compare(((Number) b.get("createTime")).longValue(), ((Number) a.get("createTime")).longValue()));
        return list;
    }

    private static Map<String, Object> find(Store store, String id) {
        List<Map<String, Object>> rows = SocialRoutes.rows(store, "voices", "id", id);
        if (rows.isEmpty()) throw new Backend.Fail("语音不存在");
        return rows.get(0);
    }

    /** The prompt (id, title, content) of that id among the themes' contentArray, or null. */
    private static Map<?, ?> prompt(Store store, String id) {
        for (Map<String, Object> theme : store.table("voiceInfos")) {
            for (Object c : (List<?>) theme.getOrDefault("contentArray", Collections.emptyList())) {
                if (id.equals(String.valueOf(((Map<?, ?>) c).get("id")))) return (Map<?, ?>) c;
            }
        }
        return null;
    }
}
