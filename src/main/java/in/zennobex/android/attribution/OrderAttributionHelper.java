/*
 * Keeps the current attribution as JSON in app preferences and builds request and analytics
 * parameter maps from it. Every read goes through getCurrentAttributionData, which parses the
 * stored JSON into a new object each time. Changes made through addAttributionData or addSortData
 * work on a copy whose setters write it straight back through setCurrentOrderAttributionData. The
 * instance holds no fields, so all shared state lives in preferences, and a failure to serialise
 * or parse is logged and treated as no data.
 */
package in.zennobex.android.attribution;

import android.text.TextUtils;

import in.zennobex.android.common.util.GsonProvider;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.core.model.OrderAttributionData;
import in.zennobex.android.core.repository.OrderAttributionRepository;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.util.CrashLogger;

import java.util.HashMap;
import java.util.Map;

public class OrderAttributionHelper implements OrderAttributionRepository {

    /**
     * Created once, on the first getInstance call.
     */
    private static OrderAttributionHelper orderAttributionHelper;

    private OrderAttributionHelper() {
    }

    /**
     * Synchronized so two threads calling this first at the same time cannot create two instances.
     */
    public synchronized static OrderAttributionHelper getInstance() {
        if (orderAttributionHelper == null) {
            orderAttributionHelper = new OrderAttributionHelper();
        }
        return orderAttributionHelper;
    }

    /**
     * Builds the map sent with order requests. Empty strings and a zero row are left out, and a
     * missing attribution gives an empty, non-null map. Sub-sections are joined with "~", e.g.
     * [Carousel, Product] becomes "Carousel~Product".
     */
    public Map<String, Object> getOrderAttributionRequestParams() {
        AttributionData attributionData = getCurrentAttributionData();
        HashMap<String, Object> attributionDataMap = new HashMap<>();
        if (attributionData != null) {
            if (!TextUtils.isEmpty(attributionData.getFunnel())) {
                attributionDataMap.put("funnel", attributionData.getFunnel());
            }
            if (!TextUtils.isEmpty(attributionData.getFunnelTile())) {
                attributionDataMap.put("funnel_tile", attributionData.getFunnelTile());
            }
            // Row 0 means unset, so it is never sent.
            if (attributionData.getFunnelRow() != 0) {
                attributionDataMap.put("funnel_row", attributionData.getFunnelRow());
            }
            if (!TextUtils.isEmpty(attributionData.getFunnelSection())) {
                attributionDataMap.put("funnel_section", attributionData.getFunnelSection());
            }
            if (!TextUtils.isEmpty(attributionData.getSection())) {
                attributionDataMap.put("section", attributionData.getSection());
            }
            if (!TextUtils.isEmpty(attributionData.getPlp())) {
                attributionDataMap.put("plp", attributionData.getPlp());
            }
            if (attributionData.getSubsections()!=null && attributionData.getSubsections().size()>0) {
                attributionDataMap.put("subSection", TextUtils.join("~", attributionData.getSubsections()));
            }
            if (!TextUtils.isEmpty(attributionData.getSortBy())) {
                attributionDataMap.put("sortBy", attributionData.getSortBy());
            }
            if (!TextUtils.isEmpty(attributionData.getSortBar())) {
                attributionDataMap.put("sortBar", attributionData.getSortBar());
            }
            if (!TextUtils.isEmpty(attributionData.getSortBarGroup())) {
                attributionDataMap.put("sortBarGroup", attributionData.getSortBarGroup());
            }
            if (!TextUtils.isEmpty(attributionData.getPropertyType())) {
                attributionDataMap.put("property_type", attributionData.getPropertyType());
            }
            if (!TextUtils.isEmpty(attributionData.getSliceId())) {
                attributionDataMap.put("slice_id", attributionData.getSliceId());
            }
            if (!TextUtils.isEmpty(attributionData.getCta())) {
                attributionDataMap.put("cta", attributionData.getCta());
            }
            if (!TextUtils.isEmpty(attributionData.getBannerName())) {
                attributionDataMap.put("banner_name", attributionData.getBannerName());
            }
        }
        return attributionDataMap;
    }

