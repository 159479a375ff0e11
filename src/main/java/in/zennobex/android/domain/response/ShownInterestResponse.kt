package `in`.zennobex.android.domain.response

/**
 * Answer to the PUT on v1/rateus; the use case falls back to ShownInterestResponse("", "") when
 * no service is available.
 */
data class ShownInterestResponse(
    val action: String?,
    val message: String?
)
