/*
 * Serializable holder for a single nullable image URL, so it can be passed in bundles.
 */
package `in`.zennobex.android.domain.model

import java.io.Serializable

data class XLProductCarousal(
    val imageUrl: String?
): Serializable
