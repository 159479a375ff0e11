/*
 * Stand-in for the app's shopping API (see ShopServer): the catalogue loaded from shop-data.json and the in-memory
 * state of one server instance (the signed-in shopper, carts, addresses, OTPs, orders, wishlist, ratings).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Catalogue plus mutable state; every method is called under the server's lock. */
final class Shop {

    /** One cart line. */
    static final class Line {
        final int itemId;
        final String sku;
        final int productId;
        int qty;
        String addFrom;

        Line(int itemId, String sku, int productId, int qty) {
            this.itemId = itemId;
            this.sku = sku;
            this.productId = productId;
            this.qty = qty;
        }
    }

    /** A cart: lines by sku, applied promo code, whether credits are used, delivery pincode. */
    static final class Cart {
        final LinkedHashMap<String, Line> lines = new LinkedHashMap<>();
        String promoCode;
        boolean creditsApplied;
        String pincode;

        int quantity() {
            return lines.values().stream().mapToInt(l -> l.qty).sum();
        }
    }

    /** Money figures of a cart (whole rupees). */
    static final class Totals {
        int itemCount;
        int mrp;
        int retail;
        int promoDiscount;
        int credits;
        int shipping;
        int pay;
        JsonObject promo;
        String promoProblem;

        int productDiscount() {
            return mrp - retail;
        }
    }

    static final class OrderItem {
        int id;
        String sku;
        int productId;
        int qty;
        int unitPrice;
        int unitMrp;
        int cancelledQty;
        int returnedQty;
        boolean delivered;
        long deliveredAt;

        int activeQty() {
            return qty - cancelledQty - returnedQty;
        }

        String status() {
            if (cancelledQty == qty) {
                return "CANCELLED";
            }
            if (returnedQty > 0 && activeQty() == 0) {
                return "RETURNED";
            }
            return delivered ? "DELIVERED" : "PLACED";
        }
    }

    static final class Order {
        long id;
        String barcode;
        String customerKey;
        String paymentCode;
        String promoCode;
        int mrp;
        int retail;
        int promoDiscount;
        int credits;
        int shipping;
        int pay;
        int refunded;
        long placedAt;
        boolean firstOrder;
        JsonObject address;
        final List<OrderItem> items = new ArrayList<>();
        final List<JsonObject> returns = new ArrayList<>();
        int invoiceAttempts;
        boolean invoiceVerified;
    }

    static final class Otp {
        String code;
        String reason;
        long expiresAt;
        int attempts;
        JsonObject signup;
    }

    static final class WishItem {
        int id;
        int productId;
        String sku;
    }

    final JsonObject data;
    final JsonObject settings;
    String cdn;
    final String site;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> skus = new HashMap<>();
    final Map<Integer, JsonObject> brands = new LinkedHashMap<>();
    final Map<Integer, JsonObject> subCategories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> productTypes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> boutiques = new LinkedHashMap<>();
    final Map<Integer, JsonObject> departments = new LinkedHashMap<>();
    final Map<String, JsonObject> pincodes = new HashMap<>();
    final List<JsonObject> customers = new ArrayList<>();

    /** The signed-in customer, or null for a guest. */
    JsonObject current;
    final Map<String, Cart> carts = new HashMap<>();
    final JsonArray guestAddresses = new JsonArray();
    final Map<String, Integer> selectedAddress = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastOtps = new HashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<Integer, WishItem>> wishlists = new HashMap<>();
    final Map<String, Set<Integer>> favouriteBrands = new HashMap<>();
    final Map<String, Set<Integer>> boutiqueReminders = new HashMap<>();
    final Map<String, List<Integer>> recentlyViewed = new HashMap<>();
    final Map<String, Map<String, JsonObject>> reviews = new HashMap<>();
    final List<JsonObject> npsFeedback = new ArrayList<>();
    final Map<Long, String> paymentResults = new HashMap<>();
    final Map<String, Boolean> lorsalixCaptured = new HashMap<>();
    final Set<String> hdTokens = new LinkedHashSet<>();
    final JsonObject deviceData = new JsonObject();
    String appRating;
    final Catalog catalog = new Catalog(this);

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    private long nextOrderId = 5_000_001L;

