/*
 * Bundles a nullable payload, nullable numeric code and nullable error text.
 */
package `in`.zennobex.android.domain.response.wrapper

data class ResultWrapper<T>(val data: T?, val code: Int?, val error: String?)
