/*
 * Binds the cart screen's views to a CartViewModel by watching its uiState and cart StateFlows and
 * refreshing texts, icons and visibilities when they change. setViewModel or a flow change ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes the mask, clears it under
 * the lock, and updates only the views whose inputs changed. During that pass it adds derived bits
 * (cart present, content shown) to its local copy of the mask so later steps can branch on them.
 * Views are read from a bindings array that is filled once from the root view.
 */
package `in`.zennobex.android.hscart.databinding

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import `in`.zennobex.android.components.button.HSLoadingButton
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.util.CustomTypefaceSpan
import `in`.zennobex.android.components.util.setVisible
import `in`.zennobex.android.components.util.setTextOrResource
import `in`.zennobex.android.hscart.R
import `in`.zennobex.android.hscart.domain.model.Cart
import `in`.zennobex.android.hscart.ui.model.CartUIState
import `in`.zennobex.android.hscart.ui.viewmodel.CartViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Receives the filled slot array and passes each typed view to FragmentCartBinding. The 2 is the
 * count of observed fields, matching the two flow registrations: slot 0 for uiState and slot 1 for
 * cart.
 */
class CartBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentCartBinding(
    bindingComponent, root, 2,
    bindings[15] as AppBarLayout?, bindings[6] as ImageView?, bindings[16] as CollapsingToolbarLayout?,
    bindings[14] as CoordinatorLayout?, bindings[11] as ConstraintLayout?, bindings[36] as HSLoadingButton?,
    bindings[22] as ImageView?, bindings[31] as TextView?, bindings[32] as TextView?,
    bindings[30] as ImageView?, bindings[9] as ConstraintLayout?, bindings[8] as TextView?,
    bindings[27] as MessageBarNew?, bindings[28] as MessageBarNew?, bindings[35] as View?,
    bindings[10] as FrameLayout?, bindings[21] as ImageView?, bindings[19] as RecyclerView?,
    bindings[12] as TextView?, bindings[1] as TextView?, bindings[20] as ConstraintLayout?,
    bindings[26] as RecyclerView?, bindings[7] as TextView?, bindings[23] as RecyclerView?,
    bindings[34] as ProgressBar?, bindings[4] as TextView?, bindings[2] as ImageView?,
    bindings[5] as TextView?, bindings[25] as ImageView?, bindings[3] as TextView?,
    bindings[24] as ConstraintLayout?, bindings[33] as TextView?, bindings[29] as Guideline?,
    bindings[17] as Toolbar?, bindings[13] as TextView?, bindings[18] as ImageView?
) {
    /**
     * Bits of pending work: 1 means the uiState flow changed, 2 the cart flow, 4 the view model,
     * and 8 a full invalidate. The value -1 marks everything dirty until invalidateAll in init
     * replaces it with 8. Later reads and writes hold synchronized(this).
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Root LinearLayout held in slot 0, which is not passed to the parent constructor.
     */
    private val mboundView0: LinearLayout

    /**
     * mapBindings walks the root view and fills a 37-slot array from view tags and from the
     * sViewsWithIds id table.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds)
    )

    /**
     * The views found by tag get their tag cleared once mapped. setRootTag then ties the root to
     * this binding, and invalidateAll schedules the first full bind.
     */
    init {
        promoActionIcon.tag = null
        cartDetailsLayout.tag = null
        emptyView.tag = null
        summaryHeaderText.tag = null
        loaderView.tag = null
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        itemCountText.tag = null
        pincodeText.tag = null
        summaryTitleText.tag = null
        promoCodeText.tag = null
        promoAppliedIcon.tag = null
        savedAmountText.tag = null
        applyPromoText.tag = null
        orderTotalText.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Reports pending work whenever any bit is still set; executeBindings resets the mask to 0.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites the mask with 8 instead of OR-ing. Bit 8 falls inside every group mask (0xd, 0xe,
     * 0xf), so it alone forces every view to refresh.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8L }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateStateFlowRegistration. Slot 0 goes to
     * onChangeUiState, and slot 1 (cart) sets bit 2 only when fieldId is 0. Any other slot returns
     * false without marking anything.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var handled = false
            if (localFieldId != 1) {
                return false
            }
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                    handled = true
                }
            }
            return handled
        }
        return onChangeUiState(fieldId)
    }

    /**
     * Only variable id 164, the id that setViewModel notifies, is handled. The value is cast to
     * CartViewModel?, so an object of another type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (164 == variableId) {
            setViewModel(variable as CartViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Bit 4 lies in both 0xd and 0xe, so the next pass re-registers both flows against the new
     * model and refreshes every bound view.
     */
    override fun setViewModel(viewModel: CartViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
        notifyPropertyChanged(164)
        super.requestRebind()
    }

    /**
     * Bit 1 is in 0xd, so after a uiState-only change the pass updates the loader and the details
     * visibility but not the cart texts.
     */
    fun onChangeUiState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * The mask is copied and zeroed under the lock, so a change arriving mid-pass sets fresh bits
     * for the next pass instead of being lost.
     */
    protected override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val cartViewModel: CartViewModel? = mViewModel
        var cartValue: Cart? = null
        var promoCode: String? = null
        var pincodeContent: Any? = null
        var summaryTitle: String? = null
        var summaryHeader: String? = null
        var savedAmountLabel: String? = null
        var promoIcon: Drawable? = null
        var cartMissing = false
        var noPromoApplied = false
        var itemCountLabel: String? = null
        var uiState: CartUIState? = null
        var promoApplied = false
        var cartPresent = false
        var orderTotalLabel: String? = null
        var uiStateFlow: StateFlow<CartUIState>? = null
        var isLoading = false

        // Group masks: 0xf means anything changed, 0xd means uiState, model or invalidate, and 0xe
        // means cart, model or invalidate.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                uiStateFlow = cartViewModel?.uiState
                // Registration is redone so slot 0 tracks the current model's flow; with no model
                // a null flow is passed. A missing uiState counts as not loading.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow)
                uiState = uiStateFlow?.value
                isLoading = uiState?.loading ?: false
            }

            // This runs for any dirty bit, not only 0xe, so cartValue is available for the
            // presence check even after a uiState-only change.
            val cartFlow: StateFlow<Cart?>? = cartViewModel?.cart
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, cartFlow)
            cartValue = cartFlow?.value

            val cartFlags = dirtyFlags and 0xeL
            if (cartFlags != 0L) {
                val orderSummary = cartValue?.orderSummary
                val orderDetails = cartValue?.orderDetails
                val savedAmount: Int
                // Without a view model, promo and pincode values stay null or false and the saved
                // amount is 0.
                if (cartViewModel != null) {
                    val orderPromocodes = cartValue?.promotionData?.orderPromocodes
                    // Uses the first order promocode's code, or "" when the list is empty or that
                    // code is null or empty. promoApplied depends only on the list being
                    // non-empty, so it can be true while the shown code is "".
                    promoCode = if (!orderPromocodes.isNullOrEmpty() && !orderPromocodes[0].code.isNullOrEmpty()) {
                        orderPromocodes[0].code.toString()
                    } else {
                        ""
                    }

                    val appliedPromocodes = cartValue?.promotionData?.orderPromocodes
                    promoApplied = !appliedPromocodes.isNullOrEmpty()

                    val pincodeMessage = cartValue?.deliveryPincode?.pincodeMessage
                    // A SpannableString is built only when both the message and the pincode are
                    // non-empty. Otherwise the Int resource id is passed, so setTextOrResource
                    // receives a SpannableString, an Int or null.
                    if (!pincodeMessage.isNullOrEmpty()) {
                        val pincode = cartValue?.deliveryPincode?.pincode
                        if (!pincode.isNullOrEmpty()) {
                            val message = (cartValue?.deliveryPincode?.pincodeMessage).toString()
                            var formattedPincode = cartValue?.deliveryPincode?.pincode
                            // Split the pincode into two halves separated by a space
                            if (formattedPincode != null && formattedPincode.length != 0 && formattedPincode.length != 1) {
                                // Example: "560001" has length 6, so half is 3 and the result is
                                // "560 001". With an odd length the second half gets the extra
                                // character: "12345" becomes "12 345".
                                val half = formattedPincode.length / 2
                                val firstHalf = formattedPincode.substring(0, half)
                                val secondHalf = formattedPincode.substring(half)
                                formattedPincode = "" + firstHalf + " " + secondHalf
                            }
                            val text = "" + message + " " + formattedPincode
                            val application: Application = cartViewModel.getApplication<Application>()
                            val typeface = androidx.core.content.res.ResourcesCompat.getFont(application, R.font.averta_semibold)
                            // The span starts at message.length + 1 to skip the joining space; a
                            // 10-character message makes the span run from 11 to the end. Flag 33
                            // is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                            val spannable = SpannableString(text)
                            pincodeContent = spannable
                            // The pincode part after the message is shown in the semibold font
                            spannable.setSpan(CustomTypefaceSpan(typeface), message.length + 1, text.length, 33)
                        } else {
                            pincodeContent = R.string.enter_pincode_for_delivery
                        }
                    } else {
                        pincodeContent = R.string.enter_pincode_for_delivery
                    }
                    savedAmount = CartViewModel.getPromoDiscount(cartValue)
                } else {
                    savedAmount = 0
                    pincodeContent = null
                    promoCode = null
                    promoApplied = false
                }
                if (cartFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (promoApplied) 32L else 16L
                }
                cartMissing = cartValue == null
                if ((dirtyFlags and 0xeL) != 0L) {
                    // Bit 64 marks a non-null cart. Together with 0x800 it decides below whether
                    // isCartEmpty is read.
                    dirtyFlags = dirtyFlags or if (cartMissing) 128L else 64L
                }
                summaryTitle = orderSummary?.summaryTitle
                summaryHeader = orderSummary?.summaryHeader
                val payAmountStr = orderDetails?.payAmountStr
                val itemCount = orderDetails?.itemCount
                noPromoApplied = !promoApplied
                promoIcon = AppCompatResources.getDrawable(
                    promoActionIcon.context,
                    if (promoApplied) R.drawable.circle_cross_grey else R.drawable.ic_chevron_right
                )
                // Both labels are formatted even when no promo is applied; savedAmountText is then
                // hidden through promoApplied.
                savedAmountLabel = savedAmountText.resources.getString(R.string.you_saved_on_your_bill, savedAmount)
                orderTotalLabel = orderTotalText.resources.getString(R.string.order_total, payAmountStr)
                // The label is null without a model and "" when itemCount is null. A count above 1
                // uses the plural string with the number; 1, 0 or a negative count uses the
                // singular string with no argument.
                itemCountLabel = if (cartViewModel != null) {
                    if (itemCount != null) {
                        val context: Context = cartViewModel.getApplication<Application>()
                        if (itemCount > 1) {
                            context.getString(R.string.item_counts, itemCount)
                        } else {
                            context.getString(R.string.item_count)
                        }
                    } else {
                        ""
                    }
                } else {
                    null
                }
            }
            cartPresent = cartValue != null
            if ((dirtyFlags and 0xfL) != 0L) {
                // 0x800 means the cart is present and 0x400 means it is absent. Both are set only
                // in this local copy and steer showContent below.
                dirtyFlags = if (cartPresent) dirtyFlags or 0x800L else dirtyFlags or 0x400L
            }
        }

        var cartEmpty: Boolean
        var showContent: Boolean
        // A null isCartEmpty unboxes to false. When cart-related bits are dirty, a missing cart
        // counts as empty. After a uiState-only change cartEmpty falls to false, which has no
        // effect because emptyView is written only under 0xe.
        if ((dirtyFlags and 0x840L) != 0L) {
            cartEmpty = ViewDataBinding.safeUnbox(cartValue?.isCartEmpty)
            showContent = if ((dirtyFlags and 0x800L) != 0L) !cartEmpty else false
        } else {
            cartEmpty = false
            showContent = false
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            if (cartMissing) {
                cartEmpty = true
            }
        } else {
            cartEmpty = false
        }
        // showContent is true only for a present, non-empty cart. Bit 0x200 then marks that the
        // loading state must be read.
        val contentFlags = dirtyFlags and 0xfL
        if (contentFlags != 0L) {
            if (!cartPresent) {
                showContent = false
            }
            if (contentFlags != 0L) {
                dirtyFlags = if (showContent) dirtyFlags or 0x200L else dirtyFlags or 0x100L
            }
        } else {
            showContent = false
        }

        var showCartDetails: Boolean
        val notLoading: Boolean
        // uiState is fetched again here because after a cart-only change (bit 2) the 0xd block did
        // not run and isLoading would still be false. Example: bit 2 alone with a present,
        // non-empty cart sets 0x200, loading is read, and the details stay hidden while loading.
        if ((dirtyFlags and 0x200L) != 0L) {
            if (cartViewModel != null) {
                uiStateFlow = cartViewModel.uiState
            }
            showCartDetails = false
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow)
            if (uiStateFlow != null) {
                uiState = uiStateFlow.value
            }
            if (uiState != null) {
                isLoading = uiState.loading
            }
            notLoading = !isLoading
        } else {
            showCartDetails = false
            notLoading = false
        }
        val visibilityFlags = dirtyFlags and 0xfL
        if (visibilityFlags != 0L) {
            // The details layout shows only when content is shown and nothing is loading.
            showCartDetails = if (!showContent) false else notLoading
        }

        // Cart-derived views are written only when cart, model or invalidate bits are dirty.
        if ((dirtyFlags and 0xeL) != 0L) {
            promoActionIcon.setImageDrawable(promoIcon)
            emptyView.setVisible(cartEmpty)
            TextViewBindingAdapter.setText(summaryHeaderText, summaryHeader)
            TextViewBindingAdapter.setText(itemCountText, itemCountLabel)
            pincodeText.setTextOrResource(pincodeContent)
            TextViewBindingAdapter.setText(summaryTitleText, summaryTitle)
            promoCodeText.setVisible(promoApplied)
            TextViewBindingAdapter.setText(promoCodeText, promoCode)
            promoAppliedIcon.setVisible(promoApplied)
            savedAmountText.setVisible(promoApplied)
            TextViewBindingAdapter.setText(savedAmountText, savedAmountLabel)
            applyPromoText.setVisible(noPromoApplied)
            TextViewBindingAdapter.setText(orderTotalText, orderTotalLabel)
        }
        // Runs on any dirty bit, since both the cart and the loading state feed this visibility.
        if (visibilityFlags != 0L) {
            cartDetailsLayout.setVisible(showCartDetails)
        }
        // The loader follows uiState.loading alone, whatever the cart holds.
        if ((dirtyFlags and 0xdL) != 0L) {
            loaderView.setVisible(isLoading)
        }
    }

    companion object {
        /**
         * There are no included layouts. sViewsWithIds maps each R.id to its slot in the bindings
         * array for the views found by id, slots 14 to 36, while slots 0 to 13 are found by tag.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.content, 14)
            sViewsWithIds.put(R.id.appbar, 15)
            sViewsWithIds.put(R.id.collapsingToolbar, 16)
            sViewsWithIds.put(R.id.toolbar, 17)
            sViewsWithIds.put(R.id.wishListIcon, 18)
            sViewsWithIds.put(R.id.messageBars, 19)
            sViewsWithIds.put(R.id.pincodeView, 20)
            sViewsWithIds.put(R.id.locationImage, 21)
            sViewsWithIds.put(R.id.dropdown, 22)
            sViewsWithIds.put(R.id.productsRv, 23)
            sViewsWithIds.put(R.id.promoView, 24)
            sViewsWithIds.put(R.id.promoImage, 25)
            sViewsWithIds.put(R.id.priceList, 26)
            sViewsWithIds.put(R.id.info1, 27)
            sViewsWithIds.put(R.id.info2, 28)
            sViewsWithIds.put(R.id.tenPercentGuide, 29)
            sViewsWithIds.put(R.id.emptyImage, 30)
            sViewsWithIds.put(R.id.emptyDesc, 31)
            sViewsWithIds.put(R.id.emptyDesc2, 32)
            sViewsWithIds.put(R.id.shopNow, 33)
            sViewsWithIds.put(R.id.progressBar, 34)
            sViewsWithIds.put(R.id.line, 35)
            sViewsWithIds.put(R.id.continueShopping, 36)
        }
    }
}
