/*
 * Stand-in for the app's shopping API (see ShopServer): start-up and home page endpoints.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** App config, resources, home page components, carousels, departments, onboarding lists, tracking. */
final class HomeRoutes {
    private final Shop shop;

    HomeRoutes(Shop shop) {
        this.shop = shop;
    }

    void register(ShopServer s) {
        s.route("GET", "v1/app-config", r -> Json.merge(Json.ok(), Json.copy(shop.data.getAsJsonObject("appConfig"))));
        s.route("GET", "latencycheck", r -> Json.ok("threshold", Json.num(shop.settings, "latencyThresholdMs", 3000)));
        s.route("POST", "utm-info", r -> record("utm", r));
        s.route("POST", "track/json", r -> record("track", r));
        s.route("GET", "launch", r -> Json.ok());
        s.route("GET", "experimentinfo", r -> Json.ok());
        s.route("GET", "resources", r -> resources());
        s.route("GET", "featureCards", r -> Json.merge(Json.ok(), Json.copy(shop.data.getAsJsonObject("featureCard"))));
        s.route("GET", "onboarding/genderagelist", r -> Json.ok("genderList", genderList()));
        s.route("GET", "loadDepartments", r -> Json.ok("departmentList", departmentList()));
        s.route("GET", "loadDepartments/{id}", r -> department(r.var(0)));
        s.route("GET", "page/v8", r -> page(r.query));
        s.route("GET", "page/v7", r -> page(r.query));
        s.route("GET", "herocarousel", r -> heroCarousel(r.query));
        s.route("GET", "v2/pagecarousel", r -> pageCarousel(r.query));
        s.route("GET", "carousel/boutiques", r -> boutiqueCarousel(r.query));
        s.route("GET", "carousel/products", r -> productCarousel(r.query));
        for (String v : new String[] {"", "/v2"}) {
            s.route("GET", "boutiques/action/{ids}" + v, r -> boutiqueList(r.query, "ids:" + r.var(0), !v.isEmpty()));
            s.route("GET", "coming-soon/list" + v, r -> boutiqueList(r.query, "upcoming", !v.isEmpty()));
            s.route("GET", "ending-soon/list" + v, r -> boutiqueList(r.query, "ending", !v.isEmpty()));
            s.route("GET", "customTiles" + v, r -> boutiqueList(r.query, "live", !v.isEmpty()));
            s.route("GET", "collections" + v, r -> boutiqueList(r.query, "favourites", !v.isEmpty()));
        }
        s.route("GET", "boutiques", r -> boutiqueList(r.query, "live", false));
        s.route("GET", "browse", r -> boutiqueList(r.query, "live", false));
        s.route("GET", "boutiques/viewlist", r -> boutiqueList(r.query, "viewed", false));
        s.route("GET", "v1/ui-components", r -> Json.ok("data", shopBySheets()));
        s.route("GET", "n7/getHDToken", r -> {
            String token = shop.randomToken();
            shop.hdTokens.add(token);
            r.replyHeaders.put("x-nv-hd-token", token);
            return Json.ok();
        });
    }

    /** Keeps what the app reports (attribution, first launch), keyed by kind. */
    private JsonElement record(String kind, ShopServer.Req r) {
        JsonArray list = shop.deviceData.has(kind) ? shop.deviceData.getAsJsonArray(kind) : new JsonArray();
        list.add(r.body());
        shop.deviceData.add(kind, list);
        return Json.ok();
    }

