// Stand-in for the courier server: its parcel, task and delivery statistics endpoints.
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.CourierServer.Refusal;

import static stub.server.CourierServer.Mode.SIGNED;
import static stub.server.Store.DAY;
import static stub.server.Store.HOUR;
import static stub.server.Store.arr;
import static stub.server.Store.copy;
import static stub.server.Store.date;
import static stub.server.Store.decode;
import static stub.server.Store.flag;
import static stub.server.Store.newestFirst;
import static stub.server.Store.num;
import static stub.server.Store.obj;
import static stub.server.Store.page;
import static stub.server.Store.str;
import static stub.server.Store.time;

/**
 * Parcel and task endpoints: the parcel lists by tab, date, keyword and age, favourites, pickup-code
 * resends, receiver mobile changes, delivery certificates, banners, the per-station delivery
 * statistics and the task lists.
 */
class ParcelRoutes {

    static final String WAITING = "未领取";
    static final String TAKEN = "领取";
    static final String RETURNING = "退件中";
    static final String RETURNED = "已退件";
    private static final int PAGE = 10;

    static void register(final CourierServer s) {
        final Store st = s.store;

        // One path for the tabs (status 0/1/2/4), the 48-hour list, date ranges and keyword search.
        s.on("app/courier/searchExpressForCourierAPP.htm", SIGNED, r -> {
            long now = System.currentTimeMillis();
            long from = r.s("startDate") == null ? 0 : date(r.s("startDate"));
            long to = r.s("endDate") == null ? Long.MAX_VALUE : date(r.s("endDate")) + DAY;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : st.where("parcels", "courierId", r.id())) {
                long t = time(p, "receiveDate");
                if (r.s("exceed48Hour") != null ? WAITING.equals(str(p, "status")) && now - t > 48 * HOUR
                        : inTab(p, r.i("status")) && t >= from && t < to && (r.s("keyWords") == null || matches(st, p, r.s("keyWords")))) {
                    found.add(p);
                }
            }
            return list(st, found, r.i("pageNum"));
        });
        s.on("app/courier/getExpressCollections.htm", SIGNED, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : st.where("parcels", "courierId", r.id())) {
                if (num(p, "isCollection") == 1 && flag(st.row("users", "userId", num(p, "userId")), "deleted") == (r.i("isDelete") == 1)) {
                    found.add(p);
                }
            }
            return list(st, found, 1, Math.max(found.size(), 1));
        });
        s.on("app/courier/getSaveExpressCollection.htm", SIGNED, r -> {
            JsonObject p = ownParcel(st, r);
            p.addProperty("isCollection", 1);
            if (r.s("nickName") != null) {
                p.addProperty("favouriteNote", r.text("nickName"));
            }
            return list(st, Collections.singletonList(p), 1);
        });
        s.on("app/courier/getCancelExpressCollection.htm", SIGNED, r -> {
            JsonObject p = ownParcel(st, r);
            p.addProperty("isCollection", 0);
            p.remove("favouriteNote");
            return list(st, Collections.singletonList(p), 1);
        });
        // Free while the daily quota lasts, then with a resend bought by exchangeRepeatCheckCode; 400 asks to buy one.
        s.on("app/courier/v2/getRepeatCheckCode.htm", SIGNED, r -> {
            JsonObject p = ownParcel(st, r);
            JsonObject c = r.courier;
            if (!WAITING.equals(str(p, "status"))) {
                throw new Refusal(500, "该快件已不在待领取状态");
            }
            int free = st.setting("freeResends") - st.countToday("resends", r.id(), "sendTime", "paid", "false");
            if (free <= 0 && num(c, "resendCredits") <= 0) {
                return obj("status", 400, "info", "本日免费重发次数已用完，继续重发需扣除" + st.setting("resendCost") + "积分",
                        "pts", num(c, "points"), "repeatFetchCode", 0);
            }
            if (free <= 0) {
                c.addProperty("resendCredits", num(c, "resendCredits") - 1);
            }
            st.add("resends", obj("courierId", r.id(), "expressId", num(p, "id"), "paid", free <= 0, "sendTime", System.currentTimeMillis()));
            sendPickupCode(st, p);
            return obj("info", "取件码已重新发送", "repeatFetchCode", Math.max(free - 1, 0), "pts", num(c, "points"));
        });
        s.on("app/courier/exchangeRepeatCheckCode.htm", SIGNED, r -> {
            ownParcel(st, r);
            int cost = st.setting("resendCost");
            if (num(r.courier, "points") < cost) {
                throw new Refusal(500, "积分不足");
            }
            st.addPoints(r.courier, -cost, "重发取件码");
            r.courier.addProperty("resendCredits", num(r.courier, "resendCredits") + 1);
            return obj("info", "兑换成功");
        });
        s.on("app/courier/express/modifyMobile.htm", SIGNED, r -> {
            JsonObject p = ownParcel(st, r);
            if (r.s("mobile") == null || !r.s("mobile").matches("1\\d{10}")) {
                throw new Refusal(500, "手机号格式不正确");
            }
            if (!WAITING.equals(str(p, "status")) || flag(p, "modifyMobile")) {
                throw new Refusal(500, "该快件不能再修改手机号");
            }
            p.addProperty("receiverMobile", r.s("mobile"));
            p.addProperty("modifyMobile", true);
            sendPickupCode(st, p);
            return obj("info", "修改成功");
        });
        // 601: no such parcel; 600: the daily certificate count is used up.
        s.on("app/courier/getGenCertResult.htm", SIGNED, r -> {
            JsonObject p = st.row("parcels", "id", r.i("expressId"));
            if (p == null || num(p, "courierId") != r.id()) {
                return obj("status", 601, "info", "该运单号不存在");
            }
            if (RETURNING.equals(str(p, "status")) || RETURNED.equals(str(p, "status"))) {
                throw new Refusal(500, "快件处于退件状态");
            }
            if (st.countToday("certs", r.id(), "createTime", null, null) >= st.setting("certsPerDay")) {
                return obj("status", 600, "info", "今天不能再开投递凭证啦");
            }
            st.add("certs", obj("courierId", r.id(), "expressId", num(p, "id"), "createTime", System.currentTimeMillis()));
            return obj("info", "开具成功");
        });
        s.on("app/courier/getBannerForCourierAPP.htm", SIGNED, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : st.rows("banners")) {
                if (num(b, "isUse") == 1 && num(b, "isDelete") == 0 && (num(b, "zoneId") == 0 || num(b, "zoneId") == r.i("zoneId"))) {
                    rows.add(copy(b, "bannerDesc", "bannerType", "contentUrl", "createTime", "id", "imgUrl", "isDelete", "isUse",
                            "jumpType", "orderby", "shareMoment", "supplierId", "zoneId", "zoneName"));
                }
            }
            rows.sort((a, b) -> num(a, "orderby") - num(b, "orderby"));
            return obj("rows", arr(rows));
        });
        // Parcels delivered in the date range, counted per station.
        s.on("app/courier/getTaskSearchByDate.htm", SIGNED, r -> {
            long from = date(r.s("startDate"));
            long to = date(r.s("endDate")) + DAY;
            Map<String, JsonObject> byStation = new LinkedHashMap<>();
            for (JsonObject p : newestFirst(st.where("parcels", "courierId", r.id()), "receiveDate")) {
                JsonObject u = st.row("users", "userId", num(p, "userId"));
                long t = time(p, "receiveDate");
                if (u != null && t >= from && t < to) {
                    JsonObject row = byStation.get(str(u, "nickname"));
                    if (row == null) {
                        row = obj("nickname", str(u, "nickname"), "finishNumber", 0, "unFinishNumber", 0);
                        byStation.put(str(u, "nickname"), row);
                    }
                    String key = TAKEN.equals(str(p, "status")) ? "finishNumber" : WAITING.equals(str(p, "status")) ? "unFinishNumber" : null;
                    if (key != null) {
                        row.addProperty(key, num(row, key) + 1);
                    }
                }
            }
            return obj("data", obj("rows", arr(byStation.values())));
        });

        s.on("app/courier/getTaskList.htm", SIGNED, r -> tasks(st, r, 0, Long.MAX_VALUE));
        s.on("app/courier/searchCourierTask.htm", SIGNED, r -> tasks(st, r, date(r.s("startDate")), date(r.s("endDate")) + DAY));
        s.on("app/courier/getTaskDetail.htm", SIGNED, r -> {
            ownTask(st, r);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : st.where("parcels", "taskId", r.i("taskId"))) {
                if (inTab(p, r.i("status"))) {
                    found.add(p);
                }
            }
            return list(st, found, r.i("pageNum"));
        });
        s.on("app/courier/removeTask.htm", SIGNED, r -> {
            JsonObject task = ownTask(st, r);
            if (flag(task, "cleared")) {
                throw new Refusal(500, "该任务已清理");
            }
            task.addProperty("cleared", true);
            return obj("info", "清理成功");
        });
    }

    private static boolean inTab(JsonObject p, int tab) {
        String status = str(p, "status");
        return tab == 0 || (tab == 1 && WAITING.equals(status)) || (tab == 2 && TAKEN.equals(status))
                || (tab == 4 && (RETURNING.equals(status) || RETURNED.equals(status)));
    }

    /** Keyword (Base64 from the app, or plain) found in the parcel number, receiver mobile or station name. */
    private static boolean matches(Store st, JsonObject p, String keyword) {
        String station = str(st.row("users", "userId", num(p, "userId")), "nickname");
        for (String k : new String[]{keyword, decode(keyword)}) {
            if (!k.isEmpty() && (str(p, "expressNo").contains(k) || str(p, "receiverMobile").contains(k) || k.equals(station))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject ownParcel(Store st, CourierServer.Req r) {
        JsonObject p = st.row("parcels", "id", r.i("expressId"));
        if (p == null || num(p, "courierId") != r.id()) {
            throw new Refusal(500, "快件不存在");
        }
        return p;
    }

    private static JsonObject ownTask(Store st, CourierServer.Req r) {
        JsonObject task = st.row("tasks", "id", r.i("taskId"));
        if (task == null || num(task, "courierId") != r.id()) {
            throw new Refusal(500, "任务不存在");
        }
        return task;
    }

    /** Logs the SMS that tells the receiver the pickup code (made on first use). */
    private static void sendPickupCode(Store st, JsonObject p) {
        if (str(p, "pickupCode") == null) {
            p.addProperty("pickupCode", String.format("%04d", (num(p, "id") * 7919) % 10000));
        }
        System.out.println("[courier-server] SMS to " + str(p, "receiverMobile") + ": pickup code " + str(p, "pickupCode")
                + " for parcel " + str(p, "expressNo") + " at " + str(st.row("users", "userId", num(p, "userId")), "nickname"));
    }

    private static JsonObject list(Store st, List<JsonObject> parcels, int pageNum) {
        return list(st, parcels, pageNum, PAGE);
    }

    /** ExpressStatusBean fields: one page of the parcels, newest first, with total and totalPage. */
    private static JsonObject list(Store st, List<JsonObject> parcels, int pageNum, int size) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : page(newestFirst(new ArrayList<>(parcels), "receiveDate"), pageNum, size)) {
            rows.add(express(st, p));
        }
        return obj("total", parcels.size(), "totalPage", (parcels.size() + size - 1) / size, "rows", arr(rows));
    }

    /** ExpressStatus row; times go out as millisecond strings, the station fields from its station. */
    private static JsonObject express(Store st, JsonObject p) {
        JsonObject u = st.row("users", "userId", num(p, "userId"));
        return obj("id", num(p, "id"), "expressId", num(p, "id"), "expressNo", str(p, "expressNo"),
                "expressNoAfter5", str(p, "sendType"), "expressStatus", str(p, "status"), "statusDesc", str(p, "status"),
                "isCollection", num(p, "isCollection"), "receiverMobile", str(p, "receiverMobile"),
                "receiveMobile", str(p, "receiverMobile"), "rebouncedCode", str(p, "rebouncedCode"),
                "receiveDate", String.valueOf(time(p, "receiveDate")),
                "tookTime", p.has("tookTime") ? String.valueOf(time(p, "tookTime")) : "",
                "modifyMobile", flag(p, "modifyMobile"), "nickName", str(u, "nickname"), "mobile", str(u, "mobile"),
                "telephone", str(u, "telephone"), "userInfoAddress", str(u, "address"), "userInfoId", num(u, "userId"));
    }

    /** TaskListBean: the courier's tasks not cleared, created in [from, to), newest first, with counts from their parcels. */
    private static JsonObject tasks(Store st, CourierServer.Req r, long from, long to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject task : st.where("tasks", "courierId", r.id())) {
            if (!flag(task, "cleared") && time(task, "createDate") >= from && time(task, "createDate") < to) {
                found.add(task);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : page(newestFirst(found, "createDate"), r.i("pageNum"), PAGE)) {
            int taken = 0, waiting = 0, returned = 0;
            List<JsonObject> parcels = st.where("parcels", "taskId", num(task, "id"));
            for (JsonObject p : parcels) {
                taken += TAKEN.equals(str(p, "status")) ? 1 : 0;
                waiting += WAITING.equals(str(p, "status")) ? 1 : 0;
                returned += inTab(p, 4) ? 1 : 0;
            }
            JsonObject u = st.row("users", "userId", num(task, "userId"));
            rows.add(obj("id", num(task, "id"), "address", str(u, "address"), "address4message", str(u, "address4message"),
                    "createDate", time(task, "createDate"), "finishNumber", taken, "iconUrl", str(u, "userIcon"),
                    "nickname", str(u, "nickname"), "problemNumber", returned, "taskNumber", parcels.size(),
                    "taskStatus", waiting == 0 ? 1 : 0, "telephone", str(u, "telephone"), "unFinishNumber", waiting));
        }
        return obj("rows", arr(rows));
    }
}
