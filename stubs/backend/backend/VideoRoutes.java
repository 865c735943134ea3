// Part of the stand-in replacement for the app's backend server (which can't be had here).
// VideoRoutes: the video feed, video likes, and the comments with their replies and likes, on
// the shared tables "videos", "comments" {memberId wrote content on videoId to toMemberId; a
// reply has rootCommentId and parentCommentId, else 0} and "likes" {memberId liked videoId, or
// commentId when not 0, of toMemberId}.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VideoRoutes {

    static void register(Backend backend, final Store store) {
        // newest first; each video handed out counts as watched once
        backend.route("member-video/recommend", req -> {
            Member me = store.caller(req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> v : newestFirst(store, "videos")) {
                if (store.byId(owner(v)) != null) list.add(v);
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : Store.page(list, req)) {
                long browsed = v.get("browseTotal") instanceof Number ? ((Number) v.get("browseTotal")).longValue() + 1 : 1;
                v.put("browseTotal", browsed);
                Member m = store.byId(owner(v));
                Map<String, Object> o = m.card();
                o.put("id", v.get("id"));
                o.put("videoPath", v.get("videoPath"));
                o.put("videoFirstPhotoUrl", v.get("videoFirstPhotoUrl"));
                o.put("describe", v.get("describe"));
                String city = v.get("city") == null ? "" : String.valueOf(v.get("city"));
                o.put("city", city.isEmpty() ? m.city() : city);
                // shown as the call price
                o.put("location", m.str("price").isEmpty() ? "" : m.str("price") + "金币/分钟");
                o.put("commentTotal", SocialRoutes.rows(store, "comments", "videoId", id(v)).size());
                o.put("browseTotal", browsed);
                o.put("likeTotal", likes(store, id(v), "0").size());
                o.put("isLike", mine(likes(store, id(v), "0"), me) ? 1 : 0);
                o.put("isFavorite", SocialRoutes.follows(store, me.id, m.id) ? 1 : 0);
                out.add(o);
            }
            return out;
        });

        backend.route("member-video/like", req -> {
            Map<String, Object> v = find(store, "videos", req.param("videoId"), "视频不存在");
            return like(store, req, id(v), "0", v);
        });

        backend.route("member-video/comment/like", req -> {
            Map<String, Object> c = find(store, "comments", req.param("commentId"), "评论不存在");
            return like(store, req, String.valueOf(c.get("videoId")), id(c), c);
        });

        // a video's comments, newest first, each with its first reply loaded
        backend.route("member-video/comment/page-query", req -> {
            Member me = store.caller(req);
            String videoId = id(find(store, "videos", req.param("videoId"), "视频不存在"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(store, "comments")) {
                if (videoId.equals(String.valueOf(c.get("videoId"))) && "0".equals(root(c))) list.add(c);
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Store.page(list, req)) {
                List<Map<String, Object>> replies = replies(store, id(c));
                Map<String, Object> o = comment(store, c, me);
                o.put("subCommentTotal", replies.size());
                o.put("subCommentList", replies.isEmpty() ? replies : Collections.singletonList(reply(store, replies.get(0), me)));
                out.add(o);
            }
            return out;
        });

        // a comment's replies, oldest first
        backend.route("member-video/comment/sub/page-query", req -> {
            Member me = store.caller(req);
            Map<String, Object> c = find(store, "comments", req.param("rootCommentId"), "评论不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> r : Store.page(replies(store, id(c)), req)) out.add(reply(store, r, me));
            return out;
        });

        backend.route("member-video/comment/release", req -> {
            Member me = store.caller(req);
            Map<String, Object> v = find(store, "videos", req.param("videoId"), "视频不存在");
            Map<String, Object> c = add(store, me, v, "0", "0", req.param("content"));
            Map<String, Object> o = comment(store, c, me);
            o.put("subCommentTotal", 0);
            o.put("subCommentList", new ArrayList<>());
            return o;
        });

        // a reply to a comment or to another reply: both sit under the same root comment
        backend.route("member-video/comment/sub/release", req -> {
            Member me = store.caller(req);
            Map<String, Object> parent = find(store, "comments", req.param("parentCommentId"), "评论不存在");
            String root = "0".equals(root(parent)) ? id(parent) : root(parent);
            return reply(store, add(store, me, parent, root, id(parent), req.param("content")), me);
        });
    }

    /** likeFlag "1" likes the video or comment o, anything else takes the like back. */
    private static Object like(Store store, Backend.Request req, String videoId, String commentId, Map<String, Object> o) {
        Member me = store.caller(req);
        boolean like = "1".equals(req.param("likeFlag"));
        List<Map<String, Object>> rows = likes(store, videoId, commentId);
        if (like && !mine(rows, me)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memberId", Long.parseLong(me.id));
            row.put("toMemberId", o.get("memberId"));
            row.put("videoId", Long.parseLong(videoId));
            row.put("commentId", Long.parseLong(commentId));
            store.insert("likes", row);
        } else if (!like) {
            for (Map<String, Object> row : rows) {
                if (me.id.equals(owner(row))) store.table("likes").remove(row);
            }
        }
        return new LinkedHashMap<String, Object>();
    }

    /** A new comment on the video of "on" (a video, or the comment replied to, whose author gets it). */
    private static Map<String, Object> add(Store store, Member me, Map<String, Object> on, String root, String parent, String content) {
        if (content.isEmpty()) throw new Backend.Fail("评论内容不能为空");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("memberId", Long.parseLong(me.id));
        c.put("toMemberId", on.get("memberId"));
        c.put("videoId", Long.parseLong("0".equals(root) ? id(on) : String.valueOf(on.get("videoId"))));
        c.put("content", content);
        c.put("rootCommentId", Long.parseLong(root));
        c.put("parentCommentId", Long.parseLong(parent));
        return store.insert("comments", c);
    }

    /** The VideoCommentBean fields of a comment (without its replies). */
    private static Map<String, Object> comment(Store store, Map<String, Object> c, Member me) {
        Member m = store.member(owner(c));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", c.get("id"));
        o.put("commentMemberId", Long.parseLong(m.id));
        o.put("commentMemberType", m.userType);
        o.put("isVip", m.vip ? "1" : "0");
        o.put("nickname", m.nickname);
        o.put("photo", m.photo);
        o.put("content", c.get("content"));
        o.put("createTime", c.get("createTime"));
        List<Map<String, Object>> likes = likes(store, String.valueOf(c.get("videoId")), id(c));
        o.put("isLike", mine(likes, me) ? 1 : 0);
        o.put("likeTotal", likes.size());
        return o;
    }

    /** The SubVideoCommentBean of a reply. */
    private static Map<String, Object> reply(Store store, Map<String, Object> r, Member me) {
        Map<String, Object> o = comment(store, r, me);
        Map<String, Object> parent = find(store, "comments", String.valueOf(r.get("parentCommentId")), "评论不存在");
        o.put("rootCommentId", r.get("rootCommentId"));
        o.put("parentCommentId", r.get("parentCommentId"));
        o.put("parentNickname", store.member(owner(parent)).nickname);
        return o;
    }

    private static List<Map<String, Object>> likes(Store store, String videoId, String commentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : SocialRoutes.rows(store, "likes", "videoId", videoId)) {
            if (commentId.equals(String.valueOf(row.get("commentId")))) out.add(row);
        }
        return out;
    }

    private static boolean mine(List<Map<String, Object>> rows, Member me) {
        for (Map<String, Object> row : rows) {
            if (me.id.equals(owner(row))) return true;
        }
        return false;
    }

    /** The replies under the root comment, oldest first. */
    private static List<Map<String, Object>> replies(Store store, String rootId) {
        return SocialRoutes.rows(store, "comments", "rootCommentId", rootId);
    }

    private static String root(Map<String, Object> c) {
        return c.get("rootCommentId") == null ? "0" : String.valueOf(c.get("rootCommentId"));
    }

    private static String id(Map<String, Object> row) {
        return String.valueOf(row.get("id"));
    }

    private static String owner(Map<String, Object> row) {
        return String.valueOf(row.get("memberId"));
    }

    /** The rows of the table, newest first. */
    private static List<Map<String, Object>> newestFirst(Store store, String table) {
        List<Map<String, Object>> list = new ArrayList<>(store.table(table));
        list.sort((a, b) -> Long.compare(((Number) b.get("createTime")).longValue(), ((Number) a.get("createTime")).longValue()));
        return list;
    }

    private static Map<String, Object> find(Store store, String table, String id, String missing) {
        List<Map<String, Object>> rows = SocialRoutes.rows(store, table, "id", id);
        if (rows.isEmpty()) throw new Backend.Fail(missing);
        return rows.get(0);
    }
}
