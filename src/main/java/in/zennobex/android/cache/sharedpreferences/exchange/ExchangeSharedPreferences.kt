/*
 * Keeps the responses of the current exchange flow in shared preferences. Each save method writes
 * one object as Gson JSON under a fixed key and commits. The matching property reads that key back
 * with a null default and parses it, and Gson turns a missing string into null. Most getters hand
 * that null on to the caller, while exchangeConfirmationResponse and exchangeAbortedData
 * substitute empty objects. Nothing here removes a key, so each value stays until it is
 * overwritten.
 */
package `in`.zennobex.android.cache.sharedpreferences.exchange

import `in`.zennobex.android.cache.sharedpreferences.CacheSharedPreferences
import `in`.zennobex.android.core.providers.GsonProvider
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.OrderItem
import `in`.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeAddressResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeConfirmationResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeItemResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeOrderResponse
import `in`.zennobex.android.domain.response.exchange.ExchangeSizeResponse

class ExchangeSharedPreferences
constructor(
private val cacheSharedPreferencesProvider: CacheSharedPreferences,
private val gsonProvider: GsonProvider
) {

  // Never returns null: a missing or null-valued entry yields an empty
  // ExchangeConfirmationResponse.
  val exchangeConfirmationResponse: ExchangeConfirmationResponse
    get() {
    val value =
        cacheSharedPreferencesProvider
            .sharedPreferences
            .getString("exchangeConfirmationResponse", null)
    // The nullable cast covers Gson returning null for a null or "null" string.
    val exchangeConfirmationResponse =
        gsonProvider.gson.fromJson(value, ExchangeConfirmationResponse::class.java)
            as ExchangeConfirmationResponse?
    return exchangeConfirmationResponse ?: ExchangeConfirmationResponse()
  }

  // Returns null when nothing has been saved for this key.
  val productExchangedSummaryResponse: ExchangeItemResponse?
    get() {
    val value =
        cacheSharedPreferencesProvider
            .sharedPreferences
            .getString("productExchangedSummaryResponse", null)
    // Gson returns null when the stored string is missing or is the JSON literal null.
    return gsonProvider.gson.fromJson(value, ExchangeItemResponse::class.java)
        as ExchangeItemResponse?
  }

  // This is null until saveExchangeableItemResponse has run, and also after it has saved null.
  val exchangeableItemResponse: ExchangeOrderResponse?
    get() {
    val value =
        cacheSharedPreferencesProvider
            .sharedPreferences
            .getString("exchangeableItemResponse", null)
    // The string is parsed on every read, so each call returns a new object, and changes to it are
    // not stored until it is saved again.
    return gsonProvider.gson.fromJson(value, ExchangeOrderResponse::class.java)
        as ExchangeOrderResponse?
  }

  /** @return Returns the data regarding Exchange Abort. */
  val exchangeAbortedData: ExchangeAbortedItem?
    get() {
    // A missing key gives an empty ExchangeAbortedItem, but a stored JSON null, written by saving
    // null, still parses to null.
    val value =
        cacheSharedPreferencesProvider
            .sharedPreferences
            .getString("exchangeAbortedData", null)
    return if (value != null) {
      gsonProvider.gson.fromJson(value, ExchangeAbortedItem::class.java) as ExchangeAbortedItem?
    } else {
      ExchangeAbortedItem()
    }
  }

  // This reads the key saveFetchSizeItemResponse writes, and is null until that method has stored
  // a non-null response.
  val fetchSizeItemResponse: ExchangeSizeResponse?
    get() {
    val value =
        cacheSharedPreferencesProvider
            .sharedPreferences
            .getString("fetchSizeItemResponse", null)
    return gsonProvider.gson.fromJson(value, ExchangeSizeResponse::class.java)
        as ExchangeSizeResponse?
  }

  // This reads the key saveProductExchangedAnalyticsResponse writes, with the same null results
  // for a missing or null entry.
  val productExchangedAnalyticsResponse: ProductExchangedAnalyticsResponse?
    get() {
    val value =
        cacheSharedPreferencesProvider
            .sharedPreferences
            .getString(
                "productExchangedAnalyticsResponse",
                null
            )
    return gsonProvider.gson.fromJson(value, ProductExchangedAnalyticsResponse::class.java)
        as ProductExchangedAnalyticsResponse?
  }

  val selectedItemResponse: OrderItem?
    get() {
    val value =
        cacheSharedPreferencesProvider
            .sharedPreferences
            .getString("selectedItemResponse", null)
    // Returns null when no selected item has been saved or a null item was saved.
    return gsonProvider.gson.fromJson(value, OrderItem::class.java) as
        OrderItem?
  }

  /**
   * Updates the local cache with exchange abort data.
   *
   * @param exchangeAbortedItem The exchange abort data.
   */
  fun saveExchangeAbortedData(exchangeAbortedItem: ExchangeAbortedItem?) {
    // Saving null stores the string "null", so the key stays present and the getter then returns
    // null rather than an empty item.
    val exchangeAbortedItemJson = gsonProvider.gson.toJson(exchangeAbortedItem)
    // commit writes the change before it returns, on whatever thread calls it, so a getter called
    // right after sees the new value.
    cacheSharedPreferencesProvider.editor.putString(
            "exchangeAbortedData",
            exchangeAbortedItemJson
        )
        .commit()
  }

  fun saveExchangeConfirmationResponse(
      exchangeConfirmationResponse: ExchangeConfirmationResponse?
  ) {
    // Saving null stores "null", which the getter turns into an empty
    // ExchangeConfirmationResponse.
    val exchangeConfirmationResponseJson =
        gsonProvider.gson.toJson(exchangeConfirmationResponse)
    cacheSharedPreferencesProvider.editor.putString(
            "exchangeConfirmationResponse",
            exchangeConfirmationResponseJson
        )
        .commit()
  }

  // Each key holds one slot, so this overwrites any exchangeable-item response saved before.
  fun saveExchangeableItemResponse(exchangeableItemResponse: ExchangeOrderResponse?) {
    val exchangeableItemResponseJson =
        gsonProvider.gson.toJson(exchangeableItemResponse)
    cacheSharedPreferencesProvider.editor.putString(
            "exchangeableItemResponse",
            exchangeableItemResponseJson
        )
        .commit()
  }

  fun saveProductExchangedAnalyticsResponse(
      productExchangedAnalyticsResponse: ProductExchangedAnalyticsResponse?
  ) {
    val productExchangedAnalyticsResponseJson =
        gsonProvider.gson.toJson(productExchangedAnalyticsResponse)
    cacheSharedPreferencesProvider.editor.putString(
            "productExchangedAnalyticsResponse",
            productExchangedAnalyticsResponseJson
        )
        .commit()
  }

  // Saving null stores "null"; the getter then returns null.
  fun saveSelectedItemResponse(selectedItemResponse: OrderItem?) {
    val selectedItemResponseJson = gsonProvider.gson.toJson(selectedItemResponse)
    cacheSharedPreferencesProvider.editor.putString(
        "selectedItemResponse",
        selectedItemResponseJson
    ).commit()
  }

  // Saving null stores "null", which fetchSizeItemResponse then reads back as null.
  fun saveFetchSizeItemResponse(fetchSizeItemResponse: ExchangeSizeResponse?) {
    val fetchSizeItemResponseJson = gsonProvider.gson.toJson(fetchSizeItemResponse)
    cacheSharedPreferencesProvider.editor.putString(
            "fetchSizeItemResponse",
            fetchSizeItemResponseJson
        )
        .commit()
  }

  // No getter in this class reads this key back.
  fun saveExchangeAddressResponse(addressResponse: ExchangeAddressResponse?) {
    val exchangeAddressResponseJson = gsonProvider.gson.toJson(addressResponse)
    cacheSharedPreferencesProvider.editor.putString(
            "exchangeAddressResponse",
            exchangeAddressResponseJson
        )
        .commit()
  }

  // Written under the key that getProductExchangedSummaryResponse reads.
  fun saveProductExchangedSummaryResponse(
      productExchangedResponse: ExchangeItemResponse?
  ) {
    val exchangeDetailsResponse = gsonProvider.gson.toJson(productExchangedResponse)
    cacheSharedPreferencesProvider.editor.putString(
            "productExchangedSummaryResponse",
            exchangeDetailsResponse
        )
        .commit()
  }
}
