/*
 * Holds the fields any server answer may carry, such as status action, messages, message bars,
 * nudge, dialog, error details and session id, and judges success from the action field alone.
 */
package `in`.zennobex.android.domain.response.base

import java.util.Date

open class BaseResponse {
  /**
   * Open, so subclasses may override it; isSuccessful reads it through that override.
   */
  open var action: String? = null
  val daysSinceLastVisit: Int = 0
  val lastVisitDate: Date? = null
  val userType: String? = null
  val actionText: String? = null
  var actionURI: String? = null
  val popUpMessage: String? = null
  val displayType: String? = null
  val message: String? = null
  val messageBars: MutableList<MessageBar2>? = null
  val nudgeDetail: NudgeDetail2? = null
  val messageBar: MessageBar2? = null
  val screenError: ResponseDetails? = null
  open val dialog: DialogDataItem? = null
  val errorType: String? = null
  val otpReason: String? = null
  val sessionId: Long = 0L
  /** Set on promo apply/remove answers when the user opted in to WhatsApp updates. */
  val whatsappOptIn: Boolean? = null

  /**
   * True only when action equals SUCCESS exactly, case-sensitive; a null action or FAILURE gives
   * false.
   */
  fun isSuccessful(): Boolean {
    return action == SUCCESS
  }


  companion object {
    const val SUCCESS = "success"
    const val FAILURE = "failure"
  }
}
