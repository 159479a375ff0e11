/*
 * Binds a shop-by sheet to a ShopBySheetViewModel through two observed StateFlows. uiState (local
 * field 0, dirty bit 0x1) drives the error text, tab container and loader. dataShopBy (local field
 * 1, bit 0x2) drives the banner, tabs and footer title. Setting the view model marks 0x4, and
 * invalidateAll marks 0x8. executeBindings re-registers and reads only the flows whose group is
 * dirty and updates just that group's views, so a uiState emission does not reload the banner
 * image.
 */
package `in`.zennobex.android.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.components.progress.DotLoader
import `in`.zennobex.android.components.textview.CustomTextView
import `in`.zennobex.android.components.util.setTextOrResource
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.model.homepage.ShopByData
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.ui.homepage.model.ShopByUIState
import `in`.zennobex.android.viewmodel.homepage.ShopBySheetViewModel
import `in`.zennobex.android.widget.homepage.TabComponent
import kotlinx.coroutines.flow.StateFlow

class HomeComponentBindingImpl : BaseHomeComponentBinding {

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both group masks, 0xd and 0xe. A full refresh therefore re-reads both
            // flows and rebinds every view.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, childBinding: Any?, fieldId: Int): Boolean {
        return when {
            // Local field 0 is the uiState flow and local field 1 is the dataShopBy flow, matching
            // the ids passed to updateStateFlowRegistration in executeBindings.
            localFieldId == 0 -> onChangeViewModelUiState(fieldId)
            localFieldId == 1 -> onChangeViewModelDataShopBy(
                childBinding as StateFlow<ShopByData>?,
                fieldId
            )
            else -> false
        }
    }


    private fun onChangeViewModelDataShopBy(
        flow: StateFlow<ShopByData>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x2 is checked only by the 0xe group, so a dataShopBy emission rebinds the banner,
        // tab component and footer and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x1 is checked only by the 0xd group, so a uiState emission rebinds the error text, tab
     * container and loader alone.
     */
    fun onChangeViewModelUiState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            // Id 164 carries the view model, and the cast throws on any other type.
            164 -> {
                setHomepageViewModel(value as ShopBySheetViewModel?)
                true
            }
            else -> false
        }
    }


    override fun setHomepageViewModel(viewModel: ShopBySheetViewModel?) {
        // Bit 0x4 falls in both 0xd and 0xe. A new view model therefore re-registers both flows
        // and rebinds both view groups.
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(164)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlagsLocal = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var viewModelUiStateErrorText: Any? = null
        var viewModelUiStateLoading = false
        var viewModelUiStateHasError = false
        var viewModelDataShopByTitle: String? = null
        var viewModelDataShopByHeaderImage: String? = null
        var viewModelDataShopByHasTabs = false
        var viewModelDataShopByHasHeaderImage = false
        // 0xf is the union of all four bits, and the inner masks split the work. 0xd (0x1|0x4|0x8)
        // covers uiState and 0xe (0x2|0x4|0x8) covers dataShopBy. For example, flags equal to 0x2
        // skip the uiState block entirely.
        if (dirtyFlagsLocal and 0xfL != 0L) {
            if (dirtyFlagsLocal and 0xdL != 0L) {
                var viewModelGetUiState: StateFlow<ShopByUIState>? = null
                if (viewModel != null) {
                    viewModelGetUiState = viewModel.uiState
                }
                // Registering under local field 0 makes later emissions call onFieldChange with
                // that id. A null model leaves nothing registered.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGetUiState)
                val viewModelUiState: ShopByUIState? = viewModelGetUiState?.value
                if (viewModelUiState != null) {
                    viewModelUiStateErrorText = viewModelUiState.errorMessage
                    viewModelUiStateLoading = viewModelUiState.loading
                }
                // hasError depends only on the message object being non-null, not on its contents.
                viewModelUiStateHasError = viewModelUiStateErrorText != null
            }
            if (dirtyFlagsLocal and 0xeL != 0L) {
                var viewModelGetDataShopBy: StateFlow<ShopByData?>? = null
                if (viewModel != null) {
                    viewModelGetDataShopBy = viewModel.dataShopBy
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelGetDataShopBy)
                val viewModelDataShopBy: ShopByData? = viewModelGetDataShopBy?.value
                if (viewModelDataShopBy != null) {
                    // hasTabs checks only that tabs is non-null, so an empty tab list still shows
                    // the tab component.
                    viewModelDataShopByHasTabs = viewModelDataShopBy.tabs != null
                    viewModelDataShopByTitle = viewModelDataShopBy.title
                    viewModelDataShopByHeaderImage = viewModelDataShopBy.headerImageUrl
                }
                viewModelDataShopByHasHeaderImage = viewModelDataShopByHeaderImage != null
            }
        }
        if (dirtyFlagsLocal and 0xeL != 0L) {
            this.bannerImage.setVisible(viewModelDataShopByHasHeaderImage)
            // The image is loaded only when a URL is present. Without one, the banner is just
            // hidden.
            if (viewModelDataShopByHeaderImage != null) {
                this.bannerImage.setDefaultImage(R.drawable.box)
                this.bannerImage.setShowDefaultImage(false)
                this.bannerImage.setCircleCrop(false)
                this.bannerImage.loadImage(viewModelDataShopByHeaderImage, false, false)
            }

            tabComponent.setVisible(viewModelDataShopByHasTabs)
            TextViewBindingAdapter.setText(footerView, viewModelDataShopByTitle)
        }
        if (dirtyFlagsLocal and 0xdL != 0L) {
            titleView.setTextOrResource(viewModelUiStateErrorText)
            // tabContainer follows the error flag, not the tab data: it is shown exactly when
            // uiState has a non-null errorMessage.
            this.tabContainer.setVisible(viewModelUiStateHasError)

            loaderContainer.setVisible(viewModelUiStateLoading)
        }
    }

    // dirty flag
    private var dirtyFlags = -0x1L

    private val boundView0: LinearLayout


    /**
     * mapBindings fills 11 slots, and slots 7 to 10 come from viewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds)
    ) {
    }

    /**
     * The base receives 2 observed local fields, matching ids 0 and 1 in onFieldChange. Each view
     * slot is cast to its type, and a mismatch throws ClassCastException.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 2,
        bindings[2] as NetworkImageView,
        bindings[10] as DotLoader,
        bindings[5] as CustomTextView,
        bindings[4] as LinearLayout,
        bindings[7] as ConstraintLayout,
        bindings[6] as FrameLayout,
        bindings[8] as RecyclerView,
        bindings[9] as TextView,
        bindings[3] as TabComponent,
        bindings[1] as CustomTextView
    ) {
        this.bannerImage.tag = null
        this.titleView.tag = null
        this.tabContainer.tag = null
        this.loaderContainer.tag = null
        this.boundView0 = bindings[0] as LinearLayout
        this.boundView0.tag = null
        this.tabComponent.tag = null
        this.footerView.tag = null
        setRootTag(root)
        invalidateAll()
    }


    companion object {
        private val includes = null
        private val viewsWithIds = SparseIntArray().apply {
            this.put(R.id.header, 7)
            this.put(R.id.recyclerView, 8)
            this.put(R.id.refreshButton, 9)
            this.put(R.id.dotProgressLoader, 10)
        }
    }
}
