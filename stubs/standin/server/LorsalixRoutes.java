/*
 * Stand-in for the LorsaLix checkout SDK's servers (see ShopServer; api / sandbox "v1/..." and hits "api/v1/events"):
 * COD OTP send / resend / verify, payment capture (unpaid unless a test marks the order captured), order verify
 * and analytics events. The SDK's request/response classes are not in the tree; the names answered here are the
 * ones its callers read (statusCode, statusMessage, errorButton, errorMessage) plus the request's own keys.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** LorsaLix endpoints. */
final class LorsalixRoutes {
    private final Shop shop;

    LorsalixRoutes(Shop shop) {
        this.shop = shop;
    }

    void register(ShopServer s) {
        s.route("POST", "v1/user/send-otp", r -> sendOtp(r.body()));
        s.route("POST", "v1/user/resend-otp", r -> sendOtp(r.body()));
        s.route("POST", "v1/user/verify-otp", r -> verifyOtp(r.body()));
        s.route("POST", "v1/payment/capture", r -> capture(r.body()));
        s.route("POST", "v1/order/verify", r -> verifyOrder(r.body()));
        s.route("GET", "v2/rto/track", r -> status(200, "Tracked", Json.obj("request_id", r.q("request_id"), "moid", r.q("moid"))));
        s.route("POST", "v1/events", r -> {
            JsonArray events = shop.deviceData.has("lorsalixEvents") ? shop.deviceData.getAsJsonArray("lorsalixEvents") : new JsonArray();
            events.add(r.body());
            shop.deviceData.add("lorsalixEvents", events);
            return status(200, "Recorded", null);
        });
    }

    private static JsonObject status(int code, String message, JsonObject data) {
        return Json.obj("statusCode", code, "statusMessage", message, "errorButton", code != 200, "errorMessage", code == 200 ? null : message,
                "data", data);
    }

    private static String phone(JsonObject body) {
        String p = Json.str(body, "phone", Json.str(body, "phone_number", Json.str(body, "mobile")));
        return p == null ? null : p.trim();
    }

    private static String orderKey(JsonObject body) {
        return Json.str(body, "lorsalix_oid", Json.str(body, "moid", Json.str(body, "request_id")));
    }

    private JsonObject sendOtp(JsonObject body) {
        String phone = phone(body);
        if (phone == null || !phone.matches("[6-9]\\d{9}")) {
            return status(400, "Enter a valid mobile number", null);
        }
        Shop.Otp otp = new Shop.Otp();
        otp.code = shop.randomDigits(4);
        otp.reason = "LORSALIX:" + orderKey(body);
        otp.expiresAt = System.currentTimeMillis() + 5 * 60 * 1000L;
        shop.otps.put("lorsalix:" + phone, otp);
        shop.lastOtps.put(phone, otp.code);
        return status(200, "OTP sent", Json.obj("phone", phone, "otp_length", otp.code.length()));
    }

    private JsonObject verifyOtp(JsonObject body) {
        String phone = phone(body);
        Shop.Otp otp = phone == null ? null : shop.otps.get("lorsalix:" + phone);
        if (otp == null || System.currentTimeMillis() > otp.expiresAt) {
            return status(400, "OTP expired. Please resend", null);
        }
        if (otp.attempts >= 5) {
            return status(429, "Too many attempts", null);
        }
        if (!otp.code.equals(Json.str(body, "otp", "").trim())) {
            otp.attempts++;
            return status(400, "Incorrect OTP", null);
        }
        shop.otps.remove("lorsalix:" + phone);
        String order = orderKey(body);
        if (order != null) {
            shop.lorsalixCaptured.putIfAbsent(order, false);
        }
        return status(200, "OTP verified", Json.obj("verified", true, "phone", phone));
    }

    /** Payment capture: unpaid unless a test called ShopServer.setLorsalixCaptured for the order. */
    private JsonObject capture(JsonObject body) {
        String order = orderKey(body);
        boolean captured = order != null && shop.lorsalixCaptured.getOrDefault(order, false);
        return status(200, captured ? "Payment captured" : "Payment not received",
                Json.obj("order_id", order, "status", captured ? "CAPTURED" : "PENDING", "captured", captured));
    }

    private JsonObject verifyOrder(JsonObject body) {
        String order = orderKey(body);
        if (order == null) {
            return status(400, "Order details missing", null);
        }
        return status(200, "Order verified", Json.obj("order_id", order, "request_id", Json.str(body, "request_id"),
                "total", Json.str(body, "total"), "order_type", Json.str(body, "order_type"),
                "status", shop.lorsalixCaptured.getOrDefault(order, false) ? "CAPTURED" : "PENDING"));
    }
}
