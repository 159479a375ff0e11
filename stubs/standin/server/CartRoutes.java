/*
 * Stand-in for the app's shopping API (see ShopServer): cart, promo codes, credits, checkout, payment status,
 * order confirmation, order listing, cancellation and returns.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Cart and order endpoints of both clients. */
final class CartRoutes {
    private final Shop shop;

    CartRoutes(Shop shop) {
        this.shop = shop;
    }

    void register(ShopServer s) {
        s.route("POST", "shopping-cart/add-product/v2", r -> addToCart(r.body(), false));
        s.route("POST", "shopping-cart/instant-checkout", r -> addToCart(r.body(), true));
        s.route("GET", "shopping-cart/v5", r -> cartJson());
        s.route("PUT", "shopping-cart/v2/{sku}", r -> updateLine(r.var(0), r.body()));
        s.route("DELETE", "shopping-cart/v2/{sku}", r -> removeLine(r.var(0)));
        s.route("POST", "shopping-cart/merge", r -> {
            shop.mergeGuestCart();
            return Json.ok("cartItemQty", shop.cart().quantity());
        });
        s.route("PUT", "shopping-cart/update-higher-sku", r -> higherSize(r.body()));
        s.route("PUT", "wishlist/move-to-wishlist", r -> moveToWishlist(r.body()));
        s.route("GET", "promotion/offer-list", r -> promoList(r.q("fromLocation"), r.qi("productId", 0)));
        s.route("POST", "promotion/v2", r -> applyPromo(Json.str(r.body(), "promoCode")));
        s.route("DELETE", "promotion/v2", r -> removePromo(r.q("promoCode")));
        s.route("POST", "credit/v2/{type}", r -> credits(true));
        s.route("DELETE", "credit/v2/{type}", r -> credits(false));
        s.route("GET", "checkout/buy-now/v4", r -> review());
        s.route("GET", "checkout/order-summary/v2", r -> paySummary());
        s.route("POST", "checkout/v4/place-order", r -> placeOrder(r.body()));
        s.route("POST", "v1/init-payment", r -> initPayment(r.body()));
        s.route("GET", "v1/{orderId}/payment-status", r -> paymentStatus(r.var(0)));
        s.route("POST", "checkout/order-fail", r -> orderFail(r.body()));
        s.route("GET", "v2/checkout/{orderId}/confirmation", r -> confirmation(r.var(0)));
        s.route("GET", "orders/v5", r -> ordersV5(r.qi("pageNo", 1), r.qi("pageSize", 20)));
        s.route("GET", "orders/v4", r -> ordersV4(r.qi("pageNo", 1), r.qi("pageSize", 20)));
        s.route("GET", "order/{orderId}/cancelInfo", r -> cancelInfo(r.var(0)));
        s.route("GET", "order/{orderId}/cancelItems", r -> cancelInfo(r.var(0)));
        s.route("POST", "order/cancel", r -> cancel(r.body()));
        s.route("POST", "order/v3/return", r -> returnItems(r.body()));
        s.route("POST", "order/refundCredit", r -> returnRefund(r.body()));
        s.route("GET", "order/v7/{orderId}", r -> orderDetail(r.var(0)));
        s.route("GET", "track/v3/detail/{orderItemId}", r -> tracking(r.var(0)));
        s.route("GET", "payu/net-banks-list", r -> Json.ok("netBankList", shop.data.getAsJsonArray("netBanks")));
        s.route("GET", "payu/services/user-cards", r -> Json.ok("payUSavedCards", Json.array(shop.current, "savedCards")));
        s.route("GET", "payu/services", r -> payuCommand(r.q("command"), r.q("param")));
        s.route("POST", "payment/v2/pol", r -> payOnline(r.body()));
        s.route("POST", "payment/v2/cod", r -> payCod(r.body()));
        s.route("PUT", "checkout/v1/paymentgateway/create-order", r -> gatewayOrder(r, Json.str(r.body(), "paymentSystemType")));
        s.route("GET", "paymentgateway/{orderId}/{step}", r -> paymentStatus(r.var(0)));
        s.route("POST", "v1/checkout/shopflo-checkout", this::shopflo);
        s.route("GET", "shopflo/{token}", r -> shopfloTokens.contains(r.var(0))
                ? Json.ok("checkoutToken", r.var(0), "payable", shop.totals(checkoutCart()).pay, "paymentStatus", "UNPAID") : Json.fail("Checkout expired"));
        s.route("GET", "v1/checkout/shopflo-checkout-done", r -> review());
        s.route("GET", "order/sampleinvoice", r -> Json.merge(Json.ok(), Json.copy(shop.data.getAsJsonObject("sampleInvoice"))));
        s.route("POST", "order/invoicecode/verify", r -> verifyInvoiceCode(r.body()));
        s.route("GET", "exchange/items/{orderId}", r -> exchangeItems(r.var(0)));
        s.route("GET", "exchange/size", r -> exchangeSizes(r.q("orderItemId"), r.qi("quantity", 1)));
        s.route("GET", "exchange/summary", r -> exchangeSummary(r));
        s.route("POST", "order/exchange/confirm", r -> exchangeConfirm(r.body()));
        s.route("POST", "v1/{type}/{orderId}/refund", r -> refundInfo(r.var(0), r.var(1), r.body()));
    }

    private static String rupees(long amount) {
        return (amount < 0 ? "-\u20b9" : "\u20b9") + Math.abs(amount);
    }

    // ---- cart ----

    /** The lines a checkout covers: only the buy-now line while one is pending, else the whole cart. */
    private Shop.Cart checkoutCart() {
        Shop.Cart cart = shop.cart();
        String instant = instantSku.get(shop.key());
        if (instant == null || !cart.lines.containsKey(instant)) {
            return cart;
        }
        Shop.Cart only = new Shop.Cart();
        only.lines.put(instant, cart.lines.get(instant));
        only.promoCode = cart.promoCode;
        only.creditsApplied = cart.creditsApplied;
        only.pincode = cart.pincode;
        return only;
    }

    private final Map<String, String> instantSku = new java.util.HashMap<>();
    private final java.util.Set<String> shopfloTokens = new java.util.HashSet<>();

    /** AddToCartResponse (both clients): adds one of a size, or more when the body names a quantity. */
    private JsonObject addToCart(JsonObject body, boolean buyNow) {
        String sku = Json.str(body, "sku");
        JsonObject p = sku == null ? null : shop.skus.get(sku);
        if (p == null) {
            return Json.fail("Please select a size");
        }
        int want = Math.max(1, Json.num(body, "quantity", 1));
        int stock = shop.stock(sku);
        if (stock == 0) {
            return Json.fail("This size is sold out");
        }
        Shop.Cart cart = shop.cart();
        Shop.Line line = cart.lines.get(sku);
        int max = shop.maxQty(sku);
        if (line == null) {
            line = new Shop.Line(shop.newId(), sku, p.get("id").getAsInt(), 0);
            line.addFrom = Json.str(body, "addFrom", buyNow ? "BUY_NOW" : "PDP");
            cart.lines.put(sku, line);
        }
        if (buyNow) {
            line.qty = Math.max(line.qty, 1);
            instantSku.put(shop.key(), sku);
        } else {
            if (line.qty >= max) {
                return Json.merge(Json.fail("You can add only " + max + " of this size"), Json.obj("cartItemQty", cart.quantity()));
            }
            line.qty = Math.min(max, line.qty + want);
            instantSku.remove(shop.key());
        }
        return Json.ok("message", "Added to bag", "cartItemQty", cart.quantity());
    }

    private JsonObject updateLine(String sku, JsonObject body) {
        Shop.Cart cart = shop.cart();
        Shop.Line line = cart.lines.get(sku);
        if (line == null) {
            return Json.fail("This item is no longer in your bag");
        }
        int qty = Json.num(body, "quantity", line.qty);
        if (qty <= 0) {
            cart.lines.remove(sku);
            return Json.ok("message", "Item removed", "cartItemQty", cart.quantity());
        }
        if (qty > shop.maxQty(sku)) {
            return Json.merge(Json.fail("Only " + shop.maxQty(sku) + " available for this size"), Json.obj("cartItemQty", cart.quantity()));
        }
        line.qty = qty;
        return Json.ok("message", "Quantity updated", "cartItemQty", cart.quantity());
    }

    private JsonObject removeLine(String sku) {
        Shop.Cart cart = shop.cart();
        if (cart.lines.remove(sku) == null) {
            return Json.fail("This item is no longer in your bag");
        }
        return Json.ok("message", "Item removed from bag", "cartItemQty", cart.quantity());
    }

    /** Swaps a line for the next size up of the same product (body: sku, higherSizeSku). */
    private JsonObject higherSize(JsonObject body) {
        Shop.Cart cart = shop.cart();
        Shop.Line line = cart.lines.get(Json.str(body, "sku", ""));
        String higher = Json.str(body, "higherSizeSku", "");
        if (line == null || shop.skus.get(higher) == null || shop.skus.get(higher).get("id").getAsInt() != line.productId) {
            return Json.fail("This size cannot be changed");
        }
        if (shop.stock(higher) == 0) {
            return Json.fail("The bigger size is sold out");
        }
        cart.lines.remove(line.sku);
        Shop.Line moved = cart.lines.computeIfAbsent(higher, k -> new Shop.Line(shop.newId(), higher, line.productId, 0));
        moved.qty = Math.min(shop.maxQty(higher), moved.qty + line.qty);
        return Json.ok("message", "Size updated");
    }

    /** The next bigger size in stock, for the "size up" hint of a line. */
    private String higherSku(Shop.Line line) {
        JsonArray sizes = shop.product(line.productId).getAsJsonArray("skus");
        boolean past = false;
        for (JsonElement e : sizes) {
            String sku = Json.str(e.getAsJsonObject(), "sku");
            if (past && Json.num(e.getAsJsonObject(), "quantity", 0) > 0) {
                return sku;
            }
            past |= sku.equals(line.sku);
        }
        return null;
    }

