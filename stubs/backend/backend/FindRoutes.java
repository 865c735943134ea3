// Part of the stand-in replacement for the app's backend server (which can't be had here).
// FindRoutes: the Find tab's member lists (recommend, nearby, new, search, hot anchors), the
// banners (seed "banners"), the two rank lists and an anchor's own online status and price.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToIntFunction;

class FindRoutes {
    /** Anchors are members of userType "2". */
    static final String ANCHOR = "2";

    static void register(Backend backend, final Store store) {
        // online first, then anchors first
        backend.route("anchors/page-query", req -> {
            Member me = store.caller(req);
            List<Member> list = others(store, me);
            list.sort(Comparator.comparingInt((Member m) -> -m.status()).thenComparing(m -> !ANCHOR.equals(m.userType)));
            List<Object> out = new ArrayList<>();
            for (Member m : Store.page(list, req)) {
                Map<String, Object> o = row(m);
                o.put("lastOnLineTimeDesc", ProfileRoutes.lastOnlineDesc(m.lastOnline()));
                o.put("onlineMoodV", store.entries("onlineMood", m.str("onlineMood")));
                o.put("visualizeLabels", store.entries("visualizeLabel", m.tags.get("visualizeLabel")));
                out.add(o);
            }
            return out;
        });

        // sex "1" or "2" keeps that sex only; nearest first when both have a location
        backend.route("anchors/query-nearby", req -> {
            Member me = store.caller(req);
            String sex = req.param("sex");
            List<Member> list = new ArrayList<>();
            for (Member m : others(store, me)) {
                if (!"1".equals(sex) && !"2".equals(sex) || sex.equals(m.sex)) list.add(m);
            }
            list.sort(Comparator.comparingDouble(m -> km(me, m)));
            return nearbyList(Store.page(list, req), me);
        });

        // the newest members (highest ids) first
        backend.route("anchors/query-new", req -> {
            Member me = store.caller(req);
            List<Member> list = others(store, me);
            list.sort(Comparator.comparingLong((Member m) -> Long.parseLong(m.id)).reversed());
            return nearbyList(Store.page(list, req), me);
        });

        // the keyword is part of the nickname or the whole id
        backend.route("anchors/search", req -> {
            Member me = store.caller(req);
            String word = req.param("keyWords");
            List<Member> list = new ArrayList<>();
            for (Member m : others(store, me)) {
                if (!word.isEmpty() && (m.nickname.contains(word) || m.id.equals(word))) list.add(m);
            }
            return fansList(store, Store.page(list, req), me);
        });

        // hot anchors: the online ones first, at most six
        backend.route("member/searchTipList", req -> {
            Member me = store.caller(req);
            List<Member> list = new ArrayList<>();
            for (Member m : others(store, me)) {
                if (ANCHOR.equals(m.userType)) list.add(m);
            }
            list.sort(Comparator.comparingInt(m -> -m.status()));
            return fansList(store, list.subList(0, Math.min(6, list.size())), me);
        });

        // 1 online, 0 offline
        backend.route("anchors/status", req -> {
            Member me = anchor(store, req);
            String status = req.param("status");
            if (!"0".equals(status) && !"1".equals(status)) throw new Backend.Fail("状态错误");
            me.attrs.put("status", status);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("status", me.status());
            return result;
        });

        // coins per minute of a call
        backend.route("anchors/price", req -> {
            Member me = anchor(store, req);
            if (!me.id.equals(req.param("memberId"))) throw new Backend.Fail("只能设置自己的价格");
            if (!req.param("price").matches("\\d{1,5}")) throw new Backend.Fail("价格错误");
            me.attrs.put("price", req.param("price"));
            return new LinkedHashMap<String, Object>();
        });

        backend.route("banner/all", req -> store.table("banners"));

        backend.route("member/anchorList", req -> ranks(store, req, true));
        backend.route("member/memberList", req -> ranks(store, req, false));
    }