    /**
     * Same values and the same skipping rules as getOrderAttributionRequestParams, but with
     * different keys: subsection, sort_by, sortbar and sortbar_group instead of subSection,
     * sortBy, sortBar and sortBarGroup. When adding a field, update both maps.
     */
    public Map<String, Object> getOrderAttributionSegmentParams() {
        AttributionData attributionData = getCurrentAttributionData();
        HashMap<String, Object> attributionDataMap = new HashMap<>();
        if (attributionData != null) {
            if (!TextUtils.isEmpty(attributionData.getFunnel())) {
                attributionDataMap.put("funnel", attributionData.getFunnel());
            }
            if (!TextUtils.isEmpty(attributionData.getFunnelTile())) {
                attributionDataMap.put("funnel_tile", attributionData.getFunnelTile());
            }
            if (attributionData.getFunnelRow() != 0) {
                attributionDataMap.put("funnel_row", attributionData.getFunnelRow());
            }
            if (!TextUtils.isEmpty(attributionData.getFunnelSection())) {
                attributionDataMap.put("funnel_section", attributionData.getFunnelSection());
            }
            if (!TextUtils.isEmpty(attributionData.getSection())) {
                attributionDataMap.put("section", attributionData.getSection());
            }
            if (!TextUtils.isEmpty(attributionData.getPlp())) {
                attributionDataMap.put("plp", attributionData.getPlp());
            }
            if (attributionData.getSubsections() != null && !attributionData.getSubsections().isEmpty()) {
                attributionDataMap.put("subsection", TextUtils.join("~", attributionData.getSubsections()));
            }
            if (!TextUtils.isEmpty(attributionData.getSortBy())) {
                attributionDataMap.put("sort_by", attributionData.getSortBy());
            }
            if (!TextUtils.isEmpty(attributionData.getSortBar())) {
                attributionDataMap.put("sortbar", attributionData.getSortBar());
            }
            if (!TextUtils.isEmpty(attributionData.getSortBarGroup())) {
                attributionDataMap.put("sortbar_group", attributionData.getSortBarGroup());
            }
            if (!TextUtils.isEmpty(attributionData.getPropertyType())) {
                attributionDataMap.put("property_type", attributionData.getPropertyType());
            }
            if (!TextUtils.isEmpty(attributionData.getSliceId())) {
                attributionDataMap.put("slice_id", attributionData.getSliceId());
            }
            if (!TextUtils.isEmpty(attributionData.getCta())) {
                attributionDataMap.put("cta", attributionData.getCta());
            }
            if (!TextUtils.isEmpty(attributionData.getBannerName())) {
                attributionDataMap.put("banner_name", attributionData.getBannerName());
            }
        }
        return attributionDataMap;
    }

    /**
     * Through the ten-argument form cta is also passed as null, so it too keeps its current value.
     */
    public AttributionData addAttributionData(String funnel,
                                              String funnelTile,
                                              int funnelRow,
                                              String funnelSection,
                                              String plp,
                                              String section,
                                              String subsection) {
        // No slice, banner or property type: those keep their current values.
        return addAttributionData(funnel, funnelTile, funnelRow, funnelSection, plp, section, subsection,
                null, null, null);
    }

    /**
     * Passes cta as null, so the stored cta is kept; in the full form cta sits between sliceId and
     * bannerName, so the arguments must stay in that order.
     */
    public AttributionData addAttributionData(String funnel,
                                              String funnelTile,
                                              int funnelRow,
                                              String funnelSection,
                                              String plp,
                                              String section,
                                              String subsection,
                                              String sliceId,
                                              String bannerName,
                                              String propertyType) {
        return addAttributionData(funnel,
                funnelTile,
                funnelRow,
                funnelSection,
                plp,
                section,
                subsection,
                sliceId,
                null,
                bannerName, propertyType);

    }

    /**
     * Starts from a copy of the stored attribution, or a new one when nothing is stored, and
     * applies only non-empty arguments, so null or "" leaves a field as it is. Order matters.
     * Funnel goes first because setFunnel clears everything below it. Tile, row and funnel section
     * follow, then section, which clears sub-sections and PLP. Only after that come the
     * sub-section and PLP, so they are not wiped. Setters other than setCta persist as they go.
     */
    public AttributionData addAttributionData(String funnel,
                                              String funnelTile,
                                              int funnelRow,
                                              String funnelSection,
                                              String plp,
                                              String section,
                                              String subsection,
                                              String sliceId,
                                              String cta,
                                              String bannerName,
                                              String propertyType) {

        AttributionData attributionData = getCurrentAttributionData() == null ? new AttributionData() : getCurrentAttributionData().copy();
        if (!TextUtils.isEmpty(funnel)) {
            attributionData.setFunnel(funnel);
        }
        if (!TextUtils.isEmpty(funnelTile)) {
            attributionData.setFunnelTile(funnelTile);
        }
        // Row 0 means "not given", so this method can never set a row back to 0.
        if (funnelRow != 0) {
            attributionData.setFunnelRow(funnelRow);
        }
        if (!TextUtils.isEmpty(funnelSection)) {
            attributionData.setFunnelSection(funnelSection);
        }
        // Example: with funnel "Search" stored and only section "Keyword" and subsection
        // "Carousel" given, funnel and tile stay, section becomes Keyword, sub-sections become
        // [Carousel] and PLP becomes null.
        if (!TextUtils.isEmpty(section)) {
            attributionData.setSection(section);

        }
        // Must come after setSection, which empties the list; if three entries are already
        // present, the oldest is dropped.
        if (!TextUtils.isEmpty(subsection)) {
            attributionData.addSubsection(subsection);
        }
        // Applied after setSection, which has just reset PLP to null.
        if (!TextUtils.isEmpty(plp)) {
            attributionData.setPlp(plp);
        }
        if (!TextUtils.isEmpty(sliceId)) {
            attributionData.setSliceId(sliceId);
        }
        if (!TextUtils.isEmpty(cta)) {
            attributionData.setCta(cta);
        }
        if (!TextUtils.isEmpty(propertyType)) {
            attributionData.setPropertyType(propertyType);
        }
        if (!TextUtils.isEmpty(bannerName)) {
            attributionData.setBannerName(bannerName);
        }
        logCurrentAttributionData();
        return attributionData;

    }

