/*
 * Holds the user's product image settings, which may be absent.
 */
package `in`.zennobex.android.api

import `in`.zennobex.android.common.model.ImageConfig

data class AppConfigUser(
        val productImageConfig: ImageConfig?
)
