/*
 * Stores the orders page number in the shared cache preferences; reading it gives 0 until a page
 * number has been saved.
 */
package `in`.zennobex.android.cache.sharedpreferences.orders

import `in`.zennobex.android.cache.sharedpreferences.CacheSharedPreferences

class OrdersPageStore(private val cacheSharedPreferencesProvider: CacheSharedPreferences) {
  private val ORDERS_PAGE_NO = "orders_page_no"

  fun getOrdersPageNo(): Int {
    return cacheSharedPreferencesProvider.sharedPreferences.getInt(ORDERS_PAGE_NO, 0)
  }

  fun setOrdersPageNo(pageNo: Int) {
    // commit writes synchronously and returns whether it succeeded, but that result is ignored
    // here.
    cacheSharedPreferencesProvider.editor.putInt(ORDERS_PAGE_NO, pageNo).commit()
  }
}
