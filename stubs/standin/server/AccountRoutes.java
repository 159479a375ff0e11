/*
 * Stand-in for the app's shopping API (see ShopServer): customer info and sign-in (OTP, password, persistent
 * ticket), sign-up, account, addresses and pincodes, wishlist, product ratings and app rating.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Account endpoints of both clients. */
final class AccountRoutes {
    private static final long OTP_VALID_MS = 10 * 60 * 1000L;
    private static final int OTP_MAX_ATTEMPTS = 5;

    private final Shop shop;

    AccountRoutes(Shop shop) {
        this.shop = shop;
    }

    void register(ShopServer s) {
        s.route("GET", "customer/v2/info", r -> loginResponse(null));
        s.route("POST", "customer/login/auto", r -> autoLogin(r.body()));
        s.route("POST", "customer/login/v2", r -> passwordLogin(r.body()));
        s.route("POST", "v1/customer/mobile", r -> accountMobile(r.body()));
        s.route("POST", "customer/validate-sendotp", r -> sendOtp(r.body()));
        s.route("POST", "customer/signup/send/otp", r -> signUp(r.body()));
        s.route("POST", "customer/verifyotp-delegate", r -> verifyOtp(r.body()));
        s.route("POST", "customer/verifyotp-delete", r -> deleteAccount(r.body()));
        s.route("GET", "customer/logout", r -> {
            shop.current = null;
            return Json.ok("message", "You are logged out");
        });
        s.route("DELETE", "customer/flush-data/guestuser", r -> {
            shop.carts.remove("guest");
            while (shop.guestAddresses.size() > 0) {
                shop.guestAddresses.remove(0);
            }
            shop.selectedAddress.remove("guest");
            return Json.ok();
        });
        s.route("GET", "customer/delete-eligibility", r -> Json.obj("webViewLink", shop.site.replace("www.shop", "www.store") + "/delete-policy"));
        s.route("GET", "customer/myaccount/v2", r -> myAccount());
        s.route("POST", "account/update", r -> updateAccount(r.body()));
        s.route("GET", "myaccount", r -> signedIn() ? Json.ok("email", Json.str(shop.current, "email"), "credit", (double) Json.num(shop.current, "credits", 0))
                : Json.fail("Please log in"));
        s.route("GET", "customer/phone/number", r -> signedIn() ? Json.ok("cellPhone", Json.str(shop.current, "mobile")) : Json.fail("Please log in"));
        s.route("POST", "customer/login/generate-ticket", r -> signedIn() ? Json.obj("action", "success", "loginTicket", shop.randomToken())
                : Json.fail("Please log in"));
        s.route("POST", "my/register", r -> {
            shop.deviceData.add("registration", r.body());
            return Json.ok();
        });
        s.route("POST", "push", r -> Json.ok());
        s.route("POST", "facebook/login/v2", r -> Json.fail("Facebook sign-in is not available here; please log in with your mobile number"));
        s.route("POST", "customer/profile-pic", r -> profilePic(r.body()));
        s.route("POST", "myaccount/convert-credits", r -> transferCredits(r.body(), Json.obj("instrument", r.body().get("refundInstrument"))));
        s.route("POST", "help-centre/email", r -> transferCredits(r.body(), Json.obj("bankDetails", Json.str(r.body(), "bankDetails"))));
        s.route("POST", "payment/verify-instrument", r -> verifyUpi(r.body()));

        s.route("GET", "customer/addresses", r -> addressList());
        s.route("GET", "delivery/addresses/v2", r -> addressList());
        s.route("GET", "delivery/addresses", r -> addressList());
        s.route("POST", "customer/addresses", r -> saveAddress(null, r.body()));
        s.route("POST", "delivery/address", r -> saveAddress(null, r.body()));
        s.route("POST", "delivery/save-update", r -> saveAddress(Json.str(r.body(), "id"), r.body()));
        s.route("PUT", "customer/addresses/{id}", r -> saveAddress(r.var(0), r.body()));
        s.route("PUT", "delivery/address/{id}", r -> saveAddress(r.var(0), r.body()));
        s.route("DELETE", "customer/addresses/{id}", r -> deleteAddress(r.var(0)));
        s.route("PUT", "delivery/selectAddress/{id}", r -> selectAddress(r.var(0)));
        s.route("GET", "delivery/pincode/check-more/v2/{pin}", r -> checkPincode(r.var(0)));
        s.route("GET", "delivery/pincode/check-more/{pin}", r -> checkPincode(r.var(0)));
        s.route("GET", "delivery/pincode/v2/{pin}", r -> checkPincode(r.var(0)));
        s.route("GET", "delivery/pincode/isOpa/{pin}", r -> checkPincode(r.var(0)));
        s.route("PUT", "delivery/pincode/{pin}", r -> {
            JsonObject check = checkPincode(r.var(0));
            if ("success".equals(Json.str(check, "action"))) {
                shop.cart().pincode = r.var(0);
            }
            return check;
        });

        s.route("POST", "wishlist", r -> wish(r.body()));
        s.route("POST", "my/wishlist", r -> wish(r.body()));
        s.route("DELETE", "wishlist/{id}", r -> unwish(r.var(0)));

        s.route("GET", "productratings", r -> ratings(r.q("ratingId"), r.q("selectedSku"), r.qi("selectedRating", 0)));
        s.route("POST", "productratings", r -> rate(r.body()));
        s.route("POST", "feedback", r -> {
            shop.npsFeedback.add(r.body());
            return Json.ok("message", "Thanks for your feedback");
        });
        s.route("GET", "v1/rateus", r -> Json.ok("allowedToRate", shop.appRating == null));
        s.route("PUT", "v1/rateus", r -> {
            shop.appRating = Json.bool(r.body(), "isRated", false) ? "RATED" : "INTERESTED";
            return Json.ok();
        });
    }

