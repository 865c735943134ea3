// Part of the stand-in replacement for the app's backend server (which can't be had here).
// AuthRoutes: the anchor application in four steps (1 profile, 2 mobile, 3 photos, 4 real name,
// then in review), its status, the real-person picture check, the beauty certification's three
// prerequisites and binding a mobile. The application is the member's attr "apply".
package backend;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AuthRoutes {
    /** The fields each step must carry. */
    private static final List<List<String>> REQUIRED = Arrays.asList(
            Arrays.asList("nickname", "sex"),
            Arrays.asList("mobile", "code"),
            Arrays.asList("photos"),
            Arrays.asList("realName", "idcardNo", "idcardHandle"));
    /** Profile fields of step 1 kept on the member under the same names. */
    private static final List<String> PROFILE = Arrays.asList("height", "weight", "constellation", "province",
            "city", "signature", "weChat");

    static void register(Backend backend, final Store store) {
        backend.route("member/apply", req -> {
            Member m = WalletRoutes.caller(store, req);
            if (req.param("submitStep").isEmpty()) {
                // the beauty certification: all three prerequisites first
                Map<String, Object> c = conditions(m);
                if (!(Boolean) c.get("authenticate")) throw new Backend.Fail("请先完成真人认证");
                if (!(Boolean) c.get("personalInfo")) throw new Backend.Fail("请先完善资料");
                if (!(Boolean) c.get("mobile")) throw new Backend.Fail("请先绑定手机号");
                m.attrs.put("beautyStatus", 0);
                return new LinkedHashMap<String, Object>();
            }
            Map<String, Object> apply = apply(m);
            int step = Integer.parseInt(req.param("submitStep"));
            int status = ((Number) apply.get("status")).intValue();
            if (status == 0 || status == 1) {
                throw new Backend.Fail(status == 0 ? "认证审核中" : "您已通过认证");
            }
            // no step before the one to go on with is skipped
            if (step < 1 || step > Math.max(1, ((Number) apply.get("submitStep")).intValue())) {
                throw new Backend.Fail("请按步骤提交认证资料");
            }
            for (String key : REQUIRED.get(step - 1)) {
                if (req.param(key).isEmpty()) throw new Backend.Fail("请填写完整的认证资料");
            }
            if (step == 1) {
                // check the tags before changing anything
                Map<String, List<String>> tags = store.fileTags(req.param("hobbies") + "," + req.param("visualizeLabel"));
                m.nickname = req.param("nickname");
                m.sex = req.param("sex");
                m.tags.putAll(tags);
                for (String key : PROFILE) m.attrs.put(key, req.param(key));
            } else if (step == 2) {
                bindMobile(store, m, req.param("mobile"), req.param("code"));
            } else if (step == 4 && !req.param("idcardNo").matches("\\d{17}[\\dXx]")) {
                throw new Backend.Fail("请输入正确的身份证号");
            }
            apply.putAll(req.fields);
            apply.remove("code");
            apply.put("status", step == 4 ? 0 : 3);
            apply.put("submitStep", step == 4 ? 4 : step + 1);
            apply.put("verifyStep", "");
            apply.put("auditRemark", "");
            return status(m);
        });

        backend.route("member/apply-status", req -> status(WalletRoutes.caller(store, req)));

        // no face comparison here: a camera photo and an avatar that isn't that photo pass
        backend.route("member/authenticate", req -> {
            Member m = WalletRoutes.caller(store, req);
            String camera = req.param("authPhotoPath");
            String avatar = req.param("photoPath");
            if (camera.isEmpty() || avatar.isEmpty()) throw new Backend.Fail("请上传头像并拍照");
            if (camera.equals(avatar)) throw new Backend.Fail("真人认证未通过");
            m.photo = avatar;
            m.attrs.put("authPhoto", camera);
            m.attrs.put("authenticate", "1");
            return new LinkedHashMap<String, Object>();
        });

        backend.route("member/checkApplyCertified", req -> conditions(WalletRoutes.caller(store, req)));

        backend.route("member/bind-mobile", req -> {
            bindMobile(store, WalletRoutes.caller(store, req), req.param("mobile"), req.param("code"));
            return new LinkedHashMap<String, Object>();
        });
    }

    /**
     * The staff's review of an application in review (for tests: nothing in the app does it).
     * refusedStep "" passes it and makes the member an anchor; "3" or "4" refuses that step.
     */
    public static void review(Store store, String memberId, String refusedStep, String auditRemark) {
        synchronized (store) {
            Member m = store.byId(memberId);
            Map<String, Object> apply = apply(m);
            apply.put("status", refusedStep.isEmpty() ? 1 : 2);
            apply.put("verifyStep", refusedStep);
            apply.put("auditRemark", auditRemark);
            if (refusedStep.isEmpty()) {
                m.userType = "2";
            } else {
                apply.put("submitStep", Integer.parseInt(refusedStep));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> apply(Member m) {
        Object v = m.attrs.get("apply");
        if (!(v instanceof Map)) {
            Map<String, Object> apply = new LinkedHashMap<>();
            // an anchor has passed; anyone else has not started
            apply.put("status", "2".equals(m.userType) ? 1 : 3);
            apply.put("submitStep", 0);
            m.attrs.put("apply", apply);
            v = apply;
        }
        return (Map<String, Object>) v;
    }

    /** The AuthStatusBean fields. */
    private static Map<String, Object> status(Member m) {
        Map<String, Object> apply = apply(m);
        Map<String, Object> s = new LinkedHashMap<>();
        for (String key : Arrays.asList("status", "submitStep", "verifyStep", "auditRemark", "realName", "idcardNo")) {
            s.put(key, apply.containsKey(key) ? apply.get(key) : "");
        }
        return s;
    }

    /** The BeautyAuthStatusBean fields: photo verified, profile complete, mobile bound. */
    private static Map<String, Object> conditions(Member m) {
        boolean info = "1".equals(m.type()) && !m.birthday.isEmpty() && !m.photo.isEmpty();
        for (String key : Arrays.asList("height", "weight", "city", "signature")) info &= !m.str(key).isEmpty();
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("authenticate", "1".equals(m.str("authenticate")));
        c.put("personalInfo", info);
        c.put("mobile", !m.mobile.isEmpty());
        return c;
    }

    private static void bindMobile(Store store, Member m, String mobile, String code) {
        if (!mobile.matches("\\d{11}")) throw new Backend.Fail("请输入正确的手机号");
        Member other = store.byMobile(mobile);
        if (other != null && other != m) throw new Backend.Fail("该手机号已绑定其他账号");
        if (!store.useSms(mobile, code)) throw new Backend.Fail("验证码错误");
        m.mobile = mobile;
    }
}
