/*
 * Stand-in for the app's shopping API (see ShopServer): listing (search / category / boutique), filters,
 * autocomplete, product detail, delivery estimates, doorways, recommendations and brands.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Catalogue endpoints of both clients. */
final class CatalogRoutes {
    private final Shop shop;
    private final Catalog catalog;

    CatalogRoutes(Shop shop) {
        this.shop = shop;
        this.catalog = shop.catalog;
    }

    void register(ShopServer s) {
        s.route("GET", "search/product/v4", r -> listing(r.query));
        s.route("GET", "products/v5", r -> listing(r.query));
        s.route("GET", "products/v1/{plpId}/collections", r -> collections(parseInt(r.var(0), -1)));
        s.route("GET", "v1/shopping/assistant/metadata", r -> Json.obj("action", "success",
                "data", Json.obj("isPLPAssistantEligible", genieProducts(r.qi("plpId", -1), Map.of()).size() > 1, "noOfScrolls", 2)));
        s.route("POST", "v1/shopping/assistant", r -> genie(r.body()));
        s.route("GET", "filter", r -> catalog.facets(catalog.criteria(r.query)));
        s.route("GET", "search/autoSuggest", r -> Json.ok("suggestions", catalog.suggest(r.q("query"))));
        s.route("GET", "departmentSearch/{department}", r -> departmentSearch(r.var(0)));
        s.route("GET", "v2/product/{id}", r -> productDetail(product(r.var(0))));
        s.route("GET", "product/{id}", r -> legacyProductDetail(product(r.var(0))));
        s.route("GET", "promotion/product/{id}", r -> bestPromo(product(r.var(0))));
        s.route("GET", "v2/product/{id}/edd", r -> edd(product(r.var(0)), r.q("pincode")));
        s.route("GET", "v2/promotion/offer-list/{id}", r -> productPromos(product(r.var(0))));
        s.route("GET", "products/pincode", r -> pincodeEdd(r.q("pincode"), r.qi("productId", -1)));
        s.route("GET", "v3/doorway", r -> doorways(r.q("itemId"), false));
        s.route("GET", "v1/doorway", r -> doorways(r.q("itemId"), true));
        s.route("GET", "v1/reco/product/{id}", r -> recommendations(product(r.var(0)), r.qi("pageSize", 10)));
        s.route("GET", "v1/recently-viewed", r -> recentlyViewed(r.q("excludedPid")));
        s.route("GET", "products/viewlist", r -> recentlyViewedList(r.qi("pageIndex", 1), r.qi("pageSize", 20)));
        s.route("GET", "sizeChart/{id}", r -> sizeChart(product(r.var(0))));
        s.route("GET", "brands", r -> allBrands());
        s.route("GET", "my/brands", r -> Json.ok("favourite_brand_list", favouriteBrands()));
        s.route("POST", "my/brands/{id}", r -> favouriteBrand(r.var(0), true));
        s.route("DELETE", "my/brands/{id}", r -> favouriteBrand(r.var(0), false));
        s.route("GET", "my/brands/{id}", r -> Json.ok("favourite", favourites().contains(parseInt(r.var(0), -1))));
        s.route("POST", "my/reminder", r -> reminder(Json.str(r.body(), "boutiqueId"), true));
        s.route("DELETE", "my/reminder/{id}", r -> reminder(r.var(0), false));
        s.route("GET", "reco/product/{id}", r -> productReco(product(r.var(0)), false, r.qi("pageSize", 10)));
        s.route("GET", "reco/collaborative/product/{id}", r -> productReco(product(r.var(0)), true, 10));
        s.route("GET", "reco/boutique/{id}", r -> boutiqueReco(parseInt(r.var(0), -1)));
        s.route("GET", "reco/sections/{screenName}", r -> recoSections(r.var(0), r.q("productIds")));
        s.route("GET", "v1/products/{productId}/reco-attributes", r -> recoAttributes(product(r.var(0))));
    }

    private JsonObject product(String id) {
        JsonObject p = null;
        try {
            p = shop.product((int) Double.parseDouble(id));
        } catch (NumberFormatException ignored) {
            // not a product id
        }
        if (p == null) {
            throw new ShopServer.HttpError(404, "No such product: " + id);
        }
        return p;
    }

    // ---- listing ----

    /** ListingDataDTO (hsplp) / ProductListResponse (legacy): one page of products with sort options and filters. */
    private JsonObject listing(Map<String, String> query) {
        Map<String, String> criteria = catalog.criteria(query);
        String keyword = criteria.get("keyWord");
        JsonObject correction = null;
        List<JsonObject> found = catalog.find(criteria);
        boolean autocorrect = !"false".equalsIgnoreCase(query.get("autocorrect"));
        if (found.isEmpty() && keyword != null && autocorrect) {
            String fixed = catalog.correct(keyword);
            if (fixed != null) {
                criteria.put("keyWord", fixed);
                found = catalog.find(criteria);
                if (!found.isEmpty()) {
                    correction = Json.obj("resultsOf", fixed, "searchFor", keyword, "confidence", 80);
                    keyword = fixed;
                } else {
                    criteria.put("keyWord", keyword);
                }
            }
        }
        int orderRule = parseInt(query.get("orderRule"), Catalog.defaultRule(criteria));
        catalog.sort(found, orderRule, keyword);
        int pageSize = Math.max(1, parseInt(query.get("pageSize"), 20));
        int pageNo = Math.max(1, parseInt(query.get("pageNo"), 1));
        int from = Math.min(found.size(), (pageNo - 1) * pageSize);
        JsonArray records = new JsonArray();
        found.subList(from, Math.min(found.size(), from + pageSize)).forEach(p -> records.add(shop.listingRecord(p)));
        int soldOut = (int) found.stream().filter(p -> shop.totalStock(p) == 0).count();
        JsonObject out = Json.ok("records", records, "pageNo", pageNo, "pageSize", pageSize, "totalRecords", found.size(),
                "orderRule", orderRule, "sortingOptions", catalog.sortingOptions(orderRule), "plpFilter", catalog.facets(criteria),
                "screenName", screenName(criteria), "keyWord", keyword, "soldOutCount", soldOut, "hasXLTiles", false,
                "excludePreorderFilterApplied", false, "queryCorrection", correction, "baseFilterQuery", query.get("filterQuery"));
        String boutiqueId = criteria.get("salePlanId");
        if (boutiqueId != null) {
            JsonObject b = shop.boutiques.get(parseInt(boutiqueId.split(",")[0], 0));
            if (b != null) {
                out.addProperty("salePlanId", b.get("id").getAsInt());
                out.add("salePlanDetail", shop.salePlan(b));
                out.add("plpConfig", Json.obj("topBanner", Json.obj("mimeType", "image", "url", Json.str(b, "bannerImageUrl"))));
            }
        }
        return out;
    }

