// Part of the stand-in replacement for the app's backend server (which can't be had here).
// SettingRoutes: feedback, the grades (from the member's experience), the task rewards and the
// newest app version. Seed data: "grades", "encourage", "version".
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SettingRoutes {
    @SuppressWarnings("unchecked")
    static void register(Backend backend, final Store store) {
        final List<Map<String, Object>> grades = WalletRoutes.SEED.fromJson(store.seed("grades"), List.class);
        final List<Map<String, Object>> tasks = WalletRoutes.SEED.fromJson(store.seed("encourage"), List.class);

        backend.route("memberFeedback", req -> {
            Member m = WalletRoutes.caller(store, req);
            if (req.param("content").isEmpty() || req.param("contact").isEmpty()) {
                throw new Backend.Fail("请填写反馈内容和联系方式");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("content", req.param("content"));
            row.put("contact", req.param("contact"));
            row.put("createTime", System.currentTimeMillis());
            WalletRoutes.list(m, "feedback").add(row);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("vip-info/queryGrade", req -> grades);

        backend.route("h5/my-grade", req -> {
            Member caller = WalletRoutes.caller(store, req);
            Member m = req.param("memberId").isEmpty() ? caller : store.byId(req.param("memberId"));
            if (m == null) {
                throw new Backend.Fail("用户不存在");
            }
            // the highest grade reached; nextExperience is what the next one needs (the top grade: its own)
            int experience = m.num("experience");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("experience", experience);
            for (Map<String, Object> g : grades) {
                int need = ((Number) g.get("experience")).intValue();
                info.put("nextExperience", need);
                if (need > experience) break;
                info.put("grade", g.get("grade"));
            }
            return info;
        });

        // finished: the member has a record of its own under the task's "check" list
        backend.route("xx/xx", req -> {
            Member m = WalletRoutes.caller(store, req);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : tasks) {
                boolean done = false;
                Object rows = m.attrs.get(t.get("check"));
                if (rows instanceof List) {
                    for (Object row : (List<?>) rows) done |= !(row instanceof Map) || !"2".equals(((Map<?, ?>) row).get("role"));
                }
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("title", t.get("title"));
                e.put("coin", t.get("coin"));
                e.put("finished", done);
                list.add(e);
            }
            return list;
        });

        backend.route("app/version", req -> store.seed("version"));
    }

    /** The release of a new app version (for tests: nothing in the app does it). */
    public static void release(Store store, int versionCode, String downloadUrl, String content) {
        synchronized (store) {
            JsonObject version = store.seed("version").getAsJsonObject();
            version.addProperty("versionCode", versionCode);
            version.addProperty("downloadUrl", downloadUrl);
            version.addProperty("content", content);
        }
    }
}