    private Shop(JsonObject data) {
        this.data = data;
        this.settings = data.getAsJsonObject("settings");
        this.cdn = Json.str(settings, "cdn");
        this.site = Json.str(settings, "site");
        for (JsonElement e : data.getAsJsonArray("brands")) {
            brands.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement c : data.getAsJsonArray("categories")) {
            JsonObject cat = c.getAsJsonObject();
            for (JsonElement s : cat.getAsJsonArray("subCategories")) {
                JsonObject sub = s.getAsJsonObject();
                sub.addProperty("categoryId", cat.get("id").getAsInt());
                sub.addProperty("categoryName", Json.str(cat, "name"));
                subCategories.put(sub.get("id").getAsInt(), sub);
                for (JsonElement t : sub.getAsJsonArray("productTypes")) {
                    JsonObject type = t.getAsJsonObject();
                    type.addProperty("subCategoryId", sub.get("id").getAsInt());
                    productTypes.put(type.get("id").getAsInt(), type);
                }
            }
        }
        for (JsonElement e : data.getAsJsonArray("boutiques")) {
            boutiques.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("departments")) {
            departments.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("pincodes")) {
            pincodes.put(Json.str(e.getAsJsonObject(), "pincode"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsInt(), p);
            for (JsonElement s : p.getAsJsonArray("skus")) {
                skus.put(Json.str(s.getAsJsonObject(), "sku"), p);
            }
        }
        for (JsonElement e : data.getAsJsonArray("customers")) {
            customers.add(e.getAsJsonObject());
        }
    }

    static Shop load() {
        InputStream in = Shop.class.getResourceAsStream("/standin/server/shop-data.json");
        if (in == null) {
            throw new IllegalStateException("resource /standin/server/shop-data.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Shop(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    int newId() {
        return nextId++;
    }

    long newOrderId() {
        return nextOrderId++;
    }

    String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String randomToken() {
        return UUID.randomUUID().toString().replace("-", "") + randomDigits(6);
    }

    // ---- session ----

    /** Key of the current shopper's state: the customer's uuid, or "guest". */
    String key() {
        return current == null ? "guest" : Json.str(current, "uuid");
    }

    Cart cart() {
        return carts.computeIfAbsent(key(), k -> new Cart());
    }

    JsonObject customerByLogin(String loginId) {
        if (loginId == null) {
            return null;
        }
        String id = loginId.trim();
        for (JsonObject c : customers) {
            if (id.equalsIgnoreCase(Json.str(c, "email")) || id.equals(Json.str(c, "mobile"))) {
                return c;
            }
        }
        return null;
    }

    JsonObject customerByTicket(String ticket) {
        for (JsonObject c : customers) {
            if (ticket != null && ticket.equals(Json.str(c, "persistentTicket"))) {
                return c;
            }
        }
        return null;
    }

    /** Signs a customer in; the guest cart is merged into the customer's cart. */
    void signIn(JsonObject customer) {
        if (Json.str(customer, "persistentTicket") == null) {
            customer.addProperty("persistentTicket", randomToken());
        }
        current = customer;
        mergeGuestCart();
    }

    void mergeGuestCart() {
        Cart guest = carts.remove("guest");
        if (guest == null || current == null) {
            return;
        }
        Cart mine = cart();
        for (Line l : guest.lines.values()) {
            Line have = mine.lines.get(l.sku);
            if (have == null) {
                mine.lines.put(l.sku, l);
            } else {
                have.qty = Math.min(maxQty(l.sku), have.qty + l.qty);
            }
        }
        if (mine.promoCode == null) {
            mine.promoCode = guest.promoCode;
        }
    }

    String lastOtp(String loginId) {
        return lastOtps.get(loginId);
    }

    // ---- catalogue ----

    JsonObject product(int id) {
        return products.get(id);
    }

    JsonObject sku(JsonObject product, String sku) {
        for (JsonElement s : product.getAsJsonArray("skus")) {
            if (sku.equals(Json.str(s.getAsJsonObject(), "sku"))) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    int stock(String sku) {
        JsonObject p = skus.get(sku);
        return p == null ? 0 : Json.num(sku(p, sku), "quantity", 0);
    }

    int maxQty(String sku) {
        return Math.min(stock(sku), Json.num(settings, "maxQuantityPerLine", 5));
    }

    int totalStock(JsonObject p) {
        int n = 0;
        for (JsonElement s : p.getAsJsonArray("skus")) {
            n += Json.num(s.getAsJsonObject(), "quantity", 0);
        }
        return n;
    }

    String firstSkuInStock(JsonObject p) {
        for (JsonElement s : p.getAsJsonArray("skus")) {
            if (Json.num(s.getAsJsonObject(), "quantity", 0) > 0) {
                return Json.str(s.getAsJsonObject(), "sku");
            }
        }
        return Json.str(p.getAsJsonArray("skus").get(0).getAsJsonObject(), "sku");
    }

    String brandName(JsonObject p) {
        return Json.str(brands.get(p.get("brandId").getAsInt()), "name");
    }

    JsonObject subCategory(JsonObject p) {
        return subCategories.get(p.get("subCategoryId").getAsInt());
    }

    String productTypeName(JsonObject p) {
        return Json.str(productTypes.get(p.get("productTypeId").getAsInt()), "name");
    }

    static int discountPercent(int mrp, int price) {
        return mrp <= 0 ? 0 : Math.round((mrp - price) * 100f / mrp);
    }

    int mrp(JsonObject p) {
        return Json.num(p, "regularPrice", 0);
    }

    int price(JsonObject p) {
        return Json.num(p, "retailPrice", 0);
    }

    String image(JsonObject p, int n, String size) {
        return cdn + "/products/" + p.get("id").getAsInt() + "/" + n + "-" + size + ".jpg";
    }

    /** The image host's URL of a photo the app put in the uploads bucket (awsInfo), under the folder that folderSetting names. */
    String uploadUrl(String folderSetting, String key) {
        JsonObject aws = data.getAsJsonObject("resources").getAsJsonObject("awsInfo");
        return key.startsWith("http") ? key : cdn + "/" + Json.str(aws, folderSetting) + "/" + key.replaceFirst("^/", "");
    }

    List<String> images(JsonObject p) {
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            urls.add(image(p, i, "large"));
        }
        return urls;
    }

    String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    String productUrl(JsonObject p) {
        return site + "/product/" + p.get("id").getAsInt() + "/" + slug(Json.str(p, "name"));
    }

    boolean inBoutique(JsonObject p, int boutiqueId) {
        for (JsonElement b : Json.array(p, "boutiqueIds")) {
            if (b.getAsInt() == boutiqueId) {
                return true;
            }
        }
        return false;
    }

    WishItem wishItem(int productId) {
        if (current == null) {
            return null;
        }
        for (WishItem w : wishlists.getOrDefault(key(), new LinkedHashMap<>()).values()) {
            if (w.productId == productId) {
                return w;
            }
        }
        return null;
    }

    /** A catalogue tile: ListingProductDTO (hsplp) and ProductPlp (carousels, legacy PLP) share these names. */
    JsonObject listingRecord(JsonObject p) {
        int id = p.get("id").getAsInt();
        JsonObject sub = subCategory(p);
        WishItem wish = wishItem(id);
        int stock = totalStock(p);
        return Json.obj(
                "id", id,
                "name", Json.str(p, "name"),
                "brandName", brandName(p),
                "hsBrandLabel", brandName(p),
                "smallImg", image(p, 1, "small"),
                "mediumImg", image(p, 1, "medium"),
                "largeImg", image(p, 1, "large"),
                "productImageUrls", images(p),
                "quantity", stock,
                "isReserved", 0,
                "onSale", mrp(p) > price(p) ? 1 : 0,
                "retailPrice", price(p),
                "regularPrice", mrp(p),
                "discount", discountPercent(mrp(p), price(p)),
                "saleType", "regular",
                "canPreSale", 0,
                "isPresale", 0,
                "isFinalsale", 0,
                "canWishList", 1,
                "isWishlisted", wish != null,
                "wishlistId", wish == null ? 0 : wish.id,
                "isTile", 0,
                "isXLTile", false,
                "showFeatureVideo", false,
                "tileAction", "product",
                "action_type", "product",
                "categoryId", sub.get("categoryId").getAsInt(),
                "categoryName", Json.str(sub, "categoryName"),
                "subCategoryId", sub.get("id").getAsInt(),
                "subCategoryName", Json.str(sub, "name"),
                "productTypeName", productTypeName(p),
                "merchType", "regular",
                "restTime", 0,
                "sku", firstSkuInStock(p),
                "visualCues", stock == 0 ? Json.arr(Json.obj("uiType", "TAG", "text", "Sold out", "textColor", "#FFFFFF",
                        "backgroundColor", "#9E9E9E", "imageUrl", "", "location", "TOP_LEFT")) : Json.arr());
    }

    /** A boutique as SalePlanDetail (api.model) / ListingHeaderDTO (hsplp); both use these names. */
    /** A boutique that has not opened yet (startsInDays in the data). */
    static boolean upcoming(JsonObject b) {
        return Json.num(b, "startsInDays", 0) > 0;
    }

    JsonObject salePlan(JsonObject b) {
        int id = b.get("id").getAsInt();
        String url = site + "/boutique/" + id + "/" + Json.str(b, "pageName");
        return Json.obj(
                "id", id,
                "name", Json.str(b, "name"),
                "pageName", Json.str(b, "pageName"),
                "status", upcoming(b) ? "UPCOMING" : "LIVE",
                "description", Json.str(b, "description"),
                "percentOff", b.get("percentOff").getAsDouble(),
                "tag", Json.str(b, "tag"),
                "tagline", Json.str(b, "tagline"),
                "tileType", "boutique",
                "brandId", b.get("brandId").getAsInt(),
                "action_type", "boutique",
                "imageUrl", Json.str(b, "imageUrl"),
                "squareImageUrl", Json.str(b, "imageUrl"),
                "squareImageWidth", 600, "squareImageHeight", 600,
                "flexiImageUrl", Json.str(b, "imageUrl"),
                "flexiImageWidth", 1080, "flexiImageHeight", 720,
                "bannerImageUrl", Json.str(b, "bannerImageUrl"),
                "bannerImageWidth", 1080, "bannerImageHeight", 360,
                "homepageImageUrl", Json.str(b, "bannerImageUrl"),
                "homepageImageWidth", 1080, "homepageImageHeight", 540,
                "brandLogo", Json.str(brands.get(b.get("brandId").getAsInt()), "logo"),
                "url", url,
                "isTile", 0,
                "isSale", true,
                "isNew", "NEW".equalsIgnoreCase(Json.str(b, "tag")),
                "isUpcoming", upcoming(b),
                "isRemind", boutiqueReminders.getOrDefault(key(), Set.of()).contains(id),
                "preOrder", false,
                "bestSeller", false,
                "salePlanInventory", true,
                "showInBoutiqueSetting", true,
                "deliveryDays", Json.num(settings, "deliveryDays", 5),
                "restTime", 86_400_000L * (upcoming(b) ? Json.num(b, "startsInDays", 0) : Json.num(b, "endsInDays", 0)),
                "tileAction", "boutique",
                "showTileName", true,
                "tileGrid", Json.arr(Json.obj("imageUrl", Json.str(b, "imageUrl"), "mimeType", "image", "width", 600,
                        "height", 800, "actionUri", url, "action_type", "boutique", "action_value", String.valueOf(id))));
    }

    // ---- addresses ----

    JsonArray addresses() {
        return current == null ? guestAddresses : current.getAsJsonArray("addresses");
    }

    JsonObject address(int id) {
        for (JsonElement e : addresses()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The address chosen for delivery: the selected one, else the primary, else the first. */
    JsonObject deliveryAddress() {
        Integer sel = selectedAddress.get(key());
        JsonObject a = sel == null ? null : address(sel);
        if (a != null) {
            return a;
        }
        for (JsonElement e : addresses()) {
            if (Json.bool(e.getAsJsonObject(), "isPrimary", false)) {
                return e.getAsJsonObject();
            }
        }
        return addresses().size() > 0 ? addresses().get(0).getAsJsonObject() : null;
    }

    /** An address as AllAddressItem (legacy) and hscheckout Address: same field names. */
    JsonObject addressJson(JsonObject a) {
        if (a == null) {
            return null;
        }
        JsonObject pin = pincodes.get(Json.str(a, "zipCode"));
        JsonObject chosen = deliveryAddress();
        String street = Json.str(a, "streetAddress", "");
        String landmark = Json.str(a, "landmark", "");
        String line = street + (landmark.isEmpty() ? "" : ", " + landmark) + ", " + Json.str(a, "city", "") + ", "
                + Json.str(a, "state", "") + " - " + Json.str(a, "zipCode", "");
        return Json.merge(Json.copy(a), Json.obj(
                "isSelected", chosen != null && chosen.get("id").getAsInt() == a.get("id").getAsInt(),
                "isServicable", pin != null,
                "canCod", pin != null && Json.bool(pin, "canCod", false),
                "canPol", pin != null && Json.bool(pin, "canPol", false),
                "codMessage", pin != null && Json.bool(pin, "canCod", false) ? "Cash on delivery available" : "Cash on delivery not available",
                "simpleStreetAddress", line,
                "title", Json.str(a, "name"),
                "subtitle", line,
                "email", current == null ? null : Json.str(current, "email")));
    }

    // ---- cart totals ----

    Totals totals(Cart cart) {
        Totals t = new Totals();
        for (Line l : cart.lines.values()) {
            JsonObject p = product(l.productId);
            t.itemCount += l.qty;
            t.mrp += mrp(p) * l.qty;
            t.retail += price(p) * l.qty;
        }
        if (cart.promoCode != null) {
            JsonObject promo = promo(cart.promoCode);
            t.promoProblem = promoProblem(promo, cart);
            if (t.promoProblem == null) {
                t.promo = promo;
                t.promoDiscount = promoDiscount(promo, cart);
            }
        }
        int afterPromo = t.retail - t.promoDiscount;
        if (cart.creditsApplied && current != null) {
            t.credits = Math.min(Json.num(current, "credits", 0), afterPromo);
        }
        int minimum = Json.num(settings, "shippingMinimum", 0);
        t.shipping = t.itemCount > 0 && afterPromo < minimum ? Json.num(settings, "shippingFee", 0) : 0;
        t.pay = afterPromo - t.credits + t.shipping;
        return t;
    }

    JsonObject promo(String code) {
        for (JsonElement e : data.getAsJsonArray("promos")) {
            if (Json.str(e.getAsJsonObject(), "code").equalsIgnoreCase(code == null ? "" : code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Why a promo does not apply to a cart, or null when it does. */
    String promoProblem(JsonObject promo, Cart cart) {
        if (promo == null) {
            return "This promo code is not valid";
        }
        if (Json.bool(promo, "firstOrderOnly", false) && current != null && !myOrders().isEmpty()) {
            return Json.str(promo, "code") + " is for your first order only";
        }
        int base = promoBase(promo, cart);
        if (base <= 0) {
            return "No item in your bag is eligible for " + Json.str(promo, "code");
        }
        int min = Json.num(promo, "minOrder", 0);
        if (base < min) {
            return "Add items worth \u20b9" + (min - base) + " more to use " + Json.str(promo, "code");
        }
        return null;
    }

    private int promoBase(JsonObject promo, Cart cart) {
        int boutique = Json.num(promo, "boutiqueId", 0);
        int base = 0;
        for (Line l : cart.lines.values()) {
            JsonObject p = product(l.productId);
            if (boutique == 0 || inBoutique(p, boutique)) {
                base += price(p) * l.qty;
            }
        }
        return base;
    }

    int promoDiscount(JsonObject promo, Cart cart) {
        int base = promoBase(promo, cart);
        int pct = Json.num(promo, "percent", 0);
        int flat = Json.num(promo, "flat", 0);
        return Math.min(base, pct > 0 ? base * pct / 100 : flat);
    }

    // ---- orders ----

    List<Long> orderIds() {
        return new ArrayList<>(orders.keySet());
    }

    List<Order> myOrders() {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.customerKey.equals(key())) {
                mine.add(0, o);
            }
        }
        return mine;
    }

    Order order(long id) {
        Order o = orders.get(id);
        return o != null && o.customerKey.equals(key()) ? o : null;
    }

    /** The order and item holding an order item id (sub-order id), for the current shopper. */
    OrderItem orderItem(int itemId) {
        for (Order o : myOrders()) {
            for (OrderItem i : o.items) {
                if (i.id == itemId) {
                    return i;
                }
            }
        }
        return null;
    }

    void deliver(long orderId) {
        Order o = orders.get(orderId);
        if (o != null) {
            o.items.forEach(i -> i.delivered = i.activeQty() > 0);
            o.items.forEach(i -> i.deliveredAt = i.delivered ? System.currentTimeMillis() : 0);
        }
    }

    void restock(String sku, int qty) {
        JsonObject p = skus.get(sku);
        if (p != null) {
            JsonObject s = sku(p, sku);
            s.addProperty("quantity", Json.num(s, "quantity", 0) + qty);
        }
    }

    String edd(JsonObject pin) {
        int days = pin == null ? Json.num(settings, "deliveryDays", 5) : Json.num(pin, "deliveryDays", 5);
        return java.time.LocalDate.now().plusDays(days).format(java.time.format.DateTimeFormatter.ofPattern("EEE, d MMM", Locale.ENGLISH));
    }
}
