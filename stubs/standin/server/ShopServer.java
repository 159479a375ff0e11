/*
 * Stands in for the app's shopping API (www.storefront.example / www.shop.example "/api/..."), which cannot be had:
 * a small HTTP server on 127.0.0.1 that both of the app's Retrofit clients (legacy RetrofitApiBuilder and the DI
 * RetrofitProvider, both pointed at http://127.0.0.1:<port>/api/) and the LorsaLix SDK clients can talk to.
 * Data comes from shop-data.json beside this file; state (session, carts, orders, OTPs, ...) lives in memory per
 * instance. Answers follow the JSON field names of the app's response models.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.aws.AwsServer;

/** The stand-in shopping API server. Start with {@link #start(int)}; port 0 picks a free port. */
public final class ShopServer {

    /** One HTTP request as the handlers see it; path is relative to the API root ("customer/v2/info"). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonElement body;
        final List<String> vars = new ArrayList<>();
        final Headers headers;
        final Map<String, String> replyHeaders = new LinkedHashMap<>();

        Req(String method, String path, Map<String, String> query, JsonElement body, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        String var(int i) {
            return vars.get(i);
        }

        /** The JSON body as an object (empty when absent or not an object). */
        JsonObject body() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String q(String key) {
            return query.get(key);
        }

        int qi(String key, int def) {
            String v = query.get(key);
            try {
                return v == null || v.isBlank() ? def : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** Answers one route; returns the JSON to send with status 200. */
    interface Handler {
        JsonElement handle(Req r);
    }

    /** Thrown by a handler to answer with another status. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
            this.body = Json.fail(message);
        }
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final Shop shop;
    private HttpServer http;
    private ExecutorService executor;

    private ShopServer(Shop shop) {
        this.shop = shop;
        new HomeRoutes(shop).register(this);
        new CatalogRoutes(shop).register(this);
        new CartRoutes(shop).register(this);
        new AccountRoutes(shop).register(this);
        new LorsalixRoutes(shop).register(this);
        new MomentsRoutes(shop).register(this);
    }

    /** Registers a handler; "{x}" in the pattern matches one path segment, "{x*}" the rest of the path. */
    void route(String method, String pattern, Handler handler) {
        String regex = pattern.replaceAll("\\{[A-Za-z0-9_]+\\*}", "(.+)").replaceAll("\\{[A-Za-z0-9_]+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /** Starts a new server with fresh state from shop-data.json, bound to 127.0.0.1 only. */
    public static ShopServer start(int port) {
        ShopServer server = new ShopServer(Shop.load());
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        server.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.serveImages();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL both app clients should use, e.g. http://127.0.0.1:8089/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- hooks for tests (Java calls, never reachable over HTTP) ----

    /** The last OTP generated for a mobile number or e-mail (app OTP flows and LorsaLix), or null. */
    public String lastOtp(String loginId) {
        synchronized (shop) {
            return shop.lastOtp(loginId);
        }
    }

    /** Sets what v1/{orderId}/payment-status answers for a prepaid order: "SUCCESS", "FAILURE" or "PENDING". */
    public void setPaymentResult(long orderId, String status) {
        synchronized (shop) {
            shop.paymentResults.put(orderId, status);
        }
    }

    /** Makes the LorsaLix capture call for this order id succeed (it answers unpaid otherwise). */
    public void setLorsalixCaptured(String orderId, boolean captured) {
        synchronized (shop) {
            shop.lorsalixCaptured.put(orderId, captured);
        }
    }

    /** Marks every item of an order delivered, so it can be returned and rated. */
    public void deliverOrder(long orderId) {
        synchronized (shop) {
            shop.deliver(orderId);
        }
    }

    /** Makes the resources call ask the app for an update: a forced one, or one the shopper may put off. */
    public void requireUpdate(boolean dismissible) {
        synchronized (shop) {
            shop.data.getAsJsonObject("forceUpdate").addProperty("displayUpdateDialog", true);
            shop.data.getAsJsonObject("forceUpdate").addProperty("isUpdateDialogDismissible", dismissible);
        }
    }

    /** Makes the app config ask for a hard update: the launcher blocks the app behind its update dialog. */
    public void requireHardUpdate() {
        synchronized (shop) {
            shop.data.getAsJsonObject("appConfig").addProperty("isHardUpdate", true);
        }
    }

    /** Sets one of the app config's feature flags (featureFlags.login, .profile, ...), as the shop's operators switch them. */
    public void setFeatureFlag(String name, boolean on) {
        synchronized (shop) {
            shop.data.getAsJsonObject("appConfig").getAsJsonObject("featureFlags").addProperty(name, on);
        }
    }

    /** Sets one value of the app config the launcher loads, e.g. the instant-checkout experiment arm ("instantCheckoutVariant"). */
    public void setAppConfig(String key, String value) {
        synchronized (shop) {
            shop.data.getAsJsonObject("appConfig").addProperty(key, value);
        }
    }

    /**
     * Makes this server the image host too (start does so): product image URLs and those the data names on its cdn host
     * then point at http://127.0.0.1:port/cdn/..., which answers with the photo the app uploaded to that key of the
     * uploads bucket (awsInfo; kept by the AWS stand-in), else a PNG drawn here (a tile in a colour taken from the path),
     * so image loads (home tiles, sharing a product, uploaded moments and profile photos) can finish.
     */
    private void serveImages() {
        synchronized (shop) {
            shop.cdn = "http://127.0.0.1:" + port() + "/cdn";
        }
    }

    /** Order ids placed so far, oldest first. */
    public List<Long> orderIds() {
        synchronized (shop) {
            return shop.orderIds();
        }
    }

    /** The returns the server took for an order (rmaNo, refund, reason, pickup address), as JSON, oldest first. */
    public String returns(long orderId) {
        synchronized (shop) {
            return Json.arr(shop.order(orderId).returns).toString();
        }
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getRawPath().startsWith("/cdn/")) {
            serveImage(ex);
            return;
        }
        int status = 200;
        JsonElement answer;
        Req req = null;
        try {
            String raw = ex.getRequestURI().getRawPath();
            String path = raw.startsWith("/api/") ? raw.substring(5) : raw.substring(1);
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
            req = new Req(ex.getRequestMethod().toUpperCase(), path, parseQuery(ex.getRequestURI().getRawQuery()),
                    parseBody(ex.getRequestBody()), ex.getRequestHeaders());
            answer = dispatch(req);
        } catch (HttpError e) {
            status = e.status;
            answer = e.body;
        } catch (RuntimeException e) {
            status = 500;
            answer = Json.fail("Server error: " + e);
        }
        byte[] bytes = Json.GSON.toJson(answer).replace(Json.str(shop.settings, "cdn"), shop.cdn).getBytes(StandardCharsets.UTF_8);
        Headers out = ex.getResponseHeaders();
        out.set("Content-Type", "application/json; charset=utf-8");
        if (req != null) {
            req.replyHeaders.forEach(out::set);
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveImage(HttpExchange ex) throws IOException {
        String bucket;
        synchronized (shop) {
            bucket = Json.str(shop.data.getAsJsonObject("resources").getAsJsonObject("awsInfo"), "bucketNameS3");
        }
        byte[] uploaded = AwsServer.object(bucket, ex.getRequestURI().getPath().substring("/cdn/".length()));
        if (uploaded != null) {
            ex.sendResponseHeaders(200, uploaded.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(uploaded);
            }
            return;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(ex.getRequestURI().getRawPath().hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    private JsonElement dispatch(Req req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(req.method)) {
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                req.vars.add(m.group(i));
            }
            synchronized (shop) {
                return route.handler.handle(req);
            }
        }
        throw new HttpError(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + req.method + " " + req.path);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    private static JsonElement parseBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new HttpError(400, "Body is not JSON");
        }
    }

    /** Starts the server on the port given as first argument (default 8089) and prints its base URL. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ShopServer server = start(port);
        System.out.println("Shop stand-in server: " + server.baseUrl());
    }
}
