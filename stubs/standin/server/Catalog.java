/*
 * Stand-in for the app's shopping API (see ShopServer): catalogue search, filters, facets, sort and
 * query correction over the products of shop-data.json.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** Finds, filters and sorts products by the listing parameters the app sends. */
final class Catalog {

    /** Listing parameters that narrow the catalogue (values may be comma-separated lists). */
    static final List<String> FILTER_KEYS = List.of("keyWord", "id", "salePlanId", "brandId", "brandIds",
            "subCategorys", "productTypeId", "shopForCategory", "shopForGender", "sizeList", "ageList", "colour",
            "priceRange", "collectionId");

    static final String[][] PRICE_RANGES = {{"0-499", "Under \u20b9500"}, {"500-999", "\u20b9500 - \u20b9999"},
            {"1000-1499", "\u20b91000 - \u20b91499"}, {"1500-99999", "\u20b91500 and above"}};

    private final Shop shop;

    Catalog(Shop shop) {
        this.shop = shop;
    }

    /**
     * Filter criteria from the query: the plain keys plus the parts of "filterQuery" (a=1&b=2) and of "searchParams"
     * (the same form, Base64: a suggestion's params as the search screen sends them).
     */
    Map<String, String> criteria(Map<String, String> query) {
        Map<String, String> c = new LinkedHashMap<>();
        String sp = query.get("searchParams");
        String fq = (query.get("filterQuery") == null ? "" : query.get("filterQuery"))
                + (sp == null ? "" : "&" + new String(Base64.getMimeDecoder().decode(sp.trim()), StandardCharsets.UTF_8));
        if (!fq.isEmpty()) {
            for (String part : fq.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    c.put(part.substring(0, eq), part.substring(eq + 1));
                }
            }
        }
        for (String k : FILTER_KEYS) {
            String v = query.get(k);
            if (v != null && !v.isBlank()) {
                c.put(k, v);
            }
        }
        c.keySet().retainAll(FILTER_KEYS);
        c.values().removeIf(String::isBlank);
        return c;
    }

    List<JsonObject> find(Map<String, String> criteria) {
        return find(criteria, null);
    }

    /** Products matching every criterion except the one named by skipKey. */
    List<JsonObject> find(Map<String, String> criteria, String skipKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : shop.products.values()) {
            boolean ok = true;
            for (Map.Entry<String, String> e : criteria.entrySet()) {
                if (!e.getKey().equals(skipKey) && !matches(p, e.getKey(), e.getValue())) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                out.add(p);
            }
        }
        return out;
    }

    private static List<String> list(String value) {
        List<String> l = new ArrayList<>();
        for (String s : value.split(",")) {
            if (!s.isBlank()) {
                l.add(s.trim());
            }
        }
        return l;
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    private static boolean anyInt(String value, int n) {
        for (String s : list(value)) {
            try {
                if ((int) Double.parseDouble(s) == n) {
                    return true;
                }
            } catch (NumberFormatException ignored) {
                // a non-number never matches an id
            }
        }
        return false;
    }

    boolean matches(JsonObject p, String key, String value) {
        JsonObject sub = shop.subCategory(p);
        switch (key) {
            case "keyWord":
                return score(p, value) > 0;
            case "id": {
                for (String s : list(value)) {
                    int id = toInt(s);
                    JsonObject dept = shop.departments.get(id);
                    if (dept != null && inDepartment(p, dept)
                            || shop.subCategories.containsKey(id) && sub.get("id").getAsInt() == id
                            || shop.boutiques.containsKey(id) && shop.inBoutique(p, id)) {
                        return true;
                    }
                }
                return false;
            }
            case "salePlanId": {
                for (String s : list(value)) {
                    if (shop.inBoutique(p, toInt(s))) {
                        return true;
                    }
                }
                return false;
            }
            case "brandId":
            case "brandIds":
                return anyInt(value, p.get("brandId").getAsInt());
            case "subCategorys":
            case "collectionId":
                return anyInt(value, p.get("subCategoryId").getAsInt());
            case "productTypeId":
                return anyInt(value, p.get("productTypeId").getAsInt());
            case "shopForCategory": {
                for (String s : list(value)) {
                    if (s.equalsIgnoreCase(Json.str(sub, "name")) || s.equalsIgnoreCase(Json.str(sub, "categoryName"))
                            || s.equalsIgnoreCase(shop.productTypeName(p))) {
                        return true;
                    }
                    for (JsonObject d : shop.departments.values()) {
                        if (s.equalsIgnoreCase(Json.str(d, "h1")) && inDepartment(p, d)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case "shopForGender": {
                String g = Json.str(p, "gender");
                for (String s : list(value)) {
                    if ("Unisex".equalsIgnoreCase(g) || stem(s).equals(stem(g))) {
                        return true;
                    }
                }
                return false;
            }
            case "sizeList": {
                for (JsonElement e : p.getAsJsonArray("skus")) {
                    JsonObject sku = e.getAsJsonObject();
                    if (Json.num(sku, "quantity", 0) > 0 && list(value).stream().anyMatch(s -> s.equalsIgnoreCase(Json.str(sku, "size")))) {
                        return true;
                    }
                }
                return false;
            }
            case "ageList": {
                for (String s : list(value)) {
                    int[] range = range(s);
                    if (range != null && Json.num(p, "fromAge", 0) <= range[1] && Json.num(p, "toAge", 99) >= range[0]) {
                        return true;
                    }
                }
                return false;
            }
            case "colour":
                return list(value).stream().anyMatch(s -> s.equalsIgnoreCase(Json.str(p, "color")));
            case "priceRange": {
                for (String s : list(value)) {
                    int[] range = range(s);
                    if (range != null && shop.price(p) >= range[0] && shop.price(p) <= range[1]) {
                        return true;
                    }
                }
                return false;
            }
            default:
                return true;
        }
    }

    private static int[] range(String s) {
        String[] parts = s.split("-");
        try {
            return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[parts.length - 1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    boolean inDepartment(JsonObject p, JsonObject dept) {
        boolean sub = false;
        for (JsonElement e : Json.array(dept, "subCategoryIds")) {
            sub |= e.getAsInt() == p.get("subCategoryId").getAsInt();
        }
        String g = Json.str(dept, "gender");
        return sub && ("Unisex".equalsIgnoreCase(g) || "Unisex".equalsIgnoreCase(Json.str(p, "gender"))
                || g.equalsIgnoreCase(Json.str(p, "gender")));
    }

    // ---- keyword search ----

    static String stem(String w) {
        String s = w == null ? "" : w.toLowerCase(Locale.ROOT).trim();
        if (s.endsWith("ses") || s.endsWith("xes")) {
            return s.substring(0, s.length() - 2);
        }
        if (s.endsWith("s") && s.length() > 3 && !s.endsWith("ss")) {
            return s.substring(0, s.length() - 1);
        }
        return s;
    }

    private static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) {
            if (!w.isEmpty()) {
                out.add(stem(w));
            }
        }
        return out;
    }

    /** Text fields searched, with a weight each: name counts most. */
    private List<Map.Entry<String, Integer>> fields(JsonObject p) {
        JsonObject sub = shop.subCategory(p);
        return List.of(Map.entry(Json.str(p, "name"), 3), Map.entry(shop.brandName(p), 2),
                Map.entry(shop.productTypeName(p), 2), Map.entry(Json.str(sub, "name"), 2),
                Map.entry(Json.str(sub, "categoryName"), 1), Map.entry(Json.str(p, "color"), 1),
                Map.entry(Json.str(p, "gender"), 1));
    }

    /** Relevance of a product for a keyword: 0 unless every word of the keyword is found. */
    int score(JsonObject p, String keyword) {
        int total = 0;
        for (String token : words(keyword)) {
            int best = 0;
            for (Map.Entry<String, Integer> f : fields(p)) {
                for (String w : words(f.getKey())) {
                    if (w.equals(token)) {
                        best = Math.max(best, f.getValue() * 2);
                    } else if (w.startsWith(token) && token.length() >= 2) {
                        best = Math.max(best, f.getValue());
                    }
                }
            }
            if (best == 0) {
                return 0;
            }
            total += best;
        }
        return total;
    }

    /** A spelling fix for a keyword that finds nothing, or null. */
    String correct(String keyword) {
        Set<String> vocabulary = new LinkedHashSet<>();
        for (JsonObject p : shop.products.values()) {
            fields(p).forEach(f -> vocabulary.addAll(words(f.getKey())));
        }
        List<String> fixed = new ArrayList<>();
        boolean changed = false;
        for (String token : words(keyword)) {
            if (vocabulary.contains(token)) {
                fixed.add(token);
                continue;
            }
            String best = null;
            int bestDistance = token.length() <= 4 ? 1 : 2;
            for (String v : vocabulary) {
                int d = distance(token, v);
                if (d <= bestDistance && (best == null || d < distance(token, best))) {
                    best = v;
                }
            }
            if (best == null) {
                return null;
            }
            fixed.add(best);
            changed = true;
        }
        return changed ? String.join(" ", fixed) : null;
    }

    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1];
        int[] cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            prev[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                cur[j] = Math.min(Math.min(cur[j - 1] + 1, prev[j] + 1), prev[j - 1] + cost);
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[b.length()];
    }

    // ---- sort ----

    /** Order rule used when the request names none. */
    static int defaultRule(Map<String, String> criteria) {
        return criteria.containsKey("keyWord") ? 3 : -1;
    }

    void sort(List<JsonObject> list, int orderRule, String keyword) {
        Comparator<JsonObject> popular = Comparator.comparingInt((JsonObject p) -> -Json.num(p, "popularity", 0));
        Comparator<JsonObject> c = switch (orderRule) {
            case 3 -> Comparator.comparingInt((JsonObject p) -> keyword == null ? 0 : -score(p, keyword)).thenComparing(popular);
            case 5 -> Comparator.comparingInt((JsonObject p) -> Json.num(p, "newRank", 0));
            case 6 -> Comparator.comparingInt(shop::price);
            case 7 -> Comparator.comparingInt((JsonObject p) -> -shop.price(p));
            case 8 -> Comparator.comparingInt((JsonObject p) -> -Shop.discountPercent(shop.mrp(p), shop.price(p)));
            default -> popular;
        };
        // sold-out products go last whatever the order
        list.sort(Comparator.comparingInt((JsonObject p) -> shop.totalStock(p) > 0 ? 0 : 1).thenComparing(c));
    }

    JsonArray sortingOptions(int orderRule) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.data.getAsJsonArray("sortOptions")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("isSelected", o.get("orderRule").getAsInt() == orderRule);
            out.add(o);
        }
        return out;
    }

    // ---- facets ----

    private record Option(String id, String name) {
    }

    /** The filter sections (PlpFilter / PlpFilterDTO shape) with counts for the current criteria. */
    JsonObject facets(Map<String, String> criteria) {
        JsonArray sections = new JsonArray();
        JsonArray selected = new JsonArray();
        section(sections, selected, criteria, "Category", "subCategorys", false,
                p -> List.of(new Option(String.valueOf(p.get("subCategoryId").getAsInt()), Json.str(shop.subCategory(p), "name"))));
        section(sections, selected, criteria, "Brand", "brandIds", true,
                p -> List.of(new Option(String.valueOf(p.get("brandId").getAsInt()), shop.brandName(p))));
        section(sections, selected, criteria, "Size", "sizeList", false, p -> {
            List<Option> l = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("skus")) {
                if (Json.num(e.getAsJsonObject(), "quantity", 0) > 0) {
                    String size = Json.str(e.getAsJsonObject(), "size");
                    l.add(new Option(size, size));
                }
            }
            return l;
        });
        section(sections, selected, criteria, "Age", "ageList", false, p -> {
            List<Option> l = new ArrayList<>();
            for (JsonElement e : shop.data.getAsJsonArray("ageGroups")) {
                JsonObject a = e.getAsJsonObject();
                if (Json.num(p, "fromAge", 0) <= Json.num(a, "toAge", 0) && Json.num(p, "toAge", 99) >= Json.num(a, "fromAge", 0)) {
                    l.add(new Option(Json.str(a, "id"), Json.str(a, "displayName")));
                }
            }
            return l;
        });
        section(sections, selected, criteria, "Gender", "shopForGender", false, p -> {
            String g = Json.str(p, "gender");
            return "Unisex".equals(g) ? List.of(new Option("Girls", "Girls"), new Option("Boys", "Boys")) : List.of(new Option(g, g));
        });
        section(sections, selected, criteria, "Colour", "colour", false, p -> List.of(new Option(Json.str(p, "color"), Json.str(p, "color"))));
        section(sections, selected, criteria, "Price", "priceRange", false, p -> {
            for (String[] r : PRICE_RANGES) {
                int[] range = range(r[0]);
                if (shop.price(p) >= range[0] && shop.price(p) <= range[1]) {
                    return List.of(new Option(r[0], r[1]));
                }
            }
            return List.of();
        });
        return Json.obj("selectedFilters", selected, "filterSection", sections);
    }

    private void section(JsonArray sections, JsonArray selectedOut, Map<String, String> criteria, String name, String key,
                         boolean search, Function<JsonObject, List<Option>> options) {
        Map<String, Option> seen = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : find(criteria, key)) {
            for (Option o : new LinkedHashSet<>(options.apply(p))) {
                seen.putIfAbsent(o.id, o);
                counts.merge(o.id, 1, Integer::sum);
            }
        }
        List<String> chosen = criteria.containsKey(key) ? Arrays.asList(criteria.get(key).split(",")) : List.of();
        JsonArray filters = new JsonArray();
        List<String> chosenNames = new ArrayList<>();
        List<String> chosenIds = new ArrayList<>();
        for (Option o : seen.values()) {
            boolean isSelected = chosen.stream().anyMatch(c -> c.trim().equalsIgnoreCase(o.id));
            if (isSelected) {
                chosenNames.add(o.name);
                chosenIds.add(o.id);
            }
            filters.add(Json.obj("id", o.id, "name", o.name, "param", key, "count", counts.get(o.id),
                    "isSelected", isSelected, "isMultiSelect", true, "type", "checkbox", "sectionTracking", name.toLowerCase(Locale.ROOT),
                    "isAttribute", false, "isSection", false));
        }
        if (filters.isEmpty()) {
            return;
        }
        sections.add(Json.obj("name", name, "isSelected", sections.isEmpty(), "hasSelected", !chosenIds.isEmpty(),
                "isMultiSelect", true, "showSearch", search, "searchBarLabel", search ? "Search " + name.toLowerCase(Locale.ROOT) : null,
                "uiType", "LIST", "filterList", Json.arr(Json.obj("name", name, "filter", filters))));
        if (!chosenIds.isEmpty()) {
            selectedOut.add(Json.obj("key", key, "param", String.join(",", chosenIds), "selectedFilterName", String.join(",", chosenNames),
                    "sectionTracking", name.toLowerCase(Locale.ROOT), "isAttribute", false));
        }
    }

    // ---- suggestions ----

    /** Autocomplete suggestions (SearchSuggestion shape) for typed text. */
    JsonArray suggest(String text) {
        JsonArray out = new JsonArray();
        if (text == null || text.isBlank()) {
            return out;
        }
        String t = text.trim().toLowerCase(Locale.ROOT);
        for (JsonObject b : shop.brands.values()) {
            if (Json.str(b, "name").toLowerCase(Locale.ROOT).contains(t)) {
                out.add(suggestion("b" + b.get("id").getAsInt(), "BRANDS", Json.str(b, "name"), "Brands", "brandIds=" + b.get("id").getAsInt()));
            }
        }
        for (JsonObject s : shop.subCategories.values()) {
            if (Json.str(s, "name").toLowerCase(Locale.ROOT).contains(t) || stem(t).equals(stem(Json.str(s, "name")))) {
                out.add(suggestion("s" + s.get("id").getAsInt(), "SUBCATEGORIES", Json.str(s, "name"), "Categories", "subCategorys=" + s.get("id").getAsInt()));
            }
        }
        for (JsonObject pt : shop.productTypes.values()) {
            if (Json.str(pt, "name").toLowerCase(Locale.ROOT).contains(t)) {
                out.add(suggestion("t" + pt.get("id").getAsInt(), "PRODUCT_TYPE_ID", Json.str(pt, "name"), "Product types", "productTypeId=" + pt.get("id").getAsInt()));
            }
        }
        Map<String, String> byKeyword = Map.of("keyWord", text.trim());
        List<JsonObject> hits = find(byKeyword);
        sort(hits, 3, text.trim());
        for (JsonObject p : hits.subList(0, Math.min(3, hits.size()))) {
            JsonObject s = suggestion("p" + p.get("id").getAsInt(), "PRODUCT", Json.str(p, "name"), "Products", "keyWord=" + Json.str(p, "name"));
            s.addProperty("actionURI", shop.productUrl(p));
            out.add(s);
        }
        if (!hits.isEmpty()) {
            out.add(suggestion("k", "KEYWORDS", text.trim(), "Keywords", "keyWord=" + text.trim()));
        }
        return out;
    }

    private static JsonObject suggestion(String id, String type, String term, String section, String params) {
        return Json.obj("id", id, "type", type, "term", term, "displayName", term, "actionURI", null,
                "trackingData", Json.obj("section", section), "search_params", params);
    }
}
