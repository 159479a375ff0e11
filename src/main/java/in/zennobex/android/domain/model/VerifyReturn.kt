/*
 * BaseResponse subtype carrying a nullable verified flag and a nullable attempts count.
 */
package `in`.zennobex.android.domain.model

import `in`.zennobex.android.domain.response.base.BaseResponse

data class VerifyReturn(
    val verified: Boolean?,
    val attempts: Int?
): BaseResponse()
