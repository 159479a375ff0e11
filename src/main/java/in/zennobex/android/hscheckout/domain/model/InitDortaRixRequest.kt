/*
 * Immutable request of five private fields, compared by value as a data class.
 */
package `in`.zennobex.android.hscheckout.domain.model

data class InitDortaRixRequest(
    private val paymentAction: String,
    private val paymentGateway: String,
    private val recordId: Long,
    private val creditsApplied: Boolean,
    private val quickPayEnabled: Boolean,
)
