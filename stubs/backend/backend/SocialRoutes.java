// Part of the stand-in replacement for the app's backend server (which can't be had here).
// SocialRoutes: follows and fans, visitors, the likes and comments a member received, and the
// blacklist.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SocialRoutes {
    static void register(Backend backend, final Store store) {
        backend.route("member-favorite/set", req -> {
            Member me = store.caller(req);
            Member target = store.member(req.param("anchorId"));
            if (target == me) {
                throw new Backend.Fail("不能关注自己");
            }
            boolean follow = "1".equals(req.param("op"));
            Map<String, Object> row = favorite(store, me.id, target.id);
            if (follow && row == null) {
                row = new LinkedHashMap<>();
                row.put("memberId", Long.parseLong(me.id));
                row.put("anchorId", Long.parseLong(target.id));
                store.insert("favorites", row);
            } else if (!follow && row != null) {
                store.table("favorites").remove(row);
            }
            return new LinkedHashMap<String, Object>();
        });

        // type "1": whom I follow, "2": my fans, "3": who visited me, "4": whom I visited; newest first
        backend.route("member-favorite/page-query", req -> {
            Member me = store.caller(req);
            String type = req.param("type");
            List<Object> ids;
            if ("1".equals(type)) {
                ids = ids(store, "memberId", me.id, "anchorId");
            } else if ("2".equals(type)) {
                ids = ids(store, "anchorId", me.id, "memberId");
            } else if ("3".equals(type) || "4".equals(type)) {
                // one row per member, at the latest visit
                String who = "3".equals(type) ? "memberId" : "targetId";
                ids = new ArrayList<>();
                for (Map<String, Object> v : rows(store, "visits", "3".equals(type) ? "targetId" : "memberId", me.id)) {
                    ids.remove(v.get(who));
                    ids.add(v.get(who));
                }
            } else {
                throw new Backend.Fail("类型错误");
            }
            Collections.reverse(ids);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : Store.page(ids, req)) {
                Map<String, Object> card = store.member(String.valueOf(id)).card();
                card.put("isFavorite", follows(store, me.id, String.valueOf(id)) ? 1 : 0);
                out.add(card);
            }
            return out;
        });

        // likes and comments others gave my videos and comments, newest first
        backend.route("member-like/page-query", req -> received(store, store.caller(req), "likes", "likeMemberId", req));

        backend.route("member-comment/page-query", req -> received(store, store.caller(req), "comments", "commentMemberId", req));

        // ---- blacklist ----

        backend.route("blacklist", req -> {
            Member me = store.caller(req);
            Member target = store.member(req.param("blackMemberId"));
            if (target == me) {
                throw new Backend.Fail("不能拉黑自己");
            }
            if (blacked(store, me.id, target.id) == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("memberId", Long.parseLong(me.id));
                row.put("blackMemberId", Long.parseLong(target.id));
                store.insert("blacklist", row);
            }
            return new LinkedHashMap<String, Object>();
        });

        // data 1 when operatorId (default: me) has blackMemberId on the blacklist
        backend.route("blacklist/has-black", req -> {
            Member me = store.caller(req);
            String operator = req.param("operatorId").isEmpty() ? me.id : req.param("operatorId");
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("data", blacked(store, operator, req.param("blackMemberId")) == null ? 0 : 1);
            return status;
        });

        // blackId: the member id taken off my blacklist
        backend.route("blacklist/remove", req -> {
            Member me = store.caller(req);
            Map<String, Object> row = blacked(store, me.id, req.param("blackId"));
            if (row == null) {
                throw new Backend.Fail("对方不在黑名单中");
            }
            store.table("blacklist").remove(row);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("blacklist/page-query", req -> {
            List<Map<String, Object>> rows = rows(store, "blacklist", "memberId", store.caller(req).id);
            Collections.reverse(rows);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : Store.page(rows, req)) {
                Map<String, Object> card = store.member(String.valueOf(row.get("blackMemberId"))).card();
                // id: what blacklist/remove takes
                card.put("id", row.get("blackMemberId"));
                card.put("blackMemberId", row.get("blackMemberId"));
                card.put("createTime", row.get("createTime"));
                out.add(card);
            }
            return out;
        });
    }

    static boolean follows(Store store, String memberId, String anchorId) {
        return favorite(store, memberId, anchorId) != null;
    }

    /** The outKey values of the favorites whose key equals value, oldest first. */
    static List<Object> ids(Store store, String key, String value, String outKey) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows(store, "favorites", key, value)) out.add(row.get(outKey));
        return out;
    }

    /** The rows of the table whose key equals value, oldest first. */
    static List<Map<String, Object>> rows(Store store, String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (value.equals(String.valueOf(row.get(key)))) out.add(row);
        }
        return out;
    }

    private static Map<String, Object> favorite(Store store, String memberId, String anchorId) {
        for (Map<String, Object> row : rows(store, "favorites", "memberId", memberId)) {
            if (anchorId.equals(String.valueOf(row.get("anchorId")))) return row;
        }
        return null;
    }

    private static Map<String, Object> blacked(Store store, String memberId, String blackMemberId) {
        for (Map<String, Object> row : rows(store, "blacklist", "memberId", memberId)) {
            if (blackMemberId.equals(String.valueOf(row.get("blackMemberId")))) return row;
        }
        return null;
    }

    /** A page of the rows with toMemberId me by others, newest first: the row, who did it (whoKey, nickname, photo) and the video's cover. */
    private static List<Map<String, Object>> received(Store store, Member me, String table, String whoKey, Backend.Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : rows(store, table, "toMemberId", me.id)) {
            if (!me.id.equals(String.valueOf(row.get("memberId")))) rows.add(row);
        }
        Collections.reverse(rows);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : Store.page(rows, req)) {
            Map<String, Object> item = new LinkedHashMap<>(row);
            Member who = store.member(String.valueOf(row.get("memberId")));
            item.put(whoKey, Long.parseLong(who.id));
            item.put("nickname", who.nickname);
            item.put("photo", who.photo);
            for (Map<String, Object> video : rows(store, "videos", "id", String.valueOf(row.get("videoId")))) {
                item.put("videoFirstPhotoUrl", video.get("videoFirstPhotoUrl"));
            }
            out.add(item);
        }
        return out;
    }
}
