// Stand-in for the app's server (api.stay.example / api-t.stay.example, api/v1/): a small working
// replacement that runs on this machine, keeps its state in memory (seeded from seed.json beside
// this file) and answers in the BaseResponse shape {code, msg, result}. The app keeps its own base
// URL; the JVM's http.proxyHost/http.proxyPort point it here (see useAsProxy).
package stayserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StayServer {

    /** A refusal: the code and message the app reads from BaseResponse. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as the handlers see it: its path under api/v1/, its parameters, its user. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        /** The signed-in user, or null for an anonymous request. */
        public JSONObject user;
        /** The HTTP method: GET, POST, DELETE, ... */
        public String method;
        /** The file parts of a multipart/form-data body, in the order sent. */
        public final List<Upload> uploads = new ArrayList<>();

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        public String get(String name) throws ApiError {
            String value = params.get(name);
            if (value == null) {
                throw new ApiError(400, "missing parameter " + name);
            }
            return value;
        }

        public JSONObject requireUser() throws ApiError {
            if (user == null) {
                throw new ApiError(10004, "请先登录");
            }
            return user;
        }
    }

    /** A file part of a multipart/form-data body: its field name, file name and bytes. */
    public static class Upload {
        public final String name;
        public final String fileName;
        public final byte[] content;

        Upload(String name, String fileName, byte[] content) {
            this.name = name;
            this.fileName = fileName;
            this.content = content;
        }
    }

    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    static final long ALLOWED_CLOCK_SKEW = 5 * 60 * 1000L;
    private static final String PREFIX = "/api/v1/";

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    // One module per part of the service; each registers its routes and reads its seed file.
    final Accounts accounts = new Accounts(this);
    final Listings listings = new Listings(this);
    final Orders orders = new Orders(this);
    final Experiences experiences = new Experiences(this);
    final Profiles profiles = new Profiles(this);
    final Landlord landlord = new Landlord(this);
    final MerchantOrders merchantOrders = new MerchantOrders(this);
    final Reviews reviews = new Reviews(this);

    public StayServer() throws IOException, ApiError {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        accounts.seed(readSeed("seed.json"));
        listings.seed(readSeed("seed.json"));
        orders.seedOrders();
        profiles.seedUsers();
    }

    /** A seed file beside this class, or an empty object when there is none. */
    static JSONObject readSeed(String name) throws IOException {
        try (InputStream in = StayServer.class.getResourceAsStream(name)) {
            return in == null ? new JSONObject() : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public StayServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Points the JVM's plain-HTTP traffic at this server, as the start command and tests do. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public static void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The code last sent by SMS to this phone, as its owner would read it. */
    public String codeSentTo(String prefix, String phone) {
        return accounts.codeSentTo(prefix, phone);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    String randomDigits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    String randomToken() {
        return randomDigits(32);
    }

    static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject(true);
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] file = merchantOrders.download(path);
            if (file != null) {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            if (!path.startsWith(PREFIX)) {
                throw new ApiError(404, "not found: " + path);
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            Request request = new Request(path.substring(PREFIX.length()), params);
            request.method = exchange.getRequestMethod();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, readAll(exchange.getRequestBody()), request);
            }
            Handler handler = find(request);
            if (handler == null) {
                throw new ApiError(404, "no such endpoint: " + request.path);
            }
            authenticate(path, request);
            merchantOrders.outdated(request);
            answer.put("code", 0);
            answer.put("msg", "success");
            answer.put("result", handler.handle(request));
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        }
        byte[] body = JSON.toJSONBytes(answer, SerializerFeature.WriteDateUseDateFormat);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A request that names a user must carry the app's signature: the MD5 of the URL path,
     * timestamp, user id and that user's token joined with nothing between them. A timestamp too
     * far from this server's clock is refused with code 10015 and the difference as the message,
     * which the app adds to its stored offset before it retries.
     */
    private void authenticate(String fullPath, Request request) throws ApiError {
        String userId = request.params.get("userId");
        String sign = request.params.get("sign");
        if (userId == null || sign == null) {
            return;
        }
        JSONObject user = accounts.byId(Long.parseLong(userId));
        String token = user == null ? null : accounts.token(user);
        String timestamp = request.get("timestamp");
        if (token == null || !md5(fullPath + timestamp + userId + token).equals(sign)) {
            throw new ApiError(10003, "登录已失效，请重新登录");
        }
        long skew = Long.parseLong(timestamp) - System.currentTimeMillis();
        if (Math.abs(skew) > ALLOWED_CLOCK_SKEW) {
            throw new ApiError(10015, String.valueOf(skew));
        }
        request.user = user;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /**
     * A multipart/form-data body: each text part becomes a parameter, each part with a file name
     * is kept as an upload.
     */
    private static void parseMultipart(String type, byte[] body, Request request) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) {
            return;
        }
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0 && start + delimiter.length + 2 <= body.length && body[start + delimiter.length] != '-') {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    request.uploads.add(new Upload(name.group(1), fileName.group(1), content));
                } else {
                    request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            int j = 0;
            while (j < target.length && data[i + j] == target[j]) {
                j++;
            }
            if (j == target.length) {
                return i;
            }
        }
        return -1;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /**
     * The handler for a path: an exact route, else a route whose "{name}" segments match any one
     * segment of the path, each such segment handed to the handler as the parameter "name".
     */
    private Handler find(Request request) {
        Handler exact = routes.get(request.path);
        if (exact != null) {
            return exact;
        }
        String[] segments = request.path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] pattern = route.getKey().split("/");
            if (pattern.length != segments.length || !route.getKey().contains("{")) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                request.params.putAll(found);
                return route.getValue();
            }
        }
        return null;
    }

    /**
     * Plays the payment provider's notice to the server: the order, whose payment parameters were
     * made, has been paid. Tests call it for the payer, since the SDKs can't pay here.
     */
    public void orderPaid(int orderId) throws ApiError {
        orders.paid(orderId);
    }

    /**
     * Test-only: plays the clock for one order: its stay, as long as it was, now ends the given
     * days ago (0: today, its departure day). A checked-in stay whose departure day is over is
     * finished.
     */
    public void stayEnded(int orderId, int daysAgo) {
        orders.stayEnded(orderId, daysAgo);
    }

    /** The reports received, oldest first: their kind, type, text, target and images. */
    public List<JSONObject> reportsReceived() {
        return reviews.reports();
    }

    /** The language a user last chose in the app, as stored here (null before any choice). */
    public String preferredLanguage(long userId) {
        return accounts.byId(userId).getString("preferredLanguage");
    }

    /** The last feedback received (content, sender, its images' names and sizes), or null. */
    public JSONObject lastFeedback() {
        java.util.List<JSONObject> received = profiles.feedback();
        return received.isEmpty() ? null : received.get(received.size() - 1);
    }

    /** Test-only: makes this the newest app version, its installer served at its download address. */
    public void publishVersion(int version, String versionNo, boolean force, String downloadPrompt, byte[] apk) {
        merchantOrders.publishVersion(version, versionNo, force, downloadPrompt, apk);
    }
}
