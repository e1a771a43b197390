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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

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

    public StayServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        accounts.seed(readSeed("seed.json"));
        listings.seed(readSeed("seed.json"));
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
            if (!path.startsWith(PREFIX)) {
                throw new ApiError(404, "not found: " + path);
            }
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            }
            Request request = new Request(path.substring(PREFIX.length()), params);
            Handler handler = routes.get(request.path);
            if (handler == null) {
                throw new ApiError(404, "no such endpoint: " + request.path);
            }
            authenticate(path, request);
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
}
