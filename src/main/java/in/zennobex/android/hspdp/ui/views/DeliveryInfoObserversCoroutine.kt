/*
 * Refreshes the service guarantees each time a non-null active SKU is emitted.
 */
package `in`.zennobex.android.hspdp.ui.views

private suspend fun ServiceGuaranteeView.observeActiveSku() {
        viewModel.activeSku.collect {
            if (it != null) {
                updateServiceGuarantees()
            }
        }
    }
