/*
 * Builds the argument Bundles for search and click navigation, writing each value under a fixed
 * key through CommonUtilsKt.putBundleValue. The class holds no state; its static block creates one
 * instance that is not kept.
 */
package in.zennobex.android.components.util;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import in.zennobex.android.common.helper.CommonUtilsKt;
import in.zennobex.android.common.util.Constants.EmptyValue;

public final class BundleFactory {

    static {
        new BundleFactory();
    }

    private BundleFactory() {
    }

    @NotNull
    public static Bundle buildSearchBundle(
            String fromScreen, String fromPage, String isXlTile, Integer fromFeedSize, Integer position) {
        EmptyValue emptyValue = EmptyValue.INSTANCE;
        Bundle arg = new Bundle();
        CommonUtilsKt.putBundleValue(arg, "FROM_SCREEN", fromScreen);
        CommonUtilsKt.putBundleValue(arg, "FROM_PAGE", fromPage);
        CommonUtilsKt.putBundleValue(arg, "IS_XL_TILE", isXlTile);
        // Only the Integer arguments go through unboxOrZero; the String arguments reach
        // putBundleValue as given.
        CommonUtilsKt.putBundleValue(arg, "FROM_FEED_SIZE", CommonUtilsKt.unboxOrZero(fromFeedSize));
        CommonUtilsKt.putBundleValue(arg, "position", CommonUtilsKt.unboxOrZero(position));
        return arg;
    }

    @NotNull
    public static Bundle buildClickBundle(String fromScreen, String fromPage, String intentTitle, String clickType) {
        Bundle arg = new Bundle();
        CommonUtilsKt.putBundleValue(arg, "FROM_SCREEN", fromScreen);
        CommonUtilsKt.putBundleValue(arg, "FROM_PAGE", fromPage);
        CommonUtilsKt.putBundleValue(arg, "INTENT_EXTRA_TITLE", intentTitle);
        // Key casing is mixed: "position" and "click_type" are lowercase while the others are
        // uppercase, so code reading these bundles must match each key exactly.
        CommonUtilsKt.putBundleValue(arg, "click_type", clickType);
        return arg;
    }
}
