/*
 * Wraps one repository call: sheetId and selectedTabName become the "id" and "tab" entries of the
 * request map, and the repository's result is returned unchanged.
 */
package `in`.zennobex.android.usecase

import `in`.zennobex.android.data.repository.ShopByRepository

/**
 * Loads the shop-by sheets for a sheet id and the selected tab; the sheet view model then picks
 * the sheet whose id matches.
 */
class GetShopByDataUseCase(private val shopByRepository: ShopByRepository) {
    suspend operator fun invoke(sheetId: String, selectedTabName: String) =
        shopByRepository.getShopByData(hashMapOf("id" to sheetId, "tab" to selectedTabName))
}
