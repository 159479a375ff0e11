/*
 * Sends the id as decimal text to selectAddressUseCase on Dispatchers.IO, so 42 becomes "42";
 * nothing is emitted.
 */
package `in`.zennobex.android.hscart.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CartViewModel.setDefaultAddress(id: Int) {
    // Runs on the IO dispatcher, and the use case's result is discarded.
    withContext(Dispatchers.IO) {
        selectAddressUseCase(id.toString())
    }
}
