package `in`.zennobex.android.common.helper

/**
 * Holds a single shared instance of this class.
 */
class HelperHolder private constructor() {

  companion object {
    fun getInstance(): HelperHolder {
      return Holder.instance
    }

    // The logged-in customer's id, set on login as AppsFlyer gets it.
    private var customerUserId: String? = null

    fun setCustomerUserId(userId: String?) {
      customerUserId = userId
    }
  }

  /**
   * The instance is created lazily on first access to Holder, and the JVM's class initialisation
   * makes that creation thread-safe.
   */
  object Holder {
    val instance = HelperHolder()
  }
}