    private JsonObject cartItem(Shop.Line l) {
        JsonObject p = shop.product(l.productId);
        JsonObject sku = shop.sku(p, l.sku);
        JsonObject sub = shop.subCategory(p);
        int stock = Json.num(sku, "quantity", 0);
        int mrp = shop.mrp(p);
        int price = shop.price(p);
        String higher = higherSku(l);
        JsonObject message = stock == 0 ? Json.obj("messageType", "ERROR", "message", "This size is sold out", "isCriticalMessage", true)
                : stock < l.qty ? Json.obj("messageType", "WARNING", "message", "Only " + stock + " left", "isCriticalMessage", true) : null;
        return Json.obj("shoppingCartItemId", l.itemId, "sku", l.sku, "productId", l.productId, "productName", Json.str(p, "name"),
                "shortName", Json.str(p, "name"), "brandId", p.get("brandId").getAsInt(), "brandName", shop.brandName(p), "hsBrandLabel", shop.brandName(p),
                "imgSrc", shop.image(p, 1, "medium"), "size", Json.str(sku, "size"), "color", Json.str(p, "color"), "quantity", l.qty,
                "selectMaxValue", Math.max(l.qty, shop.maxQty(l.sku)), "price", price, "orderPrice", price, "retailPrice", price,
                "regularPrice", mrp, "retailTotal", (double) price * l.qty, "subTotal", (double) price * l.qty,
                "priceAfterAllDiscount", (double) price * l.qty, "discount", Shop.discountPercent(mrp, price) + "% off",
                "discountPercentage", Shop.discountPercent(mrp, price), "onSale", mrp > price, "isPresale", false,
                "isSoldOut", shop.totalStock(p) == 0, "isSizeSoldOut", stock == 0, "isSingleSize", p.getAsJsonArray("skus").size() == 1,
                "lowInventoryText", stock > 0 && stock <= 2 ? "Only " + stock + " left" : null, "message", message,
                "higherSizeRecommend", higher, "flagForhigherSize", higher != null,
                "category", Json.str(sub, "categoryName"), "categoryName", Json.str(sub, "categoryName"), "subcategory", Json.str(sub, "name"),
                "productType", shop.productTypeName(p), "subProductType", shop.productTypeName(p), "gender", Json.str(p, "gender"),
                "fromAge", Json.num(p, "fromAge", 0), "toAge", Json.num(p, "toAge", 0), "addFrom", l.addFrom,
                "deliveryDays", Json.num(shop.settings, "deliveryDays", 5), "slug", shop.slug(Json.str(p, "name")),
                "visualCues", Json.arr(), "createdDate", null);
    }

    /** OrderSummary (hscart OrderSummaryDto / hscheckout / api.model): the price break-up. */
    private JsonObject orderSummary(Shop.Totals t) {
        JsonArray lines = new JsonArray();
        lines.add(Json.obj("priceType", "Bag total (MRP)", "value", rupees(t.mrp), "priceColorType", "DEFAULT"));
        if (t.productDiscount() > 0) {
            lines.add(Json.obj("priceType", "Discount", "value", rupees(-t.productDiscount()), "priceColorType", "GREEN"));
        }
        if (t.promoDiscount > 0) {
            lines.add(Json.obj("priceType", "Promo (" + Json.str(t.promo, "code") + ")", "value", rupees(-t.promoDiscount), "priceColorType", "GREEN"));
        }
        lines.add(Json.obj("priceType", "Shipping", "value", t.shipping == 0 ? "FREE" : rupees(t.shipping), "priceColorType", t.shipping == 0 ? "GREEN" : "DEFAULT"));
        return Json.obj("sectionTitle", "Order summary", "subText", t.itemCount + (t.itemCount == 1 ? " item" : " items"),
                "payableAmount", t.pay, "displayPayButtonAmount", t.pay, "pricingData", lines,
                "totalOrderAmount", Json.obj("priceType", "Order total", "value", rupees(t.retail - t.promoDiscount + t.shipping), "priceColorType", "DEFAULT"),
                "creditsAmount", Json.obj("priceType", "Credits", "value", rupees(-t.credits), "priceColorType", "GREEN"),
                "payAmount", Json.obj("priceType", "To pay", "value", rupees(t.pay), "priceColorType", "BOLD"));
    }

    /** Credits as UserCredits (hscheckout/hscart) and UserCredit (api.model), one object with both sets of names. */
    private JsonObject userCredits(Shop.Cart cart, Shop.Totals t) {
        int available = shop.current == null ? 0 : Json.num(shop.current, "credits", 0);
        return Json.obj("sectionTitle", "Credits", "amount", available, "displayText", "Use " + rupees(available) + " credits",
                "displaySubText", t.credits > 0 ? rupees(t.credits) + " applied" : null, "active", cart.creditsApplied && available > 0,
                "applied", cart.creditsApplied && available > 0, "sign", "-", "creditType", "STORE", "creditName", "Store credits");
    }

