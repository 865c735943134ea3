// Part of the stand-in replacement for the app's backend server (which can't be had here).
// LoginRoutes: SMS codes, the logins (code, token, one-key, WeChat) and register-personal.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LoginRoutes {
    /** The one-key login stand-in issues tokens of this form. */
    private static final String ONEKEY_PREFIX = "onekey-";

    static void register(Backend backend, final Store store) {
        backend.route("sms-send", req -> {
            String mobile = checkMobile(req.param("mobile"));
            store.sendSms(mobile);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("member/login", req -> {
            String mobile = checkMobile(req.param("mobile"));
            if (!store.useSms(mobile, req.param("code"))) {
                throw new Backend.Fail("验证码错误");
            }
            return loginByMobile(store, mobile, req);
        });

        backend.route("member/token-login", req -> {
            // keeps the current token
            Member m = store.caller(req.mid(), req.token());
            return m.loginInfo();
        });

        backend.route("member/quickLogin", req -> {
            String token = req.param("token");
            String mobile = token.startsWith(ONEKEY_PREFIX) ? token.substring(ONEKEY_PREFIX.length()) : "";
            if (!mobile.matches("\\d{11}")) {
                throw new Backend.Fail("一键登录失败，请使用验证码登录");
            }
            return loginByMobile(store, mobile, req);
        });

        backend.route("member/weChat-login", req -> {
            String openid = req.param("openid");
            if (openid.isEmpty()) {
                throw new Backend.Fail("微信授权失败");
            }
            Member m = store.byOpenid(openid);
            if (m == null) {
                m = store.newMember();
                m.openid = openid;
                m.unionid = req.param("unionid");
                if (!req.param("nickname").isEmpty()) {
                    m.nickname = req.param("nickname");
                }
                m.photo = req.param("photo");
                String gender = req.param("gender");
                m.sex = "1".equals(gender) || "2".equals(gender) ? gender : "";
                m.city = req.param("city");
                m.province = req.param("province");
                m.country = req.param("country");
            }
            return login(store, m, req);
        });

        backend.route("member/register-personal", req -> {
            Member m = store.caller(req.headerMid(), req.headerToken());
            String nickname = req.param("nickname");
            String birthday = req.param("birthday");
            String sex = req.param("sex");
            if (!sex.isEmpty() && !"1".equals(sex) && !"2".equals(sex)) {
                throw new Backend.Fail("性别错误");
            }
            // check everything before changing anything
            String millis = birthday.isEmpty() ? "" : store.birthdayMillis(birthday);
            Map<String, List<String>> tags = store.fileTags(req.param("hobbies"));
            if (!nickname.isEmpty()) {
                m.nickname = nickname;
            }
            if (!sex.isEmpty()) {
                m.sex = sex;
            }
            if (!millis.isEmpty()) {
                m.birthday = millis;
            }
            // replaces the list of each dictionary type that appears
            m.tags.putAll(tags);
            return m.loginInfo();
        });
    }

    private static String checkMobile(String mobile) {
        if (!mobile.matches("\\d{11}")) {
            throw new Backend.Fail("请输入正确的手机号");
        }
        return mobile;
    }

    /** Logs in the member with the mobile, creating a new one for a new mobile. */
    private static Map<String, Object> loginByMobile(Store store, String mobile, Backend.Request req) {
        Member m = store.byMobile(mobile);
        if (m == null) {
            m = store.newMember();
            m.mobile = mobile;
        }
        return login(store, m, req);
    }

    /** Records channelId/uId, issues a fresh token and answers the LoginInfoBean. */
    private static Map<String, Object> login(Store store, Member m, Backend.Request req) {
        m.channelId = req.param("channelId");
        m.uId = req.param("uId");
        store.issueToken(m);
        return m.loginInfo();
    }
}