    private boolean signedIn() {
        return shop.current != null;
    }

    // ---- sign-in ----

    /** LoginResponse for the current shopper (a guest when nobody is signed in). */
    private JsonObject loginResponse(String message) {
        JsonObject c = shop.current;
        JsonObject out = Json.ok("message", message, "isLoggedIn", c != null, "cartItemQty", shop.cart().quantity(),
                "hasGuestData", !shop.carts.getOrDefault("guest", new Shop.Cart()).lines.isEmpty(),
                "supportInfo", Json.obj("supportPhone", Json.str(shop.settings, "supportPhone"), "supportEmail", Json.str(shop.settings, "supportEmail")),
                "appConfigUser", Json.obj("productImageConfig", Json.obj("aspectRatio", "4:5", "imageLayout", "FULL", "transformation", "w_600")),
                "userType", c == null ? "GU" : "LU", "otpLength", Json.num(shop.settings, "otpLength", 6));
        if (c != null) {
            Json.merge(out, Json.obj("userId", String.valueOf(Json.num(c, "id", 0)), "uuid", Json.str(c, "uuid"), "loginId", Json.str(c, "mobile"),
                    "userName", Json.str(c, "firstName") + " " + Json.str(c, "lastName"), "firstName", Json.str(c, "firstName"),
                    "lastName", Json.str(c, "lastName"), "email", Json.str(c, "email"), "phoneNumber", Json.str(c, "mobile"),
                    "gender", Json.str(c, "gender"), "profileImage", Json.str(c, "profileImage"), "persistentTicket", Json.str(c, "persistentTicket"),
                    "isRegister", true, "mobileStatus", "VERIFIED"));
        }
        return out;
    }

    private JsonObject autoLogin(JsonObject body) {
        JsonObject c = shop.customerByTicket(Json.str(body, "persistentTicket"));
        if (c == null) {
            return Json.fail("Your session has expired. Please log in again");
        }
        shop.signIn(c);
        return loginResponse("Welcome back");
    }

    private JsonObject passwordLogin(JsonObject body) {
        JsonObject c = shop.customerByLogin(Json.str(body, "loginId"));
        if (c == null || !Json.str(c, "password", "").equals(Json.str(body, "password"))) {
            return Json.fail("The login id or password is incorrect");
        }
        shop.signIn(c);
        return loginResponse("Logged in");
    }

