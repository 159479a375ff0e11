/*
 * Binds one cart product to a row whose content slides aside to reveal an options column, with
 * overlays for editing quantity, confirming removal, loading and errors. bind() restores the swipe
 * position from the product's loadingState and actionItemState, copies the quantity limits, runs
 * the data binding and shows the optional visual cue and message bar. Clicks go through small
 * listener classes that call public methods here. Each user action first emits loading state 1,
 * then sends a CartAction with the adapter position to listener. Quantity edits stay local in a
 * StateFlow until confirmed, and closing the options restores the bound quantity.
 */
package `in`.zennobex.android.hscart.ui.viewholder

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.common.helper.animateFadeDefault
import `in`.zennobex.android.common.helper.parseColorReporting
import `in`.zennobex.android.components.messagebar.MessageBarNew
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.hscart.R
import `in`.zennobex.android.hscart.databinding.CartProductItemBindingBase
import `in`.zennobex.android.hscart.domain.model.CartProduct
import `in`.zennobex.android.hscart.ui.helper.CartAction
import `in`.zennobex.android.hscart.ui.helper.ProductAnalyticsUtils
import `in`.zennobex.android.hscart.helper.SwipeOptionsTouchListener
import `in`.zennobex.android.hscheckout.util.updateState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The lint check is raised by the raw touch listener that init attaches to contentLayout.
 */
