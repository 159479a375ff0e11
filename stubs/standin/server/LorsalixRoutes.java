/*
 * Stand-in for the LorsaLix checkout SDK's servers (see ShopServer; api / sandbox "v1/..." and hits "api/v1/events"):
 * COD OTP send / resend / verify, payment capture (unpaid unless a test marks the order captured), order verify
 * and analytics events. Orders reach LorsaLix from the shop's place-order reply (goKiwkDetails, see details()). The
 * names answered are the SDK models' JSON names (status_code, status_message, error_button, error_message, data).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/** LorsaLix endpoints. */
final class LorsalixRoutes {
    /** The merchant id the shop is registered under with LorsaLix. */
    static final String MID = "zennobex";
    /** UPI apps offered for prepaid orders, by the SDK's app keys (it shows those installed). */
    private static final String[] UPI_APPS = {"tez", "phonepe", "paytm"};

    private final Shop shop;
    /** LorsaLix order ids whose cash-on-delivery OTP was verified. */
    private final Set<String> otpVerified = new HashSet<>();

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
        return Json.obj("status_code", code, "status_message", message, "error_button", code != 200, "error_message", code == 200 ? null : message,
                "data", data);
    }

    /** The goKiwkDetails of a placed order (PlaceOrderResponse): what the app hands to the SDK's startCheckout (for COD orders). */
    static JsonObject details(Shop shop, Shop.Order o) {
        return Json.obj("phone", Json.str(o.address, "cellPhone"), "mid", MID, "order_type", "COD".equals(o.paymentCode) ? "COD" : "PREPAID",
                "moid", String.valueOf(o.id), "total", o.pay, "request_id", shop.randomToken().substring(0, 20), "lorsalix_oid", "LX" + o.id);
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
            otpVerified.add(order);
        }
        return status(200, "OTP verified", Json.obj("verified", true, "phone", phone));
    }

    /** Payment capture: unpaid (not 200: the SDK takes any 200 as paid) unless a test called ShopServer.setLorsalixCaptured. */
    private JsonObject capture(JsonObject body) {
        String order = orderKey(body);
        boolean captured = order != null && shop.lorsalixCaptured.getOrDefault(order, false);
        return status(captured ? 200 : 402, captured ? "Payment captured" : "Payment not received",
                Json.obj("order_id", order, "status", captured ? "CAPTURED" : "PENDING", "captured", captured));
    }

    /** VerifyOrderData of a placed order: cash on delivery asks for the OTP on the order's phone, prepaid lists UPI apps. */
    private JsonObject verifyOrder(JsonObject body) {
        String moid = Json.str(body, "moid", "");
        Shop.Order o = moid.matches("\\d{1,18}") ? shop.orders.get(Long.parseLong(moid)) : null;
        String order = Json.str(body, "lorsalix_oid");
        if (o == null || !("LX" + o.id).equals(order) || !MID.equals(Json.str(body, "mid"))) {
            return status(400, "Order details missing", null);
        }
        boolean cod = "COD".equals(o.paymentCode);
        boolean captured = shop.lorsalixCaptured.getOrDefault(order, false);
        return status(200, "Order verified", Json.obj("mid", MID, "moid", moid, "lorsalix_oid", order, "request_id", Json.str(body, "request_id"),
                "phone", Json.str(o.address, "cellPhone"), "order_type", cod ? "COD" : "PREPAID", "total", String.valueOf(o.pay),
                "payment_method", cod ? "cod" : "upi", "otp_verified", String.valueOf(otpVerified.contains(order)), "cancelButton", true,
                "uapp", cod ? null : Json.arr((Object[]) UPI_APPS),
                "u_link", cod ? null : "upi://pay?pa=" + MID + "@lorsalix&pn=Zennobex&am=" + o.pay + "&tr=" + order + "&cu=INR",
                "status", captured ? "CAPTURED" : "PENDING"));
    }
}
