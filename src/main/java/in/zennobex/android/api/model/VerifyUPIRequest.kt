/*
 * Carries an instrument_type string with a Details object for a UPI verification request.
 */
package `in`.zennobex.android.api.model

data class VerifyUPIRequest(val instrument_type : String, val details: Details)
