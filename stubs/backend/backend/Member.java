// Part of the stand-in replacement for the app's backend server (which can't be had here).
// Member: one member account kept in memory, and its LoginInfoBean form for the answers.
package backend;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Member {
    String id;
    String mobile = "";
    String openid = "";
    String unionid = "";
    String token = "";
    String userSig = "";
    String userType = "1";
    String nickname = "";
    String nicknameWomen = "";
    String sex = "";
    /** Epoch milliseconds as digits, "" when unknown. */
    String birthday = "";
    String photo = "";
    boolean vip;
    String channelId = "";
    String uId = "";
    String city = "";
    String province = "";
    String country = "";
    /** Chosen system-dictionary entry ids, by dictionary type ("hobby", "visualizeLabel"). */
    Map<String, List<String>> tags = new LinkedHashMap<>();
    /**
     * Everything else about the member, under the JSON names of the app's beans ("city", "height",
     * "signature", "coins"...): seeded from the member's other keys in the data file, kept by the routes.
     */
    final Map<String, Object> attrs = new LinkedHashMap<>();

    String str(String key) {
        Object v = attrs.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : v.toString();
    }

    int num(String key) {
        Object v = attrs.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        return v == null || v.toString().isEmpty() ? 0 : Integer.parseInt(v.toString());
    }

    /** Whole years since the birthday, else the "age" attr. */
    int age() {
        if (birthday.isEmpty()) return num("age");
        LocalDate born = Instant.ofEpochMilli(Long.parseLong(birthday)).atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(born, LocalDate.now()).getYears();
    }

    /** 1 online, 0 offline: the "status" attr if set, else a member-online/keep in the last 5 minutes. */
    int status() {
        if (attrs.containsKey("status")) return num("status");
        return System.currentTimeMillis() - lastOnline() < 5 * 60 * 1000L ? 1 : 0;
    }

    long lastOnline() {
        Object v = attrs.get("lastOnline");
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    /** The city of the location, else the home city. */
    String city() {
        String c = str("city");
        return c.isEmpty() ? (city.isEmpty() ? str("nativeCity") : city) : c;
    }

    /** The member as a row of a member list (FansBean, ForChatUserBean...). */
    Map<String, Object> card() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("memberId", Long.parseLong(id));
        m.put("nickname", nickname);
        m.put("photo", photo);
        m.put("sex", sex);
        m.put("age", age());
        m.put("city", city());
        m.put("signature", str("signature"));
        m.put("userType", userType);
        m.put("status", status());
        return m;
    }

    /** "1" when nickname, sex and at least one hobby or visualizeLabel are set (a birthday may be missing: WeChat gives none). */
    String type() {
        boolean hasTag = has("hobby") || has("visualizeLabel");
        boolean complete = !nickname.isEmpty() && !sex.isEmpty() && hasTag;
        return complete ? "1" : "0";
    }

    private boolean has(String dictType) {
        List<String> ids = tags.get(dictType);
        return ids != null && !ids.isEmpty();
    }

    /** The LoginInfoBean JSON fields. */
    Map<String, Object> loginInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("token", token);
        m.put("userSig", userSig);
        m.put("type", type());
        m.put("userType", userType);
        m.put("mobile", mobile);
        m.put("nickname", nickname);
        m.put("nicknameWomen", nicknameWomen);
        m.put("sex", sex);
        m.put("birthday", birthday);
        m.put("photo", photo);
        m.put("vip", vip);
        return m;
    }
}
