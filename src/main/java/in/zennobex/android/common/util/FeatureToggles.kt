/*
 * Reads two switches from two stores: a flag property of this package's AppPreferences, and a
 * string from the db package's AppPreferences, imported as StoredPreferences to keep the two names
 * apart.
 */
package `in`.zennobex.android.common.util

import `in`.zennobex.android.db.AppPreferences as StoredPreferences

/**
 * Feature switches for the product page: the redesigned page (remote flag) and the variant page of
 * the instant-checkout experiment ("instantCheckoutVariant" = "variant").
 */
object FeatureToggles {
    fun isNewProductPageEnabled(): Boolean = AppPreferences.featureFlagNewPDP

    /**
     * A missing key reads as "baseline", so only the exact, case-sensitive value "variant" turns
     * this on.
     */
    fun isProductDetailVariantEnabled(): Boolean =
        StoredPreferences.getPreferences().getString("instantCheckoutVariant", "baseline") == "variant"
}
