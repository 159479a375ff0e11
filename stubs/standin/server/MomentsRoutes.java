/*
 * Stand-in for the app's shopping API (see ShopServer): moments (shoppers' photos: feed, upload, detail, likes,
 * reports) and kid profiles (questionnaire), kept in the loaded shop-data.json tree of this server instance.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** MomentsApi and KidsApi endpoints (legacy client). */
final class MomentsRoutes {
    private final Shop shop;
    private final JsonArray moments;

    MomentsRoutes(Shop shop) {
        this.shop = shop;
        this.moments = shop.data.getAsJsonArray("moments");
    }

    void register(ShopServer s) {
        s.route("GET", "moments/photo", r -> feed(r, false));
        s.route("GET", "moments/photo/customer", r -> feed(r, true));
        s.route("GET", "moments/userdata", this::userData);
        s.route("POST", "moments/photo", r -> upload(r.body()));
        s.route("GET", "moments/photo/report/options", r -> Json.ok("reportOptions", shop.data.get("momentReportOptions")));
        s.route("GET", "moments/photo/{id}", r -> detail(r.var(0)));
        s.route("DELETE", "moments/photo/{id}", r -> delete(r.var(0)));
        s.route("POST", "moments/photo/{id}/like", r -> like(r.var(0), true));
        s.route("DELETE", "moments/photo/{id}/like", r -> like(r.var(0), false));
        s.route("GET", "moments/photo/{id}/like/customers", r -> likers(r.var(0)));
        s.route("POST", "moments/photo/{id}/report", r -> report(r.var(0), r.body()));

        s.route("GET", "questionnaire/list", r -> shop.current == null ? Json.fail("Please log in") : Json.ok("questionnaireApiList", kids()));
        s.route("POST", "questionnaire/save-and-update", r -> saveKid(r.body()));
        s.route("DELETE", "questionnaire/delete/{kidId}", r -> deleteKid(r.var(0)));
    }

    // ---- moments ----

    private int me() {
        return shop.current == null ? -1 : Json.num(shop.current, "id", -1);
    }

    private JsonObject customer(int id) {
        for (JsonObject c : shop.customers) {
            if (Json.num(c, "id", 0) == id) {
                return c;
            }
        }
        return null;
    }