    /**
     * Unlike addAttributionData, all three values are applied even when null, so passing null
     * clears that sort field. A later setFunnel clears all three again.
     */
    public AttributionData addSortData(String sortBy,
                                       String sortBar,
                                       String sortBarGroup) {

        // Each of the three setters below persists the copy, so the stored attribution holds the
        // new sort values once this returns.
        AttributionData attributionData = getCurrentAttributionData() == null ? new AttributionData() : getCurrentAttributionData().copy();

        attributionData.setSortBy(sortBy);
        attributionData.setSortBar(sortBar);
        attributionData.setSortBarGroup(sortBarGroup);
        logCurrentAttributionData();
        return attributionData;
    }

    public void logCurrentAttributionData() {
    }

    /**
     * Writes an empty string in place of the stored attribution.
     */
    public void clearAttributionData() {
        AppPreferences.setAttributionData("");
    }

    /**
     * A null argument changes nothing. JSON that comes out empty is stored as "", and any failure
     * is logged and also stores "".
     */
    @Override
    public void setOrderAttributionData(OrderAttributionData orderAttributionData) {
        try {
            if (orderAttributionData != null) {
                String json = GsonProvider.getInstance().getGson().toJson(orderAttributionData);
                if (!StringUtils2.isNotEmpty(json)) {
                    AppPreferences.setAttributionData("");
                } else {
                    AppPreferences.setAttributionData(json);
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
            AppPreferences.setAttributionData("");
        }
    }

    /**
     * Returns a new OrderAttributionData built from the stored attribution, or null if nothing is
     * stored or it cannot be parsed. The sub-section list is passed on as it is. Each call parses
     * the JSON again, so that list is not shared with other callers.
     */
    @Override
    public OrderAttributionData getAttributionData() {
        AttributionData attributionData = getCurrentAttributionData();
        if (attributionData != null) {
            return new OrderAttributionData(attributionData.getFunnel(),
                    attributionData.getFunnelTile(),
                    attributionData.getFunnelSection(),
                    attributionData.getFunnelRow(),
                    attributionData.getSection(),
                    attributionData.getSubsections(),
                    attributionData.getPlp(),
                    attributionData.getSortBar(),
                    attributionData.getSortBarGroup(),
                    attributionData.getSortBy(),
                    attributionData.getSliceId(),
                    attributionData.getCta(),
                    attributionData.getPropertyType(),
                    attributionData.getBannerName());
        } else {
            return null;
        }
    }

    /**
     * Called by AttributionData after each change; serialises the whole object with the shared
     * Gson instance and stores it. A failure is logged and leaves an empty string stored.
     */
    public void setCurrentOrderAttributionData(AttributionData attData) {
        try {
            String json = GsonProvider.getInstance().getGson().toJson(attData);
            if (!TextUtils.isEmpty(json)) {
                AppPreferences.setAttributionData(json);
            } else {
                AppPreferences.setAttributionData("");
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
            AppPreferences.setAttributionData("");
        }
    }

    /**
     * Reads the "attribution_data" preference and parses it into a new AttributionData. Missing,
     * empty or unparsable data all give null, so callers must check for null. Gson fills fields
     * directly rather than through the setters, so parsing does not write back to preferences.
     */
    public AttributionData getCurrentAttributionData() {
        try {
            String attributionDataStr = AppPreferences.getPreferences().getString("attribution_data", null);
            if (!TextUtils.isEmpty(attributionDataStr)) {
                AttributionData data = (AttributionData) GsonProvider.getInstance().getGson().fromJson(attributionDataStr, AttributionData.class);
                return data;
            } else {
                return null;
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
            return null;
        }
    }
}
