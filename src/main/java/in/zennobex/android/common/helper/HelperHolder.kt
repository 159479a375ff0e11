package `in`.zennobex.android.common.helper

/**
 * Holds a single shared instance of this class.
 */
class HelperHolder private constructor() {

  companion object {
    fun getInstance(): HelperHolder {
      return Holder.instance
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