    private JsonObject moment(String id) {
        for (JsonElement e : moments) {
            if (Json.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A photo the current shopper may see: approved ones, and any of their own. */
    private boolean visible(JsonObject m) {
        return "APPROVED".equals(Json.str(m, "status")) || Json.num(m, "customerId", 0) == me();
    }

    private boolean likedByMe(JsonObject m) {
        for (JsonElement e : Json.array(m, "likedBy")) {
            if (e.getAsInt() == me()) {
                return true;
            }
        }
        return false;
    }

    private String statusMessage(String status) {
        switch (status) {
            case "PENDING":
                return "Your photo is under review and will be live soon";
            case "REJECTED":
                return "Your photo did not meet our guidelines";
            default:
                return null;
        }
    }

    /** MomentsPhotos tile. */
    private JsonObject photo(JsonObject m) {
        int id = Json.num(m, "id", 0);
        boolean mine = Json.num(m, "customerId", 0) == me();
        return Json.obj("id", id, "imageUrl", Json.str(m, "imageUrl"), "width", Json.num(m, "width", 0), "height", Json.num(m, "height", 0),
                "title", Json.str(m, "description"), "description", Json.str(m, "description"), "showTileName", false, "isTile", false,
                "likes", Json.array(m, "likedBy").size(), "isLiked", likedByMe(m), "comments", 0, "status", Json.str(m, "status"),
                "statusMessage", statusMessage(Json.str(m, "status")), "uploaderId", Json.str(m, "customerId"), "isEdit", mine,
                "isPopular", Json.bool(m, "isPopular", false), "isWinner", Json.bool(m, "isWinner", false),
                "createdDate", Long.parseLong(Json.str(m, "createdDate")), "isShopTheLookProductExist", Json.array(m, "productIds").size() > 0,
                "actionUri", shop.site + "/moment/" + id, "showFeatureVideo", false, "source", Json.str(m, "source", "App"), "contentType", "IMAGE");
    }

    /** The approved feed (newest first), or the shopper's own photos of any status; pages count from 1. */
    private JsonObject feed(ShopServer.Req r, boolean mine) {
        if (mine && shop.current == null) {
            return Json.fail("Please log in");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : moments) {
            JsonObject m = e.getAsJsonObject();
            if (mine ? Json.num(m, "customerId", 0) == me() : "APPROVED".equals(Json.str(m, "status"))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject m) -> -Long.parseLong(Json.str(m, "createdDate"))));
        JsonArray out = new JsonArray();
        for (JsonObject m : page(list, r.qi("pageNo", 1), r.qi("pageSize", 20))) {
            out.add(photo(m));
        }
        return Json.ok("momentsPhotos", out);
    }

    private static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = Math.min(list.size(), (Math.max(1, pageNo) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** MomentUserResponse: the shopper's kids to tag and delivered products (paged) to tag. */
    private JsonObject userData(ShopServer.Req r) {
        JsonArray children = new JsonArray();
        for (JsonElement e : kids()) {
            JsonObject k = e.getAsJsonObject();
            children.add(Json.obj("kidId", Json.num(k, "id", 0), "kidName", Json.str(k, "name"), "isSelected", false));
        }
        Set<Integer> delivered = new LinkedHashSet<>();
        for (Shop.Order o : shop.myOrders()) {
            for (Shop.OrderItem i : o.items) {
                if (i.delivered) {
                    delivered.add(i.productId);
                }
            }
        }
        JsonArray products = new JsonArray();
        for (int id : page(new ArrayList<>(delivered), r.qi("pageNo", 1), r.qi("pageSize", 20))) {
            JsonObject p = shop.products.get(id);
            products.add(Json.obj("productId", id, "productName", Json.str(p, "name"), "imageUrl", shop.image(p, 1, "small")));
        }
        boolean uploaded = false;
        for (JsonElement e : moments) {
            uploaded |= Json.num(e.getAsJsonObject(), "customerId", 0) == me();
        }
        return Json.ok("childInfos", children, "deliveredProducts", products, "isFirstUpload", shop.current != null && !uploaded,
                "skipValidation", false);
    }

    private static JsonArray ids(String csv) {
        JsonArray out = new JsonArray();
        for (String part : csv == null ? new String[0] : csv.split(",")) {
            if (part.trim().matches("\\d+")) {
                out.add(Integer.parseInt(part.trim()));
            }
        }
        return out;
    }

    /** A new photo starts PENDING (under review) and shows only in the uploader's own list until approved. */
    private JsonObject upload(JsonObject body) {
        if (shop.current == null) {
            return Json.fail("Please log in to share your moment");
        }
        String imageUrl = Json.str(body, "imageUrl", "");
        if (imageUrl.isBlank()) {
            return Json.fail("Please choose a photo");
        }
        JsonObject m = Json.obj("id", shop.newId(), "customerId", me(),
                "imageUrl", shop.uploadUrl("bucketS3BaseFolder", imageUrl),
                "width", Json.num(body, "width", 0), "height", Json.num(body, "height", 0), "description", Json.str(body, "description", ""),
                "kidIds", ids(Json.str(body, "taggedKidIds")), "productIds", ids(Json.str(body, "taggedProductIds")), "status", "PENDING",
                "createdDate", System.currentTimeMillis(), "likedBy", new JsonArray(), "source", "App");
        moments.add(m);
        return Json.ok("message", "Thanks! Your moment is under review", "momentsPhoto", photo(m));
    }

    /** MomentPhotoDetailResponse: the tile's fields plus tagged kids' names, tagged products and the uploader. */
    private JsonObject detail(String id) {
        JsonObject m = moment(id);
        if (m == null || !visible(m)) {
            throw new ShopServer.HttpError(404, "This moment is no longer available");
        }
        JsonObject owner = customer(Json.num(m, "customerId", 0));
        JsonArray kidNames = new JsonArray();
        for (JsonElement k : Json.array(owner, "kids")) {
            for (JsonElement tagged : Json.array(m, "kidIds")) {
                if (Json.num(k.getAsJsonObject(), "id", 0) == tagged.getAsInt()) {
                    kidNames.add(Json.str(k.getAsJsonObject(), "name"));
                }
            }
        }
        JsonArray products = new JsonArray();
        for (JsonElement e : Json.array(m, "productIds")) {
            JsonObject p = shop.products.get(e.getAsInt());
            if (p != null) {
                products.add(Json.obj("productId", e.getAsInt(), "productName", Json.str(p, "name"), "caption", Json.str(shop.brands.get(Json.num(p, "brandId", 0)), "name"),
                        "imageUrl", shop.image(p, 1, "small"), "actionUri", shop.productUrl(p), "qty", 1));
            }
        }
        JsonObject out = Json.merge(Json.ok(), photo(m));
        return Json.merge(out, Json.obj("kidNames", kidNames, "productInfos", products,
                "customerName", owner == null ? null : Json.str(owner, "firstName") + " " + Json.str(owner, "lastName"),
                "customerProfileImageUrl", owner == null ? null : Json.str(owner, "profileImage")));
    }

    private JsonObject delete(String id) {
        JsonObject m = moment(id);
        if (m == null || Json.num(m, "customerId", 0) != me()) {
            return Json.fail("You can delete only your own moments");
        }
        moments.remove(m);
        return Json.ok("message", "Your moment was deleted");
    }

    private JsonObject like(String id, boolean like) {
        if (shop.current == null) {
            return Json.fail("Please log in to like moments");
        }
        JsonObject m = moment(id);
        if (m == null || !"APPROVED".equals(Json.str(m, "status"))) {
            return Json.fail("This moment is no longer available");
        }
        JsonArray likedBy = Json.array(m, "likedBy");
        m.add("likedBy", likedBy);
        // isLiked: the shopper had liked it already (the app takes a like answered so as a repeat and hides its like row).
        boolean before = likedByMe(m);
        if (like && !before) {
            likedBy.add(me());
        } else if (!like) {
            for (int i = likedBy.size() - 1; i >= 0; i--) {
                if (likedBy.get(i).getAsInt() == me()) {
                    likedBy.remove(i);
                }
            }
        }
        return Json.ok("isLiked", before);
    }

    private JsonObject likers(String id) {
        JsonObject m = moment(id);
        if (m == null || !visible(m)) {
            return Json.fail("This moment is no longer available");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.array(m, "likedBy")) {
            JsonObject c = customer(e.getAsInt());
            if (c != null) {
                out.add(Json.obj("name", Json.str(c, "firstName") + " " + Json.str(c, "lastName"), "customerProfileImageUrl", Json.str(c, "profileImage")));
            }
        }
        return Json.ok("momentsPhotoLikeInfos", out);
    }

    private JsonObject report(String id, JsonObject body) {
        JsonObject m = moment(id);
        if (m == null || !visible(m)) {
            return Json.fail("This moment is no longer available");
        }
        if (Json.str(body, "reason", "").isBlank()) {
            return Json.fail("Please choose a reason");
        }
        JsonArray reports = Json.array(m, "reports");
        reports.add(body);
        m.add("reports", reports);
        return Json.ok("message", "Thanks, we will review this moment");
    }

    // ---- kids (questionnaire) ----

    private JsonArray kids() {
        if (shop.current == null) {
            return new JsonArray();
        }
        JsonArray kids = Json.array(shop.current, "kids");
        shop.current.add("kids", kids);
        return kids;
    }

    /** Adds a kid, or updates the one whose id is sent; name, gender and birth month/year as KidInfo holds them. */
    private JsonObject saveKid(JsonObject body) {
        if (shop.current == null) {
            return Json.fail("Please log in");
        }
        String name = Json.str(body, "name", "").trim();
        int month = Json.num(body, "month", 0);
        if (name.isEmpty() || month < 1 || month > 12) {
            return Json.fail("Please enter your kid's name and birthday");
        }
        JsonObject kid = null;
        if (body.has("id")) {
            for (JsonElement e : kids()) {
                if (Json.num(e.getAsJsonObject(), "id", 0) == Json.num(body, "id", 0)) {
                    kid = e.getAsJsonObject();
                }
            }
            if (kid == null) {
                return Json.fail("This profile no longer exists");
            }
        } else {
            kid = Json.obj("id", shop.newId());
            kids().add(kid);
        }
        int year = Json.num(body, "year", 0);
        Json.merge(kid, Json.obj("name", name, "month", month, "year", year == 0 ? null : String.valueOf(year),
                "day", Json.num(body, "day", Json.num(kid, "day", 0)), "gender", Json.str(body, "gender", Json.str(kid, "gender"))));
        return Json.ok("message", "Saved " + name + "'s profile");
    }

    private JsonObject deleteKid(String kidId) {
        JsonArray kids = kids();
        for (int i = 0; i < kids.size(); i++) {
            if (Json.str(kids.get(i).getAsJsonObject(), "id").equals(kidId)) {
                kids.remove(i);
                return Json.ok("message", "Profile removed");
            }
        }
        return Json.fail("This profile no longer exists");
    }
}
