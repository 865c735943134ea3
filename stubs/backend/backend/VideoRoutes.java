// Part of the stand-in replacement for the app's backend server (which can't be had here).
// VideoRoutes: the video feed, video likes, and the comments with their replies and likes.
// Videos live in the data file's "videos" array, comments and replies in "videoComments"
// (a reply has a rootCommentId); both are kept in place as the server runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VideoRoutes {

    static void register(Backend backend, final Store store) {
        final JsonArray videos = FindRoutes.seedArray(store, "videos");
        final JsonArray comments = FindRoutes.seedArray(store, "videoComments");

        // newest first; each video handed out counts as watched once
        backend.route("member-video/recommend", req -> {
            Member me = store.caller(req.mid(), req.token());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject v : sorted(videos, false)) {
                if (store.byId(v.get("memberId").getAsString()) != null) list.add(v);
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject v : FindRoutes.page(list, req)) {
                v.addProperty("browseTotal", v.has("browseTotal") ? v.get("browseTotal").getAsInt() + 1 : 1);
                Member m = store.byId(v.get("memberId").getAsString());
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", v.get("id").getAsInt());
                o.put("memberId", Integer.parseInt(m.id));
                o.put("nickname", m.nickname);
                o.put("photo", m.photo);
                o.put("status", Integer.parseInt(FindRoutes.status(m)));
                o.put("videoPath", v.get("videoPath").getAsString());
                o.put("describe", v.has("describe") ? v.get("describe").getAsString() : "");
                o.put("city", v.has("city") ? v.get("city").getAsString() : FindRoutes.city(m));
                // shown as the call price
                o.put("location", m.str("price").isEmpty() ? "" : m.str("price") + "金币/分钟");
                int n = 0;
                for (JsonElement c : comments) {
                    if (c.getAsJsonObject().get("videoId").getAsInt() == v.get("id").getAsInt()) n++;
                }
                o.put("commentTotal", n);
                o.put("browseTotal", v.get("browseTotal").getAsInt());
                o.put("likeTotal", VoiceRoutes.likedBy(v).size());
                o.put("isLike", VoiceRoutes.likedBy(v).contains(new JsonPrimitive(me.id)) ? 1 : 0);
                o.put("isFavorite", FindRoutes.follows(me, m.id) ? 1 : 0);
                out.add(o);
            }
            return out;
        });

        backend.route("member-video/like", req -> like(store, req, find(videos, req.param("videoId"), "视频不存在")));
        backend.route("member-video/comment/like", req -> like(store, req, find(comments, req.param("commentId"), "评论不存在")));

        // a video's comments, newest first, each with its first reply loaded
        backend.route("member-video/comment/page-query", req -> {
            Member me = store.caller(req.mid(), req.token());
            find(videos, req.param("videoId"), "视频不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : sorted(comments, false)) {
                if (c.get("videoId").getAsString().equals(req.param("videoId")) && root(c) == 0) list.add(c);
            }
            List<Object> out = new ArrayList<>();
            for (JsonObject c : FindRoutes.page(list, req)) {
                List<JsonObject> replies = replies(comments, c.get("id").getAsInt());
                Map<String, Object> o = comment(store, c, me);
                o.put("subCommentTotal", replies.size());
                o.put("subCommentList", replies.isEmpty() ? new ArrayList<>() : Collections.singletonList(reply(store, replies.get(0), comments, me)));
                out.add(o);
            }
            return out;
        });

        // a comment's replies, oldest first
        backend.route("member-video/comment/sub/page-query", req -> {
            Member me = store.caller(req.mid(), req.token());
            JsonObject c = find(comments, req.param("rootCommentId"), "评论不存在");
            List<Object> out = new ArrayList<>();
            for (JsonObject r : FindRoutes.page(replies(comments, c.get("id").getAsInt()), req)) {
                out.add(reply(store, r, comments, me));
            }
            return out;
        });

        backend.route("member-video/comment/release", req -> {
            Member me = store.caller(req.mid(), req.token());
            JsonObject v = find(videos, req.param("videoId"), "视频不存在");
            JsonObject c = add(comments, me, v.get("id").getAsInt(), 0, 0, req.param("content"));
            Map<String, Object> o = comment(store, c, me);
            o.put("subCommentTotal", 0);
            o.put("subCommentList", new ArrayList<>());
            return o;
        });

        // a reply to a comment or to another reply: both sit under the same root comment
        backend.route("member-video/comment/sub/release", req -> {
            Member me = store.caller(req.mid(), req.token());
            JsonObject parent = find(comments, req.param("parentCommentId"), "评论不存在");
            int root = root(parent) == 0 ? parent.get("id").getAsInt() : root(parent);
            JsonObject r = add(comments, me, parent.get("videoId").getAsInt(), root, parent.get("id").getAsInt(), req.param("content"));
            return reply(store, r, comments, me);
        });
    }

    /** Likes all the member's videos got, for the rank lists. */
    static int likesOf(Store store, String memberId) {
        int n = 0;
        for (JsonElement e : FindRoutes.seedArray(store, "videos")) {
            JsonObject v = e.getAsJsonObject();
            if (memberId.equals(v.get("memberId").getAsString())) n += VoiceRoutes.likedBy(v).size();
        }
        return n;
    }

    /** likeFlag "1" likes, anything else takes the like back. */
    private static Object like(Store store, Backend.Request req, JsonObject o) {
        Member me = store.caller(req.mid(), req.token());
        JsonArray liked = VoiceRoutes.likedBy(o);
        liked.remove(new JsonPrimitive(me.id));
        if ("1".equals(req.param("likeFlag"))) liked.add(me.id);
        return new LinkedHashMap<String, Object>();
    }

    private static JsonObject add(JsonArray comments, Member me, int videoId, int root, int parent, String content) {
        if (content.isEmpty()) throw new Backend.Fail("评论内容不能为空");
        int id = 1;
        for (JsonElement e : comments) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("videoId", videoId);
        c.addProperty("memberId", me.id);
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        c.addProperty("rootCommentId", root);
        c.addProperty("parentCommentId", parent);
        comments.add(c);
        return c;
    }

    /** The VideoCommentBean fields of a comment (without its replies). */
    private static Map<String, Object> comment(Store store, JsonObject c, Member me) {
        Member m = store.byId(c.get("memberId").getAsString());
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", c.get("id").getAsInt());
        o.put("commentMemberId", Integer.parseInt(m.id));
        o.put("commentMemberType", m.userType);
        o.put("isVip", m.vip ? "1" : "0");
        o.put("nickname", m.nickname);
        o.put("photo", m.photo);
        o.put("content", c.get("content").getAsString());
        o.put("createTime", c.get("createTime").getAsLong());
        o.put("isLike", VoiceRoutes.likedBy(c).contains(new JsonPrimitive(me.id)) ? 1 : 0);
        o.put("likeTotal", VoiceRoutes.likedBy(c).size());
        return o;
    }

    /** The SubVideoCommentBean of a reply. */
    private static Map<String, Object> reply(Store store, JsonObject r, JsonArray comments, Member me) {
        Map<String, Object> o = comment(store, r, me);
        JsonObject parent = find(comments, r.get("parentCommentId").getAsString(), "评论不存在");
        o.put("rootCommentId", root(r));
        o.put("parentCommentId", parent.get("id").getAsInt());
        o.put("parentNickname", store.byId(parent.get("memberId").getAsString()).nickname);
        return o;
    }

    private static int root(JsonObject c) {
        return c.has("rootCommentId") ? c.get("rootCommentId").getAsInt() : 0;
    }

    private static List<JsonObject> replies(JsonArray comments, int rootId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : sorted(comments, true)) {
            if (root(c) == rootId) list.add(c);
        }
        return list;
    }

    /** The items by createTime, oldest or newest first. */
    private static List<JsonObject> sorted(JsonArray items, boolean oldestFirst) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) list.add(e.getAsJsonObject());
        list.sort((a, b) -> Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong()) * (oldestFirst ? 1 : -1));
        return list;
    }

    private static JsonObject find(JsonArray items, String id, String missing) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Backend.Fail(missing);
    }
}