@SuppressLint("ClickableViewAccessibility")
class CartItemViewHolder(
    private val binding: CartProductItemBindingBase,
    private val lifecycleScope: LifecycleCoroutineScope,
    internal val listener: (CartAction) -> Unit,
    screenWidth: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val ZERO = 0
    }

    /**
     * Quantity from the last bind; toggleQuantityEditor falls back to it, discarding unconfirmed
     * steps.
     */
    var initialQuantity = ZERO
        private set

    /**
     * Upper bound for quantity steps, also used by getControlBackground; set on every bind.
     */
    var selectMaxValue = ZERO
        private set

    /**
     * Whether the bound product has a message, read when the options open or close to choose the
     * message bar's visibility.
     */
    private var messageBarAvailable = false

    /**
     * Selects the wishlist wording in getLoadingMessage; onWishListAction sets it and each bind
     * clears it.
     */
    private var triggeredWishListEvent = false

    /**
     * Runs whenever the options panel opens or closes. Closing hides the panel and every overlay
     * (quantity editor, remove confirmation, loader, error), so a closed row shows only its content.
     */
    internal val swipeHelper = SwipeOptionsTouchListener(screenWidth, getContentContainer().optionsImage) { isVisible ->

        binding.optionsContainer.root.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE

        messageBarAvailable.let {
            updateMessageBarVisibility(isVisible)
        }

        // The open state is stored as the label's tag so onOptionsClick can tell whether to close
        // or reveal.
        getContentContainer().optionsLabel.setTag(isVisible)

        if(isVisible) {

            getContentContainer().optionsImage
                .setImageResource(R.drawable.ic_right_arrow)

        } else {

            getContentContainer().optionsImage
                .setImageResource(R.drawable.ic_three_dots)

            // Besides hiding the editor without animation, this resets the quantity to
            // initialQuantity.
            toggleQuantityEditor(false)

            getRemoveConfirmationContainer().removeConfirmation.visibility = View.GONE

            getLoaderContainer().container.visibility = View.GONE
            getErrorContainer().container.visibility = View.GONE
        }
    }

    /**
     * Starts at 1 and is replaced on bind; only this class writes it, others observe the read-only
     * quantity.
     */
    private val _quantity = MutableStateFlow(1)
    val quantity: StateFlow<Int> = _quantity

    /**
     * The content and every overlay span 90% of the row, and the options column takes the
     * remaining 10%, so the overlays sit exactly beside the options.
     */
    init {
        getContentContainer().guideline.run {
            setGuidelinePercent(0.9F)
        }
        (getChangeQuantityContainer().cartItemRoot.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentWidth = 0.9F
        }
        (getRemoveConfirmationContainer().removeConfirmation.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentWidth = 0.9F
        }
        (getLoaderContainer().container.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentWidth = 0.9F
        }
        (getErrorContainer().container.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentWidth = 0.9F
        }
        binding.optionsContainer.run {
            (container.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintPercentWidth = 1 - 0.9F
            }
        }

        // Attach gesture listeners
        getContentContainer().contentLayout.setOnTouchListener(swipeHelper)

        getContentContainer().moreButton.setOnClickListener(ItemClickListener(this, 0))

        // QuantityClickListener kind 0 calls updateQuantity() without arguments, which steps the
        // quantity down by one.
        getChangeQuantityContainer().decrementBtn.setOnClickListener(QuantityClickListener(this, 0))

        // The editor's remove button sends removal directly, without the confirmation overlay.
        getChangeQuantityContainer().removeButton.setOnClickListener { onRemoveAction() }

        // ConfirmationClickListener kind 1 sends the edited quantity through onQuantityConfirmed.
        getChangeQuantityContainer().updateQuantityBtn.setOnClickListener(ConfirmationClickListener(this, 1))

        getChangeQuantityContainer().incrementBtn.setOnClickListener { updateQuantity(increase = true) }

        binding.optionsContainer.run {
            // The label fades the quantity editor in over the content.
            label.setOnClickListener { animateFadeDefault(View.VISIBLE, getChangeQuantityContainer().cartItemRoot) }
            row1.setOnClickListener { onWishListAction() }
            row2.setOnClickListener(ItemClickListener(this@CartItemViewHolder, 1))
            // QuantityClickListener kind 1 fades in the remove confirmation.
            note.setOnClickListener(QuantityClickListener(this@CartItemViewHolder, 1))
        }

        // ActionClickListener kind 0 confirms removal, while a tap on the title only fades the
        // confirmation out.
        getRemoveConfirmationContainer().container.setOnClickListener(ActionClickListener(this, 0))

        getRemoveConfirmationContainer().title.setOnClickListener(ConfirmationClickListener(this, 0))
    }

    fun bind(product: CartProduct) = with(binding) {

        // Set again on every bind because the callback captures this product; a recycled holder
        // would otherwise update the previous product's state.
        swipeHelper.setOnSwipeStartListener(SwipeStateCallback(this@CartItemViewHolder, product))

        getContentContainer().optionsLabel.setOnClickListener { onOptionsClick(product, it) }

        // A product seen for the first time has a null loadingState; it is marked -1 and shown
        // closed. Later binds reopen the options without animation unless loadingState is -1. An
        // actionItemState of 6 instead closes the row with the default reset.
        product.loadingState.let { loadingState ->
            if (loadingState == null) {
                product.loadingState = -1
                swipeHelper.animateReset(getContentContainer().contentLayout, 0L, false)
            } else {
                if (product.actionItemState?.let { it == 6 } != true) {
                    if (product.loadingState?.let { it == -1 } != true) {
                        if (product.loadingState?.let { it == -1 } != true) {
                            swipeHelper.revealOptions(getContentContainer().contentLayout, 0L, false)
                        }
                    } else {
                        swipeHelper.animateReset(getContentContainer().contentLayout, 0L, false)
                    }
                } else {
                    swipeHelper.animateReset(getContentContainer().contentLayout, 0L)
                }
            }
        }

        // Both limits come from the product on each bind, so a recycled holder never keeps another
        // item's values.
        selectMaxValue = product.selectMaxValue.unboxOrZero()

        initialQuantity = product.quantity.unboxOrZero()

        // Passing the bound quantity replaces the flow value; when it already matches, nothing is
        // updated.
        updateQuantity(quantity = product.quantity)

        this.product = product

        // Exposes this holder to the layout's binding expressions, and executePendingBindings
        // applies them now rather than on the next frame.
        viewHolder = this@CartItemViewHolder

        executePendingBindings()

        triggeredWishListEvent = false

        // Only the first cue whose uiType is "text" (any case) counts, and the card appears only
        // if that cue has text. Colors that parse to null fall back to ndd_bg_color and white.
        val cue = product.visualCues?.find { it.uiType.equals("text", true) }
        if (!cue?.text.isNullOrEmpty()) {
            getContentContainer().cardView.setCardBackgroundColor(
                parseColorReporting(cue?.backgroundColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.ndd_bg_color)
            )
            getContentContainer().messageText.setTextColor(
                parseColorReporting(cue?.textColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.white)
            )
            getContentContainer().messageText.text = cue?.text
            getContentContainer().cardView.visibility = View.VISIBLE
        } else {
            getContentContainer().cardView.visibility = View.GONE
        }

        messageBarAvailable = product.message != null
        MessageBarNew.bindResponse(getContentContainer().messageBar, product.message)

        // The click listener is cleared when there is no link because a recycled view would keep
        // the previous product's listener.
        if (!product.message?.actionLink.isNullOrEmpty()) {
            getContentContainer().messageBar.setOnClickListener { onMessageAction(product) }
        } else {
            getContentContainer().messageBar.setOnClickListener(null)
        }

        if (product.loadingState == 2 ||
            product.loadingState == 3
        ) {
            // The loader row shows the end state for a second, then the row closes and the cart
            // is told the line changed (RemoveItem or QuantityChanged), which reloads it.
            lifecycleScope.launch(block = HandleEndStateDelay()).invokeOnCompletion(ShowErrorSnackbarAction(this@CartItemViewHolder, product))
        }
        // actionItemState is consumed by this bind, so a value of 6 affects only the next layout
        // of the row.
        product.actionItemState = null
    }

    fun toggleQuantityEditor(animate: Boolean) {
        updateQuantity(quantity = initialQuantity)
        if (animate) animateFadeDefault(View.GONE, getChangeQuantityContainer().cartItemRoot)
        else getChangeQuantityContainer().cartItemRoot.visibility = View.GONE
    }

    /**
     * A given quantity is set unless it is already current. Without one the value steps by one
     * within 1 and selectMaxValue, e.g. 3 becomes 2, or 4 when increase is true.
     */
    fun updateQuantity(increase: Boolean = false, quantity: Int? = null) {
        if (quantity == null || _quantity.value != quantity) {
            _quantity.updateState(lifecycleScope, QuantityStepper(quantity, increase, this))
        }
    }

    /**
     * No message means GONE. With a message, open options make it INVISIBLE so it keeps its space,
     * and closed options make it VISIBLE.
     */
    private fun updateMessageBarVisibility(optionsVisible: Boolean) {
        if (messageBarAvailable) {
            if (optionsVisible) getContentContainer().messageBar.visibility = View.INVISIBLE
            else getContentContainer().messageBar.visibility = View.VISIBLE
        } else getContentContainer().messageBar.visibility = View.GONE
    }

    /**
     * Sends the locally stepped value, for example 3 after two increments from 1, tagged with the
     * current adapter position.
     */
    fun onQuantityConfirmed() {
        emitEvent(1)
        listener.invoke(CartAction.ChangeQuantity(_quantity.value, bindingAdapterPosition))
    }

    /**
     * loadingState 1 gives the "updating" text. Any other state gives the wishlist or the plain
     * "updated" text, depending on triggeredWishListEvent. A null product gives an empty string.
     */
    fun getLoadingMessage(product: CartProduct?): String {
        if (product == null) return ""
        return if (product.loadingState != 1) {
            if (triggeredWishListEvent) {
                itemView.context.getString(R.string.updating_your_bag_wishlist)
            } else {
                itemView.context.getString(R.string.updated_your_bag)
            }
        } else {
            itemView.context.getString(R.string.updating_your_bag)
        }
    }

    /**
     * Every action method calls this with state 1 before sending its CartAction, so the cart marks
     * the row as loading first.
     */
    fun emitEvent(state: Int) = listener.invoke(CartAction.ChangeLoadingState(bindingAdapterPosition, state))

    fun onWishListAction() {
        triggeredWishListEvent = true
        emitEvent(1)
        listener.invoke(CartAction.MoveToWishList(bindingAdapterPosition))
    }

    private fun onOptionsClick(product: CartProduct, view: View) {
        // The tag holds true only while the options are open (set by swipeHelper's callback);
        // otherwise the click is tracked and the options open over 600 ms.
        if (view.getTag() == true) {
            swipeHelper.animateReset(getContentContainer().contentLayout)
        } else {
            trackProductAction(product,"More button")
            swipeHelper.revealOptions(getContentContainer().contentLayout, 600L, true)
        }
    }

    fun onRemoveAction() {
        emitEvent(1)
        listener.invoke(CartAction.InitiateRemoveItem(bindingAdapterPosition))
    }

    fun onInfoAction() = listener.invoke(CartAction.NavigateToProduct(bindingAdapterPosition))

    /**
     * location names the trigger, such as "More button" here or "Swipe" in SwipeStateCallback.
     */
    fun trackProductAction(product: CartProduct, location: String) {
        ProductAnalyticsUtils.trackProductUpdateClicked(lifecycleScope, product, location)
    }

    fun getChangeQuantityContainer() = binding.changeQuantityContainer

    fun getContentContainer() = binding.contentContainer

    fun getErrorContainer() = binding.errorContainer

    fun getLoaderContainer() = binding.loaderContainer

    fun getRemoveConfirmationContainer() = binding.removeConfirmationContainer

    /**
     * With selectMaxValue 5, a size of 4 gives the control background, while 5, a larger value or
     * null gives null.
     */
    fun getControlBackground(size: Int?): Drawable? {
        return if (size != null && size < selectMaxValue) {
            ContextCompat.getDrawable(itemView.context, R.drawable.quantity_control_bg)
        } else null
    }

    private fun onMessageAction(product: CartProduct) {
        // The link is checked again at click time, since the listener is only wired when it was
        // non-empty at bind.
        if (product.message?.actionLink?.isNotEmpty() == true) listener.invoke(CartAction.HandleAlertClick(product))
    }
}
