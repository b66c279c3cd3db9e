// Stand-in for the courier server: the HTTP plumbing (routes, params, sign, tokens, SMS codes, images, update file).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Local stand-in for the courier server the app talks to. This class holds the HTTP plumbing:
 * routes, reading "params" (query, urlencoded form, multipart), checking "sign" the way ApiSigner
 * makes it, tokens, SMS codes, generated PNGs under /img/ and the update file served over HTTPS.
 * The endpoint logic lives in AccountRoutes, ParcelRoutes and WalletRoutes, over a Store loaded
 * from the seed file.
 * <p>
 * System properties: courier.server.seed (seed file, default stubs/server/seed.json),
 * courier.server.signKey (default the app's "YOUR_SIGN_KEY"), courier.server.versionNo (raises the
 * offered app version), courier.server.keystore (PKCS12 keystore, default
 * target/stub-server/server.p12, made with keytool when missing; password KEYSTORE_PASSWORD).
 */
public class CourierServer {

    public static final String KEYSTORE_PASSWORD = "changeit";

    /** Answers one request; the returned fields are sent with status 200 unless they set their own. */
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** How a route identifies the courier: not at all, by a signed token, or by a bare courierId. */
    enum Mode { OPEN, SIGNED, COURIER }

    /** A refusal, answered as {"status":status,"info":message}. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    /** One decoded request: its params, the courier it stands for (may be null) and uploaded parts. */
    static class Req {
        final JsonObject p;
        final JsonObject courier;
        final Map<String, byte[]> files;

        Req(JsonObject p, JsonObject courier, Map<String, byte[]> files) {
            this.p = p;
            this.courier = courier;
            this.files = files;
        }

        String s(String key) {
            return Store.str(p, key);
        }

        int i(String key) {
            return Store.num(p, key);
        }

        /** A text field the app sends Base64-encoded (StringEncoder / BytesEncoder). */
        String text(String key) {
            return Store.decode(s(key));
        }

        int id() {
            return Store.num(courier, "id");
        }
    }

    final Store store;
    final String signKey = System.getProperty("courier.server.signKey", "YOUR_SIGN_KEY");
    final Random random = new Random();
    /** token -> courier id, for the tokens issued at login. */
    final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Mode> modes = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final MockWebServer http;
    private final MockWebServer https;
    private final String keystore;

    private CourierServer(int port) throws Exception {
        store = Store.load(new File(System.getProperty("courier.server.seed", "stubs/server/seed.json")));
        AccountRoutes.register(this);
        ParcelRoutes.register(this);
        WalletRoutes.register(this);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = new MockWebServer();
        http.setDispatcher(dispatcher(this::serve));
        keystore = makeKeystore();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = new MockWebServer();
        https.useHttps(tls12(ssl.getSocketFactory()), false);
        https.setDispatcher(dispatcher(this::serveDownload));
        http.start(loopback, port);
        https.start(loopback, 0);
    }

