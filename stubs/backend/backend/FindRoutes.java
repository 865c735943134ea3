// Part of the stand-in replacement for the app's backend server (which can't be had here).
// FindRoutes: the Find tab's member lists (recommend, nearby, new, search), banners, the rank
// lists and an anchor's own status and price; plus the paging and member helpers of the areas.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToIntFunction;

class FindRoutes {
    static final int PAGE_SIZE = 10;
    /** Anchors are members of userType "2". */
    static final String ANCHOR = "2";

    static void register(Backend backend, final Store store) {
        final JsonArray banners = seedArray(store, "banners");

        // online first, anchors first
        backend.route("anchors/page-query", req -> {
            Member me = store.caller(req.mid(), req.token());
            List<Member> list = others(store, me);
            list.sort(Comparator.comparing((Member m) -> !"1".equals(status(m))).thenComparing(m -> !ANCHOR.equals(m.userType)));
            List<Object> out = new ArrayList<>();
            for (Member m : page(list, req)) {
                Map<String, Object> o = user(m);
                o.put("age", age(m));
                o.put("sex", m.sex);
                o.put("lastOnLineTimeDesc", m.str("lastOnLineTimeDesc"));
                o.put("onlineMoodV", tags(store, m.str("onlineMood")));
                List<String> labels = m.tags.get("visualizeLabel");
                o.put("visualizeLabels", tags(store, labels == null ? "" : String.join(",", labels)));
                out.add(o);
            }
            return out;
        });

        // sex "1" or "2" keeps that sex only; nearest first when both have a location
        backend.route("anchors/query-nearby", req -> {
            Member me = store.caller(req.mid(), req.token());
            String sex = req.param("sex");
            List<Member> list = new ArrayList<>();
            for (Member m : others(store, me)) {
                if (!"1".equals(sex) && !"2".equals(sex) || sex.equals(m.sex)) list.add(m);
            }
            list.sort(Comparator.comparingDouble(m -> km(me, m)));
            return nearbyList(page(list, req), me);
        });

        // the newest members (highest ids) first
        backend.route("anchors/query-new", req -> {
            Member me = store.caller(req.mid(), req.token());
            List<Member> list = others(store, me);
            list.sort(Comparator.comparingLong((Member m) -> Long.parseLong(m.id)).reversed());
            return nearbyList(page(list, req), me);
        });

        // the keyword is part of the nickname or the whole id
        backend.route("anchors/search", req -> {
            Member me = store.caller(req.mid(), req.token());
            String word = req.param("keyWords");
            List<Member> list = new ArrayList<>();
            for (Member m : others(store, me)) {
                if (!word.isEmpty() && (m.nickname.contains(word) || m.id.equals(word))) list.add(m);
            }
            return fansList(page(list, req), me);
        });

        // hot anchors: the online ones first, at most six
        backend.route("member/searchTipList", req -> {
            Member me = store.caller(req.mid(), req.token());
            List<Member> list = new ArrayList<>();
            for (Member m : others(store, me)) {
                if (ANCHOR.equals(m.userType)) list.add(m);
            }
            list.sort(Comparator.comparing((Member m) -> !"1".equals(status(m))));
            return fansList(list.subList(0, Math.min(6, list.size())), me);
        });

        // 1 online, 0 offline
        backend.route("anchors/status", req -> {
            Member me = anchor(store, req);
            String status = req.param("status");
            if (!"0".equals(status) && !"1".equals(status)) throw new Backend.Fail("状态错误");
            me.attrs.put("status", status);
            return new LinkedHashMap<String, Object>();
        });

        // coins per minute of a call
        backend.route("anchors/price", req -> {
            Member me = anchor(store, req);
            if (!me.id.equals(req.param("memberId"))) throw new Backend.Fail("只能设置自己的价格");
            if (!req.param("price").matches("\\d{1,5}")) throw new Backend.Fail("价格错误");
            me.attrs.put("price", req.param("price"));
            return new LinkedHashMap<String, Object>();
        });

        backend.route("banner/all", req -> banners);

        backend.route("member/anchorList", req -> ranks(store, req, true));
        backend.route("member/memberList", req -> ranks(store, req, false));
    }

    /**
     * The RankBean of the anchors or the ordinary members: by the gift value (attr "giftTotal":
     * received by an anchor, given by a member), by likes their voices and videos got, and by call
     * minutes (attr "callTotal"); best first, at most 20 each.
     */
    private static Map<String, Object> ranks(Store store, Backend.Request req, boolean anchors) {
        store.caller(req.mid(), req.token());
        List<Member> list = new ArrayList<>();
        for (Member m : store.members.values()) {
            if (ANCHOR.equals(m.userType) == anchors) list.add(m);
        }
        Map<String, Object> rank = new LinkedHashMap<>();
        rank.put("giftList", rankBy(list, m -> m.num("giftTotal")));
        rank.put("topList", rankBy(list, m -> VoiceRoutes.likesOf(store, m.id) + VideoRoutes.likesOf(store, m.id)));
        rank.put("liveList", rankBy(list, m -> m.num("callTotal")));
        return rank;
    }