    /** The codes applied to the cart (the app shows each as applied, with its saving). */
    private JsonArray orderPromocodes(Shop.Cart cart) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("promos")) {
            JsonObject promo = e.getAsJsonObject();
            boolean applicable = shop.promoProblem(promo, cart) == null;
            if (!Json.str(promo, "code").equalsIgnoreCase(cart.promoCode) || !applicable) {
                continue;
            }
            out.add(Json.obj("id", promo.get("id").getAsInt(), "code", Json.str(promo, "code"),
                    "discount", shop.promoDiscount(promo, cart), "discountPercentage", Json.num(promo, "percent", 0),
                    "autoApplied", false, "stackableWithWC", true, "forceRemove", false, "applied", true, "isExpired", false, "isMerchRule", false));
        }
        return out;
    }

    /** CartDto (hscart) / ShoppingBagResponse (legacy): lines, totals, promos, credits, delivery pincode. */
    private JsonObject cartJson() {
        Shop.Cart cart = shop.cart();
        instantSku.remove(shop.key());
        Shop.Totals t = shop.totals(cart);
        JsonArray items = new JsonArray();
        cart.lines.values().forEach(l -> items.add(cartItem(l)));
        int minimum = Json.num(shop.settings, "shippingMinimum", 0);
        int toFree = minimum - (t.retail - t.promoDiscount);
        JsonObject address = shop.deliveryAddress();
        String pincode = cart.pincode != null ? cart.pincode : address == null ? null : Json.str(address, "zipCode");
        JsonObject pin = pincode == null ? null : shop.pincodes.get(pincode);
        JsonArray promos = orderPromocodes(cart);
        JsonObject out = Json.ok("isCartEmpty", cart.lines.isEmpty(), "cartItems", items,
                "orderDetails", Json.obj("itemCount", t.itemCount, "productAmount", t.mrp, "totalAmount", t.retail, "discount", (double) t.productDiscount(),
                        "discountPercentage", (double) Shop.discountPercent(t.mrp, t.retail), "shipping", t.shipping, "totalCredit", t.credits, "payAmount", t.pay),
                "orderSummary", orderSummary(t),
                "promotionData", Json.obj("sectionTitle", "Promo codes", "orderPromocodes", promos),
                "creditPromotionData", Json.obj("sectionTitle", "Credits & promos", "orderPromocodes", promos,
                        "userCredits", shop.current == null ? Json.arr() : Json.arr(userCredits(cart, t))),
                "shippingFeeInfo", Json.obj("message", toFree > 0 && t.itemCount > 0 ? "Add items worth " + rupees(toFree) + " more for free shipping" : "You get free shipping",
                        "shippingMinimum", minimum, "actionLabel", toFree > 0 ? "Add more" : null, "action", toFree > 0 ? shop.site + "/discover" : null),
                "deliveryPincode", Json.obj("pincode", pincode, "pincodeMessage", pincode == null ? null
                        : pin == null ? "We do not deliver to " + pincode + " yet" : "Delivery by " + shop.edd(pin)),
                "hasAddress", address != null, "checkoutMethod", "HS", "isNewGC", true, "isOldPromoFlow", false, "showWishlistFlow", true,
                "isCartItemExistInTemp", false, "extraHeight", 0, "transformation", null,
                "trackingData", Json.obj("atcUser", shop.current == null ? "GU" : "LU", "itemLevelTrackingData", Json.obj()));
        if (t.promoProblem != null) {
            out.add("messageBar", Json.obj("messageType", "WARNING", "message", t.promoProblem, "isCriticalMessage", false));
        }
        return out;
    }

    private JsonObject moveToWishlist(JsonObject body) {
        if (shop.current == null) {
            return Json.fail("Please log in to use your wishlist");
        }
        String sku = Json.str(body, "sku");
        Shop.Line line = sku == null ? null : shop.cart().lines.remove(sku);
        if (line == null) {
            return Json.fail("This item is no longer in your bag");
        }
        Shop.WishItem w = AccountRoutes.addWish(shop, line.productId, sku);
        return Json.ok("message", "Moved to wishlist", "wishlistItemId", w.id);
    }

    // ---- promos and credits ----

    /** PromoListResponse: every promo with whether and how much it saves on the current cart (or product). */
    private JsonObject promoList(String fromLocation, int productId) {
        Shop.Cart cart = shop.cart();
        JsonObject product = shop.product(productId);
        JsonArray items = new JsonArray();
        int applicable = 0;
        for (JsonElement e : shop.data.getAsJsonArray("promos")) {
            JsonObject promo = e.getAsJsonObject();
            int boutique = Json.num(promo, "boutiqueId", 0);
            boolean ok = product != null ? boutique == 0 || shop.inBoutique(product, boutique) : shop.promoProblem(promo, cart) == null;
            applicable += ok ? 1 : 0;
            int saving = product != null ? Math.min(shop.price(product), Json.num(promo, "percent", 0) > 0
                    ? shop.price(product) * Json.num(promo, "percent", 0) / 100 : Json.num(promo, "flat", 0))
                    : ok ? shop.promoDiscount(promo, cart) : 0;
            items.add(Json.obj("id", promo.get("id").getAsInt(), "promoCode", Json.str(promo, "code"), "header", Json.str(promo, "header"),
                    "description", Json.str(promo, "description"), "promoOfferText", Json.str(promo, "header"),
                    "backgroundImageUrl", Json.str(promo, "backgroundImageUrl"), "backgroundImageWidth", 1080, "backgroundImageHeight", 300,
                    "timeLeft", 0, "timePrefix", "", "isApplicable", ok, "actionText", null, "actionURI", null,
                    "merchRule", false, "discountPercentage", Json.num(promo, "percent", 0),
                    "isApplied", Json.str(promo, "code").equalsIgnoreCase(cart.promoCode) && ok, "dismissLoading", false, "saving", saving));
        }
        return Json.ok("totalPromoCount", items.size(), "applicableCount", applicable, "promoItems", items,
                "fromPromoCode", "cart".equalsIgnoreCase(fromLocation) ? cart.promoCode : null);
    }

    private JsonObject applyPromo(String code) {
        Shop.Cart cart = shop.cart();
        JsonObject promo = shop.promo(code);
        String problem = shop.promoProblem(promo, cart);
        if (problem != null) {
            return Json.fail(problem);
        }
        cart.promoCode = Json.str(promo, "code");
        return Json.ok("message", Json.str(promo, "code") + " applied. You save " + rupees(shop.promoDiscount(promo, cart)));
    }

    private JsonObject removePromo(String code) {
        Shop.Cart cart = shop.cart();
        if (cart.promoCode == null || code != null && !code.equalsIgnoreCase(cart.promoCode)) {
            return Json.fail("This promo code is not applied");
        }
        cart.promoCode = null;
        return Json.ok("message", "Promo code removed");
    }

    /** GCAddRemoveCreditResponse: switches credits on or off for the cart. */
    private JsonObject credits(boolean use) {
        if (shop.current == null) {
            return Json.fail("Please log in to use credits");
        }
        Shop.Cart cart = shop.cart();
        if (use && Json.num(shop.current, "credits", 0) <= 0) {
            return Json.fail("You have no credits");
        }
        cart.creditsApplied = use;
        Shop.Totals t = shop.totals(cart);
        return Json.ok("message", use ? "Credits applied" : "Credits removed",
                "creditData", Json.obj("sectionTitle", "Credits", "userCredits", Json.arr(userCredits(cart, t))), "orderSummary", orderSummary(t));
    }

    // ---- checkout ----

    private JsonObject paymentModes(Shop.Totals t, JsonObject address) {
        JsonObject pin = address == null ? null : shop.pincodes.get(Json.str(address, "zipCode"));
        boolean cod = pin != null && Json.bool(pin, "canCod", false);
        return Json.obj("cod", cod);
    }

    /** OrderSummaryResponse (the legacy page's loadPayment): the summary, with cash on delivery and the pay options as the review step has them. */
    private JsonObject paySummary() {
        Shop.Totals t = shop.totals(checkoutCart());
        boolean cod = Json.bool(paymentModes(t, shop.deliveryAddress()), "cod", false);
        return Json.ok("orderSummary", orderSummary(t), "canCod", cod, "displayPayButtonAmount", (long) t.pay,
                "isPhoneVerifiedForCod", true, "paypalActive", false, "upiActive", true, "walletsActive", false);
    }

    /** BuyNowResponse (hscheckout) / GCBuyNowResponse (legacy): the review step before paying. */
    private JsonObject review() {
        if (shop.current == null) {
            return Json.merge(Json.fail("Please log in to check out"), Json.obj("redirectPath", "login"));
        }
        Shop.Cart cart = checkoutCart();
        if (cart.lines.isEmpty()) {
            return Json.fail("Your bag is empty");
        }
        Shop.Totals t = shop.totals(cart);
        JsonObject address = shop.deliveryAddress();
        boolean cod = Json.bool(paymentModes(t, address), "cod", false);
        JsonObject c = shop.current;
        JsonArray images = new JsonArray();
        cart.lines.values().forEach(l -> images.add(shop.image(shop.product(l.productId), 1, "small")));
        JsonArray modes = Json.arr(
                Json.obj("type", "POL", "label", "Pay online", "selected", !cod, "activeMessage", "UPI, cards, net banking",
                        "activeColor", "#212121", "inActiveMessage", "UPI, cards, net banking", "inActiveColor", "#9E9E9E", "ctaText", "Pay " + rupees(t.pay),
                        "payableAmount", (long) t.pay, "chargeAdjustment", 0L),
                Json.obj("type", "COD", "label", "Cash on delivery", "selected", cod, "activeMessage", cod ? "Pay when your order arrives" : "Not available for this address",
                        "activeColor", "#212121", "inActiveMessage", cod ? "Pay when your order arrives" : "Not available for this address", "inActiveColor", "#9E9E9E",
                        "ctaText", "Place order", "payableAmount", (long) t.pay, "chargeAdjustment", 0L));
        if (!cod) {
            modes.get(1).getAsJsonObject().addProperty("selected", false);
        }
        return Json.ok("userDetails", Json.obj("userId", Json.num(c, "id", 0), "firstName", Json.str(c, "firstName"), "lastName", Json.str(c, "lastName"),
                        "userName", Json.str(c, "firstName") + " " + Json.str(c, "lastName"), "email", Json.str(c, "email"), "phoneNumber", Json.str(c, "mobile"),
                        "cartItemQty", shop.cart().quantity(), "isLoggedIn", true, "isRegister", true, "uuid", Json.str(c, "uuid"),
                        "loginId", Json.str(c, "mobile"), "mobileStatus", "VERIFIED", "persistentTicket", Json.str(c, "persistentTicket")),
                "address", shop.addressJson(address), "hasAddress", address != null, "hasEmail", Json.str(c, "email") != null,
                "emailId", Json.str(c, "email"), "mobile", Json.obj("number", Json.str(c, "mobile"), "isVerified", true),
                "showMobileScreen", false, "isPhoneVerifiedForCod", true, "refreshCartForRemovedItem", false, "removedItemCount", 0,
                "orderSummary", orderSummary(t), "userCredits", userCredits(cart, t),
                "creditData", Json.obj("sectionTitle", "Credits", "userCredits", Json.arr(userCredits(cart, t))),
                "paymentDetails", Json.obj("paymentMode", cod ? "COD" : "POL", "paymentLabel", cod ? "Cash on delivery" : "Pay online", "isEnabled", true,
                        "paymentMethod", cod ? "COD" : "POL", "displayPayButtonAmount", (long) t.pay, "payBy", Json.arr(Json.obj("value", "To pay", "amount", rupees(t.pay)))),
                "paymentModeMessage", modes, "paypalActive", false, "upiActive", true, "walletsActive", false,
                "order", Json.obj("itemCount", t.itemCount, "imageList", images, "payAmount", (double) t.pay, "totalAmount", (double) t.retail),
                "discountCartAbandonment", Json.obj("discount", 0, "discountPercentage", 0, "isShowCartAbandonment", false),
                "redirectPath", address == null ? "address" : null);
    }

    /** PlaceOrderResponse (both clients): turns the cart (or buy-now line) into an order. */
    private JsonObject placeOrder(JsonObject body) {
        if (shop.current == null) {
            return Json.fail("Please log in to place your order");
        }
        String paymentCode = Json.str(body, "paymentCode", "POL").toUpperCase(java.util.Locale.ROOT);
        boolean useCredits = Json.bool(body, "creditsApplied", false);
        Shop.Cart cart = checkoutCart();
        if (cart.lines.isEmpty()) {
            return Json.fail("Your bag is empty");
        }
        JsonObject address = shop.deliveryAddress();
        if (address == null) {
            return Json.fail("Please add a delivery address");
        }
        JsonObject pin = shop.pincodes.get(Json.str(address, "zipCode"));
        if (pin == null) {
            return Json.fail("We do not deliver to " + Json.str(address, "zipCode") + " yet");
        }
        for (Shop.Line l : cart.lines.values()) {
            if (shop.stock(l.sku) < l.qty) {
                return Json.fail(Json.str(shop.product(l.productId), "name") + " (" + Json.str(shop.sku(shop.product(l.productId), l.sku), "size")
                        + ") has only " + shop.stock(l.sku) + " left");
            }
        }
        boolean creditsBefore = cart.creditsApplied;
        cart.creditsApplied = useCredits;
        Shop.Totals t = shop.totals(cart);
        cart.creditsApplied = creditsBefore;
        if ("COD".equals(paymentCode) && !Json.bool(pin, "canCod", false)) {
            return Json.fail("Cash on delivery is not available for this address");
        }
        if ("CREDITS".equals(paymentCode) && t.pay > 0) {
            return Json.fail("Your credits do not cover this order");
        }
        Shop.Order o = new Shop.Order();
        o.id = shop.newOrderId();
        o.barcode = "HS" + o.id;
        o.customerKey = shop.key();
        o.paymentCode = paymentCode;
        o.promoCode = t.promo == null ? null : Json.str(t.promo, "code");
        o.mrp = t.mrp;
        o.retail = t.retail;
        o.promoDiscount = t.promoDiscount;
        o.credits = t.credits;
        o.shipping = t.shipping;
        o.pay = t.pay;
        o.placedAt = System.currentTimeMillis();
        o.firstOrder = shop.myOrders().isEmpty();
        o.address = shop.addressJson(address);
        for (Shop.Line l : new ArrayList<>(cart.lines.values())) {
            JsonObject p = shop.product(l.productId);
            Shop.OrderItem item = new Shop.OrderItem();
            item.id = 8_000_000 + shop.newId();
            item.sku = l.sku;
            item.productId = l.productId;
            item.qty = l.qty;
            item.unitPrice = shop.price(p);
            item.unitMrp = shop.mrp(p);
            o.items.add(item);
            shop.restock(l.sku, -l.qty);
            shop.cart().lines.remove(l.sku);
        }
        shop.current.addProperty("credits", Json.num(shop.current, "credits", 0) - t.credits);
        shop.cart().promoCode = null;
        shop.cart().creditsApplied = false;
        instantSku.remove(shop.key());
        shop.orders.put(o.id, o);
        return Json.ok("message", "Order placed", "orderId", o.id, "recordId", o.id, "orderBarcode", o.barcode, "source", "APP",
                "trackingMessage", "Your order " + o.barcode + " is placed",
                "goKiwkDetails", LorsalixRoutes.details(shop, o));
    }

    private Shop.Order orderOrFail(String id) {
        Shop.Order o = null;
        try {
            o = shop.order(Long.parseLong(id.trim()));
        } catch (NumberFormatException ignored) {
            // not an order id
        }
        if (o == null) {
            throw new ShopServer.HttpError(404, "No such order: " + id);
        }
        return o;
    }

    /**
     * InitDortaRixResponse: a payment session for a placed prepaid order (the payment itself stays unpaid unless a test says so),
     * or the saved-cards session of the signed-in shopper (paymentAction paymentManagement).
     */
    private JsonObject initPayment(JsonObject body) {
        if ("paymentManagement".equals(Json.str(body, "paymentAction"))) {
            // Saved cards: a session for the signed-in shopper, not for an order.
            if (shop.current == null) {
                return Json.fail("Please log in to manage your cards");
            }
            String session = "pay_" + shop.randomToken().substring(0, 16);
            return Json.ok("status", "NEW", "id", session, "sdkPayload", Json.obj("requestId", session, "service", "in.dortarix.paymentpage",
                    "payload", Json.obj("action", "paymentManagement", "customerId", String.valueOf(Json.num(shop.current, "id", 0)))));
        }
        long id = Json.num(body, "recordId", Json.num(body, "orderId", 0));
        Shop.Order o = orderOrFail(String.valueOf(id));
        String session = "pay_" + shop.randomToken().substring(0, 16);
        return Json.ok("status", "NEW", "id", session, "order_id", String.valueOf(o.id),
                "sdkPayload", Json.obj("requestId", session, "service", "in.dortarix.paymentpage", "payload",
                        Json.obj("action", "paymentPage", "orderId", String.valueOf(o.id), "amount", String.valueOf(o.pay))));
    }

    private String paymentState(Shop.Order o) {
        if ("COD".equals(o.paymentCode) || o.pay == 0) {
            return "SUCCESS";
        }
        return shop.paymentResults.getOrDefault(o.id, "FAILURE");
    }

    /** PaymentStatusResponse: FAILURE for a prepaid order unless a test set the result. */
    private JsonObject paymentStatus(String id) {
        Shop.Order o = orderOrFail(id);
        String state = paymentState(o);
        return Json.ok("paymentStatusEnum", state, "paymentStatus", state, "orderId", o.id, "redirectionUrl", "",
                "retryTime", 3000, "totalTime", 30000, "userSelectedPaymentMethods", Json.arr(o.paymentCode),
                "error", "FAILURE".equals(state) ? Json.obj("amount", rupees(o.pay), "errorTitle", "Payment failed",
                        "errorMessage", "Payment was not completed", "errorImage", null) : null);
    }

    /** Marks a prepaid order failed: its items go back to stock and to the bag. */
    private JsonObject orderFail(JsonObject body) {
        Shop.Order o = orderOrFail(String.valueOf(Json.num(body, "orderId", 0)));
        if ("SUCCESS".equals(paymentState(o))) {
            return Json.fail("This order is paid");
        }
        for (Shop.OrderItem i : o.items) {
            if (i.activeQty() > 0) {
                shop.restock(i.sku, i.activeQty());
                Shop.Line l = shop.cart().lines.computeIfAbsent(i.sku, k -> new Shop.Line(shop.newId(), i.sku, i.productId, 0));
                l.qty += i.activeQty();
                i.cancelledQty = i.qty - i.returnedQty;
            }
        }
        shop.current.addProperty("credits", Json.num(shop.current, "credits", 0) + o.credits);
        return Json.ok("message", "Order marked as failed");
    }

    private JsonObject orderItemJson(Shop.OrderItem i) {
        JsonObject p = shop.product(i.productId);
        JsonObject sub = shop.subCategory(p);
        JsonObject sku = shop.sku(p, i.sku);
        return Json.obj("shoppingCartItemId", i.id, "sku", i.sku, "productId", i.productId, "brandId", p.get("brandId").getAsInt(),
                "brandName", shop.brandName(p), "hsBrandLabel", shop.brandName(p), "productName", Json.str(p, "name"), "shortName", Json.str(p, "name"),
                "imgSrc", shop.image(p, 1, "medium"), "quantity", i.qty, "size", Json.str(sku, "size"), "color", Json.str(p, "color"),
                "price", i.unitPrice, "retailPrice", (double) i.unitPrice, "regularPrice", (double) i.unitMrp, "orderPrice", (double) i.unitPrice,
                "retailTotal", (double) i.unitPrice * i.qty, "subTotal", (double) i.unitPrice * i.qty, "priceAfterAllDiscount", (double) i.unitPrice * i.qty,
                "discount", Shop.discountPercent(i.unitMrp, i.unitPrice) + "% off", "discountPercentage", Shop.discountPercent(i.unitMrp, i.unitPrice),
                "selectMaxValue", i.qty, "isPresale", false, "isSoldOut", false, "isSizeSoldOut", false, "isSingleSize", false,
                "flagForhigherSize", false, "onSale", i.unitMrp > i.unitPrice, "deliveryDays", Json.num(shop.settings, "deliveryDays", 5),
                "category", Json.str(sub, "categoryName"), "subcategory", Json.str(sub, "name"), "productType", shop.productTypeName(p),
                "gender", Json.str(p, "gender"), "fromAge", String.valueOf(Json.num(p, "fromAge", 0)), "toAge", String.valueOf(Json.num(p, "toAge", 0)));
    }

    /** OrderConfirmationResponse (the hscheckout one and the legacy one): the thank-you page data. */
    private JsonObject confirmation(String id) {
        Shop.Order o = orderOrFail(id);
        String state = paymentState(o);
        JsonArray items = new JsonArray();
        int qty = 0;
        for (Shop.OrderItem i : o.items) {
            items.add(orderItemJson(i));
            qty += i.qty;
        }
        Shop.Totals t = new Shop.Totals();
        t.itemCount = qty;
        t.mrp = o.mrp;
        t.retail = o.retail;
        t.promoDiscount = o.promoDiscount;
        t.promo = o.promoCode == null ? null : shop.promo(o.promoCode);
        t.credits = o.credits;
        t.shipping = o.shipping;
        t.pay = o.pay;
        boolean paid = "SUCCESS".equals(state);
        String title = paid ? "Thank you! Your order is placed" : "Payment pending";
        return Json.ok("header", Json.obj("title", paid ? "Order placed" : "Payment pending", "subtitle", "Order " + o.barcode, "items", Json.arr()),
                "orderDetails", Json.obj("orderId", o.id, "title", title, "subtitle", "We will send updates to " + Json.str(shop.current, "mobile"),
                        "firstOrder", o.firstOrder, "orderBarCode", o.barcode, "productAmount", (double) o.mrp, "totalAmount", (double) o.retail,
                        "discount", (double) (o.mrp - o.retail), "discountPercentage", (double) Shop.discountPercent(o.mrp, o.retail),
                        "shipping", (double) o.shipping, "payAmount", (double) o.pay, "totalCredit", (double) o.credits, "itemCount", o.items.size(),
                        "totalQuantity", qty, "promoCode", o.promoCode, "promoDiscount", (double) o.promoDiscount, "paymentMode", o.paymentCode,
                        "orderStatus", paid ? "PLACED" : "PAYMENT_PENDING", "items", items, "promoApplied", Json.arr(),
                        "orderDate", java.time.Instant.ofEpochMilli(o.placedAt).toString()),
                "orderSummary", Json.merge(orderSummary(t), Json.obj("title", "Order summary", "subTitle", qty + (qty == 1 ? " item" : " items"))),
                "address", Json.merge(Json.copy(o.address), Json.obj("address", Json.str(o.address, "subtitle"))),
                "paymentDetails", Json.obj("paymentMethod", o.paymentCode, "bankCode", null, "displayPayButtonAmount", (long) o.pay,
                        "payBy", Json.arr(Json.obj("value", "COD".equals(o.paymentCode) ? "Cash on delivery" : "Paid online", "amount", rupees(o.pay)))),
                "userId", String.valueOf(Json.num(shop.current, "id", 0)), "paymentOffersActive", false, "firstView", true);
    }

    // ---- orders ----

    private JsonObject deliveryMessage(Shop.Order o, Shop.OrderItem i) {
        String status = i.status();
        JsonObject pin = shop.pincodes.get(Json.str(o.address, "zipCode"));
        return switch (status) {
            case "CANCELLED" -> Json.obj("deliveryMessage", "Cancelled", "color", "#E53935", "orderItemActionMessage", null);
            case "RETURNED" -> Json.obj("deliveryMessage", "Returned", "color", "#757575", "orderItemActionMessage", null);
            case "DELIVERED" -> Json.obj("deliveryMessage", "Delivered", "color", "#2E7D32", "orderItemActionMessage", "Return or exchange");
            default -> Json.obj("deliveryMessage", "Arriving by " + shop.edd(pin), "color", "#212121", "orderItemActionMessage", "Cancel",
                    "secondaryMessage", "Order placed");
        };
    }

    private Shop.Totals orderTotals(Shop.Order o) {
        Shop.Totals t = new Shop.Totals();
        t.itemCount = o.items.stream().mapToInt(i -> i.qty).sum();
        t.mrp = o.mrp;
        t.retail = o.retail;
        t.promoDiscount = o.promoDiscount;
        t.promo = o.promoCode == null ? null : shop.promo(o.promoCode);
        t.credits = o.credits;
        t.shipping = o.shipping;
        t.pay = o.pay;
        return t;
    }

    /** MyOrderDetailsResponse: the order's money, address, the shopper's saved addresses (other return pickups) and one sub-order per item with what can still be done to it. */
    private JsonObject orderDetail(String id) {
        Shop.Order o = orderOfAnyId(id);
        JsonArray subOrders = new JsonArray();
        boolean open = false;
        for (Shop.OrderItem i : o.items) {
            JsonObject p = shop.product(i.productId);
            String status = i.status();
            boolean cancellable = !i.delivered && i.activeQty() > 0;
            boolean returnable = i.delivered && i.activeQty() > 0;
            open |= cancellable;
            JsonObject message = Json.obj("normalMsg", Json.str(deliveryMessage(o, i), "deliveryMessage"));
            JsonObject milestone = reached(milestones(o, i));
            boolean needsCode = returnable && !o.invoiceVerified && i.unitPrice * i.activeQty() >= Json.num(shop.settings, "invoiceCodeFrom", Integer.MAX_VALUE);
            JsonObject sub = shop.subCategory(p);
            JsonObject product = Json.obj("id", i.id, "itemId", String.valueOf(i.id), "sku", i.sku, "name", Json.str(p, "name"), "shortName", Json.str(p, "name"),
                    "brand", shop.brandName(p), "hsBrandLabel", shop.brandName(p), "colour", Json.str(p, "color"), "size", Json.str(shop.sku(p, i.sku), "size"),
                    "category", Json.str(sub, "categoryName"), "subcategory", Json.str(sub, "name"), "productType", shop.productTypeName(p),
                    "gender", Json.str(p, "gender"), "fromAge", Json.num(p, "fromAge", 0), "toAge", Json.num(p, "toAge", 0), "number", i.qty,
                    "skuAttrs", Json.arr(Json.obj("name", "Size", "value", Json.str(shop.sku(p, i.sku), "size"))), "milestone", milestone,
                    "notification", Json.obj("detail", message.get("normalMsg")), "returnRefund", returnable ? (double) i.unitPrice * i.activeQty() : 0.0,
                    "regularPrice", (double) i.unitMrp, "retailPrice", (double) i.unitPrice, "priceAfterAllDiscount", (double) i.unitPrice * i.qty,
                    "discountPercentage", Shop.discountPercent(i.unitMrp, i.unitPrice), "onSale", i.unitMrp > i.unitPrice ? 1 : 0, "isPresale", 0,
                    "imgUrl", shop.image(p, 1, "small"), "orderProductStatus", status, "imageItemStatus", status, "itemStatus", status, "skuRackStatus", status,
                    "refundPrice", (double) i.unitPrice * (i.cancelledQty + i.returnedQty), "shouldShowRatingBar", i.delivered,
                    "showTrackOrder", cancellable ? 1 : 0, "partialCancel", i.activeQty() > 1 ? "Y" : "N",
                    "actions", Json.arr(Json.obj("type", "RETURN", "true", returnable, "message", returnable ? null : "Items can be returned once delivered")));
            subOrders.add(Json.obj("orderId", String.valueOf(i.id), "barCode", o.barcode, "orderStatusCode", status,
                    "orderStatusDescription", message.get("normalMsg"), "isDelivered", i.delivered, "payMethod", o.paymentCode,
                    "actions", Json.obj("cancel", cancellable, "return", returnable, "exchange", returnable),
                    "deliveryMessage", message, "customerProductResponses", Json.arr(product), "ratingId", "R" + o.id,
                    "milestoneV2", milestone, "requireReturnId", needsCode, "requireExchangeId", needsCode,
                    "shipment", Json.obj("orderId", String.valueOf(i.id), "parentOrderId", String.valueOf(o.id), "orderStatusInfo", status,
                            "actions", cancellable ? Json.arr("CANCEL") : returnable ? Json.arr("RETURN") : Json.arr(),
                            "totalAmount", (double) i.unitPrice * i.qty, "payAmount", (double) i.unitPrice * i.activeQty(), "deliveryMessage", message)));
        }
        JsonArray reasons = shop.data.getAsJsonArray("returnReasons");
        JsonObject a = o.address;
        return Json.ok("orderId", o.id, "orderBarCode", o.barcode, "orderDate", java.time.Instant.ofEpochMilli(o.placedAt).toString(),
                "placedDateMessage", "Placed on " + java.time.LocalDate.ofInstant(java.time.Instant.ofEpochMilli(o.placedAt), java.time.ZoneOffset.UTC),
                "orderStatus", open ? "Placed" : "Closed", "orderStatusCode", open ? "PLACED" : "CLOSED", "firstOrder", o.firstOrder,
                "payMethod", o.paymentCode, "totalItemPrice", (double) o.retail, "postage", (double) o.shipping,
                "totalDiscount", (double) (o.mrp - o.retail + o.promoDiscount), "totalSaving", (double) (o.mrp - o.retail + o.promoDiscount),
                "discountPercentage", Shop.discountPercent(o.mrp, o.retail), "merchandiseCreditDiscount", (double) o.credits,
                "totalPayment", (double) o.pay, "totalRefund", (double) o.refunded, "cashDue", "COD".equals(o.paymentCode) && open ? (double) o.pay : 0.0,
                "shipToFirstName", Json.str(a, "firstName"), "shipToLastName", Json.str(a, "lastName"), "shipToAddress", Json.str(a, "streetAddress"),
                "shipToLandmark", Json.str(a, "landmark"), "shipToCity", Json.str(a, "city"), "shipToState", Json.str(a, "state"),
                "shipToZipCode", Json.str(a, "zipCode"), "shipToPhone", Json.str(a, "cellPhone"), "orderSummary", orderSummary(orderTotals(o)),
                "subOrderList", subOrders, "returnReasons", reasons, "expired", false, "dates", pickupDates(), "addresses", shop.addresses(),
                "shipmentAddress", Json.merge(Json.copy(a), Json.obj("available", true, "primary", true)),
                "refundPolicy", Json.obj("title", "Refund policy", "hyperlink", shop.site + "/refund-policy"));
    }

    /** An item's tracking milestones so far, from its state: placed, then cancelled, or shipped and delivered, then returned. */
    private JsonArray milestones(Shop.Order o, Shop.OrderItem i) {
        JsonArray out = Json.arr(Json.obj("code", "OP", "name", "Order placed", "date", o.placedAt, "presentMilestone", true,
                "remark", "Order " + o.barcode + " is confirmed"));
        if (i.cancelledQty == i.qty) {
            out.add(Json.obj("code", "CD", "name", "Cancelled", "date", o.placedAt, "presentMilestone", true, "remark", "Cancelled at your request"));
        } else {
            out.add(Json.obj("code", "SD", "name", "Shipped", "date", i.delivered ? o.placedAt : 0L, "presentMilestone", i.delivered,
                    "remark", i.delivered ? "Handed to the courier" : null));
            out.add(Json.obj("code", "DD", "name", "Delivered", "date", i.deliveredAt, "presentMilestone", i.delivered, "remark", i.delivered
                    ? "Delivered to " + Json.str(o.address, "city") : "Expected by " + shop.edd(shop.pincodes.get(Json.str(o.address, "zipCode")))));
            if (i.returnedQty > 0 && i.activeQty() == 0) {
                out.add(Json.obj("code", "RT", "name", "Returned", "date", i.deliveredAt, "presentMilestone", true, "remark", "Return requested"));
            }
        }
        return out;
    }

    /** The latest milestone an item has reached. */
    private static JsonObject reached(JsonArray milestones) {
        JsonObject last = null;
        for (JsonElement m : milestones) {
            last = Json.bool(m.getAsJsonObject(), "presentMilestone", false) ? m.getAsJsonObject() : last;
        }
        return last;
    }

    /** OrderTrackingResponse: an item's milestones, with the order's other items to track. */
    private JsonObject tracking(String orderItemId) {
        Shop.Order o = orderOfAnyId(orderItemId);
        Shop.OrderItem item = o.items.stream().filter(i -> String.valueOf(i.id).equals(orderItemId)).findFirst()
                .orElseThrow(() -> new ShopServer.HttpError(404, "No such order item: " + orderItemId));
        JsonArray milestones = milestones(o, item);
        JsonObject last = reached(milestones);
        JsonArray others = new JsonArray();
        for (Shop.OrderItem i : o.items) {
            if (i != item) {
                JsonObject p = shop.product(i.productId);
                others.add(Json.obj("productId", String.valueOf(i.id), "name", Json.str(p, "name"), "imgUrl", shop.image(p, 1, "small"), "statusDate", o.placedAt));
            }
        }
        JsonObject p = shop.product(item.productId);
        return Json.ok("orderId", String.valueOf(o.id), "orderItemId", orderItemId, "name", Json.str(p, "name"), "imgUrl", shop.image(p, 1, "small"),
                "trackingStatus", Json.str(last, "name"), "statusDate", last.get("date").getAsLong(), "milestones", milestones, "otherShipmentItems", others,
                "notification", Json.obj("detail", Json.str(deliveryMessage(o, item), "deliveryMessage")));
    }

    /** Return pickup dates: the next three days, as shown (pickupDate) and as sent back (value). */
    private static JsonArray pickupDates() {
        JsonArray dates = new JsonArray();
        for (int d = 1; d <= 3; d++) {
            java.time.LocalDate day = java.time.LocalDate.now().plusDays(d);
            dates.add(Json.obj("pickupDate", day.format(java.time.format.DateTimeFormatter.ofPattern("EEE, d MMM", java.util.Locale.ENGLISH)), "value", day.toString()));
        }
        return dates;
    }

    private static double parseDouble(String s) {
        try {
            return s == null ? -1 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** This server's API root as the client reached it (its Host header), for URLs the app opens next. */
    private static String apiRoot(ShopServer.Req r) {
        return "http://" + r.headers.getFirst("Host") + "/api/";
    }

    /**
     * PayUResponse: the payment web-service commands the app asks through the shop (net-banking status of bank codes, whether a
     * card BIN is domestic, whether a UPI id is valid); the answer's JSON goes in responseText. Params are ";"-separated.
     */
    private JsonObject payuCommand(String command, String param) {
        String cmd = command == null ? "" : command.toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z]", "");
        String[] params = param == null ? new String[0] : param.split(";");
        JsonObject entry;
        // Unlike PayU's own net-banking status command, which reports whether each bank is
        // currently up, this stub counts the request as up only when every code appears in the
        // shop's netBanks list. An empty param list counts as down.
        if (cmd.contains("netbankingstatus")) {
            boolean allUp = params.length > 0;
            for (String code : params) {
                boolean known = false;
                for (JsonElement b : shop.data.getAsJsonArray("netBanks")) {
                    known |= code.equals(Json.str(b.getAsJsonObject(), "bankCode"));
                }
                allUp &= known;
            }
            entry = Json.obj("status", allUp ? 1 : 0, "up_status", allUp ? 1 : 0, "msg", allUp ? "Net banking is up" : "This bank is not available");
        } else if (cmd.contains("isdomestic")) {
            String bin = params.length > 0 ? params[params.length - 1] : "";
            // The brand comes only from the first digit of a six-digit BIN, and every matched
            // brand except AMEX is called domestic. PayU looks the BIN up in its issuer data
            // instead, so its answer for the same BIN can differ.
            String brand = !bin.matches("\\d{6}") ? null : bin.startsWith("4") ? "VISA" : bin.startsWith("5") ? "MASTERCARD"
                    : bin.startsWith("6") ? "RUPAY" : bin.startsWith("3") ? "AMEX" : null;
            entry = Json.obj("status", brand == null ? 0 : 1, "isDomestic", brand == null || "AMEX".equals(brand) ? "N" : "Y", "cardBrand", brand,
                    "cardType", "CC", "cardCategory", "CC", "msg", brand == null ? "Invalid card number" : null);
        } else if (cmd.contains("validatevpa")) {
            String vpa = params.length > 0 ? params[params.length - 1].trim() : "";
            // Only the VPA's shape is checked here, and the payer name comes from a local customer
            // whose login matches the part before '@'. PayU's VPA validation asks the UPI network,
            // so a well-formed VPA that is valid in this stub can be invalid there.
            boolean valid = vpa.matches("[A-Za-z0-9.\\-_]{2,256}@[A-Za-z]{2,64}");
            JsonObject owner = valid ? shop.customerByLogin(vpa.substring(0, vpa.indexOf('@'))) : null;
            entry = Json.obj("status", valid ? "SUCCESS" : "FAILURE", "vpa", vpa, "isVPAValid", valid ? 1 : 0,
                    "payerAccountName", owner == null ? null : Json.str(owner, "firstName") + " " + Json.str(owner, "lastName"));
        } else {
            return Json.fail("Unknown payment command: " + command);
        }
        return Json.ok("responseText", Json.GSON.toJson(entry));
    }

    /** PaymentDetailResponse: what an online payment for a placed order needs; it stays unpaid until the payment is set paid. */
    private JsonObject payOnline(JsonObject body) {
        Shop.Order o = orderOrFail(Json.str(body, "recordId", Json.str(body, "orderId", "0")));
        if ("COD".equals(o.paymentCode) || o.pay == 0) {
            return Json.fail("Nothing to pay online for this order");
        }
        JsonObject c = shop.current;
        return Json.ok("txnId", String.valueOf(o.id), "amount", (double) o.pay, "productinfo", "Order " + o.barcode, "email", Json.str(c, "email"),
                "firstName", Json.str(c, "firstName"), "phone", Json.str(c, "mobile"), "surl", shop.site + "/payment/success/" + o.id,
                "furl", shop.site + "/payment/failure/" + o.id, "curl", shop.site + "/payment/cancel/" + o.id,
                "bankcode", Json.str(body, "bankcode"), "pg", Json.str(body, "pg", Json.str(body, "payuPaymentGateway")), "vpa", Json.str(body, "vpa"),
                "cardToken", Json.str(body, "cardToken"), "payutime", System.currentTimeMillis());
    }

    /** PlaceOrderResponse: a cash-on-delivery order's record is confirmed for payment at the door. */
    private JsonObject payCod(JsonObject body) {
        Shop.Order o = orderOrFail(Json.str(body, "recordId", Json.str(body, "orderId", "0")));
        if (!"COD".equals(o.paymentCode)) {
            return Json.fail("This order is not a cash-on-delivery order");
        }
        return Json.ok("message", "Order placed", "orderId", o.id, "recordId", o.id, "orderBarcode", o.barcode, "source", "APP",
                "goKiwkDetails", LorsalixRoutes.details(shop, o));
    }

    /** PaymentGatewayResponse: approve and capture URLs on this server; both answer the order's payment status (unpaid unless set). */
    private JsonObject gatewayOrder(ShopServer.Req r, String type) {
        Shop.Order o = orderOrFail(r.q("orderId") == null ? "0" : r.q("orderId"));
        if ("COD".equals(o.paymentCode) || o.pay == 0) {
            return Json.fail("Nothing to pay online for this order");
        }
        String url = apiRoot(r) + "paymentgateway/" + o.id + "/";
        return Json.ok("paymentSystemType", type, "paymentSystemOrderId", "PG" + o.id, "paymentSystemApproveUrl", url + "approve",
                "paymentSystemCaptureUrl", url + "capture");
    }

    /** CheckoutResponse: a checkout session for the current bag, opened on this server; it does not take payment. */
    private JsonObject shopflo(ShopServer.Req r) {
        if (checkoutCart().lines.isEmpty()) {
            return Json.fail("Your bag is empty");
        }
        String token = shop.randomToken().substring(0, 20);
        shopfloTokens.add(token);
        String url = apiRoot(r) + "shopflo/" + token;
        return Json.ok("checkoutToken", token, "webViewUrl", url, "successUrl", url + "/success", "backUrl", url + "/back");
    }

    /** The order holding an order id or one of its item (sub-order) ids, for the current shopper. */
    private Shop.Order orderOfAnyId(String id) {
        long n = (long) parseDouble(id);
        Shop.Order o = shop.order(n);
        Shop.OrderItem item = o == null && n < Integer.MAX_VALUE ? shop.orderItem((int) n) : null;
        for (Shop.Order mine : shop.myOrders()) {
            if (o == null && item != null && mine.items.contains(item)) {
                o = mine;
            }
        }
        if (o == null) {
            throw new ShopServer.HttpError(404, "No such order: " + id);
        }
        return o;
    }

    /**
     * VerifyReturnCodeResponse: the return/exchange code is the last 4 digits of the order barcode printed on the invoice;
     * 3 tries per order. A checked code is a successful call: verified says whether it matched, attempts how many tries are left,
     * messageBar (the card form the verify page binds) why not.
     */
    private JsonObject verifyInvoiceCode(JsonObject body) {
        Shop.Order o = orderOfAnyId(Json.str(body, "orderId", "0"));
        String code = Json.str(body, "returnId", Json.str(body, "exchangeId", ""));
        if (o.invoiceAttempts >= 3) {
            return Json.ok("verified", false, "attempts", 0, "messageBar", Json.obj("type", "ERROR", "primaryMessage", "Too many attempts. Please contact us"));
        }
        boolean verified = code != null && code.trim().length() == 4 && o.barcode.endsWith(code.trim());
        o.invoiceAttempts = verified ? 0 : o.invoiceAttempts + 1;
        o.invoiceVerified |= verified;
        return Json.ok("message", verified ? "Code verified" : null, "verified", verified, "attempts", 3 - o.invoiceAttempts,
                "messageBar", verified ? null : Json.obj("type", "ERROR", "primaryMessage", "This code does not match your invoice"));
    }

    private Shop.OrderItem exchangeable(String orderItemId) {
        Shop.OrderItem i = shop.orderItem((int) parseDouble(orderItemId));
        if (i == null || !i.delivered || i.activeQty() == 0) {
            throw new ShopServer.HttpError(404, "This item cannot be exchanged");
        }
        return i;
    }

    /** ExchangeOrderResponse: delivered items of an order with reasons and quantities to pick. */
    private JsonObject exchangeItems(String id) {
        Shop.Order o = orderOfAnyId(id);
        JsonArray items = new JsonArray();
        JsonArray reasons = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("exchangeReasons")) {
            reasons.add(Json.merge(Json.copy(e.getAsJsonObject()), Json.obj("isSelected", false)));
        }
        for (Shop.OrderItem i : o.items) {
            if (!i.delivered || i.activeQty() == 0) {
                continue;
            }
            JsonObject p = shop.product(i.productId);
            JsonObject sub = shop.subCategory(p);
            JsonArray qtys = new JsonArray();
            for (int q = 1; q <= i.activeQty(); q++) {
                qtys.add(Json.obj("qty", q, "message", null, "isSelected", q == 1));
            }
            items.add(Json.obj("orderItemId", String.valueOf(i.id), "sku", i.sku, "imageUrl", shop.image(p, 1, "small"), "productName", Json.str(p, "name"),
                    "size", Json.str(shop.sku(p, i.sku), "size"), "quantity", i.activeQty(), "price", (double) i.unitPrice,
                    "category", Json.str(sub, "categoryName"), "subCategory", Json.str(sub, "name"), "productType", shop.productTypeName(p),
                    "country", Json.str(p, "countryOfOrigin"), "fromAge", Json.num(p, "fromAge", 0), "toAge", Json.num(p, "toAge", 0), "gender", Json.str(p, "gender"),
                    "merchType", "regular", "reasonDetail", Json.obj("reasonHeaderText", "Why are you exchanging?", "reasons", reasons),
                    "quantityDetail", Json.obj("quantityHeaderText", "How many?", "quantityList", qtys)));
        }
        return Json.ok("orderId", o.id, "orderBarCode", o.barcode, "postage", (double) o.shipping, "payMethod", o.paymentCode,
                "exchangeHeaderText", items.isEmpty() ? "No items of this order can be exchanged" : "Choose the item to exchange", "orderItems", items);
    }

    /** ExchangeSizeResponse: the product's other sizes with enough stock for the quantity. */
    private JsonObject exchangeSizes(String orderItemId, int quantity) {
        Shop.OrderItem i = exchangeable(orderItemId);
        JsonObject p = shop.product(i.productId);
        JsonArray sizes = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            int left = shop.stock(Json.str(sku, "sku"));
            if (!i.sku.equals(Json.str(sku, "sku")) && left >= quantity) {
                sizes.add(Json.obj("size", Json.str(sku, "size"), "sku", Json.str(sku, "sku"), "qtyText", left <= 3 ? "Only " + left + " left" : null,
                        "remainingQty", left, "returnable", false, "isSelected", false));
            }
        }
        return Json.ok("orderItemIdParam", orderItemId, "quantityParam", quantity, "imageUrl", shop.image(p, 1, "small"), "qty", i.activeQty(),
                "productId", i.productId, "productName", Json.str(p, "name"),
                "fetchSizeHeaderText", sizes.isEmpty() ? "No other size is in stock" : "Pick the size you want", "sizes", sizes);
    }

    private JsonObject exchangeReason(int reasonId) {
        for (JsonElement e : shop.data.getAsJsonArray("exchangeReasons")) {
            if (Json.num(e.getAsJsonObject(), "id", 0) == reasonId) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.HttpError(400, "Choose a reason");
    }

    /** ExchangeItemResponse: what the exchange will deliver, where and when. */
    private JsonObject exchangeSummary(ShopServer.Req r) {
        Shop.OrderItem i = exchangeable(r.q("orderItemId"));
        JsonObject p = shop.product(i.productId);
        JsonObject sub = shop.subCategory(p);
        String newSku = r.q("exchangedSku");
        JsonObject address = shop.address(r.qi("addressId", -1));
        if (address == null) {
            return Json.fail("Choose a pickup address");
        }
        JsonObject pin = shop.pincodes.get(Json.str(address, "zipCode"));
        int days = Json.num(pin, "deliveryDays", Json.num(shop.settings, "deliveryDays", 5));
        boolean available = newSku != null && shop.skus.get(newSku) == p && shop.stock(newSku) >= r.qi("quantity", 1);
        long placed = shop.orders.values().stream().filter(o -> o.items.contains(i)).mapToLong(o -> o.placedAt).findFirst().orElse(0L);
        return Json.ok("imageUrl", shop.image(p, 1, "small"), "qty", r.qi("quantity", 1), "headerText", "Exchange summary",
                "reason", Json.str(exchangeReason(r.qi("reasonId", 0)), "name"), "showSavedReasonComment", false,
                "size", available ? Json.str(shop.sku(p, newSku), "size") : null, "isSizeAvailable", available,
                "edd", System.currentTimeMillis() + days * 86_400_000L,
                "deliveryMessage", Json.obj("normalMsg", available ? "New size arrives by " + shop.edd(pin) : "This size is sold out", "isDelivered", false),
                "category", Json.str(sub, "categoryName"), "subCategory", Json.str(sub, "name"), "productType", shop.productTypeName(p),
                "country", Json.str(p, "countryOfOrigin"), "fromAge", Json.num(p, "fromAge", 0), "toAge", Json.num(p, "toAge", 0),
                "gender", Json.str(p, "gender"), "merchType", "regular",
                "daysSinceOrder", (int) ((System.currentTimeMillis() - placed) / 86_400_000L),
                "address", Json.merge(Json.copy(address), Json.obj("isServicable", pin != null, "canCod", Json.bool(pin, "canCod", false),
                        "canPol", Json.bool(pin, "canPol", false), "isSelected", true)));
    }

    /** ExchangeConfirmationResponse: the old size goes back to stock and a new item of the chosen size joins the order. */
    private JsonObject exchangeConfirm(JsonObject body) {
        Shop.OrderItem old = exchangeable(Json.str(body, "orderItemId", "0"));
        Shop.Order o = orderOfAnyId(Json.str(body, "orderItemId", "0"));
        JsonObject p = shop.product(old.productId);
        String newSku = Json.str(body, "exchangedSku", "");
        int qty = Json.num(body, "qty", 0);
        exchangeReason(Json.num(body, "reasonId", 0));
        if (qty <= 0 || qty > old.activeQty() || shop.skus.get(newSku) != p || newSku.equals(old.sku) || shop.stock(newSku) < qty) {
            return Json.fail("This exchange is not possible");
        }
        if (shop.address(Json.num(body, "addressId", -1)) == null) {
            return Json.fail("Choose a pickup address");
        }
        old.returnedQty += qty;
        shop.restock(old.sku, qty);
        Shop.OrderItem item = new Shop.OrderItem();
        item.id = 8_000_000 + shop.newId();
        item.sku = newSku;
        item.productId = old.productId;
        item.qty = qty;
        item.unitPrice = old.unitPrice;
        item.unitMrp = old.unitMrp;
        o.items.add(item);
        shop.restock(newSku, -qty);
        int confirmation = shop.newId();
        o.returns.add(Json.obj("exchangeId", confirmation, "orderItemId", old.id, "newItemId", item.id, "reasonId", Json.num(body, "reasonId", 0),
                "reasonComment", Json.str(body, "reasonComment")));
        String size = Json.str(shop.sku(p, newSku), "size");
        return Json.ok("header", "Exchange confirmed", "edd", Json.num(body, "edd", 0) > 0 ? (long) parseDouble(Json.str(body, "edd")) : System.currentTimeMillis(),
                "deliveryMessage", Json.obj("normalMsg", "We will pick up the old size when we deliver", "blackMsg", "size " + size, "isDelivered", false),
                "imageUrl", shop.image(p, 1, "small"), "confirmationMessage", "Exchange " + confirmation + " is placed", "productName", Json.str(p, "name"),
                "size", size, "quantity", qty, "orderId", (int) o.id, "confirmationId", confirmation, "confirmationStepHeader", "What happens next",
                "exchangeConfirmationData", Json.arr(Json.obj("stepId", 1, "confirmationStep", "Pickup", "confirmationstepDetails", "Keep the item and its tags ready"),
                        Json.obj("stepId", 2, "confirmationStep", "Delivery", "confirmationstepDetails", "Your new size arrives with the pickup")));
    }

    /** OrderRefundInfo: what cancelling or returning the chosen items would refund, and to which modes. */
    private JsonObject refundInfo(String type, String id, JsonObject body) {
        Shop.Order o = orderOfAnyId(id);
        int amount = 0;
        for (JsonElement e : items(body, "items")) {
            JsonObject req = e.getAsJsonObject();
            for (Shop.OrderItem i : o.items) {
                if (i.sku.equals(Json.str(req, "sku")) && ("cancel".equals(type) ? !i.delivered : i.delivered)) {
                    amount += i.unitPrice * Math.min(i.activeQty(), Math.max(0, Json.num(req, "qty", 0)));
                }
            }
        }
        int refund = Math.min(amount, refundPool(o));
        JsonObject policy = Json.obj("title", "Refund policy", "hyperlink", shop.site + "/refund-policy");
        if (refund <= 0) {
            return Json.ok("refundPolicy", policy, "noRefundMessage", Json.obj("title", "No refund due",
                    "information", "Nothing has been paid for these items yet, so no refund is due"));
        }
        JsonArray modes = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("refundModes")) {
            modes.add(Json.merge(Json.copy(e.getAsJsonObject()), Json.obj("isSelected", modes.isEmpty())));
        }
        return Json.ok("orderSummary", Json.obj("refundDetails", Json.obj("labelText", "Refund amount", "amount", rupees(refund), "color", "#2E7D32"),
                        "pricingData", Json.arr(Json.obj("title", "Refund summary", "pricing", Json.arr(
                                Json.obj("priceType", "Item value", "value", rupees(amount), "priceColorType", "DEFAULT"),
                                Json.obj("priceType", "Refund", "value", rupees(refund), "priceColorType", "GREEN")))),
                        "creditsRefundMessage", Json.obj("title", "Credits", "information", "Credits used on this order come back as credits")),
                "refundMode", Json.obj("title", "Refund to", "modes", modes), "refundPolicy", policy);
    }

    /** OrdersListingResponse: one entry per ordered item, newest order first. */
    private JsonObject ordersV5(int pageNo, int pageSize) {
        if (shop.current == null) {
            return Json.fail("Please log in to see your orders");
        }
        List<JsonObject> all = new ArrayList<>();
        for (Shop.Order o : shop.myOrders()) {
            for (Shop.OrderItem i : o.items) {
                JsonObject p = shop.product(i.productId);
                all.add(Json.obj("barCode", o.barcode, "orderId", String.valueOf(o.id), "iconStatus", i.status(), "productId", i.productId,
                        "hsBrandLabel", shop.brandName(p), "productName", Json.str(p, "name"), "productImageUrl", shop.image(p, 1, "small"),
                        "productSize", Json.str(shop.sku(p, i.sku), "size"), "orderItemId", i.id, "itemCounts", i.qty,
                        "amount", (double) i.unitPrice * i.qty, "deliveryMessage", deliveryMessage(o, i), "returnTagMessage", null));
            }
        }
        int from = Math.min(all.size(), (Math.max(1, pageNo) - 1) * pageSize);
        return Json.ok("totalRecords", all.size(), "items", all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** MyOrdersResponse (legacy): orders with their shipments. */
    private JsonObject ordersV4(int pageNo, int pageSize) {
        if (shop.current == null) {
            return Json.fail("Please log in to see your orders");
        }
        List<JsonObject> all = new ArrayList<>();
        for (Shop.Order o : shop.myOrders()) {
            JsonArray products = new JsonArray();
            for (Shop.OrderItem i : o.items) {
                JsonObject p = shop.product(i.productId);
                products.add(Json.obj("id", String.valueOf(i.id), "imageUrl", shop.image(p, 1, "small"), "itemCounts", i.qty,
                        "orderId", String.valueOf(o.id), "shortName", Json.str(p, "name"), "imageItemStatus", i.status(), "rackStatus", i.status()));
            }
            boolean open = o.items.stream().anyMatch(i -> "PLACED".equals(i.status()));
            all.add(Json.obj("orderId", String.valueOf(o.id), "barCode", o.barcode, "firstName", Json.str(shop.current, "firstName"),
                    "lastName", Json.str(shop.current, "lastName"), "orderDate", java.time.Instant.ofEpochMilli(o.placedAt).toString(),
                    "orderStatusCode", open ? "PLACED" : "CLOSED", "pinCode", Json.str(o.address, "zipCode"), "expired", false,
                    "actions", open ? Json.arr("CANCEL") : Json.arr(),
                    "shipments", Json.arr(Json.obj("orderId", String.valueOf(o.id), "parentOrderId", String.valueOf(o.id), "orderStatusInfo", open ? "Placed" : "Closed",
                            "products", products, "totalAmount", (double) o.retail, "payAmount", (double) o.pay, "postage", (double) o.shipping,
                            "actions", open ? Json.arr("CANCEL") : Json.arr(),
                            "deliveryMessage", Json.obj("normalMsg", open ? "Arriving soon" : "", "isDelivered", o.items.stream().allMatch(i -> i.delivered))))));
        }
        int from = Math.min(all.size(), (Math.max(1, pageNo) - 1) * pageSize);
        return Json.ok("totalRecords", all.size(), "orders", all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** Money of an order that can still go back: credits used plus what was paid (online, or cash once delivered), less refunds. */
    private int refundPool(Shop.Order o) {
        boolean paid = "COD".equals(o.paymentCode) ? o.items.stream().anyMatch(i -> i.delivered) : "SUCCESS".equals(paymentState(o));
        return (paid ? o.pay : 0) + o.credits - o.refunded;
    }

    private boolean refundable(Shop.Order o) {
        return refundPool(o) > 0;
    }

    /** Refunds up to amount from the order's pool; credits used come back as credits, the rest per refund type (M: as credits, B: to the source). */
    private int refund(Shop.Order o, int amount, String refundType) {
        int refund = Math.min(amount, refundPool(o));
        int creditsLeft = Math.max(0, o.credits - o.refunded);
        int toCredits = "B".equalsIgnoreCase(refundType) ? Math.min(refund, creditsLeft) : refund;
        o.refunded += refund;
        shop.current.addProperty("credits", Json.num(shop.current, "credits", 0) + toCredits);
        return refund;
    }

    /** OrderCancelInfoResponse: the items of an order that can still be cancelled, with reasons and refund modes. */
    private JsonObject cancelInfo(String id) {
        Shop.Order o = orderOrFail(id);
        JsonArray items = new JsonArray();
        JsonArray ids = new JsonArray();
        for (Shop.OrderItem i : o.items) {
            if (i.delivered || i.activeQty() == 0) {
                continue;
            }
            JsonObject p = shop.product(i.productId);
            items.add(Json.obj("productName", Json.str(p, "name"), "qty", i.activeQty(), "refundPrice", (double) i.unitPrice * i.activeQty(),
                    "refundCredit", 0.0, "isCancelled", false, "cancelledQuantity", 0, "size", Json.str(shop.sku(p, i.sku), "size"),
                    "sku", i.sku, "hsBrandLabel", shop.brandName(p), "orderId", i.id, "imgUrl", shop.image(p, 1, "small"),
                    "partialCancel", i.activeQty() > 1 ? "Y" : "N"));
            ids.add(i.id);
        }
        JsonArray reasons = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("cancelReasons")) {
            reasons.add(Json.merge(Json.copy(e.getAsJsonObject()), Json.obj("isSelected", false)));
        }
        JsonArray modes = new JsonArray();
        if (refundable(o)) {
            for (JsonElement e : shop.data.getAsJsonArray("refundModes")) {
                modes.add(Json.merge(Json.copy(e.getAsJsonObject()), Json.obj("isSelected", modes.isEmpty())));
            }
        }
        return Json.ok("cancellableOrderItems", items, "cancellableOrderIds", ids, "cancellationReasons", reasons, "refundModes", modes,
                "shippingFeeInfo", o.shipping > 0 ? "Shipping fee of " + rupees(o.shipping) + " is refunded only when the whole order is cancelled" : null);
    }

    private static JsonArray items(JsonObject body, String... keys) {
        for (String k : keys) {
            if (body.has(k) && body.get(k).isJsonArray()) {
                return body.getAsJsonArray(k);
            }
        }
        return new JsonArray();
    }

    /** OrderCancelResponse: cancels quantities of items (sub-orders); money paid goes back as credits or to source. */
    private JsonObject cancel(JsonObject body) {
        Shop.Order o = orderOrFail(Json.str(body, "master_order_id", "0"));
        JsonArray requested = items(body, "cancel_order_request_items");
        if (requested.isEmpty()) {
            return Json.fail("Select the items to cancel");
        }
        if (Json.num(body, "cancel_reason_id", 0) == 0) {
            return Json.fail("Select a reason for cancelling");
        }
        List<Integer> cancelled = new ArrayList<>();
        int refund = 0;
        for (JsonElement e : requested) {
            JsonObject req = e.getAsJsonObject();
            int itemId = Json.num(req, "order_id", 0);
            Shop.OrderItem item = o.items.stream().filter(i -> i.id == itemId && i.sku.equals(Json.str(req, "sku"))).findFirst().orElse(null);
            int qty = Json.num(req, "qty", 0);
            if (item == null || item.delivered || qty <= 0 || qty > item.activeQty()) {
                return Json.fail("Item " + Json.str(req, "sku") + " cannot be cancelled");
            }
            item.cancelledQty += qty;
            shop.restock(item.sku, qty);
            refund += item.unitPrice * qty;
            cancelled.add(item.id);
        }
        if (o.items.stream().allMatch(i -> i.activeQty() == 0)) {
            refund = Integer.MAX_VALUE;
        }
        refund(o, refund, Json.str(body, "refund_type", "M"));
        return Json.ok("message", "Your cancellation is confirmed", "master_order_id", o.id, "cancelled_order_ids", cancelled);
    }

    /** ReturnRefundResponse: what returning the chosen delivered items (orderNo: an order or item id) would refund (cash), all of it as credits (merchandise). */
    private JsonObject returnRefund(JsonObject body) {
        Shop.Order o = orderOfAnyId(Json.str(body, "orderNo", "0"));
        int amount = 0;
        for (JsonElement e : items(body, "items")) {
            JsonObject req = e.getAsJsonObject();
            for (Shop.OrderItem i : o.items) {
                if (i.delivered && i.sku.equals(Json.str(req, "sku"))) {
                    amount += i.unitPrice * Math.min(i.activeQty(), Math.max(0, Json.num(req, "qty", 0)));
                }
            }
        }
        double refund = Math.min(amount, refundPool(o));
        return Json.ok("cash", refund, "merchandise", refund, "referral", 0.0, "loyalty", 0.0);
    }

    /** OrderReturnResponse: returns quantities of delivered items; the refund is added as credits. */
    private JsonObject returnItems(JsonObject body) {
        Shop.Order o = orderOfAnyId(Json.str(body, "master_order_id", Json.str(body, "orderId", Json.str(body, "orderNo", "0"))));
        JsonArray requested = items(body, "return_order_request_items", "returnItems", "items");
        if (requested.isEmpty()) {
            return Json.fail("Select the items to return");
        }
        int refund = 0;
        for (JsonElement e : requested) {
            JsonObject req = e.getAsJsonObject();
            String sku = Json.str(req, "sku");
            int itemId = Json.num(req, "order_id", 0);
            Shop.OrderItem item = o.items.stream().filter(i -> (itemId == 0 || i.id == itemId) && i.sku.equals(sku)).findFirst().orElse(null);
            int qty = Json.num(req, "qty", Json.num(req, "quantity", 0));
            if (item == null || !item.delivered || qty <= 0 || qty > item.activeQty()) {
                return Json.fail("Item " + sku + " cannot be returned");
            }
            item.returnedQty += qty;
            shop.restock(item.sku, qty);
            refund += item.unitPrice * qty;
        }
        refund(o, refund, "M");
        int confirmation = shop.newId();
        String rma = "RMA" + o.id + "-" + confirmation;
        o.returns.add(Json.obj("rmaNo", rma, "refund", refund, "reason", Json.str(body, "reason"), "address", body.get("address")));
        return Json.ok("message", "Return requested", "rmaNo", rma, "confirmationId", confirmation,
                "returnTagMessage", Json.obj("qcAndWrTagSuccess", true, "mobileNumber", Json.str(shop.current, "mobile"),
                        "message", "Keep the tags on; our courier will pick the items up."));
    }
}
