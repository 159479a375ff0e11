package `in`.zennobex.android.hscheckout.data.model

import java.io.Serializable

/**
 * Carries no Gson annotations, so JSON keys must match property names exactly.
 */
data class Error(
    val amount: String?,
    val errorTitle: String?,
    val errorMessage: String?,
    val errorImage: String?,
) : Serializable
