// Part of the stand-in replacement for the app's backend server (which can't be had here).
// CallRoutes: video calls between a member and an anchor. A call is a row of the "rooms" table:
// {id = roomId, callerId, calleeId, memberId (who pays), anchorId, price (coins a minute), state,
// startTime, endTime, durationTime (s), amount (coins paid)}. Each step sends the other party the IM
// message the app reacts to; an ended call adds a "callLog" record to both. Also the call records,
// the call prices (seed "livePrices"), the anchors' evaluations, and the online anchors offered to a
// member who looks at an offline one.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CallRoutes {
    static final int CALLING = 1, TALKING = 2, ENDED = 3, CANCELED = 4, REFUSED = 5;
    /** A call nobody answers for this long is over. */
    private static final long RING_MS = 60 * 1000L;

    static void register(Backend backend, final Store store) {
        backend.route("live/apply-chat", req -> {
            Member me = store.caller(req);
            Member anchor = store.member(req.param("anchorId"));
            if (!"2".equals(anchor.userType)) {
                throw new Backend.Fail("对方不是主播");
            }
            return view(store, open(store, me, anchor, me, anchor), me.id);
        });

        backend.route("live/anchor-apply-chat", req -> {
            Member me = store.caller(req);
            if (!"2".equals(me.userType)) {
                throw new Backend.Fail("只有主播可以发起");
            }
            Member member = store.member(req.param("memberId"));
            return view(store, open(store, me, member, member, me), me.id);
        });

        // the callee takes the call from memberId
        backend.route("live/accept-chat", req -> accept(store, store.caller(req), req.param("memberId")));

        // the callee turns down the call from memberId
        backend.route("live/cancel-chat-anchor", req -> {
            refuse(store, store.caller(req), req.param("memberId"));
            return new LinkedHashMap<String, Object>();
        });

        // the caller withdraws the call to anchorId
        backend.route("live/cancel-chat-member", req -> {
            cancel(store, store.caller(req), req.param("anchorId"));
            return new LinkedHashMap<String, Object>();
        });

        backend.route("live/stop-chat-anchor", req -> stop(store, store.caller(req), req.param("roomId")));
        backend.route("live/stop-chat-member", req -> stop(store, store.caller(req), req.param("roomId")));

        // the in-call screens report every minute; fails once the call is over, and with COIN_LACK
        // when the member's coins can't pay the call until the next report (the member then gets IM type 8)
        backend.route("live/online-verifyAnchor", req -> verify(store, store.caller(req), req.param("roomId")));
        backend.route("live/online-verifyMember", req -> verify(store, store.caller(req), req.param("roomId")));

        // my calls, newest first; callType "1" I called, "2" I was called
        backend.route("live-room/page-query", req -> {
            Member me = store.caller(req);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> room : store.table("rooms")) {
                if (party(room, me.id)) mine.add(room);
            }
            Collections.reverse(mine);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> room : Store.page(mine, req)) {
                Map<String, Object> record = view(store, room, me.id);
                record.put("callType", me.id.equals(str(room, "callerId")) ? "1" : "2");
                record.put("durationTime", room.get("durationTime"));
                record.put("amount", room.get("amount"));
                record.put("createTime", room.get("createTime"));
                out.add(record);
            }
            return out;
        });

        backend.route("live-price/list", req -> store.table("livePrices"));

        // ---- evaluations of an anchor ----

        backend.route("anchor-evaluate/save", req -> {
            Member me = store.caller(req);
            Member anchor = store.member(req.param("anchorId"));
            if (!req.param("roomId").isEmpty()) {
                Map<String, Object> room = room(store, me, req.param("roomId"));
                for (Map<String, Object> e : SocialRoutes.rows(store, "evaluations", "roomId", str(room, "id"))) {
                    if (me.id.equals(str(e, "memberId"))) throw new Backend.Fail("已评价过本次通话");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("anchorId", Long.parseLong(anchor.id));
            row.put("memberId", Long.parseLong(me.id));
            row.put("evaluateLabelId", req.param("evaluateLabelId"));
            row.put("roomId", req.param("roomId"));
            row.put("type", req.param("type"));
            store.insert("evaluations", row);
            return new LinkedHashMap<String, Object>();
        });

        // anchorId's evaluations of that type (all when type is empty), newest first
        backend.route("anchor-evaluate/page-query", req -> {
            store.caller(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : SocialRoutes.rows(store, "evaluations", "anchorId", req.param("anchorId"))) {
                if (req.param("type").isEmpty() || req.param("type").equals(str(e, "type"))) rows.add(e);
            }
            Collections.reverse(rows);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : Store.page(rows, req)) {
                Map<String, Object> item = new LinkedHashMap<>(e);
                Member who = store.member(str(e, "memberId"));
                item.put("nickname", who.nickname);
                item.put("photo", who.photo);
                String type = store.dictTypeOfId.get(str(e, "evaluateLabelId"));
                List<Map<String, String>> label = store.entries(type, str(e, "evaluateLabelId"));
                item.put("evaluateLabelName", label.isEmpty() ? "" : label.get(0).get("name"));
                out.add(item);
            }
            return out;
        });
    }

    /** A member who opens an offline anchor's profile gets the anchors online now (IM type 20), if any. */
    static void recommendOnline(Store store, Member me, Member anchor) {
        if (FindRoutes.ANCHOR.equals(me.userType) || !FindRoutes.ANCHOR.equals(anchor.userType) || anchor.status() == 1) {
            return;
        }
        List<Map<String, Object>> online = new ArrayList<>();
        for (Member m : store.members.values()) {
            if (FindRoutes.ANCHOR.equals(m.userType) && m.status() == 1) online.add(m.card());
        }
        if (online.isEmpty()) return;
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("onlineAnchorList", online);
        store.im(me.id, anchor.id, "20", body);
    }

    /** A new call from caller to callee; member pays the anchor's price. Sends the callee IM type 4. */
    static Map<String, Object> open(Store store, Member caller, Member callee, Member member, Member anchor) {
        if (caller == callee) {
            throw new Backend.Fail("不能呼叫自己");
        }
        for (Map<String, Object> b : SocialRoutes.rows(store, "blacklist", "memberId", callee.id)) {
            if (caller.id.equals(str(b, "blackMemberId"))) throw new Backend.Fail("对方已将你拉黑");
        }
        for (Map<String, Object> room : store.table("rooms")) {
            if (busy(room) && (party(room, caller.id) || party(room, callee.id))) {
                throw new Backend.Fail(party(room, caller.id) ? "你正在通话中" : "对方忙线中，请稍后再拨");
            }
        }
        int price = anchor.num("price");
        if (member.num("coins") < price) {
            throw new Backend.Fail(GiftRoutes.COIN_LACK, member == caller ? "金币不足，请充值" : "对方金币不足");
        }
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("callerId", Long.parseLong(caller.id));
        room.put("calleeId", Long.parseLong(callee.id));
        room.put("memberId", Long.parseLong(member.id));
        room.put("anchorId", Long.parseLong(anchor.id));
        room.put("price", price);
        room.put("state", CALLING);
        room.put("durationTime", 0);
        room.put("amount", 0);
        store.insert("rooms", room);
        store.im(callee.id, caller.id, "4", view(store, room, callee.id));
        return room;
    }

    /** The callee takes the ringing call from callerId: the call starts; the caller gets IM type 5. */
    static Map<String, Object> accept(Store store, Member me, String callerId) {
        Map<String, Object> room = ringing(store, callerId, me.id);
        room.put("state", TALKING);
        room.put("startTime", System.currentTimeMillis());
        store.im(callerId, me.id, "5", view(store, room, callerId));
        return view(store, room, me.id);
    }

    /** The callee turns down the ringing call from callerId; the caller gets IM type 7. */
    static Map<String, Object> refuse(Store store, Member me, String callerId) {
        Map<String, Object> room = ringing(store, callerId, me.id);
        room.put("state", REFUSED);
        store.im(callerId, me.id, "7", view(store, room, callerId));
        return view(store, room, me.id);
    }

    /** The caller withdraws the ringing call to calleeId; the callee gets IM type 6. */
    static Map<String, Object> cancel(Store store, Member me, String calleeId) {
        Map<String, Object> room = ringing(store, me.id, calleeId);
        room.put("state", CANCELED);
        store.im(calleeId, me.id, "6", view(store, room, calleeId));
        return view(store, room, me.id);
    }

    /** Either party hangs up: the member pays the started minutes (at most all his coins); the other party gets IM type 9. */
    private static Object stop(Store store, Member me, String roomId) {
        Map<String, Object> room = room(store, me, roomId);
        int state = ((Number) room.get("state")).intValue();
        if (state == CALLING) {
            room.put("state", CANCELED);
        } else if (state == TALKING) {
            long now = System.currentTimeMillis();
            long seconds = (now - ((Number) room.get("startTime")).longValue()) / 1000;
            Member member = store.member(str(room, "memberId"));
            Member anchor = store.member(str(room, "anchorId"));
            int amount = Math.min(cost(room, seconds), member.num("coins"));
            member.attrs.put("coins", member.num("coins") - amount);
            anchor.attrs.put("integral", anchor.num("integral") + amount);
            room.put("state", ENDED);
            room.put("endTime", now);
            room.put("durationTime", seconds);
            room.put("amount", amount);
            // the records of both (see WalletRoutes): the member paid, the anchor received
            WalletRoutes.list(member, "callLog").add(log(room, "1", anchor));
            WalletRoutes.list(anchor, "callLog").add(log(room, "2", member));
        } else {
            return new LinkedHashMap<String, Object>();
        }
        String other = me.id.equals(str(room, "callerId")) ? str(room, "calleeId") : str(room, "callerId");
        store.im(other, me.id, "9", view(store, room, other));
        return new LinkedHashMap<String, Object>();
    }

    /** A "callLog" row of the ended call: role "1" I paid, "2" I was paid. */
    private static Map<String, Object> log(Map<String, Object> room, String role, Member other) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("roomId", room.get("id"));
        log.put("role", role);
        log.put("memberId", Long.parseLong(other.id));
        log.put("nickname", other.nickname);
        log.put("photo", other.photo);
        log.put("durationTime", room.get("durationTime"));
        log.put("amount", room.get("amount"));
        log.put("createTime", room.get("endTime"));
        return log;
    }

    /** What the member pays for a call of that many seconds: each started minute at the room's price. */
    private static int cost(Map<String, Object> room, long seconds) {
        return (int) Math.max(1, (seconds + 59) / 60) * ((Number) room.get("price")).intValue();
    }

    private static Object verify(Store store, Member me, String roomId) {
        Map<String, Object> room = room(store, me, roomId);
        if (((Number) room.get("state")).intValue() != TALKING) {
            throw new Backend.Fail("通话已结束");
        }
        long seconds = (System.currentTimeMillis() - ((Number) room.get("startTime")).longValue()) / 1000;
        Member member = store.member(str(room, "memberId"));
        if (member.num("coins") < cost(room, seconds + 60)) {
            if (member != me) {
                // the anchor's check: the member's app hears it as IM type 8 (余额不足)
                store.im(member.id, me.id, "8", view(store, room, member.id));
            }
            throw new Backend.Fail(GiftRoutes.COIN_LACK, member == me ? "金币不足，请充值" : "对方金币不足");
        }
        return new LinkedHashMap<String, Object>();
    }

    /**
     * The call as one party sees it (VideoCallBean, VideoCallReqeustBean, VideoCallAgreeBean, CallRecordBean):
     * roomId, state, price, anchorId, and the other party as memberId, nickname, photo.
     */
    static Map<String, Object> view(Store store, Map<String, Object> room, String viewerId) {
        String other = viewerId.equals(str(room, "callerId")) ? str(room, "calleeId") : str(room, "callerId");
        Member m = store.member(other);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("roomId", room.get("id"));
        v.put("state", room.get("state"));
        v.put("price", room.get("price"));
        v.put("anchorId", room.get("anchorId"));
        v.put("memberId", Long.parseLong(m.id));
        v.put("nickname", m.nickname);
        v.put("photo", m.photo);
        return v;
    }

    /** The ringing call from callerId to calleeId, or Fail. */
    private static Map<String, Object> ringing(Store store, String callerId, String calleeId) {
        for (Map<String, Object> room : store.table("rooms")) {
            if (busy(room) && ((Number) room.get("state")).intValue() == CALLING
                    && callerId.equals(str(room, "callerId")) && calleeId.equals(str(room, "calleeId"))) {
                return room;
            }
        }
        throw new Backend.Fail("通话已结束");
    }

    /** My call of that roomId, or Fail. */
    private static Map<String, Object> room(Store store, Member me, String roomId) {
        for (Map<String, Object> room : SocialRoutes.rows(store, "rooms", "id", roomId)) {
            if (party(room, me.id)) return room;
        }
        throw new Backend.Fail("通话不存在");
    }

    /** Talking, or ringing for less than RING_MS. */
    private static boolean busy(Map<String, Object> room) {
        int state = ((Number) room.get("state")).intValue();
        long age = System.currentTimeMillis() - ((Number) room.get("createTime")).longValue();
        return state == TALKING || state == CALLING && age < RING_MS;
    }

    private static boolean party(Map<String, Object> room, String id) {
        return id.equals(str(room, "callerId")) || id.equals(str(room, "calleeId"));
    }

    private static String str(Map<String, Object> row, String key) {
        return String.valueOf(row.get(key));
    }
}