    /** AccountMobileResponse: whether the number or e-mail belongs to an account, so the app asks for sign-in or sign-up. */
    private JsonObject accountMobile(JsonObject body) {
        String id = Json.str(body, "accountMobile", "").trim();
        if (!id.matches("[6-9]\\d{9}") && !id.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Json.fail("Enter a valid mobile number or e-mail");
        }
        JsonObject c = shop.customerByLogin(id);
        JsonObject out = Json.ok("otpReason", c == null ? "SIGN_UP" : "SIGN_IN", "showMobileScreen", c == null && !id.contains("@"),
                "mobile", Json.obj("number", c == null ? (id.contains("@") ? null : id) : Json.str(c, "mobile"), "isVerified", c != null),
                "hasEmail", c != null && Json.str(c, "email") != null, "emailId", c == null ? null : Json.str(c, "email"));
        if (c != null) {
            out.add("address", shop.addressJson(c.getAsJsonArray("addresses").size() > 0 ? c.getAsJsonArray("addresses").get(0).getAsJsonObject() : null));
        }
        return out;
    }

    /** Generates and keeps an OTP for a login id (readable by tests through ShopServer.lastOtp). */
    private JsonObject issueOtp(String loginId, String reason, JsonObject signup) {
        Shop.Otp otp = new Shop.Otp();
        otp.code = shop.randomDigits(Json.num(shop.settings, "otpLength", 6));
        otp.reason = reason;
        otp.expiresAt = System.currentTimeMillis() + OTP_VALID_MS;
        otp.signup = signup;
        // Unlike a live OTP service, no SMS or e-mail is sent: the code lives only in these two
        // maps, and a new request for the same login id replaces the previous code.
        shop.otps.put(loginId, otp);
        shop.lastOtps.put(loginId, otp.code);
        boolean mobile = !loginId.contains("@");
        return Json.ok("message", "OTP sent to " + (mobile ? "+91 " + loginId : loginId), "otpReason", reason,
                "otpLength", otp.code.length(), "timer", Json.num(shop.settings, "otpResendSeconds", 30), "resendOTPAuto", false,
                "autoFocus", true, "senderNumber", mobile ? "SHOPEX" : null, "loginId", loginId,
                "mobileStatus", mobile ? "UNVERIFIED" : null);
    }

    private JsonObject sendOtp(JsonObject body) {
        String loginId = Json.str(body, "loginId", "").trim();
        String reason = Json.str(body, "otpReason", "SIGN_IN");
        if (loginId.isEmpty()) {
            return Json.fail("Enter your mobile number or e-mail");
        }
        JsonObject c = shop.customerByLogin(loginId);
        if (("SIGN_IN".equals(reason) || "DELETE_ACCOUNT".equals(reason)) && c == null) {
            return Json.fail("No account found for " + loginId);
        }
        if ("DELETE_ACCOUNT".equals(reason) && c != shop.current) {
            return Json.fail("Please log in to delete your account");
        }
        Shop.Otp pending = shop.otps.get(loginId);
        return issueOtp(loginId, reason, pending == null ? null : pending.signup);
    }

    private JsonObject signUp(JsonObject body) {
        String mobile = Json.str(body, "phoneNo", Json.str(body, "mobile", "")).trim();
        String email = Json.str(body, "email", "").trim();
        String name = Json.str(body, "name", Json.str(body, "registerName", "")).trim();
        if (!mobile.matches("[6-9]\\d{9}")) {
            return Json.fail("Enter a valid 10-digit mobile number");
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Json.fail("Enter a valid e-mail");
        }
        if (name.isEmpty()) {
            return Json.fail("Enter your name");
        }
        if (shop.customerByLogin(mobile) != null || !email.isEmpty() && shop.customerByLogin(email) != null) {
            return Json.fail("An account already exists. Please log in");
        }
        JsonObject signup = Json.obj("name", name, "email", email.isEmpty() ? null : email, "mobile", mobile, "gender", Json.str(body, "gender"));
        return issueOtp(mobile, "SIGN_UP", signup);
    }

    /** Checks an OTP; null when it is right (and then consumed), else the failure to answer. */
    private JsonObject checkOtp(String loginId, String code, Shop.Otp otp) {
        if (otp == null) {
            return Json.fail("Please request an OTP first");
        }
        if (System.currentTimeMillis() > otp.expiresAt) {
            shop.otps.remove(loginId);
            return Json.fail("This OTP has expired. Please request a new one");
        }
        if (otp.attempts >= OTP_MAX_ATTEMPTS) {
            return Json.fail("Too many attempts. Please request a new OTP");
        }
        if (!otp.code.equals(code == null ? "" : code.trim())) {
            otp.attempts++;
            return Json.fail("The OTP is incorrect");
        }
        shop.otps.remove(loginId);
        return null;
    }