    private String screenName(Map<String, String> criteria) {
        if (criteria.containsKey("keyWord")) {
            return criteria.get("keyWord");
        }
        if (criteria.containsKey("salePlanId")) {
            JsonObject b = shop.boutiques.get(parseInt(criteria.get("salePlanId").split(",")[0], 0));
            return b == null ? "Boutique" : Json.str(b, "name");
        }
        String brand = criteria.getOrDefault("brandIds", criteria.get("brandId"));
        if (brand != null && shop.brands.containsKey(parseInt(brand.split(",")[0], 0))) {
            return Json.str(shop.brands.get(parseInt(brand.split(",")[0], 0)), "name");
        }
        if (criteria.containsKey("id")) {
            int id = parseInt(criteria.get("id").split(",")[0], 0);
            if (shop.departments.containsKey(id)) {
                return Json.str(shop.departments.get(id), "h1");
            }
            if (shop.subCategories.containsKey(id)) {
                return Json.str(shop.subCategories.get(id), "name");
            }
        }
        return "Products";
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null || s.isBlank() ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** DepartmentSearchResponse: a department's sub-categories, each with its product types, as search links. */
    private JsonObject departmentSearch(String department) {
        for (JsonObject d : shop.departments.values()) {
            if (Json.str(d, "h1").equalsIgnoreCase(department) || String.valueOf(d.get("id").getAsInt()).equals(department)) {
                JsonArray categories = new JsonArray();
                for (JsonElement e : Json.array(d, "subCategoryIds")) {
                    JsonObject sub = shop.subCategories.get(e.getAsInt());
                    JsonArray types = new JsonArray();
                    for (JsonElement t : sub.getAsJsonArray("productTypes")) {
                        JsonObject type = t.getAsJsonObject();
                        String link = shop.site + "/search?productTypeId=" + type.get("id").getAsInt();
                        types.add(Json.obj("id", type.get("id").getAsInt(), "name", Json.str(type, "name"), "imageUrl", Json.str(sub, "iconUrl"),
                                "isParent", false, "paramName", "productTypeId", "searchLink", link, "actionUri", link, "subCategory", Json.arr()));
                    }
                    String link = shop.site + "/search?subCategorys=" + sub.get("id").getAsInt();
                    categories.add(Json.obj("id", sub.get("id").getAsInt(), "name", Json.str(sub, "name"), "imageUrl", Json.str(sub, "iconUrl"),
                            "isParent", true, "paramName", "subCategorys", "searchLink", link, "actionUri", link, "subCategory", types));
                }
                return Json.ok("department", Json.str(d, "h1"), "categoryList", categories);
            }
        }
        throw new ShopServer.HttpError(404, "No such department: " + department);
    }

    // ---- product detail ----

    private JsonObject pincodeOf() {
        String pin = shop.cart().pincode;
        if (pin == null && shop.deliveryAddress() != null) {
            pin = Json.str(shop.deliveryAddress(), "zipCode");
        }
        return pin == null ? null : shop.pincodes.getOrDefault(pin, Json.obj("pincode", pin, "unknown", true));
    }

    private JsonObject price(int mrp, int price) {
        int off = Shop.discountPercent(mrp, price);
        return Json.obj("type", off > 0 ? "DISCOUNTED" : "REGULAR", "displayValue", "\u20b9" + price, "absoluteValue", price,
                "mrp", off > 0 ? "\u20b9" + mrp : null, "discount", off > 0 ? off + "% OFF" : null,
                "callout", off > 0 ? "You save \u20b9" + (mrp - price) : null);
    }

    private JsonObject eddInfo(JsonObject pin) {
        boolean known = pin != null && !pin.has("unknown");
        return Json.obj("destination", pin == null ? null : Json.str(pin, "pincode"), "edd", known ? "Delivery by " + shop.edd(pin) : null,
                "orderSla", known ? "Order now to get it by " + shop.edd(pin) : null);
    }

    private JsonArray skusJson(JsonObject p, JsonObject pin, boolean withSelection) {
        JsonArray out = new JsonArray();
        Shop.Cart cart = shop.cart();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            int qty = Json.num(s, "quantity", 0);
            JsonObject sku = Json.obj("skuId", Json.str(s, "sku"), "size", Json.str(s, "size"), "enable", qty > 0, "availableQuantity", qty,
                    "price", price(shop.mrp(p), shop.price(p)), "eddInfo", eddInfo(pin),
                    "maxDeliveryDays", pin == null ? Json.num(shop.settings, "deliveryDays", 5) : Json.num(pin, "deliveryDays", 5),
                    "warning", qty == 0 ? Json.obj("text", "Sold out", "textColor", "#9E9E9E")
                            : qty <= 2 ? Json.obj("text", "Only " + qty + " left", "textColor", "#E53935") : null);
            if (withSelection) {
                sku.addProperty("isSelected", false);
                sku.addProperty("isAddedToBag", cart.lines.containsKey(Json.str(s, "sku")));
            }
            out.add(sku);
        }
        return out;
    }

