package in.zennobex.android.core.webapp.repository;

import in.zennobex.android.core.webapp.model.WebAppCartUpdatedData;
import in.zennobex.android.core.webapp.model.WebAppLoginData;
import in.zennobex.android.core.webapp.model.WebAppResponse;

import java.util.Map;

/**
 * Actions a web app can ask its host to perform: going back, cart and wishlist updates, opening a
 * URL, refresh control, showing or hiding a loader, and forwarding tracking events.
 */
public interface WebAppActionHandler {

    void goBack();

    /**
     * count and index are boxed Integers, so implementations must handle null for either.
     */
    void handleAddToCart(String id, String key, String value, Integer count, Integer index);

    void handleCartItem(WebAppLoginData data);

    void handleCartUpdate(WebAppCartUpdatedData data);

    void handleNavigation(String url);

    void handleRefresh();

    void handleTrackingEvent(String eventName, Map<String, ? extends Object> properties);

    void handleWishlist(WebAppResponse response);

    void hideLoader();

    void setRefreshEnabled(boolean enabled);

    void showLoader();
}