    private JsonObject verifyOtp(JsonObject body) {
        String loginId = Json.str(body, "loginId", "").trim();
        Shop.Otp otp = shop.otps.get(loginId);
        JsonObject failure = checkOtp(loginId, Json.str(body, "otp"), otp);
        if (failure != null) {
            return failure;
        }
        JsonObject c = shop.customerByLogin(loginId);
        boolean created = false;
        if (c == null && otp.signup == null) {
            return Json.fail("No account found for " + loginId);
        }
        if (c == null) {
            String[] names = Json.str(otp.signup, "name").split("\\s+", 2);
            c = Json.obj("id", 9000 + shop.customers.size() + 1 + shop.newId(), "uuid", UUID.randomUUID().toString(), "firstName", names[0],
                    "lastName", names.length > 1 ? names[1] : "", "email", Json.str(otp.signup, "email"), "mobile", Json.str(otp.signup, "mobile"),
                    "gender", Json.str(otp.signup, "gender"), "credits", 0, "registrationDate", java.time.LocalDate.now().toString(),
                    "addresses", new JsonArray());
            shop.customers.add(c);
            created = true;
        }
        shop.signIn(c);
        JsonObject out = loginResponse(created ? "Welcome! Your account is created" : "Logged in");
        out.addProperty("isRegister", true);
        out.addProperty("otpReason", Json.str(body, "otpReason", otp.reason));
        return out;
    }

    private JsonObject deleteAccount(JsonObject body) {
        if (!signedIn()) {
            return Json.fail("Please log in to delete your account");
        }
        String loginId = Json.str(body, "loginId", "").trim();
        if (shop.customerByLogin(loginId) != shop.current) {
            return Json.fail("This login id is not yours");
        }
        JsonObject failure = checkOtp(loginId, Json.str(body, "otp"), shop.otps.get(loginId));
        if (failure != null) {
            return failure;
        }
        shop.customers.remove(shop.current);
        shop.carts.remove(shop.key());
        shop.wishlists.remove(shop.key());
        shop.current = null;
        return Json.ok("message", "Your account is deleted");
    }

    // ---- account ----

    /** MyAccountResponse: profile completion steps. */
    private JsonObject myAccount() {
        if (!signedIn()) {
            return Json.fail("Please log in");
        }
        JsonObject c = shop.current;
        JsonArray steps = new JsonArray();
        // Step types as the profile screen reads them (MyAccountSummary): ACCOUNT_NAME, EMAIL, PHONE.
        steps.add(step("ACCOUNT_NAME", (Json.str(c, "firstName", "") + " " + Json.str(c, "lastName", "")).trim(), "Add your name", "/my/account"));
        steps.add(step("PHONE", Json.str(c, "mobile"), "Verify your mobile number", "/my/account"));
        steps.add(step("EMAIL", Json.str(c, "email"), "Add your e-mail", "/my/account"));
        steps.add(step("GENDER", Json.str(c, "gender"), "Tell us your gender", "/my/account"));
        steps.add(step("ADDRESS", c.getAsJsonArray("addresses").size() > 0 ? "yes" : null, "Add a delivery address", "/my/account"));
        steps.add(step("PHOTO", Json.str(c, "profileImage"), "Add a profile photo", "/my/account"));
        int done = 0;
        for (JsonElement e : steps) {
            done += Json.bool(e.getAsJsonObject(), "isCompleted", false) ? 1 : 0;
        }
        return Json.ok("completedSteps", done, "totalSteps", steps.size(), "steps", steps,
                "completionMessage", done == steps.size() ? "Your profile is complete" : "Your profile is " + done * 100 / steps.size() + "% complete",
                "profileImageUrl", Json.str(c, "profileImage"));
    }

    private JsonObject step(String type, String value, String description, String path) {
        return Json.obj("type", type, "value", value, "description", description, "actionText", value == null ? "Add" : null,
                "actionUri", shop.site + path, "isCompleted", value != null && !value.isEmpty());
    }