    private boolean hasSizeChart(JsonObject p) {
        int category = shop.subCategory(p).get("categoryId").getAsInt();
        return category == 10 || category == 20;
    }

    /** ProductDetailDto (hspdp): the product with media, price, sizes, details and delivery estimate. */
    private JsonObject productDetail(JsonObject p) {
        int id = p.get("id").getAsInt();
        List<Integer> recent = shop.recentlyViewed.computeIfAbsent(shop.key(), k -> new ArrayList<>());
        recent.remove(Integer.valueOf(id));
        recent.add(0, id);
        JsonObject pin = pincodeOf();
        JsonObject sub = shop.subCategory(p);
        JsonArray media = new JsonArray();
        for (String url : shop.images(p)) {
            media.add(Json.obj("url", url, "mimeType", "image", "width", 1000, "height", 1250));
        }
        JsonArray attrs = new JsonArray();
        JsonArray trackingAttrs = new JsonArray();
        for (Map.Entry<String, JsonElement> a : p.getAsJsonObject("attributes").entrySet()) {
            attrs.add(Json.obj("key", a.getKey(), "values", Json.arr(a.getValue().getAsString())));
            trackingAttrs.add(Json.obj("name", a.getKey(), "value", a.getValue().getAsString()));
        }
        attrs.add(Json.obj("key", "Country of origin", "values", Json.arr(Json.str(p, "countryOfOrigin"))));
        Shop.WishItem wish = shop.wishItem(id);
        boolean soldOut = shop.totalStock(p) == 0;
        JsonObject product = Json.obj(
                "id", String.valueOf(id),
                "productName", Json.str(p, "name"),
                "collectionName", shop.brandName(p),
                "media", media,
                "price", price(shop.mrp(p), shop.price(p)),
                "skus", skusJson(p, pin, false),
                "soldOut", soldOut,
                "hasSizeChart", hasSizeChart(p),
                "pinCode", pin == null ? null : Json.str(pin, "pincode"),
                "isServiceable", pin == null || !pin.has("unknown"),
                "eddInfo", eddInfo(pin),
                "isEddDifferentForSKUs", false,
                "isReturnInfoDifferentForSKUs", false,
                "wishList", Json.obj("id", wish == null ? null : String.valueOf(wish.id), "status", wish != null),
                "serviceGuarantee", Json.arr(Json.obj("icon", shop.cdn + "/icons/returns.png", "label", "15-day easy returns"),
                        Json.obj("icon", shop.cdn + "/icons/genuine.png", "label", "100% genuine products")),
                "visualCues", soldOut ? Json.arr(Json.obj("text", "Sold out", "textColor", "#FFFFFF", "bgColor", "#9E9E9E")) : Json.arr(),
                "details", Json.arr(
                        Json.obj("tabName", "Details", "description", Json.str(p, "description"),
                                "tabData", Json.obj("layout", "KEY_VALUE", "showBullets", false, "showDividers", true, "data", attrs)),
                        Json.obj("tabName", "Brand", "description", shop.brandName(p) + " - designed for little ones.", "tabData", null)),
                "trackingMeta", Json.obj("brandName", shop.brandName(p), "categoryName", Json.str(sub, "categoryName"),
                        "subcategoryName", Json.str(sub, "name"), "productTypeName", shop.productTypeName(p), "subProductTypeName", shop.productTypeName(p),
                        "gender", Json.str(p, "gender"), "fromAge", Json.num(p, "fromAge", 0), "toAge", Json.num(p, "toAge", 0),
                        "countryOfOrigin", Json.str(p, "countryOfOrigin"), "isPidAplus", false, "onSale", shop.mrp(p) > shop.price(p) ? 1 : 0,
                        "maxDeliveryDays", pin == null ? Json.num(shop.settings, "deliveryDays", 5) : Json.num(pin, "deliveryDays", 5),
                        "productAttrs", trackingAttrs, "slug", shop.slug(Json.str(p, "name")), "styleCode", Json.str(p, "styleCode"),
                        "styleCodePidCount", 1, "extras", Json.obj()));
        return Json.ok("banners", Json.arr(), "product", product);
    }

