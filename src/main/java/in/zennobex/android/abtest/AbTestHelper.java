/*
 * Answers A/B feature questions from the experiment map held by AppPreferences, which is keyed by
 * the full experiment string, such as promotionvisibility_baseline. Each check reads the store
 * again on every call, so it reflects whatever the parser last saved. When the store or its map is
 * missing or empty, each check returns a fixed default.
 */
package in.zennobex.android.abtest;

import in.zennobex.android.db.AppPreferences;

import java.util.Map;

public final class AbTestHelper {
    private static AbTestHelper abTestHelper;

    private final String OLD_PROMO_VISIBILITY = "promotionvisibility_baseline";
    private final String NEW_PROMO_VISIBILITY = "promotionvisibility_promovisibility";

    private final String COLLABORATIVE_VISIBILITY_BASELINE = "collaborativevisibility_baseline";
    private final String COLLABORATIVE_VISIBILITY_NEW = "collaborativevisibility_collabvisibility";

    private final String PDPRECOSECTIONVISIBILITY_BASELINE = "pdprecosectionvisibility_baseline";
    private final String PDPRECOSECTIONVISIBILITY_RECOSECTIONVISIBILITY = "pdprecosectionvisibility_recosectionvisibility";

    private final String CART_RECOMMENDATION_VISIBILITY_BASELINE = "cartrecommendationvisibility_baseline";
    private final String CART_RECOMMENDATION_VISIBILITY_NEW = "cartrecommendationvisibility_recovisibility";


    private final String HOME_PAGE_TRACK_BASELINE = "trackhomepage_baseline";
    private final String HOME_PAGE_TRACK_TRACK1 = "trackhomepage_track1";

    private final String SHOW_SEARCH_NUDGE_BASELINE = "searchtooltip_baseline";
    private final String SHOW_SEARCH_NUDGE = "searchtooltip_searchtooltip";

    private final String PDP_NEW_UI_VISIBILITY_BASELINE = "pdpnewui_pdpnewui_baseline";
    private final String PDP_NEW_UI_VISIBILITY_NEW_V1 = "pdpnewui_pdpnewui_v1";

    private final String PLPCOLLECTIONS_BASELINE = "plpcollections_baseline";
    private final String PLPCOLLECTIONS_PLPCOLLECTIONS = "plpcollections_plpcollections";

    private AbTestHelper() {

    }

    /**
     * Creates the single instance lazily. The method is synchronized on the class, so concurrent
     * first calls cannot build two instances.
     */
    public static synchronized AbTestHelper getInstance() {
        if (abTestHelper == null) {
            abTestHelper = new AbTestHelper();
        }

        return abTestHelper;
    }

    public static boolean isPromotionVisible() {
        ExperimentStore experimentStore = AppPreferences.getAbTestStore();

        // With no experiment data, promotions stay visible.
        if (experimentStore == null || experimentStore.getExperimentMap() == null ||
                experimentStore.getExperimentMap().size() <= 0) {
            return true;
        }

        Map<String, Experiment> experimentsMap = experimentStore.getExperimentMap();

        if (experimentsMap != null && experimentsMap.size() > 0) {
            // baseline key keeps promotions visible; only the new variant hides them
            if (experimentsMap.containsKey("promotionvisibility_baseline")) {
                return true;
            }

            // With neither key present, for example a map holding only plpcollections_baseline,
            // this returns true. It gives false only when promotionvisibility_promovisibility is
            // present and the baseline key is not.
            return !experimentsMap.containsKey("promotionvisibility_promovisibility");
        }

        return true;
    }

    public static boolean isPlpCollectionsEnabled() {
        ExperimentStore experimentStore = AppPreferences.getAbTestStore();

        if (experimentStore == null || experimentStore.getExperimentMap() == null ||
                experimentStore.getExperimentMap().size() <= 0) {
            // With no experiment data, collections stay off, the opposite of the promotion
            // default.
            return false;
        }

        Map<String, Experiment> experimentsMap = experimentStore.getExperimentMap();

        if (experimentsMap != null && experimentsMap.size() > 0) {
            // collections are enabled only for the collections variant, not for baseline
            if (experimentsMap.containsKey("plpcollections_baseline")) {
                return false;
            }

            // A map with plpcollections_plpcollections and no baseline key returns true. A map
            // holding both keys returns false, because the baseline check runs first.
            return experimentsMap.containsKey("plpcollections_plpcollections");
        }

        return false;
    }
}