    /** ProfileImageResponse: stores the uploaded photo's key (or URL) as the profile image. */
    private JsonObject profilePic(JsonObject body) {
        if (!signedIn()) {
            return Json.fail("Please log in");
        }
        String key = Json.str(body, "profileImageUrl", "");
        if (key.isBlank()) {
            return Json.fail("No photo was uploaded");
        }
        String url = shop.uploadUrl("customerProfileBaseFolder", key);
        shop.current.addProperty("profileImage", url);
        return Json.ok("message", "Profile photo updated", "profileImage", url);
    }

    /** Moves all of the shopper's store credits out to the given UPI id or bank account (help-centre request). */
    private JsonObject transferCredits(JsonObject body, JsonObject to) {
        if (!signedIn()) {
            return Json.fail("Please log in");
        }
        JsonObject c = shop.current;
        int credits = Json.num(c, "credits", 0);
        if (credits <= 0) {
            return Json.fail("You have no credits to transfer");
        }
        String bank = Json.str(to, "bankDetails");
        if (bank != null && bank.split(",", -1).length != 3) {
            return Json.fail("Enter the account holder's name, account number and IFSC code");
        }
        JsonElement details = to.has("instrument") && to.get("instrument").isJsonObject() ? to.getAsJsonObject("instrument").get("details") : null;
        if (details != null && details.isJsonObject() && details.getAsJsonObject().has("ifsc")
                && !Json.str(details.getAsJsonObject(), "ifsc", "").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return Json.fail("Enter a valid IFSC code");
        }
        // No money moves here: the request is only appended to the shopper's creditTransfers,
        // credits drop to 0 and the cart stops applying credits.
        JsonArray transfers = Json.array(c, "creditTransfers");
        transfers.add(Json.merge(Json.obj("amount", credits, "issue", Json.str(body, "issue"), "date", java.time.LocalDate.now().toString()), to));
        c.add("creditTransfers", transfers);
        c.addProperty("credits", 0);
        shop.cart().creditsApplied = false;
        return Json.ok("message", "We will transfer " + Json.str(shop.settings, "currencySymbol") + credits + " to your account in 5-7 working days");
    }

    /** VerifyUPIIDResponse: a well-formed UPI id is Valid; a shopper's mobile number before the @ gives the name. */
    private JsonObject verifyUpi(JsonObject body) {
        JsonObject details = body.has("details") && body.get("details").isJsonObject() ? body.getAsJsonObject("details") : new JsonObject();
        String vpa = Json.str(details, "vpa", "").trim();
        // Only the form of the id is checked, and no payment network is asked, so any well-formed
        // id with an instrument_type of UPI is Valid. customerName is filled only when
        // customerByLogin finds a shopper for the part before the @.
        if (!"UPI".equalsIgnoreCase(Json.str(body, "instrument_type")) || !vpa.matches("[A-Za-z0-9.\\-_]{2,256}@[A-Za-z]{2,64}")) {
            return Json.obj("status", "Invalid", "message", "Enter a valid UPI id", "details", Json.obj("vpa", vpa, "customerName", null));
        }
        JsonObject owner = shop.customerByLogin(vpa.substring(0, vpa.indexOf('@')));
        String name = owner == null ? null : Json.str(owner, "firstName") + " " + Json.str(owner, "lastName");
        return Json.obj("status", "Valid", "message", "UPI id verified", "details", Json.obj("vpa", vpa, "customerName", name));
    }

