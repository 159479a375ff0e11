/*
 * Groups an error's title, message, image and amount as optional strings, each defaulting to null.
 */
package `in`.zennobex.android.hscheckout.data.model

import java.io.Serializable

data class ErrorInfo(
    val amount: String? = null,
    val errorTitle: String? = null,
    val errorMessage: String? = null,
    val errorImage: String? = null,
) : Serializable
