// Part of the stand-in replacement for the app's backend server (which can't be had here).
// GiftRoutes: the gift catalogue (seed "gifts"), giving a gift (the giver's coins become the
// receiver's integral; both get a "giftLog" record), the gifts a member received, and the chat
// topics (seed "topics").
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GiftRoutes {
    /** The failure code of a gift or call the member's coins can't pay for. */
    static final int COIN_LACK = 1001;

    static void register(Backend backend, final Store store) {
        backend.route("gift/query-all", req -> store.table("gifts"));

        backend.route("gift/give", req -> {
            Member me = store.caller(req);
            Member target = store.member(req.param("anchorId"));
            if (target == me) {
                throw new Backend.Fail("不能给自己送礼物");
            }
            Map<String, Object> gift = null;
            for (Map<String, Object> g : SocialRoutes.rows(store, "gifts", "id", req.param("giftId"))) gift = g;
            if (gift == null) {
                throw new Backend.Fail("礼物不存在");
            }
            int number = req.param("number").matches("[1-9]\\d{0,3}") ? Integer.parseInt(req.param("number")) : 1;
            int amount = ((Number) gift.get("price")).intValue() * number;
            if (me.num("coins") < amount) {
                throw new Backend.Fail(COIN_LACK, "金币不足，请充值");
            }
            me.attrs.put("coins", me.num("coins") - amount);
            target.attrs.put("integral", target.num("integral") + amount);
            // the records of both (see WalletRoutes)
            WalletRoutes.list(me, "giftLog").add(log(gift, number, amount, req, "1", target));
            WalletRoutes.list(target, "giftLog").add(log(gift, number, amount, req, "2", me));
            Map<String, Object> event = new LinkedHashMap<>(gift);
            event.put("number", number);
            event.put("memberId", Long.parseLong(me.id));
            event.put("nickname", me.nickname);
            store.im(target.id, me.id, "1", event);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("data", me.num("coins"));
            return result;
        });

        // the gifts anchorId received (its "giftLog" rows of role "2"), one row per gift with the total number, latest first
        backend.route("gift-log/page-query/received", req -> {
            store.caller(req);
            Map<Object, Map<String, Object>> byGift = new LinkedHashMap<>();
            List<Map<String, Object>> logs = WalletRoutes.list(store.member(req.param("anchorId")), "giftLog");
            for (int i = logs.size() - 1; i >= 0; i--) {
                Map<String, Object> log = logs.get(i);
                if (!"2".equals(log.get("role"))) continue;
                Map<String, Object> row = byGift.get(log.get("giftName"));
                if (row == null) {
                    row = new LinkedHashMap<>();
                    for (Map<String, Object> g : SocialRoutes.rows(store, "gifts", "name", String.valueOf(log.get("giftName")))) row.putAll(g);
                    row.put("name", log.get("giftName"));
                    row.put("number", 0);
                    byGift.put(log.get("giftName"), row);
                }
                row.put("number", (Integer) row.get("number") + ((Number) log.get("number")).intValue());
            }
            return Store.page(new ArrayList<>(byGift.values()), req);
        });

        // pages of topics, each {contentArray: [{content}]}
        backend.route("im/talkRepository", req -> {
            store.caller(req);
            return store.table("topics");
        });
    }

    /** A "giftLog" row: role "1" I gave it to other, "2" other gave it to me. */
    private static Map<String, Object> log(Map<String, Object> gift, int number, int amount, Backend.Request req,
                                           String role, Member other) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("roomId", req.param("roomId").matches("\\d+") ? Long.parseLong(req.param("roomId")) : 0);
        log.put("role", role);
        log.put("memberId", Long.parseLong(other.id));
        log.put("nickname", other.nickname);
        log.put("photo", other.photo);
        log.put("giftId", gift.get("id"));
        log.put("giftName", gift.get("name"));
        log.put("number", number);
        log.put("amount", amount);
        log.put("createTime", System.currentTimeMillis());
        return log;
    }
}
