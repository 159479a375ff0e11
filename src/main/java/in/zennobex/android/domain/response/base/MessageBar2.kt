/*
 * Models one message bar in two shapes: an older set of text, link and timing fields, and a card
 * with two message lines and left and right buttons. It is Serializable so a whole bar can be
 * stored or passed on. Equals and hashCode walk the same fields in the same order, so bars that
 * differ only in level compare equal and hash alike.
 */
package `in`.zennobex.android.domain.response.base

import java.io.Serializable

/**
 * This is a plain class with hand-written equals, hashCode and toString covering every field but
 * level. A new field must be added to all three.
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
  val level: String? = null,
  // Card form of the bar read by the MessageBarNew component: card type, two message lines,
  // left and right buttons with their actions, and whether the icon shows.
  val type: String? = null,
  val primaryMessage: String? = null,
  val secondaryMessage: String? = null,
  val leftButtonText: String? = null,
  val leftButtonAction: String? = null,
  val rightButtonText: String? = null,
  val rightButtonAction: String? = null,
  val showIcon: Boolean? = null
) : Serializable {


  /**
   * Folds the fields in declaration order with the usual multiply-by-31 step, a null field adding
   * 0 and Int overflow wrapping. Because message is a var and is hashed, changing it while the bar
   * is a HashMap key or in a HashSet leaves it filed under its old hash.
   */
  override fun hashCode(): Int {
    var result = actionLink?.hashCode() ?: 0
    // Boolean hashes to 1231 for true and 1237 for false, so a bar with a null actionLink and
    // isCriticalMessage true holds 1231 here.
    result = 31 * result + isCriticalMessage.hashCode()
    result = 31 * result + (messageType?.hashCode() ?: 0)
    result = 31 * result + (displayTime?.hashCode() ?: 0)
    result = 31 * result + (alertMessage?.hashCode() ?: 0)
    result = 31 * result + (messageDisplayTime?.hashCode() ?: 0)
    result = 31 * result + (actionText?.hashCode() ?: 0)
    result = 31 * result + (code?.hashCode() ?: 0)
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (redirectLink?.hashCode() ?: 0)
    // hasIcon and showIcon are nullable, so null hashes to 0 while false hashes to 1237, and
    // equals likewise keeps null and false apart.
    result = 31 * result + (hasIcon?.hashCode() ?: 0)
    result = 31 * result + (actionTextRight?.hashCode() ?: 0)
    result = 31 * result + (actionLinkRight?.hashCode() ?: 0)
    result = 31 * result + (type?.hashCode() ?: 0)
    result = 31 * result + (primaryMessage?.hashCode() ?: 0)
    result = 31 * result + (secondaryMessage?.hashCode() ?: 0)
    result = 31 * result + (leftButtonText?.hashCode() ?: 0)
    result = 31 * result + (leftButtonAction?.hashCode() ?: 0)
    result = 31 * result + (rightButtonText?.hashCode() ?: 0)
    result = 31 * result + (rightButtonAction?.hashCode() ?: 0)
    // Example: with every nullable field null and isCriticalMessage false, the 1237 is multiplied
    // by 31 nineteen more times with nothing added, wrapping as Int.
    result = 31 * result + (showIcon?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists the same fields as equals and hashCode under the name MessageBar, so log lines carry
   * that name.
   */
  override fun toString(): String {
    return "MessageBar(actionLink=$actionLink, isCriticalMessage=$isCriticalMessage, messageType=$messageType, " +
      "displayTime=$displayTime, alertMessage=$alertMessage, messageDisplayTime=$messageDisplayTime, " +
      "actionText=$actionText, code=$code, message=$message, redirectLink=$redirectLink, hasIcon=$hasIcon, " +
      "actionTextRight=$actionTextRight, actionLinkRight=$actionLinkRight, type=$type, " +
      "primaryMessage=$primaryMessage, secondaryMessage=$secondaryMessage, leftButtonText=$leftButtonText, " +
      "leftButtonAction=$leftButtonAction, rightButtonText=$rightButtonText, rightButtonAction=$rightButtonAction, " +
      "showIcon=$showIcon)"
  }

  /**
   * Compares with !=, which calls equals on nullable Strings and Booleans and treats two nulls as
   * equal, returning false at the first difference. The class is final, so the is check admits
   * only MessageBar2 and equals stays symmetric.
   */
  override fun equals(other: Any?): Boolean {
    // The same instance is equal without checking any field.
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
    if (type != other.type) return false
    if (primaryMessage != other.primaryMessage) return false
    if (secondaryMessage != other.secondaryMessage) return false
    if (leftButtonText != other.leftButtonText) return false
    if (leftButtonAction != other.leftButtonAction) return false
    if (rightButtonText != other.rightButtonText) return false
    if (rightButtonAction != other.rightButtonAction) return false
    if (showIcon != other.showIcon) return false

    return true
  }
}
