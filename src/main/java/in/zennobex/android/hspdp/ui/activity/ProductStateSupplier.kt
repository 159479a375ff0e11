package `in`.zennobex.android.hspdp.ui.activity

internal class ProductStateSupplier(private val activity: ProductDetailActivity) :
  () -> PdpInfo? {
  /**
   * Reads the info on every call rather than caching it.
   */
  override fun invoke(): PdpInfo? {
    return activity.viewModel.getPdpInfo()
  }
}