    /** okhttp's MockWebServer takes the app's raw query ('{', '"' ...) that a strict URI parser refuses. */
    private static Dispatcher dispatcher(Route route) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse response = new MockResponse();
                try {
                    route.serve(request, response);
                } catch (IOException e) {
                    send(response, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
                return response;
            }
        };
    }

    private interface Route {
        void serve(RecordedRequest request, MockResponse response) throws IOException;
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free one), plus an HTTPS port for the update file. */
    public static CourierServer start(int port) {
        try {
            return new CourierServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("courier server did not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getPort() + "/";
    }

    /** The HTTPS URL of the update file, offered as VersionBean.row.downUrl. */
    public String updateUrl() {
        return "https://127.0.0.1:" + https.getPort() + "/download/AppUpdate.apk";
    }

    /** The keystore the HTTPS port uses; set it as javax.net.ssl.trustStore to trust the download. */
    public String keystorePath() {
        return keystore;
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to that number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public JsonObject courier(String mobile) {
        synchronized (store) {
            return store.row("couriers", "mobile", mobile);
        }
    }

    public JsonObject message(int id) {
        synchronized (store) {
            return store.row("messages", "id", id);
        }
    }

    void on(String path, Mode mode, Handler handler) {
        modes.put(path, mode);
        handlers.put(path, handler);
    }

    String issueToken(JsonObject courier) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, Store.num(courier, "id"));
        return token;
    }

    /** Drops every token of that courier. */
    void dropTokens(int courierId) {
        tokens.values().removeIf(id -> id == courierId);
    }

    /** Makes a six-digit code, keeps it as the number's last code and logs the SMS. */
    synchronized String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[courier-server] SMS to " + mobile + ": verification code " + code);
        return code;
    }

    /** True when the code is the last one sent to that number; a matching code is used up. */
    synchronized boolean checkSmsCode(String mobile, String code) {
        boolean ok = code != null && code.equals(smsCodes.get(mobile));
        if (ok) {
            smsCodes.remove(mobile);
        }
        return ok;
    }

    /** The MD5 of the sorted k=v pairs (sign left out) plus "&key=" and the key, upper-case, as ApiSigner. */
    String sign(JsonObject p) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("sign")) {
                keys.add(e.getKey());
            }
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            JsonElement v = p.get(key);
            sb.append(sb.length() == 0 ? "" : "&").append(key).append("=")
                    .append(v.isJsonNull() ? "null" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        sb.append("&key=").append(signKey);
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(RecordedRequest ex, MockResponse res) throws IOException {
        try {
            String path = ex.getPath().replaceFirst("[?].*", "").replaceFirst("^/+", "");
            if (path.startsWith("img/") && path.endsWith(".png")) {
                send(res, 200, "image/png", png(path));
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(res, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out;
            try {
                Req req = read(ex);
                synchronized (store) {
                    out = handler.handle(identify(modes.get(path), req));
                }
            } catch (Refusal e) {
                out = Store.obj("status", e.status, "info", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = Store.obj("status", 500, "info", "参数错误：" + e);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", out.has("status") ? out.get("status").getAsInt() : 200);
            answer.addProperty("info", out.has("info") ? out.get("info").getAsString() : "成功");
            for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                answer.add(e.getKey(), absolute(e.getValue()));
            }
            send(res, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(res, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Checks the sign and token of SIGNED routes (500 on a bad sign, 700 on a token not issued here). */
    private Req identify(Mode mode, Req r) {
        JsonObject courier = null;
        if (mode == Mode.SIGNED) {
            if (!sign(r.p).equals(r.s("sign"))) {
                throw new Refusal(500, "签名错误");
            }
            Integer id = tokens.get(r.s("token"));
            if (id == null || (r.s("courierId") != null && r.i("courierId") != id)) {
                throw new Refusal(700, "登录已失效，请重新登录");
            }
            courier = store.row("couriers", "id", id);
        } else if (r.s("courierId") != null) {
            courier = store.row("couriers", "id", r.i("courierId"));
            if (courier == null && mode == Mode.COURIER) {
                throw new Refusal(500, "快递员不存在");
            }
        } else if (mode == Mode.COURIER) {
            throw new Refusal(500, "缺少快递员编号");
        }
        return new Req(r.p, courier, r.files);
    }

    /** Image paths kept in the store as "img/NAME.png" go out as absolute URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("img/")) {
            return new JsonPrimitive(baseUrl() + e.getAsString());
        } else if (e.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                array.add(absolute(item));
            }
            return array;
        } else if (e.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                object.add(entry.getKey(), absolute(entry.getValue()));
            }
            return object;
        }
        return e;
    }

    /** Reads params from the query and an urlencoded or multipart body; plain query entries are merged in. */
    private static Req read(RecordedRequest ex) throws IOException {
        String target = ex.getPath();
        Map<String, String> fields = form(target.contains("?") ? target.substring(target.indexOf('?') + 1) : null, false);
        Map<String, byte[]> files = new HashMap<>();
        byte[] body = ex.getBody().readByteArray();
        String type = ex.getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            files = multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type != null && type.contains("urlencoded")) {
            fields.putAll(form(new String(body, StandardCharsets.UTF_8), true));
        }
        JsonObject p = fields.containsKey("params")
                ? new JsonParser().parse(fields.get("params")).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!e.getKey().equals("params") && !p.has(e.getKey())) {
                p.addProperty(e.getKey(), e.getValue());
            }
        }
        return new Req(p, null, files);
    }

    /** Splits k=v&k=v; in a form '+' is a space, in a query a raw '+' stays '+' (Base64 text may carry one). */
    private static Map<String, String> form(String raw, boolean plusIsSpace) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!plusIsSpace) {
                k = k.replace("+", "%2B");
                v = v.replace("+", "%2B");
            }
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return out;
    }

    /** The parts of a multipart body by name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static void send(MockResponse res, int code, String type, byte[] body) {
        res.setResponseCode(code).setHeader("Content-Type", type).setBody(new Buffer().write(body));
    }

    /** A 48x48 PNG whose colour follows the name, so each image differs. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] bytes = images.get(name);
        if (bytes == null) {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(name.hashCode() & 0xFFFFFF).getRGB();
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    image.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? rgb : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
            images.put(name, bytes);
        }
        return bytes;
    }

    /** Offers TLS 1.2 only: okhttp 3.3's MockWebServer cannot name TLSv1.3 (it drops such a connection). */
    private static SSLSocketFactory tls12(final SSLSocketFactory f) {
        return new SSLSocketFactory() {
            Socket v12(Socket s) {
                ((SSLSocket) s).setEnabledProtocols(new String[]{"TLSv1.2"});
                return s;
            }

            public String[] getDefaultCipherSuites() {
                return f.getDefaultCipherSuites();
            }

            public String[] getSupportedCipherSuites() {
                return f.getSupportedCipherSuites();
            }

            public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
                return v12(f.createSocket(s, host, port, autoClose));
            }

            public Socket createSocket(String host, int port) throws IOException {
                return v12(f.createSocket(host, port));
            }

            public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
                return v12(f.createSocket(host, port, local, localPort));
            }

            public Socket createSocket(InetAddress host, int port) throws IOException {
                return v12(f.createSocket(host, port));
            }

            public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
                return v12(f.createSocket(host, port, local, localPort));
            }
        };
    }

    /** The HTTPS port serves only the update file: 8 KB of bytes standing for an APK. */
    private void serveDownload(RecordedRequest ex, MockResponse res) throws IOException {
        if (!ex.getPath().equals("/download/AppUpdate.apk")) {
            send(res, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] apk = new byte[8192];
        byte[] head = {'P', 'K', 3, 4};
        for (int i = 0; i < apk.length; i++) {
            apk[i] = i < head.length ? head[i] : (byte) (i * 31);
        }
        send(res, 200, "application/vnd.android.package-archive", apk);
    }

    /** The keystore for the HTTPS port; made with the JDK's keytool (SAN ip:127.0.0.1) when missing. */
    private static String makeKeystore() throws Exception {
        File file = new File(System.getProperty("courier.server.keystore", "target/stub-server/server.p12")).getAbsoluteFile();
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "courier-server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", KEYSTORE_PASSWORD, "-keypass", KEYSTORE_PASSWORD)
                    .inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed for " + file);
            }
        }
        return file.getPath();
    }
}
