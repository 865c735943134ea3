// Part of the stand-in replacement for the app's backend server (which can't be had here).
// ForChatRoutes: "asking for a chat" (求聊). A member joins the list with a purpose (dictionary
// "sking"); anchors see the list and call a member in it; the member takes or turns down the call.
// Anchors get IM type 22 when a member joins the list and 23 when one leaves it.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ForChatRoutes {
    static void register(Backend backend, final Store store) {
        backend.route("member/sking/chat/saveSkingChat", req -> {
            Member me = store.caller(req);
            if ("2".equals(me.userType)) {
                throw new Backend.Fail("主播无需求聊");
            }
            if (store.entries("sking", req.param("skingV")).isEmpty()) {
                throw new Backend.Fail("请选择聊天目的");
            }
            Map<String, Object> row = asking(store, me.id);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("memberId", Long.parseLong(me.id));
                row.put("skingV", req.param("skingV"));
                store.insert("skings", row);
                tellAnchors(store, me, "22", item(store, row));
            }
            row.put("skingV", req.param("skingV"));
            return status(store, me);
        });

        backend.route("member/sking/chat/userAskingStatus", req -> status(store, store.caller(req)));

        backend.route("member/sking/chat/queryCount", req -> {
            store.caller(req);
            Map<String, Object> amount = new LinkedHashMap<>();
            amount.put("amount", store.table("skings").size());
            return amount;
        });

        // the members asking, newest first
        backend.route("member/sking/chat/list", req -> {
            store.caller(req);
            List<Map<String, Object>> rows = new ArrayList<>(store.table("skings"));
            Collections.reverse(rows);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : Store.page(rows, req)) out.add(item(store, row));
            return out;
        });

        // an anchor calls a member of the list
        backend.route("member/sking/chat/apply-chat", req -> {
            Member me = store.caller(req);
            if (!"2".equals(me.userType)) {
                throw new Backend.Fail("只有主播可以发起");
            }
            Member member = store.member(req.param("memberId"));
            if (asking(store, member.id) == null) {
                throw new Backend.Fail("对方已离开求聊");
            }
            Map<String, Object> room = CallRoutes.open(store, me, member, member, me);
            room.put("type", req.param("type"));
            return CallRoutes.view(store, room, me.id);
        });

        // the member takes the anchor's call and leaves the list
        backend.route("member/sking/chat/anchorMemberChat", req -> {
            Member me = store.caller(req);
            Map<String, Object> call = CallRoutes.accept(store, me, req.param("anchorId"));
            Map<String, Object> row = asking(store, me.id);
            if (row != null) {
                store.table("skings").remove(row);
                tellAnchors(store, me, "23", item(store, row));
            }
            return call;
        });

        backend.route("member/sking/chat/cancelChatByToMember", req -> {
            CallRoutes.refuse(store, store.caller(req), req.param("anchorId"));
            return new LinkedHashMap<String, Object>();
        });

        backend.route("member/sking/chat/cancelChatMember", req ->
                CallRoutes.cancel(store, store.caller(req), req.param("memberId")));
    }

    private static Map<String, Object> asking(Store store, String memberId) {
        List<Map<String, Object>> rows = SocialRoutes.rows(store, "skings", "memberId", memberId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** JoinChatResultBean: status 1 while I'm in the list, my purpose, how many are in the list. */
    private static Map<String, Object> status(Store store, Member me) {
        Map<String, Object> row = asking(store, me.id);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("status", row == null ? 0 : 1);
        s.put("skingV", row == null ? "" : row.get("skingV"));
        s.put("amount", store.table("skings").size());
        return s;
    }

    /** ForChatUserBean: the member's card, the purpose and when the member joined. */
    private static Map<String, Object> item(Store store, Map<String, Object> row) {
        Map<String, Object> item = store.member(String.valueOf(row.get("memberId"))).card();
        List<Map<String, String>> purpose = store.entries("sking", row.get("skingV"));
        item.put("skingV", row.get("skingV"));
        item.put("skingName", purpose.isEmpty() ? "" : purpose.get(0).get("name"));
        item.put("createTime", row.get("createTime"));
        return item;
    }

    private static void tellAnchors(Store store, Member from, String type, Map<String, Object> body) {
        for (Member m : store.members.values()) {
            if ("2".equals(m.userType)) store.im(m.id, from.id, type, body);
        }
    }
}
