// Part of the stand-in replacement for the app's backend server (which can't be had here).
// VoiceRoutes: the voice deck, likes (my favorites), plays, greets, the prompts to read out,
// and my released voices with the day limit. Voices live in the data file's "voices" array,
// prompts in "voiceInfos"; both are kept in place as the server runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VoiceRoutes {
    /** Voice moments one member may release a day. */
    static final int DAY_LIMIT = 3;

    static void register(Backend backend, final Store store) {
        final JsonArray voices = FindRoutes.seedArray(store, "voices");
        final JsonArray infos = FindRoutes.seedArray(store, "voiceInfos");

        // others' released voices, newest first
        backend.route("voice/pageQueryAll", req -> {
            Member me = store.caller(req.mid(), req.token());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : newestFirst(voices)) {
                Member m = store.byId(v.get("memberId").getAsString());
                if (m != null && m != me && v.get("status").getAsInt() == 1) list.add(v);
            }
            return voiceList(store, FindRoutes.page(list, req));
        });

        // the voices I liked
        backend.route("voice/pageQueryFavorite", req -> {
            Member me = store.caller(req.mid(), req.token());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : newestFirst(voices)) {
                if (likedBy(v).contains(new JsonPrimitive(me.id)) && store.byId(v.get("memberId").getAsString()) != null) list.add(v);
            }
            return voiceList(store, FindRoutes.page(list, req));
        });

        // mine: the prompt read out (RecordBean) with the VoiceBean fields of my list
        backend.route("voice/pageQueryRelease", req -> {
            Member me = store.caller(req.mid(), req.token());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : newestFirst(voices)) {
                if (me.id.equals(v.get("memberId").getAsString())) list.add(v);
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject v : FindRoutes.page(list, req)) {
                JsonObject info = prompt(infos, v.get("voiceInfoId").getAsInt());
                Map<String, Object> o = voice(v, me);
                o.put("title", info == null ? "" : info.get("title").getAsString());
                o.put("content", info == null ? "" : info.get("content").getAsString());
                out.add(o);
            }
            return out;
        });

        // likeFlag 1 likes, anything else takes the like back
        backend.route("voice/like", req -> {
            Member me = store.caller(req.mid(), req.token());
            JsonArray liked = likedBy(find(voices, req.param("voiceId")));
            liked.remove(new JsonPrimitive(me.id));
            if ("1".equals(req.param("likeFlag"))) liked.add(me.id);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("voice/browse", req -> {
            store.caller(req.mid(), req.token());
            JsonObject v = find(voices, req.param("voiceId"));
            v.addProperty("browseTotal", v.has("browseTotal") ? v.get("browseTotal").getAsInt() + 1 : 1);
            return new LinkedHashMap<String, Object>();
        });

        // kept in my attr "greeted" (the ids I greeted)
        backend.route("voice/sendVoiceGreet", req -> {
            Member me = store.caller(req.mid(), req.token());
            Member target = store.byId(req.param("targetMemberId"));
            if (target == null || target == me) throw new Backend.Fail("用户不存在");
            List<Object> ids = new ArrayList<>();
            if (me.attrs.get("greeted") instanceof List) ids.addAll((List<?>) me.attrs.get("greeted"));
            if (!ids.contains(target.id)) ids.add(target.id);
            me.attrs.put("greeted", ids);
            return new LinkedHashMap<String, Object>();
        });

        // data 0: I may still release today
        backend.route("voice/dayCount", req -> {
            Member me = store.caller(req.mid(), req.token());
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("data", releasedToday(voices, me) < DAY_LIMIT ? 0 : 1);
            return o;
        });

        // a voice moment reading the prompt voiceInfoId; released at once
        backend.route("voice/release", req -> {
            Member me = store.caller(req.mid(), req.token());
            if (releasedToday(voices, me) >= DAY_LIMIT) throw new Backend.Fail("今日发布已达上限");
            if (req.param("filePath").isEmpty() || !req.param("duration").matches("\\d+")) throw new Backend.Fail("语音文件错误");
            if (!req.param("voiceInfoId").matches("\\d+") || prompt(infos, Integer.parseInt(req.param("voiceInfoId"))) == null) {
                throw new Backend.Fail("语音文案不存在");
            }
            int id = 1;
            for (JsonElement e : voices) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("memberId", me.id);
            v.addProperty("voiceInfoId", Integer.parseInt(req.param("voiceInfoId")));
            v.addProperty("filePath", req.param("filePath"));
            v.addProperty("duration", Integer.parseInt(req.param("duration")));
            v.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            v.addProperty("status", 1);
            voices.add(v);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("voice/delete", req -> {
            Member me = store.caller(req.mid(), req.token());
            JsonObject v = find(voices, req.param("voiceId"));
            if (!me.id.equals(v.get("memberId").getAsString())) throw new Backend.Fail("只能删除自己的语音");
            voices.remove(v);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("voice/voiceInfoAll", req -> infos);
    }

    /** Likes all the member's voices got, for the rank lists. */
    static int likesOf(Store store, String memberId) {
        int n = 0;
        for (JsonElement e : FindRoutes.seedArray(store, "voices")) {
            JsonObject v = e.getAsJsonObject();
            if (memberId.equals(v.get("memberId").getAsString())) n += likedBy(v).size();
        }
        return n;
    }

    private static List<Object> voiceList(Store store, List<JsonObject> list) {
        List<Object> out = new ArrayList<>();
        for (JsonObject v : list) {
            out.add(voice(v, store.byId(v.get("memberId").getAsString())));
        }
        return out;
    }

    /** The VoiceBean of a voice by that member. */
    private static Map<String, Object> voice(JsonObject v, Member m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", v.get("id").getAsInt());
        o.put("memberId", Integer.parseInt(m.id));
        o.put("nickname", m.nickname);
        o.put("photo", m.photo);
        o.put("sex", m.sex);
        o.put("age", FindRoutes.age(m));
        o.put("city", FindRoutes.city(m));
        o.put("filePath", v.get("filePath").getAsString());
        o.put("duration", v.get("duration").getAsInt());
        o.put("createTime", v.get("createTime").getAsString());
        o.put("status", v.get("status").getAsInt());
        return o;
    }

    private static int releasedToday(JsonArray voices, Member me) {
        int n = 0;
        for (JsonElement e : voices) {
            JsonObject v = e.getAsJsonObject();
            LocalDate day = Instant.ofEpochMilli(v.get("createTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            if (me.id.equals(v.get("memberId").getAsString()) && day.equals(LocalDate.now())) n++;
        }
        return n;
    }

    private static List<JsonObject> newestFirst(JsonArray voices) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : voices) list.add(e.getAsJsonObject());
        list.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return list;
    }

    private static JsonObject find(JsonArray voices, String id) {
        for (JsonElement e : voices) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Backend.Fail("语音不存在");
    }

    /** The prompt (id, title, content) of that id among the themes, or null. */
    private static JsonObject prompt(JsonArray infos, int id) {
        for (JsonElement theme : infos) {
            for (JsonElement c : theme.getAsJsonObject().getAsJsonArray("contentArray")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The ids of the members who like it (kept on the voice). */
    static JsonArray likedBy(JsonObject o) {
        if (!o.has("likedBy")) o.add("likedBy", new JsonArray());
        return o.getAsJsonArray("likedBy");
    }
}