    /** ProductDetailResponse (legacy PDPs): the product with images, sizes (simpleSkus), attributes and delivery estimate. */
    private JsonObject legacyProductDetail(JsonObject p) {
        int id = p.get("id").getAsInt();
        JsonObject sub = shop.subCategory(p);
        JsonObject pin = pincodeOf();
        boolean known = pin != null && !pin.has("unknown");
        String edd = known ? shop.edd(pin) : null;
        Shop.WishItem wish = shop.wishItem(id);
        JsonArray images = new JsonArray();
        int n = 1;
        for (String url : shop.images(p)) {
            images.add(Json.obj("imgUrl", shop.image(p, n, "medium"), "imgUrlFull", url, "imgUrlLarge", url,
                    "imgUrlThumbnail", shop.image(p, n, "small"), "isCover", n == 1, "isSimilar", false));
            n++;
        }
        JsonArray sizes = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            int qty = Json.num(s, "quantity", 0);
            sizes.add(Json.obj("skuId", Json.str(s, "sku"), "sku", Json.str(s, "sku"), "productName", Json.str(p, "name"), "size", Json.str(s, "size"),
                    "attrs", Json.arr(Json.obj("name", "Size", "value", Json.str(s, "size"))), "retailPrice", shop.price(p), "regularPrice", shop.mrp(p),
                    "price", shop.price(p), "discount", Shop.discountPercent(shop.mrp(p), shop.price(p)), "availableQuantity", qty,
                    "selectMaxValue", Math.min(qty, Json.num(shop.settings, "maxQuantityPerLine", 5)), "saleType", "regular",
                    "gender", Json.str(p, "gender"), "fromAge", Json.num(p, "fromAge", 0), "toAge", Json.num(p, "toAge", 0),
                    "colour", Json.str(p, "color"), "hsBrandLabel", shop.brandName(p), "onSale", shop.mrp(p) > shop.price(p) ? 1 : 0,
                    "isPresale", 0, "canWishList", 1, "merchType", "regular", "isSelected", false, "edd", edd, "deliveryMsg", edd, "eddPrefix", edd == null ? null : "Delivery by",
                    "deliveryDays", known ? Json.num(pin, "deliveryDays", 5) : Json.num(shop.settings, "deliveryDays", 5),
                    "maxDeliveryDays", known ? Json.num(pin, "deliveryDays", 5) : Json.num(shop.settings, "deliveryDays", 5)));
        }
        JsonArray attrs = new JsonArray();
        for (Map.Entry<String, JsonElement> a : p.getAsJsonObject("attributes").entrySet()) {
            attrs.add(Json.obj("isShowAttr", true, "attributeName", a.getKey(), "attributeValue", a.getValue().getAsString(), "productSubAttrList", Json.arr()));
        }
        List<Integer> recent = shop.recentlyViewed.computeIfAbsent(shop.key(), k -> new ArrayList<>());
        recent.remove(Integer.valueOf(id));
        recent.add(0, id);
        return Json.ok("id", String.valueOf(id), "brandName", shop.brandName(p), "productDesc", Json.str(p, "description"),
                "productDetailInfo", Json.str(p, "description"), "categoryId", sub.get("categoryId").getAsInt(), "categoryName", Json.str(sub, "categoryName"),
                "subCategoryId", sub.get("id").getAsInt(), "subcategoryName", Json.str(sub, "name"), "productTypeId", p.get("productTypeId").getAsInt(),
                "productTypeName", shop.productTypeName(p), "subProductTypeId", p.get("productTypeId").getAsInt(), "subProductTypeName", shop.productTypeName(p),
                "retailPrice", shop.price(p), "retailPriceMax", 0, "quantity", shop.totalStock(p), "lowInventory", shop.totalStock(p) > 0 && shop.totalStock(p) <= 3,
                "isWishlisted", wish != null, "wishlistId", wish == null ? 0 : wish.id, "imgurls", images, "simpleSkus", sizes,
                "hasSizeChart", hasSizeChart(p), "sizeCharImgUrl", hasSizeChart(p) ? shop.cdn + "/sizecharts/" + sub.get("id").getAsInt() + ".png" : null,
                "productLevelAttrList", attrs, "gender", Json.str(p, "gender"), "colour", Json.str(p, "color"), "country", Json.str(p, "countryOfOrigin"),
                "fromAge", Json.num(p, "fromAge", 0), "toAge", Json.num(p, "toAge", 0), "onSale", shop.mrp(p) > shop.price(p) ? 1 : 0,
                "isFinalsale", 0, "isPresale", 0, "canPreSale", 0, "pinCode", pin == null ? null : Json.str(pin, "pincode"),
                "serviceable", pin == null || known, "showPincodeBasedEdd", true, "edd", edd, "eddPrefix", edd == null ? null : "Delivery by", "eddSuffix", "",
                "noPinCodeMessage", pin != null && !known ? "Sorry, we do not deliver to " + Json.str(pin, "pincode") + " yet" : null,
                "maxDeliveryDays", known ? Json.num(pin, "deliveryDays", 5) : Json.num(shop.settings, "deliveryDays", 5),
                "showProductDetails", true, "showBrandDetails", true, "showShippingInfo", true, "shippingReturnInfo", "15-day easy returns",
                "isReturnInfoDifferentForSKUs", false, "isEddDifferentForSKUs", false, "showSizePickerDropdown", false, "isPidAplus", false,
                "visualCues", Json.arr(), "deliveryMessages", Json.arr(Json.obj("type", 1, "msg", "15-day easy returns")), "offer", bestPromo(p));
    }

    /** PromoDetailResponse: the promo giving the lowest price for this product. */
    private JsonObject bestPromo(JsonObject p) {
        JsonObject best = null;
        int bestSaving = 0;
        int count = 0;
        for (JsonElement e : shop.data.getAsJsonArray("promos")) {
            JsonObject promo = e.getAsJsonObject();
            int boutique = Json.num(promo, "boutiqueId", 0);
            if (boutique != 0 && !shop.inBoutique(p, boutique)) {
                continue;
            }
            count++;
            int saving = Math.min(shop.price(p), Json.num(promo, "percent", 0) > 0 ? shop.price(p) * Json.num(promo, "percent", 0) / 100 : Json.num(promo, "flat", 0));
            if (saving > bestSaving) {
                best = promo;
                bestSaving = saving;
            }
        }
        if (best == null) {
            return Json.ok("isPromoAvailable", false, "cardCount", 0);
        }
        return Json.ok("isPromoAvailable", true, "title", "Best price", "bestPrice", "\u20b9" + (shop.price(p) - bestSaving),
                "saving", "\u20b9" + bestSaving, "bestPricePromoCode", Json.str(best, "code"), "promoOfferText", Json.str(best, "header"),
                "promoDetails", Json.str(best, "description"), "cardCount", count, "isMerchRule", false);
    }

    /** PinCodeCheckDTO: delivery estimate per size at a pincode; the pincode becomes the shopper's delivery pincode. */
    private JsonObject edd(JsonObject p, String pincode) {
        if (pincode == null || !pincode.matches("\\d{6}")) {
            return Json.merge(Json.fail("Enter a valid 6-digit pincode"), Json.obj("skus", Json.arr(), "isServiceable", false,
                    "noPinCodeMessage", "Enter a valid 6-digit pincode"));
        }
        JsonObject pin = shop.pincodes.get(pincode);
        if (pin == null) {
            // A pincode the shop does not serve is refused with its message (the sheet shows it); it is not kept.
            String message = "Sorry, we do not deliver to " + pincode + " yet";
            return Json.merge(Json.fail(message), Json.obj("skus", skusJson(p, null, true), "isServiceable", false,
                    "eddInfo", eddInfo(null), "noPinCodeMessage", message, "visualCues", Json.arr(), "serviceGuarantee", Json.arr()));
        }
        shop.cart().pincode = pincode;
        return Json.ok("skus", skusJson(p, pin, true), "isServiceable", true, "eddInfo", eddInfo(pin), "noPinCodeMessage", null,
                "maxDeliveryDays", Json.num(pin, "deliveryDays", 5), "isEddDifferentForSKUs", false, "isReturnInfoDifferentForSKUs", false,
                "visualCues", Json.arr(), "serviceGuarantee", Json.arr(Json.obj("icon", shop.cdn + "/icons/cod.png",
                        "label", Json.bool(pin, "canCod", false) ? "Cash on delivery available" : "Cash on delivery not available")));
    }

    /** PinCodeCheckResponse (plpfilters / api.model): serviceability and estimate at a pincode, per size when a product is named. */
    private JsonObject pincodeEdd(String pincode, int productId) {
        JsonObject pin = pincode == null ? null : shop.pincodes.get(pincode);
        if (pin == null) {
            // A pincode the shop does not serve is refused with its message (the sheet shows it); it is not kept.
            String message = "Sorry, we do not deliver to " + pincode + " yet";
            return Json.merge(Json.fail(message), Json.obj("serviceable", false, "noPinCodeMessage", message,
                    "messageBar", Json.obj("message", message)));
        }
        shop.cart().pincode = pincode;
        String edd = shop.edd(pin);
        JsonObject simpleSkus = new JsonObject();
        JsonObject p = shop.product(productId);
        if (p != null) {
            for (JsonElement e : p.getAsJsonArray("skus")) {
                JsonObject s = e.getAsJsonObject();
                simpleSkus.add(Json.str(s, "sku"), Json.obj("skuId", Json.str(s, "sku"), "sku", Json.str(s, "sku"), "size", Json.str(s, "size"),
                        "availableQuantity", Json.num(s, "quantity", 0), "retailPrice", shop.price(p), "regularPrice", shop.mrp(p),
                        "edd", edd, "deliveryMsg", edd, "eddPrefix", edd == null ? null : "Delivery by", "deliveryDays", Json.num(pin, "deliveryDays", 5)));
            }
        }
        return Json.ok("serviceable", true, "codAvailable", Json.bool(pin, "canCod", false),
                "edd", edd, "eddPrefix", edd == null ? null : "Delivery by", "eddSuffix", "", "eddColor", "#2E7D32", "eddTextColor", "#212121",
                "noPinCodeMessage", null,
                "simpleSkus", simpleSkus, "deliveryMessages", p == null ? Json.arr() : Json.arr(Json.obj("type", 1, "msg", "15-day easy returns")),
                "visualCues", Json.arr());
    }

    /** Promos (hspdp): the offers that can apply to this product. */
    private JsonObject productPromos(JsonObject p) {
        JsonArray data = new JsonArray();
        int total = 0;
        for (JsonElement e : shop.data.getAsJsonArray("promos")) {
            JsonObject promo = e.getAsJsonObject();
            total++;
            int boutique = Json.num(promo, "boutiqueId", 0);
            if (boutique != 0 && !shop.inBoutique(p, boutique)) {
                continue;
            }
            data.add(Json.obj("id", promo.get("id").getAsInt(), "promoCode", Json.str(promo, "code"), "header", Json.str(promo, "header"),
                    "description", Json.str(promo, "description"), "icon", Json.str(promo, "backgroundImageUrl"),
                    "callout", Json.obj("text", "Use code " + Json.str(promo, "code"), "textColor", "#2E7D32"),
                    "action", Json.obj("text", "Copy", "textColor", "#1565C0"),
                    "features", Json.obj("copyCoupon", true, "displayCoupon", true)));
        }
        return Json.ok("data", data, "trackingMeta", Json.obj("applicableCount", data.size(), "totalPromoCount", total));
    }

    // ---- doorways, recommendations, recently viewed ----

    /** DoorWays (v3, hspdp) or DoorWaysOld (v1): links to sibling sub-categories and the brand of a product. */
    private JsonObject doorways(String itemId, boolean old) {
        JsonObject p = shop.product(parseInt(itemId, -1));
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject sub : shop.subCategories.values()) {
            if (p == null || sub.get("categoryId").getAsInt() == shop.subCategory(p).get("categoryId").getAsInt()) {
                subs.add(sub);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject sub : subs) {
            String link = shop.site + "/search?subCategorys=" + sub.get("id").getAsInt();
            JsonArray types = new JsonArray();
            sub.getAsJsonArray("productTypes").forEach(t -> types.add(Json.str(t.getAsJsonObject(), "name")));
            items.add(old ? Json.obj("id", sub.get("id").getAsInt(), "image", Json.str(sub, "iconUrl"), "name", Json.str(sub, "name"),
                            "dominantPT", types, "action", Json.obj("uri", link, "type", "deeplink", "value", Json.str(sub, "name")))
                    : Json.obj("id", String.valueOf(sub.get("id").getAsInt()), "actionUri", link, "name", Json.str(sub, "name"),
                            "dominantPT", types, "media", Json.obj("url", Json.str(sub, "iconUrl"), "mimeType", "image", "width", 200, "height", 200)));
        }
        return old ? Json.ok("doorwayId", 1, "doorwayName", "Explore more", "items", items, "minTilesToShow", 3, "snapping", true)
                : Json.ok("id", "doorway-" + itemId, "items", items,
                "viewConfig", Json.obj("minTilesToShow", 3, "snapping", true, "showPageIndicators", false, "itemAspectRatio", "1:1"));
    }

    private JsonObject productItem(JsonObject p) {
        Shop.WishItem wish = shop.wishItem(p.get("id").getAsInt());
        JsonObject sub = shop.subCategory(p);
        return Json.obj("id", String.valueOf(p.get("id").getAsInt()), "productName", Json.str(p, "name"), "collectionName", shop.brandName(p),
                "actionUri", shop.productUrl(p), "media", Json.obj("url", shop.image(p, 1, "medium"), "mimeType", "image", "width", 400, "height", 500),
                "price", price(shop.mrp(p), shop.price(p)), "wishList", Json.obj("id", wish == null ? null : String.valueOf(wish.id), "status", wish != null),
                "trackingMeta", Json.obj("categoryName", Json.str(sub, "categoryName"), "subcategoryName", Json.str(sub, "name"),
                        "productTypeName", shop.productTypeName(p)));
    }

    /** Recommendation: in-stock products of the same sub-category, then the same category, then the same brand. */
    private JsonObject recommendations(JsonObject p, int pageSize) {
        List<JsonObject> picks = related(p);
        JsonArray data = new JsonArray();
        picks.stream().limit(pageSize).forEach(o -> data.add(productItem(o)));
        return Json.ok("heading", "You may also like", "data", data, "nextPageAvailable", picks.size() > pageSize,
                "feature", Json.obj("cornerRadius", 8, "showWishlist", true), "timeStamp", System.currentTimeMillis());
    }

    /** PLPCollectionsResponse: "All" plus one collection per sub-category in the boutique (collectionId filters the listing). */
    private JsonObject collections(int boutiqueId) {
        JsonArray out = Json.arr(Json.obj("collectionId", 0, "collectionName", "All", "imageBanner", null, "showViewAllButton", false, "isSelected", true));
        Set<Integer> subs = new LinkedHashSet<>();
        for (JsonObject p : shop.products.values()) {
            if (shop.inBoutique(p, boutiqueId) && subs.add(p.get("subCategoryId").getAsInt())) {
                JsonObject sub = shop.subCategory(p);
                out.add(Json.obj("collectionId", sub.get("id").getAsInt(), "collectionName", Json.str(sub, "name"),
                        "imageBanner", Json.str(sub, "iconUrl"), "showViewAllButton", false, "isSelected", false));
            }
        }
        return Json.ok("plpCollections", subs.size() > 1 ? out : new JsonArray());
    }

    /** A boutique's products that match the given listing filters. */
    private List<JsonObject> genieProducts(int boutiqueId, Map<String, String> filters) {
        Map<String, String> criteria = new LinkedHashMap<>(filters);
        criteria.put("salePlanId", String.valueOf(boutiqueId));
        return shop.boutiques.containsKey(boutiqueId) ? catalog.find(criteria) : List.of();
    }

    /**
     * ActionResult of GenieDataDTO: the shopping assistant's pages for a boutique - 1 pick a category, 2 pick a brand - each
     * option counting the products left with the answers so far; answered (or skipped) pages come back in pageStates.
     */
    private JsonObject genie(JsonObject body) {
        int boutiqueId = Json.num(body, "plpId", -1);
        Map<String, String> chosen = new LinkedHashMap<>();
        JsonArray states = Json.array(body, "pageStates");
        for (JsonElement st : states) {
            if (!"SKIPPED".equals(Json.str(st.getAsJsonObject(), "action"))) {
                for (JsonElement f : Json.array(st.getAsJsonObject(), "filters")) {
                    chosen.merge(Json.str(f.getAsJsonObject(), "key"), Json.str(f.getAsJsonObject(), "param"), (a, b) -> a + "," + b);
                }
            }
        }
        List<JsonObject> left = genieProducts(boutiqueId, chosen);
        String[][] pages = {{"subCategorys", "What are you shopping for?"}, {"brandIds", "Any favourite brand?"}};
        JsonArray out = new JsonArray();
        for (int n = 1; n <= Math.min(pages.length, states.size() + 1); n++) {
            String key = pages[n - 1][0];
            Map<String, String> others = new LinkedHashMap<>(chosen);
            others.remove(key);
            Map<Integer, String> options = new LinkedHashMap<>();
            for (JsonObject p : genieProducts(boutiqueId, others)) {
                options.put(n == 1 ? p.get("subCategoryId").getAsInt() : p.get("brandId").getAsInt(), n == 1 ? Json.str(shop.subCategory(p), "name") : shop.brandName(p));
            }
            JsonArray icons = new JsonArray();
            int selectedCount = 0;
            for (Map.Entry<Integer, String> o : options.entrySet()) {
                Map<String, String> with = new LinkedHashMap<>(others);
                with.put(key, String.valueOf(o.getKey()));
                int count = genieProducts(boutiqueId, with).size();
                boolean selected = ("," + chosen.getOrDefault(key, "") + ",").contains("," + o.getKey() + ",");
                selectedCount += selected ? count : 0;
                icons.add(Json.obj("id", key + "-" + o.getKey(), "isEnabled", count > 0, "iconTitle", o.getValue(), "iconSubTitle", count + (count == 1 ? " item" : " items"),
                        "iconImageURL", n == 1 ? Json.str(shop.subCategories.get(o.getKey()), "iconUrl") : Json.str(shop.brands.get(o.getKey()), "logo"),
                        "itemCount", count, "isSelected", selected, "queryParam", Json.obj(key, String.valueOf(o.getKey()))));
            }
            out.add(Json.obj("pageType", "ICON_GRID", "pageNumber", n, "pageTitle", pages[n - 1][1], "totalProductCount", genieProducts(boutiqueId, others).size(),
                    "selectedProductCount", chosen.containsKey(key) ? selectedCount : null,
                    "uiConfig", Json.obj("selectionType", "MULTI_SELECT", "selectionOptional", true, "columns", 2, "terminalPage", n == pages.length),
                    "sections", Json.arr(Json.obj("sectionTitle", left.size() + " products match", "icons", icons))));
        }
        return Json.obj("action", "success", "data", Json.obj("pageStates", states, "pages", out, "sortParams", Json.obj("orderRule", "-1")));
    }

    /** In-stock products like p: same sub-category, then same category, then same brand. */
    private List<JsonObject> related(JsonObject p) {
        List<JsonObject> picks = new ArrayList<>();
        JsonObject sub = shop.subCategory(p);
        for (int pass = 0; pass < 3; pass++) {
            for (JsonObject o : shop.products.values()) {
                boolean related = switch (pass) {
                    case 0 -> o.get("subCategoryId").getAsInt() == sub.get("id").getAsInt();
                    case 1 -> shop.subCategory(o).get("categoryId").getAsInt() == sub.get("categoryId").getAsInt();
                    default -> o.get("brandId").getAsInt() == p.get("brandId").getAsInt();
                };
                if (related && o != p && !picks.contains(o) && shop.totalStock(o) > 0) {
                    picks.add(o);
                }
            }
        }
        return picks;
    }

    /** RecommendProductDetail / CartRecommendProductDetail of a product. */
    private JsonObject recoProduct(JsonObject p) {
        JsonObject sub = shop.subCategory(p);
        return Json.obj("id", p.get("id").getAsInt(), "brandName", shop.brandName(p), "productName", Json.str(p, "name"),
                "imageUrl", shop.image(p, 1, "medium"), "subCategoryName", Json.str(sub, "name"), "categoryName", Json.str(sub, "categoryName"),
                "productTypeName", shop.productTypeName(p), "regularPrice", (double) shop.mrp(p), "salePrice", (double) shop.price(p));
    }

    /** ProductRecommendationResponse: similar products, or (collaborative) products bought in the same orders first. */
    private JsonObject productReco(JsonObject p, boolean collaborative, int pageSize) {
        List<JsonObject> picks = new ArrayList<>();
        if (collaborative) {
            for (Shop.Order o : shop.orders.values()) {
                if (o.items.stream().anyMatch(i -> i.productId == p.get("id").getAsInt())) {
                    o.items.stream().map(i -> shop.product(i.productId)).filter(q -> q != p && !picks.contains(q)).forEach(picks::add);
                }
            }
        }
        related(p).stream().filter(q -> !picks.contains(q)).forEach(picks::add);
        JsonArray list = new JsonArray();
        picks.stream().limit(Math.max(1, pageSize)).forEach(q -> list.add(recoProduct(q)));
        JsonObject sub = shop.subCategory(p);
        int brandId = p.get("brandId").getAsInt();
        JsonArray matching = Json.arr(
                Json.obj("recoType", "SUBCATEGORY", "name", "More " + Json.str(sub, "name"), "screenName", "plp",
                        "searchParams", Json.obj("subCategorys", sub.get("id").getAsInt(), "brandId", -1, "filterQuery", "subCategoryId=" + sub.get("id").getAsInt())),
                Json.obj("recoType", "BRAND", "name", "More from " + shop.brandName(p), "screenName", "plp",
                        "searchParams", Json.obj("subCategorys", -1, "brandId", brandId, "filterQuery", "brandId=" + brandId)));
        JsonArray boutiqueIds = Json.array(p, "boutiqueIds");
        JsonObject boutique = boutiqueIds.isEmpty() ? null : shop.boutiques.get(boutiqueIds.get(0).getAsInt());
        return Json.ok("recommendationTitle", collaborative ? "Customers also bought" : "Similar products", "recoType", collaborative ? "COLLABORATIVE" : "SIMILAR",
                "recommendProductDetailList", list, "recommendMatchingDetailList", matching,
                "recommendBoutiqueDetail", boutique == null ? null : Json.obj("id", boutique.get("id").getAsInt(), "name", Json.str(boutique, "name"),
                        "imageUrl", Json.str(boutique, "imageUrl"), "bannerImageUrl", Json.str(boutique, "bannerImageUrl"), "bannerImageWidth", 1080, "bannerImageHeight", 360));
    }

    /** RecommendBoutiqueResponse: other boutiques, those sharing sub-categories with this one first. */
    private JsonObject boutiqueReco(int boutiqueId) {
        Set<Integer> subs = new LinkedHashSet<>();
        for (JsonObject p : shop.products.values()) {
            if (shop.inBoutique(p, boutiqueId)) {
                subs.add(p.get("subCategoryId").getAsInt());
            }
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject b : shop.boutiques.values()) {
            if (b.get("id").getAsInt() != boutiqueId) {
                others.add(b);
            }
        }
        java.util.function.ToIntFunction<JsonObject> shared = b -> (int) shop.products.values().stream()
                .filter(p -> shop.inBoutique(p, b.get("id").getAsInt()) && subs.contains(p.get("subCategoryId").getAsInt())).count();
        others.sort((a, b) -> shared.applyAsInt(b) - shared.applyAsInt(a));
        JsonArray list = new JsonArray();
        others.forEach(b -> list.add(shop.salePlan(b)));
        return Json.ok("boutiqueList", list);
    }

    /** RecommendationSectionResponse: carousels whose deeplink (fetched as a relative URL) gives their products. */
    private JsonObject recoSections(String screen, String productIds) {
        String first = productIds == null ? "" : productIds.replaceAll("[\\[\\]\\s]", "").split(",")[0];
        JsonArray data = new JsonArray();
        if (first.matches("\\d+") && shop.product(Integer.parseInt(first)) != null) {
            data.add(Json.obj("componentType", "Carousel", "section", "similar", "subsection", screen, "explicitOrder", 1, "deeplink", "reco/product/" + first));
            if (!"cart".equalsIgnoreCase(screen)) {
                data.add(Json.obj("componentType", "Carousel", "section", "collaborative", "subsection", screen, "explicitOrder", 2,
                        "deeplink", "reco/collaborative/product/" + first));
            }
        }
        return Json.ok("screenName", screen, "data", data);
    }

    /** ProductAttributesListResponse: the product's attributes, each a search for more like it, and similar products. */
    private JsonObject recoAttributes(JsonObject p) {
        JsonObject sub = shop.subCategory(p);
        JsonArray attrs = Json.arr(
                Json.obj("attributeName", "Brand", "attributeValue", shop.brandName(p), "searchParams", Json.obj("brandIds", p.get("brandId").getAsInt())),
                Json.obj("attributeName", "Category", "attributeValue", Json.str(sub, "name"), "searchParams", Json.obj("subCategoryIds", sub.get("id").getAsInt())),
                Json.obj("attributeName", "Colour", "attributeValue", Json.str(p, "color"), "searchParams", Json.obj("colours", Json.str(p, "color"))));
        JsonArray products = new JsonArray();
        related(p).stream().limit(10).forEach(q -> products.add(shop.listingRecord(q)));
        return Json.obj("action", "success", "header", "More like this", "recoFilter", "subCategoryId=" + sub.get("id").getAsInt(),
                "productRecommendAttributeList", attrs, "recommendationAttribute", Json.obj("recommendationTitle", "Similar products", "recommendProductDetailList", products));
    }

    private JsonObject reminder(String boutiqueId, boolean set) {
        if (shop.current == null) {
            return Json.fail("Please log in to set reminders");
        }
        int id = parseInt(boutiqueId, -1);
        if (!shop.boutiques.containsKey(id)) {
            return Json.fail("No such boutique");
        }
        Set<Integer> mine = shop.boutiqueReminders.computeIfAbsent(shop.key(), k -> new LinkedHashSet<>());
        if (set) {
            mine.add(id);
        } else {
            mine.remove(id);
        }
        return Json.ok("message", set ? "We will remind you when this boutique goes live" : "Reminder removed");
    }

    /** Carousel: the shopper's recently viewed products (newest first) except the one being shown. */
    private JsonObject recentlyViewed(String excludedPid) {
        JsonArray items = new JsonArray();
        for (int id : shop.recentlyViewed.getOrDefault(shop.key(), List.of())) {
            if (String.valueOf(id).equals(excludedPid)) {
                continue;
            }
            JsonObject p = shop.product(id);
            items.add(Json.obj("id", String.valueOf(id), "actionUri", shop.productUrl(p), "media", productItem(p).get("media"), "product", productItem(p)));
        }
        return Json.obj("id", "recently-viewed", "heading", null, "items", items,
                "viewConfig", Json.obj("minTilesToShow", 2, "snapping", true, "showPageIndicators", false, "itemAspectRatio", "4:5"));
    }

    /** RecentlyProduct (legacy): the recently viewed products as listing tiles. */
    private JsonObject recentlyViewedList(int pageIndex, int pageSize) {
        List<Integer> ids = shop.recentlyViewed.getOrDefault(shop.key(), List.of());
        JsonArray products = new JsonArray();
        ids.stream().skip((long) (Math.max(1, pageIndex) - 1) * pageSize).limit(pageSize).forEach(id -> products.add(shop.listingRecord(shop.product(id))));
        return Json.ok("products", products, "totalProducts", ids.size(), "pageNo", Math.max(1, pageIndex));
    }

    /** SizeChartResponse: one chart whose rows are the product's sizes, with body measurements growing by size. */
    private JsonObject sizeChart(JsonObject p) {
        if (!hasSizeChart(p)) {
            return Json.fail("No size chart for this product");
        }
        boolean footwear = shop.subCategory(p).get("categoryId").getAsInt() == 20;
        JsonArray rows = new JsonArray();
        int i = 0;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            String size = Json.str(e.getAsJsonObject(), "size");
            rows.add(Json.obj("valueList", footwear ? Json.arr(size, String.format("%.1f", 6.0 + 0.4 * i))
                    : Json.arr(size, String.format("%.1f", 21.0 + 1.5 * i), String.format("%.1f", 17.0 + 1.5 * i))));
            i++;
        }
        JsonObject chart = Json.obj("parameterNamesList", footwear ? Json.arr("Size", "Foot length") : Json.arr("Size", "Chest", "Length"),
                "parameterMeasureTypeList", footwear ? Json.arr("", "L") : Json.arr("", "L", "L"),
                "lengthUnit", "in", "weightUnit", "kg", "importantInfo", "Measurements are of the body, not the garment.",
                "illustrationImageUrl", shop.cdn + "/sizecharts/" + p.get("subCategoryId").getAsInt() + ".png",
                "notesList", Json.arr("If between sizes, pick the larger one."), "cueImageUrlList", Json.arr(),
                "sizeChartParameterValueDTOList", rows);
        return Json.ok("sizeChartDTOList", Json.arr(chart));
    }

    // ---- brands ----

    private Set<Integer> favourites() {
        return shop.current == null ? new LinkedHashSet<>() : shop.favouriteBrands.computeIfAbsent(shop.key(), k -> new LinkedHashSet<>());
    }

    /** AllBrandsResponse. */
    private JsonObject allBrands() {
        JsonArray list = new JsonArray();
        Set<Integer> fav = favourites();
        shop.brands.values().forEach(b -> list.add(Json.obj("id", b.get("id").getAsInt(), "name", Json.str(b, "name"),
                "isFavourite", fav.contains(b.get("id").getAsInt()))));
        return Json.ok("totalRecords", list.size(), "brand_list", list);
    }

    private JsonArray favouriteBrands() {
        JsonArray list = new JsonArray();
        for (int id : favourites()) {
            list.add(Json.obj("id", id, "name", Json.str(shop.brands.get(id), "name"), "isFavourite", true));
        }
        return list;
    }

    private JsonObject favouriteBrand(String id, boolean add) {
        if (shop.current == null) {
            return Json.fail("Please log in to follow brands");
        }
        int brandId = parseInt(id, -1);
        if (!shop.brands.containsKey(brandId)) {
            return Json.fail("No such brand");
        }
        if (add) {
            favourites().add(brandId);
        } else {
            favourites().remove(brandId);
        }
        return Json.ok("message", add ? "Brand added to favourites" : "Brand removed from favourites");
    }
}
