// Part of the stand-in replacement for the app's backend server (which can't be had here).
// WalletRoutes: coin packages and orders (never paid here: no coins are added), withdrawals from
// the integral, and the member's records (charges, withdrawals, gifts, calls). The records are
// lists in the member's attrs: "chargeLog", "cashLog", "giftLog", "callLog" (rows in the JSON
// names of the beans; "role" "1" = I paid or sent, "2" = I received); seeded from "accounts".
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class WalletRoutes {
    static final int PAGE_SIZE = 20;
    /** Reads seed data with whole numbers as Long. */
    static final Gson SEED = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    @SuppressWarnings("unchecked")
    static void register(Backend backend, final Store store) {
        // the members' seeded balances and records, unless the member already has them
        Map<String, Map<String, Object>> accounts = SEED.fromJson(store.seed("accounts"), Map.class);
        for (Map.Entry<String, Map<String, Object>> e : accounts.entrySet()) {
            Member m = store.byId(e.getKey());
            if (m != null) {
                for (Map.Entry<String, Object> a : e.getValue().entrySet()) m.attrs.putIfAbsent(a.getKey(), a.getValue());
            }
        }
        final List<Map<String, Object>> packages = SEED.fromJson(store.seed("chargePackages"), List.class);
        final Map<String, Object> merchant = SEED.fromJson(store.seed("payMerchant"), Map.class);

        // the same packages for every pay type
        backend.route("pay-order/exchange-list", req -> packages);

        backend.route("pay-order/wxPay-generate", req -> {
            Map<String, Object> order = newOrder(store, req, packages, "wx");
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("appid", merchant.get("wxAppId"));
            pay.put("partnerid", merchant.get("wxPartnerId"));
            pay.put("prepayid", order.get("orderNo"));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            return pay;
        });

        backend.route("pay-order/alipay-generate", req -> {
            Map<String, Object> order = newOrder(store, req, packages, "alipay");
            String biz = "{\"out_trade_no\":\"" + order.get("orderNo") + "\",\"total_amount\":\"" + order.get("price")
                    + "\",\"subject\":\"" + order.get("goldCoin") + "金币\"}";
            return "app_id=" + merchant.get("alipayAppId") + "&biz_content=" + encode(biz)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + encode(time(System.currentTimeMillis()))
                    + "&version=1.0";
        });

        backend.route("pay-order/page-query", req -> page(caller(store, req), "chargeLog", null, req));

        backend.route("pay-order/removeAll", req -> {
            list(caller(store, req), "chargeLog").clear();
            return new LinkedHashMap<String, Object>();
        });

        backend.route("anchor-cash/account-info", req -> {
            Member m = caller(store, req);
            List<Map<String, Object>> cash = list(m, "cashLog");
            Map<String, Object> last = cash.isEmpty() ? new LinkedHashMap<>() : cash.get(cash.size() - 1);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("realName", last.containsKey("realName") ? last.get("realName") : "");
            info.put("account", last.containsKey("alipay") ? last.get("alipay") : "");
            info.put("integral", String.valueOf(m.num("integral")));
            // 10 integral make 1 yuan
            info.put("amount", BigDecimal.valueOf(m.num("integral"), 1).toPlainString());
            return info;
        });

        backend.route("anchor-cash/apply", req -> {
            Member m = caller(store, req);
            String alipay = req.param("alipay");
            String realName = req.param("realName");
            if (alipay.isEmpty() || realName.isEmpty()) {
                throw new Backend.Fail("请填写支付宝账号和真实姓名");
            }
            int integral;
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.param("amount"));
                // 10 integral make 1 yuan: whole tenths of a yuan only
                integral = amount.movePointRight(1).intValueExact();
            } catch (NumberFormatException | ArithmeticException e) {
                throw new Backend.Fail("请输入正确的提现金额");
            }
            if (integral <= 0) {
                throw new Backend.Fail("请输入正确的提现金额");
            }
            if (integral > m.num("integral")) {
                throw new Backend.Fail("金额不能大于可提现金额");
            }
            m.attrs.put("integral", m.num("integral") - integral);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("alipay", alipay);
            row.put("realName", realName);
            row.put("amount", amount.setScale(2).toPlainString());
            row.put("createTime", time(System.currentTimeMillis()));
            list(m, "cashLog").add(row);
            return new LinkedHashMap<String, Object>();
        });

        backend.route("promotion-user/cash-log", req -> page(caller(store, req), "cashLog", null, req));

        // queryType "2": gifts I received (the integral they earned), else gifts I sent
        backend.route("gift-log/page-query", req -> page(caller(store, req), "giftLog", role(req), req));

        backend.route("gift-log/remove-all", req -> {
            list(caller(store, req), "giftLog").clear();
            return new LinkedHashMap<String, Object>();
        });

        // queryType "2": calls I answered as the anchor, else calls I paid for
        backend.route("live-room/page-query-consumed", req -> page(caller(store, req), "callLog", role(req), req));

        backend.route("live-room/remove-all", req -> {
            list(caller(store, req), "callLog").clear();
            return new LinkedHashMap<String, Object>();
        });

        // what the call of this room brought me
        backend.route("live-room/income", req -> {
            for (Map<String, Object> row : list(caller(store, req), "callLog")) {
                if (req.param("roomId").equals(String.valueOf(row.get("roomId")))) {
                    return row;
                }
            }
            throw new Backend.Fail("通话记录不存在");
        });
    }

    /** The member of the MID/token (field or header). */
    static Member caller(Store store, Backend.Request req) {
        return store.caller(req.mid(), req.token());
    }

    /** The member's record list of that name, created when missing. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Member m, String key) {
        Object v = m.attrs.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<Map<String, Object>>();
            m.attrs.put(key, v);
        }
        return (List<Map<String, Object>>) v;
    }

    private static String role(Backend.Request req) {
        return "2".equals(req.param("queryType")) ? "2" : "1";
    }

    /** Page pageIndex (from 1) of the rows of that role (null = all), newest first. */
    private static List<Map<String, Object>> page(Member m, String key, String role, Backend.Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : list(m, key)) {
            if (role == null || role.equals(row.get("role"))) rows.add(0, row);
        }
        int pageIndex = req.param("pageIndex").isEmpty() ? 1 : Integer.parseInt(req.param("pageIndex"));
        int from = Math.min(rows.size(), (Math.max(pageIndex, 1) - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** Records an unpaid order for the package exchangeId; the payment answer comes back later, not here. */
    private static Map<String, Object> newOrder(Store store, Backend.Request req, List<Map<String, Object>> packages, String payType) {
        Member m = caller(store, req);
        for (Map<String, Object> p : packages) {
            if (req.param("exchangeId").equals(String.valueOf(p.get("id")))) {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderNo", m.id + System.currentTimeMillis() + list(m, "chargeLog").size());
                order.put("exchangeId", p.get("id"));
                order.put("goldCoin", p.get("goldCoin"));
                order.put("price", p.get("price"));
                order.put("payType", payType);
                order.put("channel", req.param("channel"));
                order.put("status", 0);
                order.put("createTime", System.currentTimeMillis());
                list(m, "chargeLog").add(order);
                return order;
            }
        }
        throw new Backend.Fail("充值套餐不存在");
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