    /** SearchResourcesResponse: search lists built from the catalogue plus the force-update fields. */
    private JsonObject resources() {
        JsonArray brands = new JsonArray();
        shop.brands.values().forEach(b -> brands.add(Json.obj("id", b.get("id").getAsInt(), "name", Json.str(b, "name"))));
        JsonArray categories = new JsonArray();
        for (JsonElement c : shop.data.getAsJsonArray("categories")) {
            JsonArray subs = new JsonArray();
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subCategories")) {
                JsonObject sub = s.getAsJsonObject();
                subs.add(Json.obj("id", sub.get("id").getAsInt(), "name", Json.str(sub, "name"), "productTypeList", sub.getAsJsonArray("productTypes")));
            }
            categories.add(Json.obj("id", c.getAsJsonObject().get("id").getAsInt(), "name", Json.str(c.getAsJsonObject(), "name"), "subCategory", subs));
        }
        JsonArray departments = new JsonArray();
        int position = 0;
        for (JsonObject d : shop.departments.values()) {
            departments.add(Json.obj("name", Json.str(d, "h1"), "image_url", Json.str(d, "imageUrl"), "image_width", 300, "image_height", 300,
                    "store_image_url", Json.str(d, "bannerImage"), "store_image_width", 1080f, "store_image_height", 360f,
                    "search_image_url", Json.str(d, "imageUrl"), "search_image_width", 300, "search_image_height", 300,
                    "search_category", Json.str(d, "search_category"), "category_title", Json.str(d, "category_title"),
                    "category_description", Json.str(d, "category_description"), "position", position++,
                    "action_uri", shop.site + "/products/" + d.get("id").getAsInt() + "/" + shop.slug(Json.str(d, "h1"))));
        }
        return Json.merge(Json.merge(Json.ok(), Json.copy(shop.data.getAsJsonObject("forceUpdate"))),
                Json.merge(Json.copy(shop.data.getAsJsonObject("resources")), Json.obj("brands", brands, "categories", categories,
                        "departmentResponses", departments,
                        "supportInfo", Json.obj("supportPhone", Json.str(shop.settings, "supportPhone"), "supportEmail", Json.str(shop.settings, "supportEmail")))));
    }

    private JsonArray ageGroups() {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("ageGroups")) {
            JsonObject a = e.getAsJsonObject();
            out.add(Json.obj("id", Json.str(a, "id"), "name", Json.str(a, "name"), "displayName", Json.str(a, "displayName"),
                    "imageUrl", Json.str(a, "imageUrl"), "isSelected", false, "queryParams", Json.obj("ageList", Json.str(a, "id"))));
        }
        return out;
    }

    /** ITCResponse.genderList: each gender with the age groups to choose from. */
    private JsonArray genderList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("genders")) {
            JsonObject g = e.getAsJsonObject();
            out.add(Json.obj("name", Json.str(g, "name"), "displayName", Json.str(g, "displayName"), "imageUrl", Json.str(g, "imageUrl"),
                    "queryParams", Json.obj("shopForGender", Json.str(g, "name")), "ageGroupList", ageGroups()));
        }
        return out;
    }

    private JsonArray departmentList() {
        JsonArray out = new JsonArray();
        for (JsonObject d : shop.departments.values()) {
            out.add(Json.obj("id", d.get("id").getAsInt(), "imageUrl", Json.str(d, "imageUrl"),
                    "label", Json.obj("h1", Json.str(d, "h1"), "h2", Json.str(d, "h2"))));
        }
        return out;
    }

    private String searchLink(String query) {
        return shop.site + "/search?" + query;
    }

    /** In-app deep link to a search listing: screens that start the intent DeepLinkHelper builds need one (a web link gives none). */
    private static String appSearchLink(String query) {
        return "zennobex://searchpage?" + query;
    }

    /** DepartmentResponse for one department: its sub-categories and the age groups it covers. */
    private JsonObject department(String id) {
        JsonObject d;
        try {
            d = shop.departments.get((int) Double.parseDouble(id));
        } catch (NumberFormatException e) {
            d = null;
        }
        if (d == null) {
            throw new ShopServer.HttpError(404, "No such department: " + id);
        }
        String gender = Json.str(d, "gender");
        String genderPart = "Unisex".equals(gender) ? "" : "&shopForGender=" + gender;
        JsonArray categories = new JsonArray();
        for (JsonElement e : Json.array(d, "subCategoryIds")) {
            JsonObject sub = shop.subCategories.get(e.getAsInt());
            JsonArray types = new JsonArray();
            for (JsonElement t : sub.getAsJsonArray("productTypes")) {
                JsonObject type = t.getAsJsonObject();
                types.add(Json.obj("title", Json.str(type, "name"), "name", Json.str(type, "name"), "iconUrl", Json.str(sub, "iconUrl"),
                        "deeplink", appSearchLink("productTypeId=" + type.get("id").getAsInt() + genderPart), "sections", null));
            }
            categories.add(Json.obj("title", Json.str(sub, "name"), "name", Json.str(sub, "name"), "iconUrl", Json.str(sub, "iconUrl"),
                    "deeplink", appSearchLink("subCategorys=" + sub.get("id").getAsInt() + genderPart), "sections", types));
        }
        JsonArray ages = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("ageGroups")) {
            JsonObject a = e.getAsJsonObject();
            ages.add(Json.obj("name", Json.str(a, "id"), "label", Json.obj("h1", Json.str(a, "displayName"), "h2", Json.str(d, "h1")),
                    "deeplink", appSearchLink("ageList=" + Json.str(a, "id") + genderPart)));
        }
        return Json.ok("title", Json.str(d, "h1"), "searchPlaceHolder", Json.str(d, "searchPlaceHolder"), "bannerImage", Json.str(d, "bannerImage"),
                "shopByAge", Json.obj("title", "Shop by age", "name", "age", "sections", ages),
                "shopByCategory", Json.obj("title", "Shop by category", "sections", categories));
    }

    // ---- page components ----

    /** HomePageResponse for "Discover" (the home page) or a department page named by pageName. */
    private JsonObject page(Map<String, String> query) {
        String pageName = query.getOrDefault("pageName", "Discover");
        int pageNo = Math.max(1, parseInt(query.get("pageNo"), 1));
        String gender = query.get("shopForGender");
        JsonObject home = shop.data.getAsJsonObject("homePage");
        JsonObject dept = null;
        for (JsonObject d : shop.departments.values()) {
            if (Json.str(d, "h1").equalsIgnoreCase(pageName)) {
                dept = d;
            }
        }
        List<JsonObject> components = new ArrayList<>();
        if (dept != null) {
            components.addAll(departmentComponents(dept));
        } else if (pageName.isEmpty() || pageName.equalsIgnoreCase(Json.str(home, "pageName"))) {
            for (JsonElement e : home.getAsJsonArray("components")) {
                components.add(component(e.getAsJsonObject(), gender));
            }
        } else {
            throw new ShopServer.HttpError(404, "No such page: " + pageName);
        }
        JsonArray out = new JsonArray();
        if (pageNo == 1) {
            for (int i = 0; i < components.size(); i++) {
                JsonObject c = components.get(i);
                c.addProperty("position", i);
                out.add(c);
            }
        }
        return Json.ok("pageId", dept == null ? home.get("pageId").getAsInt() : 100 + dept.get("id").getAsInt(),
                "pageName", dept == null ? Json.str(home, "pageName") : Json.str(dept, "h1"),
                "pageBackgroundColor", Json.str(home, "pageBackgroundColor"),
                "sectionTrackingName", Json.str(home, "sectionTrackingName"),
                "totalSections", components.size(), "totalCollections", components.size(),
                "departmentDeeplink", dept == null ? null : shop.site + "/products/" + dept.get("id").getAsInt() + "/" + shop.slug(Json.str(dept, "h1")),
                "pageComponents", out, "pageSort", Json.obj("sortingTiles", sortingTiles(gender)), "sortingEndIndex", 1,
                "rfycDetails", Json.obj("status", false));
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Gender tiles of the home sort bar; the one sent as shopForGender is selected. */
    private JsonArray sortingTiles(String gender) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("genders")) {
            JsonObject g = e.getAsJsonObject();
            out.add(Json.obj("id", Json.str(g, "name"), "name", Json.str(g, "name"), "imageUrl", Json.str(g, "imageUrl"),
                    "isSelected", Json.str(g, "name").equalsIgnoreCase(gender), "ageGroups", ageGroups(),
                    "queryParams", Json.obj("shopForGender", Json.str(g, "name"))));
        }
        return out;
    }

    /** Expands a component of the home page definition into what PageComponent.data parses. */
    private JsonObject component(JsonObject def, String gender) {
        String type = Json.str(def, "type");
        JsonObject data = Json.copy(def.getAsJsonObject("data"));
        if ("Collection".equals(type)) {
            data = shop.salePlan(shop.boutiques.get(Json.num(data, "boutiqueId", 0)));
        } else if ("PageCarousel".equals(type)) {
            // The row's layout (tile size, tiles per screen) comes with the component; the tiles are fetched by carouselId.
            for (JsonElement e : shop.data.getAsJsonArray("pageCarousels")) {
                JsonObject c = e.getAsJsonObject();
                if (Json.num(c, "carouselId", -1) == Json.num(data, "carouselId", 0)) {
                    for (Map.Entry<String, JsonElement> f : c.entrySet()) {
                        if (!data.has(f.getKey())) {
                            data.add(f.getKey(), f.getValue());
                        }
                    }
                    data.remove("boutiqueIds");
                    data.remove("productIds");
                }
            }
        } else if ("PRODUCT_GRID".equals(type)) {
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement id : data.getAsJsonArray("productIds")) {
                JsonObject p = shop.product(id.getAsInt());
                if (gender == null || shop.catalog.matches(p, "shopForGender", gender)) {
                    products.add(p);
                }
            }
            data.remove("productIds");
            data.add("rows", gridRows(products, Json.num(data.getAsJsonObject("layoutInfo"), "columns", 2)));
        }
        return Json.obj("type", type, "data", data);
    }

    /** ProductGrid.rows: ComponentRow items with name, brand, price and regular price labels. */
    private JsonArray gridRows(List<JsonObject> products, int columns) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < products.size(); i += columns) {
            JsonArray items = new JsonArray();
            for (int j = i; j < Math.min(products.size(), i + columns); j++) {
                JsonObject p = products.get(j);
                // FlexItemBindingImpl: title label4, subtitle label2, price label1, struck-out price label3.
                items.add(Json.obj("id", p.get("id").getAsInt(), "image", shop.image(p, 1, "medium"),
                        "label1", Json.obj("text", "\u20b9" + shop.price(p)), "label2", Json.obj("text", shop.brandName(p)),
                        "label3", Json.obj("text", shop.mrp(p) > shop.price(p) ? "\u20b9" + shop.mrp(p) : ""), "label4", Json.obj("text", Json.str(p, "name")),
                        "action", Json.obj("uri", shop.productUrl(p), "type", "product", "value", String.valueOf(p.get("id").getAsInt())),
                        "slicePosition", (i / columns + 1) + "_" + (j - i + 1)));
            }
            rows.add(Json.obj("id", "row-" + (i / columns + 1), "items", items));
        }
        return rows;
    }

    private List<JsonObject> departmentComponents(JsonObject dept) {
        JsonArray tiles = new JsonArray();
        for (JsonElement e : Json.array(dept, "subCategoryIds")) {
            JsonObject sub = shop.subCategories.get(e.getAsInt());
            tiles.add(Json.obj("tile_detail_id", sub.get("id").getAsInt(), "tileGrid", Json.arr(Json.obj(
                    "imageUrl", Json.str(sub, "iconUrl"), "mimeType", "image", "width", 300, "height", 300,
                    "action_type", "deeplink", "action_value", Json.str(sub, "name"),
                    "actionUri", searchLink("subCategorys=" + sub.get("id").getAsInt())))));
        }
        List<JsonObject> out = new ArrayList<>();
        out.add(Json.obj("type", "CustomTiles", "data", Json.obj("id", 1000 + dept.get("id").getAsInt(), "name", Json.str(dept, "h1"),
                "type", "Collection", "page_name", Json.str(dept, "h1"), "show_name", true, "useCase", "department",
                "sectionTrackingName", "department_categories", "tile_details", tiles)));
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject p : shop.products.values()) {
            if (shop.catalog.inDepartment(p, dept)) {
                products.add(p);
            }
        }
        shop.catalog.sort(products, -1, null);
        out.add(Json.obj("type", "PRODUCT_GRID", "data", Json.obj("id", 2000 + dept.get("id").getAsInt(), "name", "Popular in " + Json.str(dept, "h1"),
                "pageName", Json.str(dept, "h1"), "useCase", "department_products", "layoutInfo", Json.obj("columns", 2, "showProductInfo", true),
                "rows", gridRows(products.subList(0, Math.min(6, products.size())), 2))));
        return out;
    }

    // ---- carousels ----

    /** HeroCarouselResponse for the carousel named by carouselId (the first one when absent). */
    private JsonObject heroCarousel(Map<String, String> query) {
        int id = parseInt(query.get("carouselId"), -1);
        for (JsonElement e : shop.data.getAsJsonArray("heroCarousels")) {
            JsonObject c = e.getAsJsonObject();
            if (id == -1 || c.get("carouselId").getAsInt() == id) {
                JsonArray tiles = new JsonArray();
                for (JsonElement t : c.getAsJsonArray("tiles")) {
                    JsonObject tile = t.getAsJsonObject();
                    tiles.add(Json.obj("id", tile.get("id").getAsInt(), "position", tile.get("position").getAsInt(),
                            "priority", tile.get("priority").getAsInt(), "show_name", false, "trigger_type", "none",
                            "type", Json.str(tile, "type"), "page_name", Json.str(tile, "page_name"), "name", Json.str(tile, "name"),
                            "sectionTrackingName", Json.str(c, "sectionTrackingName"),
                            "tile_details", Json.arr(Json.obj("tile_detail_id", tile.get("id").getAsInt(), "tileGrid", Json.arr(Json.obj(
                                    "imageUrl", Json.str(tile, "imageUrl"), "appImageUrl", Json.str(tile, "imageUrl"),
                                    "actionUri", Json.str(tile, "actionUri"), "mimeType", "image", "width", 1080, "height", 1080,
                                    "action_type", "deeplink", "action_value", Json.str(tile, "name"), "showFeatureVideo", false))))));
                }
                return Json.obj("sectionTrackingName", Json.str(c, "sectionTrackingName"), "tiles", tiles);
            }
        }
        throw new ShopServer.HttpError(404, "No such hero carousel: " + id);
    }

    /** PageCarouselResponse: the carousel chosen by carouselId or carouselType, with its tiles filled in. */
    private JsonObject pageCarousel(Map<String, String> query) {
        int id = parseInt(query.get("carouselId"), -1);
        String type = query.get("carouselType");
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("pageCarousels")) {
            JsonObject def = e.getAsJsonObject();
            boolean wanted = id != -1 ? def.get("carouselId").getAsInt() == id
                    : type == null || type.equalsIgnoreCase(Json.str(def, "carouselType"));
            if (!wanted) {
                continue;
            }
            JsonObject c = Json.copy(def);
            JsonArray tiles = new JsonArray();
            for (JsonElement b : Json.array(def, "boutiqueIds")) {
                JsonObject boutique = shop.boutiques.get(b.getAsInt());
                tiles.add(Json.obj("id", b.getAsInt(), "imageUrl", Json.str(boutique, "imageUrl"), "mimeType", "image",
                        "actionUrl", Json.str(shop.salePlan(boutique), "url"), "collectionName", Json.str(boutique, "name")));
            }
            for (JsonElement pid : Json.array(def, "productIds")) {
                JsonObject p = shop.product(pid.getAsInt());
                tiles.add(Json.obj("id", pid.getAsInt(), "imageUrl", shop.image(p, 1, "medium"), "mimeType", "image",
                        "actionUrl", shop.productUrl(p), "product", Json.obj("name", Json.str(p, "name"),
                                "discount", Shop.discountPercent(shop.mrp(p), shop.price(p)), "regularPrice", shop.mrp(p), "retailPrice", shop.price(p))));
            }
            c.remove("boutiqueIds");
            c.remove("productIds");
            c.add("queryParams", Json.obj("carouselId", def.get("carouselId").getAsInt()));
            c.add("tiles", tiles);
            out.add(c);
        }
        return Json.ok("data", out);
    }

    /** CollectionsCarouselResponse: live boutiques, optionally for one brand, paged. */
    private JsonObject boutiqueCarousel(Map<String, String> query) {
        int brand = parseInt(query.get("brandId"), 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : shop.boutiques.values()) {
            if (!Shop.upcoming(b) && (brand == 0 || b.get("brandId").getAsInt() == brand)) {
                list.add(shop.salePlan(b));
            }
        }
        int size = Math.max(1, parseInt(query.get("pageSize"), 20));
        int from = Math.min(list.size(), (Math.max(1, parseInt(query.get("pageNo"), 1)) - 1) * size);
        List<JsonObject> page = list.subList(from, Math.min(list.size(), from + size));
        return Json.ok("boutiqueList", page, "boutiqueTotalCount", list.size(), "feedSize", page.size());
    }

    /**
     * BoutiqueResponse (SalePlanDetail list) or, v2, BoutiquesListingResponse (page components): live boutiques (optionally
     * one brand's), upcoming ones, those ending within 3 days, given ids, boutiques of the shopper's favourite brands (all
     * live ones when none) or of recently viewed products; paged.
     */
    private JsonObject boutiqueList(Map<String, String> query, String kind, boolean components) {
        int brand = parseInt(query.get("brandId"), 0);
        Set<Integer> wanted = new LinkedHashSet<>();
        if (kind.startsWith("ids:")) {
            for (String id : kind.substring(4).split(",")) {
                wanted.add(parseInt(id.trim(), -1));
            }
        } else if ("viewed".equals(kind)) {
            for (int pid : shop.recentlyViewed.getOrDefault(shop.key(), List.of())) {
                Json.array(shop.product(pid), "boutiqueIds").forEach(b -> wanted.add(b.getAsInt()));
            }
        }
        Set<Integer> favourites = shop.favouriteBrands.getOrDefault(shop.key(), Set.of());
        boolean anyFavourite = shop.boutiques.values().stream().anyMatch(b -> favourites.contains(b.get("brandId").getAsInt()) && !Shop.upcoming(b));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : kind.startsWith("ids:") || "viewed".equals(kind) ? wanted.stream().map(shop.boutiques::get).filter(x -> x != null).toList()
                : new ArrayList<>(shop.boutiques.values())) {
            boolean take = switch (kind) {
                case "upcoming" -> Shop.upcoming(b);
                case "ending" -> !Shop.upcoming(b) && Json.num(b, "endsInDays", 99) <= 3;
                case "favourites" -> !Shop.upcoming(b) && (!anyFavourite || favourites.contains(b.get("brandId").getAsInt()));
                case "live" -> !Shop.upcoming(b) && (brand == 0 || b.get("brandId").getAsInt() == brand);
                default -> true;
            };
            if (take) {
                list.add(components ? Json.obj("type", "Collection", "data", shop.salePlan(b)) : shop.salePlan(b));
            }
        }
        int size = Math.max(1, parseInt(query.get("pageSize"), 20));
        int from = Math.min(list.size(), (Math.max(1, parseInt(query.get("pageNo"), 1)) - 1) * size);
        List<JsonObject> page = list.subList(from, Math.min(list.size(), from + size));
        String listName = "upcoming".equals(kind) ? "upcomingList" : "ending".equals(kind) ? "endingSoonList" : "boutiqueList";
        return Json.ok(listName, page, "boutiqueTotalCount", list.size());
    }

    /** ProductCarouselResponse: products picked by the carousel's own listing parameters. */
    private JsonObject productCarousel(Map<String, String> query) {
        Map<String, String> criteria = shop.catalog.criteria(query);
        List<JsonObject> found = shop.catalog.find(criteria);
        shop.catalog.sort(found, parseInt(query.get("orderRule"), Catalog.defaultRule(criteria)), criteria.get("keyWord"));
        int size = Math.max(1, parseInt(query.get("pageSize"), 10));
        JsonArray records = new JsonArray();
        found.stream().limit(size).forEach(p -> records.add(shop.listingRecord(p)));
        return Json.ok("records", records, "feedSize", records.size(), "totalRecords", found.size());
    }

    /** ShopByDataDTO sheets: by age (a tab per gender) and by category (a tab per department). */
    private JsonArray shopBySheets() {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("shopBy")) {
            JsonObject sheet = e.getAsJsonObject();
            JsonArray tabs = new JsonArray();
            if ("AGE".equals(Json.str(sheet, "type"))) {
                int tabId = 1;
                for (JsonElement g : shop.data.getAsJsonArray("genders")) {
                    String gender = Json.str(g.getAsJsonObject(), "name");
                    JsonArray grid = new JsonArray();
                    for (JsonElement a : shop.data.getAsJsonArray("ageGroups")) {
                        JsonObject age = a.getAsJsonObject();
                        grid.add(tile(Json.str(age, "imageUrl"), Json.str(age, "displayName"),
                                searchLink("ageList=" + Json.str(age, "id") + "&shopForGender=" + gender)));
                    }
                    tabs.add(tab(tabId, gender, tabId++ == 1, grid));
                }
            } else {
                for (JsonObject d : shop.departments.values()) {
                    JsonArray grid = new JsonArray();
                    for (JsonElement s : Json.array(d, "subCategoryIds")) {
                        JsonObject sub = shop.subCategories.get(s.getAsInt());
                        grid.add(tile(Json.str(sub, "iconUrl"), Json.str(sub, "name"), searchLink("subCategorys=" + sub.get("id").getAsInt())));
                    }
                    tabs.add(tab(d.get("id").getAsInt(), Json.str(d, "h1"), d.get("id").getAsInt() == 1, grid));
                }
            }
            out.add(Json.merge(Json.copy(sheet), Json.obj("tabs", tabs)));
        }
        return out;
    }

    private static JsonObject tile(String image, String name, String link) {
        return Json.obj("imageUrl", image, "mimeType", "image", "width", 300, "height", 300, "action_type", "deeplink",
                "action_value", name, "actionUri", link);
    }

    private static JsonObject tab(int id, String title, boolean selected, JsonArray tileGrid) {
        JsonObject tiles = Json.obj("id", id, "name", title, "type", "Collection", "show_name", true, "useCase", "shop_by",
                "tile_details", Json.arr(Json.obj("tile_detail_id", id, "tileGrid", tileGrid)));
        return Json.obj("id", id, "title", title, "isSelected", selected,
                "pageComponents", Json.arr(Json.obj("type", "CustomTiles", "data", tiles, "position", 0)));
    }
}
