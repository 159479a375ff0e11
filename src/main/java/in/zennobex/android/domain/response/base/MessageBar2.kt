package `in`.zennobex.android.domain.response.base

import java.io.Serializable

/**
 * This is a plain class with hand-written equals, hashCode and toString covering all thirteen
 * fields. A new field must be added to all three.
 */
class MessageBar2(
  val actionLink: String? = null,
  val isCriticalMessage: Boolean = false,
  val messageType: String? = null,
  val displayTime: String? = null,
  val alertMessage: String? = null,
  val messageDisplayTime: String? = null,
  val actionText: String? = null,
  val code: String? = null,
  var message: String? = null,
  val redirectLink: String? = null,
  val hasIcon: Boolean? = null,
  val actionTextRight: String? = null,
  val actionLinkRight: String? = null,
  // Severity of the bar ("Info", "Warning", ...), read by the cart's analytics.
  val level: String? = null
) : Serializable {


  /**
   * Folds each field in with multiplier 31, and a null field adds 0. It must use exactly the
   * fields that equals compares, or equal bars would hash differently.
   */
  override fun hashCode(): Int {
    var result = actionLink?.hashCode() ?: 0
    result = 31 * result + isCriticalMessage.hashCode()
    result = 31 * result + (messageType?.hashCode() ?: 0)
    result = 31 * result + (displayTime?.hashCode() ?: 0)
    result = 31 * result + (alertMessage?.hashCode() ?: 0)
    result = 31 * result + (messageDisplayTime?.hashCode() ?: 0)
    result = 31 * result + (actionText?.hashCode() ?: 0)
    result = 31 * result + (code?.hashCode() ?: 0)
    // message is a var. Changing it after the bar is stored as a set element or map key changes
    // its hash, so lookups no longer find it.
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (redirectLink?.hashCode() ?: 0)
    result = 31 * result + (hasIcon?.hashCode() ?: 0)
    result = 31 * result + (actionTextRight?.hashCode() ?: 0)
    result = 31 * result + (actionLinkRight?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints under the name MessageBar, not MessageBar2.
   */
  override fun toString(): String {
    return "MessageBar(actionLink=$actionLink, isCriticalMessage=$isCriticalMessage, messageType=$messageType, " +
      "displayTime=$displayTime, alertMessage=$alertMessage, messageDisplayTime=$messageDisplayTime, " +
      "actionText=$actionText, code=$code, message=$message, redirectLink=$redirectLink, hasIcon=$hasIcon, " +
      "actionTextRight=$actionTextRight, actionLinkRight=$actionLinkRight)"
  }

  /**
   * The class is final, so this is-check keeps equality symmetric.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageBar2) return false

    if (actionLink != other.actionLink) return false
    if (isCriticalMessage != other.isCriticalMessage) return false
    if (messageType != other.messageType) return false
    if (displayTime != other.displayTime) return false
    if (alertMessage != other.alertMessage) return false
    if (messageDisplayTime != other.messageDisplayTime) return false
    if (actionText != other.actionText) return false
    if (code != other.code) return false
    if (message != other.message) return false
    if (redirectLink != other.redirectLink) return false
    if (hasIcon != other.hasIcon) return false
    if (actionTextRight != other.actionTextRight) return false
    if (actionLinkRight != other.actionLinkRight) return false

    return true
  }
}
