// Part of the stand-in replacement for the app's backend server (which can't be had here).
// Store: the in-memory data (members, system dictionaries, SMS codes, tables of rows), seeded at
// start from stubs/backend/data.json. Changes live as long as the server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** The data file, relative to the working dir (the repo root); -Dbackend.data overrides it. */
    static final String DATA_FILE = "stubs/backend/data.json";

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Reads whole numbers of the data file as Long, so they print back without ".0". */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** Rows per page of the paged lists. */
    static final int PAGE_SIZE = 10;
    private static final String[] MALE_NAMES = {"阳光少年", "追风男孩", "星河骑士", "清风书生", "夜行侠客"};
    private static final String[] FEMALE_NAMES = {"甜心女孩", "樱花少女", "月光仙子", "温柔小姐", "微笑天使"};

    /** Dictionary type -> entries (id, name, color). */
    final Map<String, List<Map<String, String>>> dicts = new LinkedHashMap<>();
    /** Dictionary entry id -> its dictionary type. */
    final Map<String, String> dictTypeOfId = new HashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    /** Codes not used yet, by mobile (latest wins). */
    private final Map<String, String> pendingSms = new HashMap<>();
    /** The latest code sent, by mobile, for tests. */
    private final Map<String, String> lastSms = new HashMap<>();
    private long nextId = 10002;
    private JsonObject root;
    /** Tables of rows by name ("photos", "videos", "favorites"...), see table(). */
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    /** The IM custom messages the server sends: {to member id, from member id, message JSON}, for tests to deliver. */
    public final List<String[]> imSent = new ArrayList<>();

    /** The member keys of the data file read into Member's own fields; the others go to attrs. */
    private static final List<String> LOGIN_KEYS = Arrays.asList("id", "mobile", "openid", "userType", "nickname",
            "nicknameWomen", "sex", "birthday", "photo", "vip", "hobbies");

    /** The data file's top-level entry of that name (a route area's own seed data), or null. */
    JsonElement seed(String key) {
        return root.get(key);
    }

    static Store load() {
        Path file = Paths.get(System.getProperty("backend.data", DATA_FILE));
        String text;
        try {
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read " + file.toAbsolutePath(), e);
        }
        JsonObject root = new Gson().fromJson(text, JsonObject.class);
        Store store = new Store();
        store.root = root;
        JsonObject dicts = root.getAsJsonObject("dicts");
        for (String type : dicts.keySet()) {
            List<Map<String, String>> entries = new ArrayList<>();
            for (JsonElement e : dicts.getAsJsonArray(type)) {
                JsonObject o = e.getAsJsonObject();
                Map<String, String> entry = new LinkedHashMap<>();
                entry.put("id", str(o, "id"));
                entry.put("name", str(o, "name"));
                if (o.has("color")) {
                    entry.put("color", str(o, "color"));
                }
                entries.add(entry);
                store.dictTypeOfId.put(entry.get("id"), type);
            }
            store.dicts.put(type, entries);
        }
        JsonArray members = root.getAsJsonArray("members");
        for (JsonElement e : members) {
            JsonObject o = e.getAsJsonObject();
            Member m = new Member();
            m.id = str(o, "id");
            m.mobile = str(o, "mobile");
            m.openid = str(o, "openid");
            m.userType = o.has("userType") ? str(o, "userType") : "1";
            m.nickname = str(o, "nickname");
            m.nicknameWomen = o.has("nicknameWomen") ? str(o, "nicknameWomen") : randomName(FEMALE_NAMES);
            m.sex = str(o, "sex");
            // the file writes birthdays as yyyy-MM-dd
            m.birthday = str(o, "birthday").isEmpty() ? "" : store.birthdayMillis(str(o, "birthday"));
            m.photo = str(o, "photo");
            m.vip = o.has("vip") && o.get("vip").getAsBoolean();
            m.tags = store.fileTags(str(o, "hobbies"));
            for (String key : o.keySet()) {
                if (!LOGIN_KEYS.contains(key)) m.attrs.put(key, GSON.fromJson(o.get(key), Object.class));
            }
            store.members.put(m.id, m);
            store.nextId = Math.max(store.nextId, Long.parseLong(m.id) + 1);
        }
        return store;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---- SMS codes ----

    /** Makes a new 6-digit code for the mobile and prints it for the person running the server. */
    synchronized String sendSms(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        pendingSms.put(mobile, code);
        lastSms.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** True (and the code is used up) when the code is the latest sent to the mobile. */
    synchronized boolean useSms(String mobile, String code) {
        String expected = pendingSms.get(mobile);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        pendingSms.remove(mobile);
        return true;
    }

    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    // ---- members ----

    public synchronized Member byId(String id) {
        return members.get(id);
    }

    synchronized Member byMobile(String mobile) {
        for (Member m : members.values()) {
            if (mobile.equals(m.mobile)) {
                return m;
            }
        }
        return null;
    }

    synchronized Member byOpenid(String openid) {
        for (Member m : members.values()) {
            if (openid.equals(m.openid)) {
                return m;
            }
        }
        return null;
    }

    /** A new ordinary member with default nicknames and an empty profile. */
    synchronized Member newMember() {
        Member m = new Member();
        m.id = String.valueOf(nextId++);
        m.userType = "1";
        m.nickname = randomName(MALE_NAMES);
        m.nicknameWomen = randomName(FEMALE_NAMES);
        members.put(m.id, m);
        return m;
    }

    /** Gives the member a fresh token and userSig. */
    synchronized void issueToken(Member m) {
        m.token = randomHex(16);
        m.userSig = "sig-" + m.id + "-" + randomHex(12);
    }

    /** The member whose current token this is, or Fail. */
    synchronized Member caller(String mid, String token) {
        Member m = members.get(mid);
        if (m == null || token.isEmpty() || !token.equals(m.token)) {
            throw new Backend.Fail(401, "登录已失效，请重新登录");
        }
        return m;
    }

    /** The member of the MID/token headers, or Fail. */
    Member caller(Backend.Request req) {
        return caller(req.headerMid(), req.headerToken());
    }

    /** The member of that id, or Fail. */
    synchronized Member member(String id) {
        Member m = members.get(id);
        if (m == null) {
            throw new Backend.Fail("用户不存在");
        }
        return m;
    }

    // ---- tables ----

    /**
     * The rows of a table, first read from the data file's top-level array of that name (empty if none).
     * Each row is a map under the JSON names of the app's beans, with a numeric "id" and "createTime"
     * (epoch ms); "memberId" is the member the row belongs to. Tables: "favorites" {memberId follows
     * anchorId}, "visits", "blacklist", "photos", "videos", "comments" and "likes" {memberId commented on or
     * liked toMemberId's videoId, or commentId when not 0}, "rooms" (video calls, see CallRoutes), "gifts"...
     */
    @SuppressWarnings("unchecked")
    synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            JsonElement seed = root.get(name);
            if (seed != null) {
                for (JsonElement e : seed.getAsJsonArray()) rows.add(GSON.fromJson(e, LinkedHashMap.class));
            }
            tables.put(name, rows);
        }
        return rows;
    }

    /** Adds the row to the table with the next id and createTime now; returns it. */
    synchronized Map<String, Object> insert(String name, Map<String, Object> row) {
        long id = 0;
        for (Map<String, Object> r : table(name)) id = Math.max(id, ((Number) r.get("id")).longValue());
        row.put("id", id + 1);
        row.put("createTime", System.currentTimeMillis());
        table(name).add(row);
        return row;
    }

    /** The page of the list given by the "pageIndex" field (from 1; missing = 1). */
    static <T> List<T> page(List<T> all, Backend.Request req) {
        String p = req.param("pageIndex");
        int index = p.matches("\\d+") ? Math.max(1, Integer.parseInt(p)) : 1;
        int from = Math.min(all.size(), (index - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /** Records an IM custom message {"type":..,"body":..} the server sends to member "to". */
    synchronized void im(String to, String from, String type, Object body) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", type);
        msg.put("body", body);
        imSent.add(new String[]{to, from, GSON.toJson(msg)});
    }

    // ---- dictionaries ----

    synchronized List<Map<String, String>> dict(String type) {
        List<Map<String, String>> entries = dicts.get(type);
        return entries == null ? new ArrayList<Map<String, String>>() : entries;
    }

    /** The entries of that dictionary type whose ids are in the list ("" or null: none). */
    synchronized List<Map<String, String>> entries(String type, Object ids) {
        List<Map<String, String>> out = new ArrayList<>();
        List<?> wanted = ids instanceof List ? (List<?>) ids : Arrays.asList(String.valueOf(ids).split(","));
        for (Map<String, String> e : dict(type)) {
            if (wanted.contains(e.get("id"))) out.add(e);
        }
        return out;
    }

    /** Files "3,7,9" under the dictionary type of each id; unknown ids fail. */
    synchronized Map<String, List<String>> fileTags(String ids) {
        Map<String, List<String>> byType = new LinkedHashMap<>();
        for (String id : ids.split(",")) {
            id = id.trim();
            if (id.isEmpty()) {
                continue;
            }
            String type = dictTypeOfId.get(id);
            if (type == null) {
                throw new Backend.Fail("标签不存在：" + id);
            }
            List<String> list = byType.get(type);
            if (list == null) {
                list = new ArrayList<>();
                byType.put(type, list);
            }
            if (!list.contains(id)) {
                list.add(id);
            }
        }
        return byType;
    }

    /** "1990-05-20" -> epoch milliseconds (local midnight) as digits, or Fail. */
    String birthdayMillis(String date) {
        try {
            LocalDate d = LocalDate.parse(date);
            return String.valueOf(d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        } catch (DateTimeParseException e) {
            throw new Backend.Fail("生日格式错误");
        }
    }

    private static String randomName(String[] names) {
        return names[RANDOM.nextInt(names.length)] + (1000 + RANDOM.nextInt(9000));
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