    private static List<Object> rankBy(List<Member> list, ToIntFunction<Member> score) {
        List<Member> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingInt(score).reversed());
        List<Object> out = new ArrayList<>();
        for (Member m : sorted.subList(0, Math.min(20, sorted.size()))) out.add(brief(m));
        return out;
    }

    private static Member anchor(Store store, Backend.Request req) {
        Member me = store.caller(req.mid(), req.token());
        if (!ANCHOR.equals(me.userType)) throw new Backend.Fail("仅主播可设置");
        return me;
    }

    private static List<Object> nearbyList(List<Member> members, Member me) {
        List<Object> out = new ArrayList<>();
        for (Member m : members) {
            Map<String, Object> o = user(m);
            int age = age(m);
            o.put("age", age == 0 ? "" : String.valueOf(age));
            double km = km(me, m);
            o.put("distance", km == Double.MAX_VALUE ? "" : String.format(Locale.ROOT, "%.1fkm", km));
            o.put("signature", m.str("signature"));
            out.add(o);
        }
        return out;
    }

    private static List<Object> fansList(List<Member> members, Member me) {
        List<Object> out = new ArrayList<>();
        for (Member m : members) {
            Map<String, Object> o = brief(m);
            o.put("isFavorite", follows(me, m.id) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** memberId, nickname, photo, city: what every member list shows. */
    static Map<String, Object> brief(Member m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("memberId", Integer.parseInt(m.id));
        o.put("nickname", m.nickname);
        o.put("photo", m.photo);
        o.put("city", city(m));
        return o;
    }

    /** brief() with the verified, anchor and online flags. */
    static Map<String, Object> user(Member m) {
        Map<String, Object> o = brief(m);
        o.put("authenticate", "1".equals(m.str("authenticate")) ? "1" : "0");
        o.put("liveType", ANCHOR.equals(m.userType) ? "1" : "0");
        o.put("status", status(m));
        return o;
    }

    /** All members but me, in the data's order. */
    static List<Member> others(Store store, Member me) {
        List<Member> list = new ArrayList<>(store.members.values());
        list.remove(me);
        return list;
    }

    /** The page the request's pageIndex (from 1) names, PAGE_SIZE items each. */
    static <T> List<T> page(List<T> all, Backend.Request req) {
        int index = req.param("pageIndex").matches("\\d+") ? Math.max(1, Integer.parseInt(req.param("pageIndex"))) : 1;
        int from = Math.min(all.size(), (index - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** The data file's array of that name (kept and changed in place), or a new empty one. */
    static JsonArray seedArray(Store store, String key) {
        JsonElement e = store.seed(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** "1" online, "0" offline (the attr "status"). */
    static String status(Member m) {
        return "1".equals(m.str("status")) ? "1" : "0";
    }

    static String city(Member m) {
        return m.str("city").isEmpty() ? m.city : m.str("city");
    }

    /** Years since the birthday, 0 when unknown. */
    static int age(Member m) {
        if (m.birthday.isEmpty()) return 0;
        LocalDate born = Instant.ofEpochMilli(Long.parseLong(m.birthday)).atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(born, LocalDate.now()).getYears();
    }

    /** True when my attr "follows" (the ids I follow) holds the id. */
    static boolean follows(Member me, String id) {
        Object ids = me.attrs.get("follows");
        return ids instanceof Collection && ((Collection<?>) ids).contains(id);
    }

    /** The dictionary entries (TagBean: id, name, color) of "3,7" in that order; unknown ids left out. */
    static List<Map<String, String>> tags(Store store, String ids) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            String type = store.dictTypeOfId.get(id.trim());
            if (type == null) continue;
            for (Map<String, String> entry : store.dict(type)) {
                if (entry.get("id").equals(id.trim())) out.add(entry);
            }
        }
        return out;
    }

    /** Kilometres between the members' attrs "latitude"/"longitude"; MAX_VALUE when one is unknown. */
    static double km(Member a, Member b) {
        String[] keys = {"latitude", "longitude"};
        double[] v = new double[4];
        for (int i = 0; i < 4; i++) {
            String s = (i < 2 ? a : b).str(keys[i % 2]);
            if (s.isEmpty()) return Double.MAX_VALUE;
            v[i] = Math.toRadians(Double.parseDouble(s));
        }
        double h = Math.pow(Math.sin((v[2] - v[0]) / 2), 2) + Math.cos(v[0]) * Math.cos(v[2]) * Math.pow(Math.sin((v[3] - v[1]) / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