    private JsonObject updateAccount(JsonObject body) {
        if (!signedIn()) {
            return Json.fail("Please log in");
        }
        JsonObject c = shop.current;
        // The profile editors send one field as {"type": ACCOUNT_NAME|EMAIL|PHONE|GENDER, "value": ...}.
        String type = Json.str(body, "type");
        if (type != null) {
            body.addProperty(Map.of("ACCOUNT_NAME", "name", "EMAIL", "email", "PHONE", "mobile", "GENDER", "gender").getOrDefault(type, type),
                    Json.str(body, "value"));
        }
        String email = Json.str(body, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Json.fail("Enter a valid e-mail");
        }
        if (email != null && shop.customerByLogin(email) != null && shop.customerByLogin(email) != c) {
            return Json.fail("This e-mail belongs to another account");
        }
        String mobile = Json.str(body, "mobile");
        if (mobile != null && (!mobile.matches("[6-9]\\d{9}") || shop.customerByLogin(mobile) != null && shop.customerByLogin(mobile) != c)) {
            return Json.fail("This mobile number cannot be used");
        }
        for (String key : List.of("firstName", "lastName", "email", "gender", "mobile")) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                c.addProperty(key, Json.str(body, key));
            }
        }
        String name = Json.str(body, "name");
        if (name != null && !name.isBlank()) {
            String[] parts = name.trim().split("\\s+", 2);
            c.addProperty("firstName", parts[0]);
            c.addProperty("lastName", parts.length > 1 ? parts[1] : "");
        }
        String photo = Json.str(body, "profileImageUrl", Json.str(body, "profilePhoto"));
        if (photo != null) {
            c.addProperty("profileImage", photo);
        }
        JsonObject out = myAccount();
        out.addProperty("message", "Profile updated");
        return out;
    }

    // ---- addresses ----

    /** AddressResponse (the legacy one and the hscheckout one): all addresses and the one chosen for delivery. */
    private JsonObject addressList() {
        JsonArray all = new JsonArray();
        for (JsonElement e : shop.addresses()) {
            all.add(shop.addressJson(e.getAsJsonObject()));
        }
        return Json.ok("allAddressItems", all, "currentAddress", shop.addressJson(shop.deliveryAddress()));
    }

    private JsonObject saveAddress(String id, JsonObject body) {
        JsonObject existing = null;
        if (id != null) {
            try {
                existing = shop.address((int) Double.parseDouble(id));
            } catch (NumberFormatException ignored) {
                // not an address id
            }
            if (existing == null) {
                return Json.fail("This address no longer exists");
            }
        }
        JsonObject a = existing == null ? Json.obj("id", 7000 + 100 + shop.newId(), "country", "India") : existing;
        Map<String, String> fields = new LinkedHashMap<>();
        for (String key : List.of("name", "firstName", "lastName", "cellPhone", "streetAddress", "landmark", "city", "state", "zipCode", "country")) {
            String v = Json.str(body, key);
            if (v != null) {
                fields.put(key, v.trim());
            }
        }
        // The native address form sends the name as shipToName.
        String name = fields.getOrDefault("name", Json.str(body, "shipToName", Json.str(a, "name", "")).trim());
        fields.put("name", name);
        String phone = fields.getOrDefault("cellPhone", Json.str(a, "cellPhone", ""));
        String street = fields.getOrDefault("streetAddress", Json.str(a, "streetAddress", ""));
        String zip = fields.getOrDefault("zipCode", Json.str(a, "zipCode", ""));
        if (name.isEmpty() && fields.containsKey("firstName")) {
            name = (fields.get("firstName") + " " + fields.getOrDefault("lastName", "")).trim();
            fields.put("name", name);
        }
        if (name.isEmpty()) {
            return Json.fail("Enter the name");
        }
        if (!phone.matches("[6-9]\\d{9}")) {
            return Json.fail("Enter a valid 10-digit mobile number");
        }
        if (street.length() < 5) {
            return Json.fail("Enter the full street address");
        }
        if (!zip.matches("\\d{6}")) {
            return Json.fail("Enter a valid 6-digit pincode");
        }
        JsonObject pin = shop.pincodes.get(zip);
        if (pin != null) {
            fields.putIfAbsent("city", Json.str(pin, "city"));
            fields.putIfAbsent("state", Json.str(pin, "state"));
        }
        fields.forEach(a::addProperty);
        if (Json.str(a, "city") == null || Json.str(a, "state") == null) {
            return Json.fail("Enter the city and state");
        }
        JsonArray list = shop.addresses();
        boolean primary = Json.bool(body, "isPrimary", list.size() == 0 || Json.bool(a, "isPrimary", false));
        if (primary) {
            list.forEach(e -> e.getAsJsonObject().addProperty("isPrimary", false));
        }
        a.addProperty("isPrimary", primary);
        if (existing == null) {
            list.add(a);
            shop.selectedAddress.put(shop.key(), a.get("id").getAsInt());
        }
        JsonObject out = addressList();
        out.addProperty("message", existing == null ? "Address saved" : "Address updated");
        out.add("currentAddress", shop.addressJson(a));
        return out;
    }

    private JsonObject deleteAddress(String id) {
        JsonObject a = null;
        try {
            a = shop.address((int) Double.parseDouble(id));
        } catch (NumberFormatException ignored) {
            // not an address id
        }
        if (a == null) {
            return Json.fail("This address no longer exists");
        }
        JsonArray list = shop.addresses();
        list.remove(a);
        if (Json.bool(a, "isPrimary", false) && list.size() > 0) {
            list.get(0).getAsJsonObject().addProperty("isPrimary", true);
        }
        if (Integer.valueOf(a.get("id").getAsInt()).equals(shop.selectedAddress.get(shop.key()))) {
            shop.selectedAddress.remove(shop.key());
        }
        JsonObject out = addressList();
        out.addProperty("message", "Address removed");
        return out;
    }

    private JsonObject selectAddress(String id) {
        JsonObject a = null;
        try {
            a = shop.address((int) Double.parseDouble(id));
        } catch (NumberFormatException ignored) {
            // not an address id
        }
        if (a == null) {
            return Json.fail("This address no longer exists");
        }
        shop.selectedAddress.put(shop.key(), a.get("id").getAsInt());
        shop.cart().pincode = Json.str(a, "zipCode");
        JsonObject out = addressList();
        out.addProperty("message", "Delivering to " + Json.str(a, "name"));
        return out;
    }

    /** CheckPinCodeResponse: city, state and payment options at a pincode. */
    private JsonObject checkPincode(String pincode) {
        if (!pincode.matches("\\d{6}")) {
            return Json.fail("Enter a valid 6-digit pincode");
        }
        JsonObject pin = shop.pincodes.get(pincode);
        if (pin == null) {
            return Json.fail("Sorry, we do not deliver to " + pincode + " yet");
        }
        return Json.ok("city", Json.str(pin, "city"), "state", Json.str(pin, "state"), "canCod", Json.bool(pin, "canCod", false),
                "canPol", Json.bool(pin, "canPol", false), "isOpa", Json.bool(pin, "isOpa", false));
    }

    // ---- wishlist ----

    static Shop.WishItem addWish(Shop shop, int productId, String sku) {
        Shop.WishItem have = shop.wishItem(productId);
        if (have != null) {
            return have;
        }
        Shop.WishItem w = new Shop.WishItem();
        w.id = 600_000 + shop.newId();
        w.productId = productId;
        w.sku = sku;
        shop.wishlists.computeIfAbsent(shop.key(), k -> new LinkedHashMap<>()).put(w.id, w);
        return w;
    }

    /** WishListResponse (both clients): adds a product to the signed-in shopper's wishlist. */
    private JsonObject wish(JsonObject body) {
        if (!signedIn()) {
            return Json.fail("Please log in to use your wishlist");
        }
        String sku = Json.str(body, "sku");
        int productId = Json.num(body, "productId", sku != null && shop.skus.get(sku) != null ? shop.skus.get(sku).get("id").getAsInt() : 0);
        if (shop.product(productId) == null) {
            return Json.fail("No such product");
        }
        Shop.WishItem w = addWish(shop, productId, sku);
        return Json.ok("message", "Added to wishlist", "wishlistItemId", w.id);
    }

    private JsonObject unwish(String id) {
        if (!signedIn()) {
            return Json.fail("Please log in to use your wishlist");
        }
        Map<Integer, Shop.WishItem> mine = shop.wishlists.getOrDefault(shop.key(), new LinkedHashMap<>());
        Shop.WishItem removed = null;
        try {
            removed = mine.remove((int) Double.parseDouble(id));
        } catch (NumberFormatException ignored) {
            // not a wishlist id
        }
        return removed == null ? Json.fail("This item is not in your wishlist") : Json.ok("message", "Removed from wishlist");
    }

    // ---- ratings ----

    /** Orders are rated through the rating id "R" + order id. */
    private Shop.Order ratedOrder(String ratingId) {
        if (ratingId == null || !ratingId.startsWith("R")) {
            return null;
        }
        try {
            return shop.order(Long.parseLong(ratingId.substring(1)));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** RatingsOrderResponse: the products of an order to rate, with the questions for each. */
    private JsonObject ratings(String ratingId, String selectedSku, int selectedRating) {
        Shop.Order o = ratedOrder(ratingId);
        if (o == null) {
            return Json.fail("This rating link is not valid");
        }
        Map<String, JsonObject> given = shop.reviews.getOrDefault(ratingId, Map.of());
        JsonArray products = new JsonArray();
        for (Shop.OrderItem i : o.items) {
            if (i.cancelledQty == i.qty) {
                continue;
            }
            JsonObject p = shop.product(i.productId);
            JsonObject sub = shop.subCategory(p);
            JsonObject review = given.get(i.sku);
            JsonArray questions = new JsonArray();
            for (JsonElement q : shop.data.getAsJsonArray("ratingQuestions")) {
                JsonObject question = Json.copy(q.getAsJsonObject());
                question.addProperty("isAnswered", review != null);
                question.getAsJsonArray("options").forEach(opt -> opt.getAsJsonObject().addProperty("isSelected", false));
                questions.add(question);
            }
            int rating = review != null ? Json.num(review, "rating", 0) : i.sku.equals(selectedSku) ? selectedRating : 0;
            JsonObject entry = Json.obj("sku", i.sku, "productId", i.productId, "brand", shop.brandName(p), "category", Json.str(sub, "categoryName"),
                    "subCategory", Json.str(sub, "name"), "productType", shop.productTypeName(p), "gender", Json.str(p, "gender"),
                    "fromAge", Json.num(p, "fromAge", 0), "toAge", Json.num(p, "toAge", 0), "productImage", shop.image(p, 1, "small"),
                    "questions", questions, "isRated", review != null, "showFeedback", true, "rating", rating,
                    "writtenFeedback", review == null ? null : Json.str(review, "feedback"));
            if (i.sku.equals(selectedSku)) {
                JsonArray reordered = Json.arr(entry);
                reordered.addAll(products);
                products = reordered;
            } else {
                products.add(entry);
            }
        }
        boolean allRated = !products.isEmpty() && given.size() >= products.size();
        JsonObject first = products.isEmpty() ? null : products.get(0).getAsJsonObject();
        return Json.ok("ratingId", ratingId, "orderId", o.id, "isExpired", false, "ratingThreshold", 3, "feedbackLabel", "Tell us more",
                "shouldShowNPS", shop.npsFeedback.stream().noneMatch(f -> ratingId.equals(Json.str(f, "ratingId"))), "firstOrder", o.firstOrder,
                "products", products, "alreadyRated", allRated && first != null ? Json.obj("messageHeader", "You have rated this order",
                        "messageText", "Thank you for your feedback", "productImage", Json.str(first, "productImage"),
                        "selectedRating", Json.num(first, "rating", 0)) : null);
    }

    /** RatingsThankYouResponse: stores the reviews and points at the next product left to rate. */
    private JsonObject rate(JsonObject body) {
        String ratingId = Json.str(body, "ratingId");
        Shop.Order o = ratedOrder(ratingId);
        if (o == null) {
            return Json.fail("This rating link is not valid");
        }
        Map<String, JsonObject> given = shop.reviews.computeIfAbsent(ratingId, k -> new LinkedHashMap<>());
        for (JsonElement e : Json.array(body, "reviews")) {
            JsonObject review = e.getAsJsonObject();
            int rating = Json.num(review, "rating", 0);
            String sku = Json.str(review, "sku");
            if (rating < 1 || rating > 5 || o.items.stream().noneMatch(i -> i.sku.equals(sku))) {
                return Json.fail("Rate each product from 1 to 5");
            }
            given.put(sku, Json.obj("rating", rating, "feedback", Json.str(review, "feedback"), "answers", Json.array(review, "answers")));
        }
        if (body.has("npsRating") && Json.num(body, "npsRating", 0) > 0) {
            shop.npsFeedback.add(Json.obj("ratingId", ratingId, "rating", Json.num(body, "npsRating", 0)));
        }
        String next = o.items.stream().filter(i -> i.cancelledQty < i.qty && !given.containsKey(i.sku)).map(i -> i.sku).findFirst().orElse(null);
        return Json.ok("thankYouMessage", "Thanks for rating!", "hasMoreProducts", next != null,
                "ratingParams", next == null ? null : Json.obj("ratingId", ratingId, "sku", next),
                "ratingLabel", "Done", "continueLabel", next == null ? null : "Rate the next product");
    }
}
