// Stand-in for the courier server: its account, login, registration, profile and message endpoints.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.CourierServer.Refusal;

import static stub.server.CourierServer.Mode.COURIER;
import static stub.server.CourierServer.Mode.OPEN;
import static stub.server.CourierServer.Mode.SIGNED;
import static stub.server.Store.DAY;
import static stub.server.Store.arr;
import static stub.server.Store.copy;
import static stub.server.Store.distance;
import static stub.server.Store.dt;
import static stub.server.Store.flag;
import static stub.server.Store.monthStart;
import static stub.server.Store.newestFirst;
import static stub.server.Store.num;
import static stub.server.Store.obj;
import static stub.server.Store.sameDay;
import static stub.server.Store.str;
import static stub.server.Store.time;

/**
 * Account endpoints: SMS codes, login and logout, registration with its zone, company and
 * department lists, profile and settings, address, password, version, ads, messages, feedback,
 * nearby dots and authorized stores.
 */
class AccountRoutes {

    private static final String[] MESSAGE_FIELDS = {"courierNo", "courierId", "id", "title", "content", "type",
            "contentUrl", "imgUrl", "isSend", "sendResult", "sendNo", "createDate", "msgTitle", "msgContent", "msgType",
            "creator", "modifyDate", "modifier"};

    static void register(final CourierServer s) {
        final Store st = s.store;

        s.on("app/courier/sendLoginVerCode.htm", OPEN, r -> {
            s.sendSmsCode(str(account(st, r.s("mobileOrNo")), "mobile"));
            return obj("info", "验证码已发送");
        });
        s.on("app/courier/loginByVerCode.htm", OPEN, r -> {
            JsonObject c = account(st, r.s("mobileOrNo"));
            if (!s.checkSmsCode(str(c, "mobile"), r.s(""))) {
                throw new Refusal(500, "验证码错误");
            }
            return obj("info", "登录成功", "token", s.issueToken(c), "row", user(st, c));
        });
        s.on("app/courier/loginByPwd.htm", OPEN, r -> {
            JsonObject c = account(st, r.s("mobileOrNo"));
            if (str(c, "password") == null) {
                throw new Refusal(500, "尚未设置密码，请使用验证码登录");
            }
            if (!str(c, "password").equals(r.s("password"))) {
                throw new Refusal(500, "密码错误");
            }
            return obj("info", "登录成功", "token", s.issueToken(c), "row", user(st, c));
        });
        s.on("app/courier/checkToken.htm", OPEN, r -> {
            Integer id = s.tokens.get(r.s("token"));
            if (id == null || id != r.i("courierId")) {
                throw new Refusal(700, "登录已失效，请重新登录");
            }
            return obj("info", "登录有效");
        });
        s.on("app/courier/logout.htm", SIGNED, r -> {
            s.tokens.remove(r.s("token"));
            return obj("info", "已退出登录");
        });
        s.on("app/courier/updatePassword.htm", SIGNED, r -> {
            if (r.s("") == null || r.s("").isEmpty()) {
                throw new Refusal(500, "密码不能为空");
            }
            r.courier.addProperty("password", r.s(""));
            s.dropTokens(r.id());
            return obj("info", "修改成功");
        });

        s.on("app/courier/sendRegsiterVerCode.htm", OPEN, r -> {
            String mobile = r.s("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Refusal(500, "手机号格式不正确");
            }
            if (st.row("couriers", "mobile", mobile) != null) {
                throw new Refusal(500, "该手机号已注册");
            }
            s.sendSmsCode(mobile);
            return obj("info", "验证码已发送");
        });
        s.on("app/courier/checkRegisterVerCode.htm", OPEN, r -> {
            if (!s.checkSmsCode(r.s("mobile"), r.s(""))) {
                throw new Refusal(500, "验证码错误");
            }
            st.add("verifiedMobiles", obj("mobile", r.s("mobile")));
            return obj("info", "验证成功");
        });
        s.on("app/courier/registerForApp.htm", OPEN, r -> {
            String mobile = r.s("mobile");
            JsonObject verified = st.row("verifiedMobiles", "mobile", mobile);
            if (verified == null) {
                throw new Refusal(500, "请先验证手机号");
            }
            if (st.row("couriers", "mobile", mobile) != null) {
                throw new Refusal(500, "该手机号已注册");
            }
            if (st.row("partners", "id", r.i("partnerId")) == null) {
                throw new Refusal(500, "请选择快递公司");
            }
            if (r.i("pointerId") != 0 && st.row("points", "id", r.i("pointerId")) == null) {
                throw new Refusal(500, "分部不存在");
            }
            JsonObject inviter = r.s("inviteCode") == null ? null : st.row("couriers", "inviteCode", r.s("inviteCode"));
            if (r.s("inviteCode") != null && inviter == null) {
                throw new Refusal(500, "邀请码不存在");
            }
            long now = System.currentTimeMillis();
            JsonObject c = st.add("couriers", obj("mobile", mobile, "name", r.text("courierName"),
                    "zoneName", r.text("zoneName"), "idCard", r.s("idCard"), "countyId", r.i("countyId"), "zoneId", r.i(""),
                    "partnerId", r.i("partnerId"), "pointId", r.i("pointerId"), "pointRemark", r.text("remark"),
                    "businessModel", "B", "appValid", "1", "appValidCode", "", "expressNum", 0, "points", 0,
                    "openAuthStore", 0, "authorizedStores", new JsonArray(), "invitedBy", num(inviter, "id"), "created", now,
                    "address", obj("pointAddress", r.text("pointAddress"), "pointLongitude", r.s("pointLongitude"),
                            "pointLatitude", r.s("pointLatitude"), "serviceLongitude", r.s("serviceLongitude"),
                            "serviceLatitude", r.s("serviceLatitude"), "serviceLastTime", now)));
            c.addProperty("courierNo", String.valueOf(100000 + num(c, "id")));
            c.addProperty("inviteCode", "I" + str(c, "courierNo"));
            c.addProperty("iconUrl", "img/courier" + num(c, "id") + ".png");
            st.rows("verifiedMobiles").remove(verified);
            return obj("info", "注册成功", "row", user(st, c));
        });
        s.on("app/courier/getCitysForApp.htm", OPEN, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject zone : st.where("zones", "zoneLevel", 2)) {
                rows.add(obj("id", num(zone, "id"), "name", str(zone, "zoneName")));
            }
            return obj("rows", arr(rows));
        });
        s.on("weixin/zone/getChildStandardZoneListById.htm", OPEN, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject zone : st.where("zones", "parentId", r.i("zoneId"))) {
                rows.add(copy(zone, "id", "sysZoneId", "sysCityId", "zoneName", "zoneLevel", "parentId"));
            }
            return obj("zoneList", arr(rows));
        });
        s.on("app/courier/getPartnersForApp.htm", OPEN, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject partner : st.rows("partners")) {
                rows.add(copy(partner, "id", "name", "url"));
            }
            return obj("rows", arr(rows));
        });
        // The zone arrives under the blank key "" the app sends; 0 or none means any zone.
        s.on("app/courier/getPointersForApp.htm", OPEN, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject point : st.where("points", "partnerId", r.i("partnerId"))) {
                int zone = r.i("");
                if (zone == 0 || zone == num(point, "sysCityId") || zone == num(point, "sysZoneId")) {
                    rows.add(copy(point, "id", "name"));
                }
            }
            return rows.isEmpty() ? obj("status", 600, "info", "该快递公司在此区域暂无分部", "rows", arr(rows)) : obj("rows", arr(rows));
        });

        s.on("app/courier/getPersonMsg.htm", SIGNED, r -> {
            JsonObject c = r.courier;
            long now = System.currentTimeMillis();
            int today = 0, yesterday = 0, thisMonth = 0, lastMonth = 0;
            for (JsonObject p : st.where("parcels", "courierId", r.id())) {
                long t = time(p, "receiveDate");
                today += sameDay(t, now) ? 1 : 0;
                yesterday += sameDay(t, now - DAY) ? 1 : 0;
                thisMonth += t >= monthStart(0) ? 1 : 0;
                lastMonth += t >= monthStart(1) && t < monthStart(0) ? 1 : 0;
            }
            return obj("row", obj("courierName", str(c, "name"), "id", r.id(), "courierNo", str(c, "courierNo"),
                    "expressNum", num(c, "expressNum"), "hasPassword", str(c, "password") == null ? 0 : 1,
                    "lastMonthNum", lastMonth, "thisMonthNum", thisMonth, "yestodayNum", yesterday, "todayNum", today,
                    "unAdjustNum", num(c, "unAdjustNum"), "giveBlance", num(c, "giveBalance"), "iconUrl", str(c, "iconUrl")));
        });
        s.on("app/courier/getPersonalSettingInfo.htm", SIGNED, r -> {
            JsonObject c = r.courier;
            JsonObject a = address(c);
            JsonObject point = st.row("points", "id", num(c, "pointId"));
            int newDots = 0;
            if (a != null && str(a, "serviceLatitude") != null) {
                for (JsonObject u : nearby(st, Double.parseDouble(str(a, "serviceLatitude")), Double.parseDouble(str(a, "serviceLongitude")))) {
                    newDots += isNew(st, u) ? 1 : 0;
                }
            }
            JsonObject courierAddress = a == null ? null : obj("pointAddress", str(a, "pointAddress"),
                    "pointLongitude", str(a, "pointLongitude"), "pointLatitude", str(a, "pointLatitude"),
                    "serviceLatitude", str(a, "serviceLatitude"), "serviceLongitude", str(a, "serviceLongitude"),
                    "newAddNearbyUserCount", newDots, "serviceLastTime", dt(time(a, "serviceLastTime")));
            return obj("row", obj("courierName", str(c, "name"), "courierId", r.id(), "courierNo", str(c, "courierNo"),
                    "mobile", str(c, "mobile"), "partnerId", num(c, "partnerId"),
                    "partnerName", str(st.row("partners", "id", num(c, "partnerId")), "name"),
                    "partnerPointId", point == null ? "" : str(point, "id"), "partnerPointName", point == null ? "" : str(point, "name"),
                    "sysCityId", num(c, "zoneId"), "sysZoneId", num(c, "sysZoneId"), "courierAddress", courierAddress));
        });
        // Without pointId the department is "other" and remark names it.
        s.on("app/courier/getModifyPersonalSettingInfo.htm", SIGNED, r -> {
            JsonObject other = st.row("couriers", "mobile", r.s("mobile"));
            if (r.s("mobile") == null || !r.s("mobile").matches("1\\d{10}")) {
                throw new Refusal(500, "手机号格式不正确");
            }
            if (other != null && num(other, "id") != r.id()) {
                throw new Refusal(500, "该手机号已被使用");
            }
            if (st.row("partners", "id", r.i("partnerId")) == null) {
                throw new Refusal(500, "快递公司不存在");
            }
            JsonObject point = st.row("points", "id", r.i("pointId"));
            if (r.s("pointId") != null && (point == null || num(point, "partnerId") != r.i("partnerId"))) {
                throw new Refusal(500, "分部不存在");
            }
            JsonObject c = r.courier;
            c.addProperty("mobile", r.s("mobile"));
            c.addProperty("name", r.text("name"));
            c.addProperty("partnerId", r.i("partnerId"));
            c.addProperty("pointId", r.i("pointId"));
            c.addProperty("pointRemark", point == null ? r.text("remark") : "");
            return obj("info", "个人信息修改成功");
        });
        // The first address earns points; the delivery centre may change once per serviceChangeDays.
        s.on("app/courier/address/update.htm", SIGNED, r -> {
            JsonObject c = r.courier;
            JsonObject a = address(c);
            long now = System.currentTimeMillis();
            if (a == null) {
                a = obj("pointAddress", "", "serviceLastTime", now);
                c.add("address", a);
                st.addPoints(c, st.setting("addressPoints"), "完善网点信息");
            } else if (r.s("serviceLongitude") != null && now - time(a, "serviceLastTime") <= st.setting("serviceChangeDays") * DAY) {
                throw new Refusal(500, "每三个月仅可修改一次哦");
            } else if (r.s("serviceLongitude") != null) {
                a.addProperty("serviceLastTime", now);
            }
            if (!r.text("pointAddress").trim().isEmpty()) {
                a.addProperty("pointAddress", r.text("pointAddress"));
            }
            for (String key : new String[]{"pointLongitude", "pointLatitude", "serviceLongitude", "serviceLatitude"}) {
                if (r.s(key) != null) {
                    a.addProperty(key, r.s(key));
                }
            }
            return obj("info", "保存成功");
        });

        s.on("app/courier/getCourierAppInfo.htm", OPEN, r -> {
            if (!str(st.version, "platform").equals(r.s("platform"))) {
                throw new Refusal(500, "暂无该平台的版本");
            }
            JsonObject row = copy(st.version, "id", "platform", "versionDesc", "versionName");
            row.addProperty("versionNo", Integer.getInteger("courier.server.versionNo", num(st.version, "versionNo")));
            row.addProperty("downUrl", s.updateUrl());
            return obj("row", row);
        });
        // A page for the courier's zone wins over one for every zone (zoneId 0); the newest first.
        s.on("app/courier/getOpenPageByCourierId.htm", OPEN, r -> {
            int zone = num(r.courier, "zoneId");
            JsonObject ad = null;
            for (JsonObject page : newestFirst(new ArrayList<>(st.rows("openPages")), "createDate")) {
                boolean forZone = zone != 0 && num(page, "zoneId") == zone;
                if (num(page, "isUse") == 1 && (forZone || num(page, "zoneId") == 0) && (ad == null || (forZone && num(ad, "zoneId") == 0))) {
                    ad = page;
                }
            }
            if (ad == null) {
                throw new Refusal(500, "暂无开屏广告");
            }
            return obj("row", copy(ad, "createDate", "id", "imgUrl", "isUse", "jumpTarget", "openPageDesc", "shareMoment",
                    "type", "zoneId", "zoneName"));
        });
        s.on("app/news/getPicNewsByCourierApp.htm", OPEN, r -> {
            for (JsonObject ad : newestFirst(new ArrayList<>(st.rows("popupAds")), "createDate")) {
                if (num(ad, "isSend") == 1) {
                    return obj("row", copy(ad, "content", "contentUrl", "createDate", "creator", "id", "imgUrl", "isSend",
                            "modifier", "modifyDate", "title", "type"));
                }
            }
            throw new Refusal(500, "暂无弹窗广告");
        });
        // The message a push announced (msgId), if it is for this courier (courierId 0 = every courier).
        s.on("app/courier/getPushMsg.htm", SIGNED, r -> {
            JsonObject m = st.row("messages", "id", r.i("msgId"));
            if (m == null || (num(m, "courierId") != 0 && num(m, "courierId") != r.id())) {
                throw new Refusal(500, "消息不存在");
            }
            return obj("row", copy(m, MESSAGE_FIELDS), "news", copy(m, MESSAGE_FIELDS));
        });
        s.on("app/news/getById.htm", OPEN, r -> {
            JsonObject m = st.row("messages", "id", r.i("newsId"));
            if (m == null) {
                throw new Refusal(500, "消息不存在");
            }
            return obj("row", copy(m, MESSAGE_FIELDS), "news", copy(m, MESSAGE_FIELDS));
        });
        s.on("app/courier/addFeedback.htm", SIGNED, r -> {
            if (r.text("content").trim().isEmpty()) {
                throw new Refusal(500, "请填写反馈内容");
            }
            st.add("feedback", obj("courierId", r.id(), "courierName", r.text("courierName"), "content", r.text("content"),
                    "createDate", System.currentTimeMillis()));
            return obj("info", "感谢您的反馈");
        });

        s.on("app/courier/nearbyuser/list.htm", SIGNED, r -> {
            double[] at = center(r.courier, r.s("serviceLatitude"), r.s("serviceLongitude"));
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject u : nearby(st, at[0], at[1])) {
                data.add(dot(st, r.id(), u, at));
            }
            data.sort((a, b) -> num(a, "distance") - num(b, "distance"));
            return obj("data", arr(data));
        });
        s.on("app/courier/nearbyuser/collection/list.htm", SIGNED, r -> {
            double[] at = center(r.courier, null, null);
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject col : newestFirst(st.where("dotCollections", "courierId", r.id()), "createTime")) {
                JsonObject u = st.row("users", "userId", num(col, "userId"));
                if (u != null && !flag(u, "deleted")) {
                    data.add(dot(st, r.id(), u, at));
                }
            }
            return obj("data", arr(data));
        });
        s.on("app/courier/nearbyuser/collection.htm", SIGNED, r -> {
            if (st.row("users", "userId", r.i("userId")) == null) {
                throw new Refusal(500, "网点不存在");
            }
            JsonObject col = collection(st, r.id(), r.i("userId"));
            if ("true".equals(r.s("markupOrCancel")) && col == null) {
                st.add("dotCollections", obj("courierId", r.id(), "userId", r.i("userId"), "createTime", System.currentTimeMillis()));
            } else if (!"true".equals(r.s("markupOrCancel"))) {
                st.rows("dotCollections").remove(col);
            }
            return obj("info", "true".equals(r.s("markupOrCancel")) ? "收藏成功" : "已取消收藏");
        });

        s.on("app/courier/updateAuthStoreFuncStatus.htm", COURIER, r -> {
            r.courier.addProperty("openAuthStore", r.i("isOpen") == 1 ? 1 : 0);
            return obj("info", r.i("isOpen") == 1 ? "已开启网点授权" : "已关闭网点授权");
        });
        s.on("app/courier/getIsOpenAuthStore.htm", COURIER, r -> obj("row", obj("openAuthStore", num(r.courier, "openAuthStore"))));
        s.on("app/courier/storeQuery.htm", OPEN, r -> {
            String keyword = r.text("nickname");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : st.where("users", "cityId", r.i("cityId"))) {
                if (!flag(u, "deleted") && str(u, "nickname").contains(keyword)) {
                    rows.add(copy(u, "address", "nickname", "userId"));
                }
            }
            return obj("rows", arr(rows));
        });
        s.on("app/courier/addAuthorizedStore.htm", COURIER, r -> {
            JsonArray stores = r.courier.getAsJsonArray("authorizedStores");
            for (int id : storeIds(st, r.s("storeList"))) {
                if (!contains(stores, id)) {
                    stores.add(id);
                }
            }
            return obj("info", "添加成功");
        });
        s.on("app/courier/updateAuthorizedStore.htm", COURIER, r -> {
            JsonArray stores = new JsonArray();
            for (int id : storeIds(st, r.s("storeList"))) {
                stores.add(id);
            }
            r.courier.add("authorizedStores", stores);
            return obj("info", "修改成功");
        });
        // 512 tells the app that no store is authorized yet.
        s.on("app/courier/getAuthorizedStore.htm", COURIER, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : r.courier.getAsJsonArray("authorizedStores")) {
                rows.add(copy(st.row("users", "userId", id.getAsInt()), "address", "nickname", "userId"));
            }
            return rows.isEmpty() ? obj("status", 512, "info", "您当前未添加任何授权网点", "rows", arr(rows)) : obj("rows", arr(rows));
        });
    }

    /** The courier with that mobile or courier number. */
    private static JsonObject account(Store st, String mobileOrNo) {
        JsonObject c = st.row("couriers", "mobile", mobileOrNo);
        c = c != null ? c : st.row("couriers", "courierNo", mobileOrNo);
        if (c == null) {
            throw new Refusal(500, "账号不存在，请先注册");
        }
        return c;
    }

    /** UserBean.row of the courier. */
    static JsonObject user(Store st, JsonObject c) {
        JsonObject point = st.row("points", "id", num(c, "pointId"));
        return obj("businessModel", str(c, "businessModel"), "courierNo", str(c, "courierNo"),
                "pointName", point == null ? str(c, "pointRemark") : str(point, "name"),
                "partnerName", str(st.row("partners", "id", num(c, "partnerId")), "name"), "name", str(c, "name"),
                "id", num(c, "id"), "appValid", str(c, "appValid"), "appValidCode", str(c, "appValidCode"),
                "expressNum", num(c, "expressNum"), "zoneId", num(c, "zoneId"), "telephone", str(c, "mobile"),
                "password", str(c, "password"), "openAuthStore", num(c, "openAuthStore"));
    }

    static JsonObject address(JsonObject c) {
        JsonElement a = c.get("address");
        return a != null && a.isJsonObject() ? a.getAsJsonObject() : null;
    }

    /** The given point if it parses, else the courier's delivery centre. */
    private static double[] center(JsonObject c, String lat, String lng) {
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (NullPointerException | NumberFormatException e) {
            JsonObject a = address(c);
            if (a == null || str(a, "serviceLatitude") == null) {
                throw new Refusal(500, "请先设置配送范围中心");
            }
            return new double[]{Double.parseDouble(str(a, "serviceLatitude")), Double.parseDouble(str(a, "serviceLongitude"))};
        }
    }

    /** Stations in service within nearbyRadius metres. */
    private static List<JsonObject> nearby(Store st, double lat, double lng) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.rows("users")) {
            if (!flag(u, "deleted") && distanceTo(u, lat, lng) <= st.setting("nearbyRadius")) {
                out.add(u);
            }
        }
        return out;
    }

    private static int distanceTo(JsonObject u, double lat, double lng) {
        return distance(lat, lng, Double.parseDouble(str(u, "latitude")), Double.parseDouble(str(u, "longitude")));
    }

    private static boolean isNew(Store st, JsonObject u) {
        return System.currentTimeMillis() - time(u, "created") < st.setting("newDays") * DAY;
    }

    private static JsonObject collection(Store st, int courierId, int userId) {
        for (JsonObject col : st.where("dotCollections", "courierId", courierId)) {
            if (num(col, "userId") == userId) {
                return col;
            }
        }
        return null;
    }

    /** NearbydotBean.data row of a station as this courier sees it. */
    private static JsonObject dot(Store st, int courierId, JsonObject u, double[] at) {
        JsonObject col = collection(st, courierId, num(u, "userId"));
        return obj("address", str(u, "address"), "address4message", str(u, "address4message"), "collection", col != null,
                "collectionTime", col == null ? "" : dt(time(col, "createTime")), "distance", distanceTo(u, at[0], at[1]),
                "latitude", str(u, "latitude"), "longitude", str(u, "longitude"), "newAdd", isNew(st, u),
                "nickname", str(u, "nickname"), "userAttr", str(u, "userAttr") == null ? "" : str(u, "userAttr"),
                "userIcon", str(u, "userIcon"), "userId", num(u, "userId"));
    }

    /** The station ids of a comma-separated list; an unknown id is refused. */
    private static List<Integer> storeIds(Store st, String list) {
        List<Integer> ids = new ArrayList<>();
        for (String id : (list == null ? "" : list).split(",")) {
            if (!id.trim().isEmpty()) {
                if (st.row("users", "userId", id.trim()) == null) {
                    throw new Refusal(500, "网点不存在：" + id);
                }
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private static boolean contains(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }
}
