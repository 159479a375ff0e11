/*
 * Hands out two lists created empty; each access returns the same instance, and construction
 * always throws.
 */
package `in`.zennobex.android.common.util

class EmptyCollections private constructor() {
  init {
    throw UnsupportedOperationException("Cannot instantiate static holder.")
  }

  companion object {
    private val emptyIntList = arrayListOf<Int>()
    @JvmStatic
    val emptyLongList = arrayListOf<Long>()

    @JvmStatic
    fun getEmptyIntList(): ArrayList<Int> {
      return emptyIntList
    }
  }
}
