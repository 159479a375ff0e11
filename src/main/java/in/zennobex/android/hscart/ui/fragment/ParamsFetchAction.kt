package `in`.zennobex.android.hscart.ui.fragment

class ParamsFetchAction(
    private val fragment: CartFragment,
    private val params: Map<String, String>
) : () -> Unit {
    override fun invoke() {
        // Runs as the addOrderAttributionToParams callback set up in CartEventDispatcher.
        fragment.viewModel.updateToHigherSku(params)
    }
}