    /**
     * The RankBean of the anchors or of the ordinary members, best first, 20 each: by the coins of
     * the gifts received (anchors) or given (members) and by the seconds of the calls (both in the
     * member's "giftLog"/"callLog" records); the top list by the likes their videos, comments and
     * voices got.
     */
    private static Map<String, Object> ranks(Store store, Backend.Request req, boolean anchors) {
        store.caller(req);
        String role = anchors ? "2" : "1";
        List<Member> list = new ArrayList<>();
        for (Member m : store.members.values()) {
            if (ANCHOR.equals(m.userType) == anchors) list.add(m);
        }
        Map<String, Object> rank = new LinkedHashMap<>();
        rank.put("giftList", rankBy(list, m -> sum(m, "giftLog", role, "amount")));
        rank.put("topList", rankBy(list, m -> SocialRoutes.rows(store, "likes", "toMemberId", m.id).size()
                + SocialRoutes.rows(store, "voiceLikes", "toMemberId", m.id).size()));
        rank.put("liveList", rankBy(list, m -> sum(m, "callLog", role, "durationTime")));
        return rank;
    }

    private static List<Object> rankBy(List<Member> list, ToIntFunction<Member> score) {
        List<Member> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt(score).reversed());
        List<Object> out = new ArrayList<>();
        for (Member m : sorted.subList(0, Math.min(20, sorted.size()))) out.add(m.card());
        return out;
    }

    /** The sum of the key over the member's records of that role. */
    private static int sum(Member m, String records, String role, String key) {
        int n = 0;
        Object rows = m.attrs.get(records);
        if (rows instanceof List) {
            for (Object r : (List<?>) rows) {
                Map<?, ?> row = (Map<?, ?>) r;
                if (role.equals(row.get("role")) && row.get(key) instanceof Number) n += ((Number) row.get(key)).intValue();
            }
        }
        return n;
    }

    private static Member anchor(Store store, Backend.Request req) {
        Member me = store.caller(req);
        if (!ANCHOR.equals(me.userType)) throw new Backend.Fail("仅主播可设置");
        return me;
    }

    /** The member's card with the texts of RecommendBean/NearbyUserBean: authenticate, liveType, status. */
    private static Map<String, Object> row(Member m) {
        Map<String, Object> o = m.card();
        o.put("authenticate", "1".equals(m.str("authenticate")) ? "1" : "0");
        o.put("liveType", ANCHOR.equals(m.userType) ? "1" : "0");
        o.put("status", String.valueOf(m.status()));
        return o;
    }

    private static List<Object> nearbyList(List<Member> members, Member me) {
        List<Object> out = new ArrayList<>();
        for (Member m : members) {
            Map<String, Object> o = row(m);
            o.put("age", m.age() == 0 ? "" : String.valueOf(m.age()));
            double km = km(me, m);
            o.put("distance", km == Double.MAX_VALUE ? "" : String.format(Locale.ROOT, "%.1fkm", km));
            out.add(o);
        }
        return out;
    }

    private static List<Object> fansList(Store store, List<Member> members, Member me) {
        List<Object> out = new ArrayList<>();
        for (Member m : members) {
            Map<String, Object> o = m.card();
            o.put("isFavorite", SocialRoutes.follows(store, me.id, m.id) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** All members but me, in the data's order. */
    private static List<Member> others(Store store, Member me) {
        List<Member> list = new ArrayList<>(store.members.values());
        list.remove(me);
        return list;
    }

    /** Kilometres between the members' "latitude"/"longitude" attrs; MAX_VALUE when one is unknown. */
    private static double km(Member a, Member b) {
        String[] keys = {"latitude", "longitude"};
        double[] v = new double[4];
        for (int i = 0; i < 4; i++) {
            String s = (i < 2 ? a : b).str(keys[i % 2]);
            if (!s.matches("-?\\d+(\\.\\d+)?")) return Double.MAX_VALUE;
            v[i] = Math.toRadians(Double.parseDouble(s));
        }
        double h = Math.pow(Math.sin((v[2] - v[0]) / 2), 2) + Math.cos(v[0]) * Math.cos(v[2]) * Math.pow(Math.sin((v[3] - v[1]) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
