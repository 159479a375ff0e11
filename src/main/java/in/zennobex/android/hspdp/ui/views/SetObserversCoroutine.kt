/*
 * Collects product detail values and binds each non-null one to this APlusSection, skipping nulls.
 */
package `in`.zennobex.android.hspdp.ui.views

internal suspend fun APlusSection.setObservers() {
    viewModel.productDetail.collect {
        if (it != null)
            bindProduct(it)
    }
}
