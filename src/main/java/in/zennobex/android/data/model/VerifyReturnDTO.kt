/*
 * Verification result with a flag and attempt count, usable wherever BaseResponse is expected.
 */
package `in`.zennobex.android.data.model

import `in`.zennobex.android.domain.response.base.BaseResponse

data class VerifyReturnDTO(
    val verified: Boolean?,
    val attempts: Int?
): BaseResponse()
