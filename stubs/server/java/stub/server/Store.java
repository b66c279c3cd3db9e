// Stand-in for the courier server: its in-memory data, loaded from seed.json, and shared JSON helpers.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's in-memory data: one list of JSON rows per table, loaded from the seed file, plus the
 * seed's "settings" and "version" objects. Times are epoch milliseconds; the seed gives them
 * relative to the start ("xHoursAgo": h, or "xDaysAgo": d for noon d days back). Also the small
 * JSON, date and paging helpers the routes share.
 */
public class Store {

    static final long HOUR = 3600000L;
    static final long DAY = 24 * HOUR;

    final JsonObject settings;
    final JsonObject version;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** The tables as loaded, as JSON text, for reset. */
    private final String loaded;

    private Store(JsonObject seed) {
        long now = System.currentTimeMillis();
        settings = seed.getAsJsonObject("settings");
        version = seed.getAsJsonObject("version");
        JsonObject all = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    resolveTimes(row.getAsJsonObject(), now);
                }
                all.add(e.getKey(), e.getValue());
            }
        }
        loaded = all.toString();
        reset();
    }

    /** Puts every table back to the rows it had when loaded (each test starts from the seed). */
    public synchronized void reset() {
        tables.clear();
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(loaded).getAsJsonObject().entrySet()) {
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                rows(e.getKey()).add(row.getAsJsonObject());
            }
        }
    }

    static Store load(File seed) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    private static void resolveTimes(JsonObject row, long now) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(row.entrySet())) {
            String key = e.getKey();
            if (e.getValue().isJsonObject()) {
                resolveTimes(e.getValue().getAsJsonObject(), now);
            } else if (key.endsWith("HoursAgo")) {
                row.remove(key);
                row.addProperty(key.substring(0, key.length() - 8), now - (long) (e.getValue().getAsDouble() * HOUR));
            } else if (key.endsWith("DaysAgo")) {
                row.remove(key);
                row.addProperty(key.substring(0, key.length() - 7), dayStart(now) - e.getValue().getAsLong() * DAY + 12 * HOUR);
            }
        }
    }

    /** The live rows of a table (an empty one is made on first use). */
    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    /** The first row whose key holds the value, or null. */
    public JsonObject row(String table, String key, Object value) {
        for (JsonObject row : rows(table)) {
            if (String.valueOf(value).equals(str(row, key))) {
                return row;
            }
        }
        return null;
    }

    List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (String.valueOf(value).equals(str(row, key))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Appends the row, giving it the next free "id" when it has none. */
    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) {
            int max = 0;
            for (JsonObject r : rows(table)) {
                max = Math.max(max, num(r, "id"));
            }
            row.addProperty("id", max + 1);
        }
        rows(table).add(row);
        return row;
    }

    int setting(String key) {
        return num(settings, key);
    }

    /** Changes the courier's points and writes the points record. */
    void addPoints(JsonObject courier, int points, String type) {
        courier.addProperty("points", num(courier, "points") + points);
        add("pointsRecords", obj("courierId", num(courier, "id"), "pointType", type, "points", points,
                "countDate", System.currentTimeMillis()));
    }

    /** Changes the courier's parcel balance (expressNum) and writes the balance record. */
    void addPieces(JsonObject courier, int pieces, int project, String name) {
        courier.addProperty("expressNum", num(courier, "expressNum") + pieces);
        add("balanceRecords", obj("courierId", num(courier, "id"), "changeName", name, "changeNumber", Math.abs(pieces),
                "changeProject", project, "changeType", pieces >= 0 ? 0 : 1, "changeTime", System.currentTimeMillis()));
    }

    /** Rows of the table for that courier whose time field falls on today's date. */
    int countToday(String table, int courierId, String timeKey, String key, String value) {
        int n = 0;
        for (JsonObject row : where(table, "courierId", courierId)) {
            if (sameDay(time(row, timeKey), System.currentTimeMillis()) && (key == null || value.equals(str(row, key)))) {
                n++;
            }
        }
        return n;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.trim().isEmpty() ? 0 : (int) Double.parseDouble(v.trim());
    }

    static double dbl(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
    }

    static long time(JsonObject o, String key) {
        String v = str(o, key);
        return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    static boolean flag(JsonObject o, String key) {
        String v = str(o, key);
        return "true".equals(v) || "1".equals(v);
    }

    /** A JSON object from key, value pairs (JSON elements, strings, numbers, booleans, string lists or null). */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], json(keyValues[i + 1]));
        }
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) v) {
                array.add(json(item));
            }
            return array;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }

    /** A copy of the named fields of the row. */
    static JsonObject copy(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                o.add(key, row.get(key));
            }
        }
        return o;
    }

    /** The page (1-based) of the list; a page past the end is empty. */
    static List<JsonObject> page(List<JsonObject> all, int pageNum, int size) {
        int from = (Math.max(pageNum, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<JsonObject>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, final String timeKey) {
        rows.sort((a, b) -> Long.compare(time(b, timeKey), time(a, timeKey)));
        return rows;
    }

    static String dt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millis);
    }

    static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The first instant of this month (0) or of an earlier one (1 = last month). */
    static long monthStart(int monthsBack) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(System.currentTimeMillis()));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -monthsBack);
        return c.getTimeInMillis();
    }

    static boolean sameDay(long a, long b) {
        return dayStart(a) == dayStart(b);
    }

    /** The start of a "yyyy-MM-dd" day; a bad date is refused. */
    static long date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new CourierServer.Refusal(500, "日期格式错误");
        }
    }

    /** Base64 text as the app sends it (padding may be missing, spaces may be inserted); other text as is. */
    static String decode(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder b64 = new StringBuilder(text.replaceAll("\\s", ""));
        while (b64.length() % 4 != 0) {
            b64.append('=');
        }
        try {
            return new String(Base64.getDecoder().decode(b64.toString()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /** Distance in metres between two points given in degrees. */
    static int distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
