// Part of the stand-in replacement for the app's backend server (which can't be had here).
// Member: one member account kept in memory, and its LoginInfoBean form for the answers.
package backend;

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
