// Stand-in for the courier server: its points, balance, recharge and payment-order endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stub.server.CourierServer.Refusal;

import static stub.server.CourierServer.Mode.OPEN;
import static stub.server.CourierServer.Mode.SIGNED;
import static stub.server.Store.DAY;
import static stub.server.Store.arr;
import static stub.server.Store.copy;
import static stub.server.Store.dbl;
import static stub.server.Store.dt;
import static stub.server.Store.flag;
import static stub.server.Store.newestFirst;
import static stub.server.Store.num;
import static stub.server.Store.obj;
import static stub.server.Store.page;
import static stub.server.Store.sameDay;
import static stub.server.Store.str;
import static stub.server.Store.time;

/**
 * Points, parcel balance and money endpoints: integral mall, sign-in, sharing, shake, recharge
 * schemes and records, balance and cash records, payment orders (created unpaid: nothing here
 * marks them paid), invites, store recommendations and the Alipay account for rewards.
 */
class WalletRoutes {

    static void register(final CourierServer s) {
        final Store st = s.store;

        s.on("app/courier/getProducts.htm", SIGNED, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject product : st.rows("products")) {
                rows.add(copy(product, "id", "imgUrl", "points", "prodDesc", "prodName"));
            }
            return obj("points", num(r.courier, "points"), "rows", arr(rows));
        });
        // A product with "pieces" adds them to the parcel balance.
        s.on("app/courier/exchange.htm", SIGNED, r -> {
            JsonObject product = st.row("products", "id", r.i("prodId"));
            if (product == null) {
                throw new Refusal(500, "商品不存在");
            }
            if (num(r.courier, "points") < num(product, "points")) {
                throw new Refusal(600, "积分不足");
            }
            st.addPoints(r.courier, -num(product, "points"), "积分兑换");
            if (num(product, "pieces") > 0) {
                st.addPieces(r.courier, num(product, "pieces"), 4, "积分兑换");
            }
            st.add("exchangeRecords", obj("courierId", r.id(), "prodName", str(product, "prodName"),
                    "imgUrl", str(product, "imgUrl"), "usePoints", num(product, "points"), "exchangeDate", System.currentTimeMillis()));
            return obj("info", "兑换成功");
        });
        s.on("app/courier/getExchangeRec.htm", SIGNED, r -> obj("rows", arr(records(st, r, "exchangeRecords", "exchangeDate",
                10, false, null, "exchangeDate", "imgUrl", "prodName", "usePoints"))));
        s.on("app/courier/getPointsRec.htm", SIGNED, r -> obj("rows", arr(records(st, r, "pointsRecords", "countDate",
                10, true, null, "countDate", "pointType", "points"))));
        s.on("app/courier/getYestdPoints.htm", SIGNED, r -> {
            int yesterday = 0;
            for (JsonObject rec : st.where("pointsRecords", "courierId", r.id())) {
                if (num(rec, "points") > 0 && sameDay(time(rec, "countDate"), System.currentTimeMillis() - DAY)) {
                    yesterday += num(rec, "points");
                }
            }
            return obj("yestdPoints", yesterday, "totalPoints", num(r.courier, "points"));
        });
        s.on("app/courier/addSignRec.htm", SIGNED, r -> {
            if (st.countToday("pointsRecords", r.id(), "countDate", "pointType", "签到") > 0) {
                return obj("status", 600, "info", "今天已经签到过了");
            }
            st.addPoints(r.courier, st.setting("signPoints"), "签到");
            return obj("info", "签到成功，获得" + st.setting("signPoints") + "积分");
        });
        // Points once a day; pts -1 tells the app no points came with this share.
        s.on("app/courier/shareAPPoint.htm", SIGNED, r -> {
            if (st.countToday("pointsRecords", r.id(), "countDate", "pointType", "分享") > 0) {
                return obj("info", "分享成功", "pts", -1);
            }
            st.addPoints(r.courier, st.setting("sharePoints"), "分享");
            return obj("info", "分享成功，获得" + st.setting("sharePoints") + "积分", "pts", num(r.courier, "points"));
        });

        s.on("app/courier/getShakeTimes.htm", SIGNED, r -> obj("row", shakesLeft(st, r.id())));
        // The prize follows the seed's shakePrizes in turn; pieces won go to the parcel balance.
        s.on("app/courier/shake.htm", SIGNED, r -> {
            if (shakesLeft(st, r.id()) <= 0) {
                throw new Refusal(600, "今日摇一摇次数已用完");
            }
            JsonArray prizes = st.settings.getAsJsonArray("shakePrizes");
            int won = prizes.get(st.where("shakeRecords", "courierId", r.id()).size() % prizes.size()).getAsInt();
            st.add("shakeRecords", obj("courierId", r.id(), "shakeNum", won, "createTime", System.currentTimeMillis()));
            if (won > 0) {
                st.addPieces(r.courier, won, 3, "摇一摇");
            }
            return obj("info", won > 0 ? "恭喜你！获得" + won + "件" : "手滑摇空了", "row", won);
        });
        s.on("app/courier/getShakeRecord.htm", SIGNED, r -> obj("rows", arr(records(st, r, "shakeRecords", "createTime",
                15, false, null, "courierId", "createTime", "id", "shakeNum"))));

        s.on("app/courier/getSchemesFromCourier.htm", SIGNED, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject scheme : st.rows("schemes")) {
                if (!flag(scheme, "exclusive") || flag(r.courier, "exclusiveClaimed")) {
                    rows.add(copy(scheme, "id", "name", "number", "payPrice", "price", "giveNumber", "schemeType", "subtitle", "rate"));
                }
            }
            return obj("rows", arr(rows));
        });
        s.on("app/courier/rechargeExclusiveSchemes.htm", SIGNED, r -> {
            if (flag(r.courier, "exclusiveClaimed")) {
                throw new Refusal(600, "专属充值方案已领取");
            }
            r.courier.addProperty("exclusiveClaimed", true);
            return obj("info", "专属充值方案领取成功");
        });
        s.on("app/courier/getRechargeRecNew.htm", SIGNED, r -> obj("rows", arr(records(st, r, "rechargeRecords", "rchargeDate",
                15, false, null, "price", "rchargeDate", "userBalance", "expressNum", "id"))));
        s.on("app/courier/whether/limit/alipay.htm", SIGNED, r -> {
            boolean limited = flag(scheme(st, r.i("packageId")), "limitAlipay");
            return obj("flag", limited, "info", limited ? "该套餐暂不支持支付宝支付" : "可使用支付宝支付");
        });
        s.on("app/courier/unionPay/config.htm", SIGNED, r -> obj("data", copy(st.settings.getAsJsonObject("unionPay"),
                "serviceStatus", "promotionTip", "promotionSubTitle", "promotionUrl")));
        s.on("app/courier/recharge/wxpay/getParamters.htm", SIGNED, r -> {
            JsonObject scheme = scheme(st, r.i("packageId"));
            return obj("data", wxPay(s, order(st, r.courier, "wxpay", dbl(scheme, "payPrice"), num(scheme, "id"))));
        });
        // The amount arrives under the blank key "" the app sends.
        s.on("app/courier/recharge/unionPayV2.htm", SIGNED, r -> obj("data", str(order(st, r.courier, "unionpay", amount(r.s("")), 0), "orderNo")));
        s.on("app/courier/cash/recharge/unionPay.htm", SIGNED, r -> obj("data", str(order(st, r.courier, "unionpay-cash", amount(r.s("")), 0), "orderNo")));
        s.on("app/wcpay/courierRecharge.htm", OPEN, r -> obj("data", wxPay(s, order(st, byNo(st, r.s("courierNo")), "wxpay-cash", amount(r.s("rechargeAmount")), 0))));
        s.on("app/alipay/courierRecharge.htm", OPEN, r -> {
            JsonObject order = order(st, byNo(st, r.s("courierNo")), "alipay-cash", amount(r.s("rechargeAmount")), 0);
            // The orderString here is unsigned and carries only out_trade_no, total_amount and a
            // URL-encoded subject. An Alipay app-payment order string, as the Alipay SDK takes it,
            // also carries app_id, method, biz_content, sign_type and a sign made with the
            // merchant key.
            return obj("data", obj("outTradeNo", str(order, "orderNo"), "orderString", "out_trade_no=" + str(order, "orderNo")
                    + "&total_amount=" + str(order, "amount") + "&subject=" + URLEncoder.encode("快递员账户充值", "UTF-8")));
        });

        s.on("app/courier/getCourierBalanceRecord.htm", SIGNED, r -> obj("rows", arr(records(st, r, "balanceRecords", "changeTime",
                15, true, null, "changeName", "changeNumber", "changeProject", "changeTime", "changeType"))));
        s.on("app/courier/getCourierBalanceRecordByType.htm", SIGNED, r -> obj("rows", arr(records(st, r, "balanceRecords", "changeTime",
                15, true, "0".equals(r.s("blanceType")) ? null : new String[]{"changeProject", r.s("blanceType")},
                "changeName", "changeNumber", "changeProject", "changeTime", "changeType"))));
        s.on("app/courier/getBalanceRecordType.htm", SIGNED, r -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject type : st.rows("balanceTypes")) {
                types.add(copy(type, "typeId", "typeName"));
            }
            return obj("typeList", arr(types));
        });
        s.on("app/courier/cashChangeProjectList.htm", SIGNED, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject project : st.rows("cashProjects")) {
                rows.add(copy(project, "type", "value"));
            }
            return obj("rows", arr(rows));
        });
        s.on("app/courier/balanceChangeList.htm", SIGNED, r -> {
            String project = r.s("changeProject");
            return obj("rows", arr(records(st, r, "cashRecords", "changeTime", r.i("pageSize") > 0 ? r.i("pageSize") : 10, false,
                    project == null || project.isEmpty() || project.equals("0") ? null : new String[]{"changeProject", project},
                    "changeAmount", "changeProjectName", "changeTime", "changeType", "userNickname")));
        });
        s.on("app/courier/cashInfo/v2.htm", SIGNED, r -> {
            JsonArray general = amounts(r.courier, "cashGeneral");
            JsonArray special = amounts(r.courier, "cashSpecial");
            return obj("data", obj("courierId", r.id(), "courierNo", str(r.courier, "courierNo"),
                    "totalGeneralBalanceAmount", total(general), "totalSpecialBalanceAmount", total(special),
                    "generalBalanceAmountList", general, "specialBalanceAmountList", special));
        });

        s.on("app/courier/getInviteCode.htm", SIGNED, r -> obj("data", str(r.courier, "inviteCode")));
        // The couriers who registered with this courier's invite code.
        s.on("app/courier/getRecommendCourierRec.htm", SIGNED, r -> {
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject c : page(newestFirst(st.where("couriers", "invitedBy", r.id()), "created"), r.i("pageNum"), 15)) {
                data.add(obj("createDate", dt(time(c, "created")), "iconUrl", str(c, "iconUrl"), "id", num(c, "id"), "name", str(c, "name")));
            }
            return obj("data", arr(data));
        });
        s.on("app/courier/getRecommendUserRec.htm", SIGNED, r -> obj("data", arr(records(st, r, "recommendRecords", "createTime",
                10, true, null, "address", "contactPerson", "contactTel", "createTime", "description", "id", "isReward", "remark",
                "shopName", "status"))));
        s.on("app/courier/v2/getRecommendLanSunCustomer.htm", SIGNED, r -> {
            byte[] photo1 = r.files.get("photo1");
            byte[] photo2 = r.files.get("photo2");
            if (r.text("lanSunCustomerName").isEmpty() || r.text("address").isEmpty() || r.text("storeContactName").isEmpty()) {
                throw new Refusal(500, "请填写完整的门店信息");
            }
            if (r.s("mobile") == null || !r.s("mobile").matches("1\\d{10}")) {
                throw new Refusal(500, "手机号格式不正确");
            }
            if (photo1 == null || photo2 == null || photo1.length == 0 || photo2.length == 0) {
                throw new Refusal(500, "请上传门店照片");
            }
            st.add("recommendRecords", obj("courierId", r.id(), "shopName", r.text("lanSunCustomerName"),
                    "contactPerson", r.text("storeContactName"), "contactTel", r.s("mobile"), "address", r.text("address"),
                    "note", r.text("remark"), "description", "", "remark", "", "status", 1, "isReward", 1,
                    "photoBytes", photo1.length + photo2.length, "createTime", System.currentTimeMillis()));
            st.addPoints(r.courier, st.setting("recommendPoints"), "推荐门店");
            return obj("info", "提交成功，获得" + st.setting("recommendPoints") + "积分", "pts", num(r.courier, "points"));
        });
        s.on("app/courier/getBindAlipay.htm", SIGNED, r -> {
            String account = str(r.courier, "alipay");
            return obj("data", account == null || account.isEmpty() ? Collections.emptyList()
                    : Arrays.asList(account, str(r.courier, "alipayName")));
        });
        s.on("app/courier/bindAlipay.htm", SIGNED, r -> {
            if (r.s("alipay") == null || r.s("alipay").trim().isEmpty() || r.text("alipayName").trim().isEmpty()) {
                throw new Refusal(500, "请填写支付宝账号和真实姓名");
            }
            r.courier.addProperty("alipay", r.s("alipay").trim());
            r.courier.addProperty("alipayName", r.text("alipayName").trim());
            return obj("info", "绑定成功");
        });
    }

    /**
     * One page of the courier's rows of a table, newest first, as copies of the fields; the time
     * goes out as text when timeAsText; filter is {key, value} or null.
     */
    private static List<JsonObject> records(Store st, CourierServer.Req r, String table, String timeKey, int size,
                                            boolean timeAsText, String[] filter, String... fields) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : st.where(table, "courierId", r.id())) {
            if (filter == null || filter[1].equals(str(row, filter[0]))) {
                mine.add(row);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : page(newestFirst(mine, timeKey), r.i("pageNum"), size)) {
            JsonObject o = copy(row, fields);
            if (timeAsText) {
                o.addProperty(timeKey, dt(time(row, timeKey)));
            }
            out.add(o);
        }
        return out;
    }

    private static int shakesLeft(Store st, int courierId) {
        return Math.max(0, st.setting("shakesPerDay") - st.countToday("shakeRecords", courierId, "createTime", null, null));
    }

    private static JsonObject scheme(Store st, int id) {
        JsonObject scheme = st.row("schemes", "id", id);
        if (scheme == null) {
            throw new Refusal(500, "充值方案不存在");
        }
        return scheme;
    }

    private static JsonObject byNo(Store st, String courierNo) {
        JsonObject c = st.row("couriers", "courierNo", courierNo);
        if (c == null) {
            throw new Refusal(500, "快递员不存在");
        }
        return c;
    }

    private static double amount(String text) {
        try {
            double amount = Double.parseDouble(text);
            if (amount > 0) {
                return amount;
            }
        } catch (NullPointerException | NumberFormatException e) {
            // refused below
        }
        throw new Refusal(500, "充值金额不正确");
    }

    /** Creates an unpaid order; nothing marks it paid (the payment stand-ins answer unpaid). */
    private static JsonObject order(Store st, JsonObject courier, String kind, double amount, int packageId) {
        String orderNo = String.format("%tY%<tm%<td%<tH%<tM%<tS%05d", new Date(), st.rows("orders").size() + 1);
        return st.add("orders", obj("courierId", num(courier, "id"), "orderNo", orderNo, "kind", kind, "amount", amount,
                "packageId", packageId, "status", "unpaid", "createTime", System.currentTimeMillis()));
    }

    /** WXPayBean.data for an order, signed with the server key the way WeChat's client parameters are. */
    private static JsonObject wxPay(CourierServer s, JsonObject order) {
        String appid = str(s.store.settings, "wxAppId");
        String partnerid = str(s.store.settings, "wxPartnerId");
        // The prepayid is made here from the order number, while WeChat Pay gives out a prepay id
        // from its own order call. The sign uses WeChat's client-parameter form (keys in sorted
        // order, then &key=), keyed with this server's signKey.
        String prepayid = "wx" + str(order, "orderNo");
        String noncestr = Long.toHexString(s.random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = CourierServer.md5("appid=" + appid + "&noncestr=" + noncestr + "&package=Sign=WXPay&partnerid=" + partnerid
                + "&prepayid=" + prepayid + "&timestamp=" + timestamp + "&key=" + s.signKey);
        return obj("appid", appid, "partnerid", partnerid, "prepayid", prepayid, "noncestr", noncestr, "timestamp", timestamp, "sign", sign);
    }

    private static JsonArray amounts(JsonObject courier, String key) {
        JsonArray list = courier.getAsJsonArray(key);
        return list == null ? new JsonArray() : list;
    }

    private static double total(JsonArray amounts) {
        double sum = 0;
        for (JsonElement e : amounts) {
            sum += dbl(e.getAsJsonObject(), "amount");
        }
        return sum;
    }
}
