/*
 * Binds an order-confirmation layout to OrderConfirmationViewModel by observing two of its
 * StateFlows. The confirmation response fills the address, order, summary and toolbar texts, and
 * the UI state sets the visibility of two views. A flow emission arrives through onFieldChange and
 * a new model through setViewModel; each only ORs a bit into mDirtyFlags under the instance lock.
 * executeBindings later takes and clears those bits and touches only the views whose bits were
 * set. The constructor maps the views, hands them to the abstract base and calls invalidateAll, so
 * the first pass fills everything.
 */
package in.zennobex.android.hscheckout.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.util.ViewUtilsKt;
import in.zennobex.android.hscheckout.ViewIds;
import in.zennobex.android.hscheckout.viewmodel.OrderConfirmationViewModel;
import in.zennobex.android.notificationnudge.ui.NotificationNudgeBar;

import kotlinx.coroutines.flow.StateFlow;

public final class CheckoutLayoutBinding extends ActivityOrderConfirmationNewBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 10 to 18 of the bindings array. Slots 0 to 9 are views that
     * mapBindings finds by their binding tags, which the private constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.appbar, 10);
        sViewsWithIds.put(ViewIds.title, 11);
        sViewsWithIds.put(ViewIds.notificationMessageBar, 12);
        sViewsWithIds.put(ViewIds.productList, 13);
        sViewsWithIds.put(ViewIds.priceList, 14);
        sViewsWithIds.put(ViewIds.shippingAddress, 15);
        sViewsWithIds.put(ViewIds.continueLayout, 16);
        sViewsWithIds.put(ViewIds.continueShopping, 17);
        sViewsWithIds.put(ViewIds.dotProgressLoader, 18);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * mapBindings walks root and fills a 19-slot array (indices 0 to 18), which the private
     * constructor then unpacks by index.
     */
    public CheckoutLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set by a flow callback on another
        // thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. Bit 8 is in both masks 13 and
            // 14, though, so the next pass still rereads both flows and rewrites every view.
            mDirtyFlags = 8L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateStateFlowRegistration in executeBindings:
        // 0 is confirmationResponse and 1 is uiState. Any other id returns false, meaning nothing
        // was marked.
        switch (localFieldId) {
            case 0: {
                return markDirty(fieldId);
            }
            case 1: {
                // The cast holds because slot 1 is only ever registered with the uiState flow.
                return onChangeViewModelUiState((StateFlow) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelUiState(StateFlow Flow, int fieldId) {
        // Only fieldId 0 counts. It sets bit 2, which only mask 14 covers, so the next pass redoes
        // the visibility but leaves the texts alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 164 is the one variable id this binding accepts, and it is the same id setViewModel
        // notifies. Any other id returns false so the caller knows it was not applied, and a value
        // of the wrong type throws ClassCastException on the cast.
        if (164 == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(OrderConfirmationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new model makes the next pass re-register and
            // reread both of its flows.
            mDirtyFlags |= 4L;
        }
        // Notifies listeners of the new model first, then asks for a rebind that will pick up bit
        // 4.
        notifyPropertyChanged(164);
        requestRebind();
    }

    public final boolean markDirty(int localFieldId) {
        // Receives the fieldId forwarded by onFieldChange. Only 0 sets bit 1, and anything else returns false.
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits in the flags are 1 for a confirmationResponse emission, 2 for a uiState emission, 4 for
     * a new view model and 8 for invalidateAll. Mask 13 (bits 1, 4 and 8) drives the text views
     * and mask 14 (bits 2, 4 and 8) drives the visibility.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A callback that fires during the pass sets
        // fresh bits for the next pass instead of having them wiped at the end.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every local starts as null or false, so a missing model, flow value or nested part
        // reaches the views as null, false or, for the error check, true.
        in.zennobex.android.hscheckout.domain.model.Header viewModelConfirmationResponseHeader = null;
        in.zennobex.android.hscheckout.domain.model.OrderConfirmationDetails viewModelConfirmationResponseOrder = null;
        java.lang.String viewModelConfirmationResponseHeaderName = null;
        boolean viewModelUiStateIsLoading = false;
        java.lang.String viewModelConfirmationResponseOrderSubTitle = null;
        in.zennobex.android.hscheckout.ui.model.OrderConfirmationUIState viewModelUiState = null;
        java.lang.String viewModelConfirmationResponseAddressAddress = null;
        java.lang.String viewModelConfirmationResponseAddressTitle = null;
        java.lang.String viewModelConfirmationResponseOrderTitle = null;
        in.zennobex.android.hscheckout.data.model.OrderSummary2 viewModelConfirmationResponseOrderSummary = null;
        java.lang.Object viewModelUiStateError = null;
        boolean viewModelUiStateErrorIsNull = false;
        java.lang.String viewModelConfirmationResponseOrderSummaryTitle = null;
        java.lang.String viewModelConfirmationResponseOrderSummarySubTitle = null;
        in.zennobex.android.hscheckout.data.model.Address2 viewModelConfirmationResponseAddress = null;
        kotlinx.coroutines.flow.StateFlow<in.zennobex.android.hscheckout.ui.model.OrderConfirmationUIState> viewModelUiState1 = null;
        in.zennobex.android.hscheckout.viewmodel.OrderConfirmationViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.StateFlow<in.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse> viewModelConfirmationResponse = null;
        in.zennobex.android.hscheckout.domain.model.OrderConfirmationResponse viewModelConfirmationResponse1 = null;

        // 15 is the union of all four bits, so an empty flag set skips all reading.
        if ((dirtyFlags & 15) != 0) {


            // Example: after setViewModel the flags are 4, and 4 & 13 = 4, so this branch runs; a
            // lone uiState emission gives 2 & 13 = 0 and skips it.
            if ((dirtyFlags & 13) != 0) {

                // With a null model the flow stays null, and registering a null flow leaves slot 0
                // with nothing to observe.
                if (viewModel != null) {
                    // read viewModel.confirmationResponse
                    viewModelConfirmationResponse = viewModel.getConfirmationResponse();
                }
                // Local field id 0 here is the id onFieldChange routes to markDirty.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelConfirmationResponse);


                // A flow whose current value is null leaves every text local null.
                if (viewModelConfirmationResponse != null) {
                    // read viewModel.confirmationResponse.getValue()
                    viewModelConfirmationResponse1 = viewModelConfirmationResponse.getValue();
                }


                // Each nested part is read only if its parent is non-null, so a partial response
                // fills just the texts it has.
                if (viewModelConfirmationResponse1 != null) {
                    // read viewModel.confirmationResponse.getValue().getHeader()
                    viewModelConfirmationResponseHeader = viewModelConfirmationResponse1.getHeader();
                    // read viewModel.confirmationResponse.getValue().getAddress()
                    viewModelConfirmationResponseAddress = viewModelConfirmationResponse1.getAddress();
                    // read viewModel.confirmationResponse.getValue().getOrderConfirmationDetails()
                    viewModelConfirmationResponseOrder = viewModelConfirmationResponse1.getOrderDetails();
                    // read viewModel.confirmationResponse.getValue().getOrderSummary()
                    viewModelConfirmationResponseOrderSummary = viewModelConfirmationResponse1.getOrderSummary();
                }


                if (viewModelConfirmationResponseHeader != null) {
                    // read viewModel.confirmationResponse.getValue().getHeader().getName()
                    viewModelConfirmationResponseHeaderName = viewModelConfirmationResponseHeader.getTitle();
                }
                if (viewModelConfirmationResponseAddress != null) {
                    // read viewModel.confirmationResponse.getValue().getAddress().getAddress()
                    viewModelConfirmationResponseAddressAddress = viewModelConfirmationResponseAddress.getAddress();
                    // read viewModel.confirmationResponse.getValue().getAddress().getTitle()
                    viewModelConfirmationResponseAddressTitle = viewModelConfirmationResponseAddress.getTitle();
                }
                if (viewModelConfirmationResponseOrder != null) {
                    // read viewModel.confirmationResponse.getValue().getOrderConfirmationDetails().getSubTitle()
                    viewModelConfirmationResponseOrderSubTitle = viewModelConfirmationResponseOrder.getSubtitle();
                    // read viewModel.confirmationResponse.getValue().getOrderConfirmationDetails().getTitle()
                    viewModelConfirmationResponseOrderTitle = viewModelConfirmationResponseOrder.getTitle();
                }
                if (viewModelConfirmationResponseOrderSummary != null) {
                    // read viewModel.confirmationResponse.getValue().getOrderSummary().getSubTitle()
                    viewModelConfirmationResponseOrderSummarySubTitle = viewModelConfirmationResponseOrderSummary.getSubTitle();
                    // read viewModel.confirmationResponse.getValue().getOrderSummary().getTitle()
                    viewModelConfirmationResponseOrderSummaryTitle = viewModelConfirmationResponseOrderSummary.getTitle();
                }
            }

            // Example: a uiState emission leaves the flags at 2; 2 & 14 = 2, so this branch runs
            // while the text branch stays skipped.
            if ((dirtyFlags & 14) != 0) {

                // Re-registering on every pass lets a new model's uiState flow take slot 1 in
                // place of the old one.
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState1 = viewModel.getUiState();
                }
                // Local field id 1 here is the id onFieldChange routes to onChangeViewModelUiState.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelUiState1);


                if (viewModelUiState1 != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiState = viewModelUiState1.getValue();
                }


                // With no state, loading stays false and the error stays null.
                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue().getError()
                    viewModelUiStateError = viewModelUiState.getErrorMessage();
                    // read viewModel.uiState.getValue().isLoading()
                    viewModelUiStateIsLoading = viewModelUiState.getLoading();
                }
                // Computed outside the null check above, so a null state still yields true here.
                viewModelUiStateErrorIsNull = viewModelUiStateError == null;
            }
        }
        // batch finished
        if ((dirtyFlags & 13) != 0) {
            // Each null local is passed to the view as null, so a missing response or part leaves
            // that view with no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelConfirmationResponseAddressAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelConfirmationResponseAddressTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelConfirmationResponseOrderSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingText, viewModelConfirmationResponseOrderSummarySubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueText, viewModelConfirmationResponseOrderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelConfirmationResponseOrderSummaryTitle);
            // The toolbar title comes from the header's getTitle; a null header passes a null
            // title.
            this.toolbar.setTitle(viewModelConfirmationResponseHeaderName);
        }
        // Same mask as the uiState branch, so text-only passes leave visibility untouched.
        if ((dirtyFlags & 14) != 0) {
            // continueLayout holds bindings[9] and follows the loading flag; groupView follows
            // whether the UI state's error is null. For example, a state with a non-null error
            // passes false for groupView.
            ViewUtilsKt.setVisible(this.continueLayout, viewModelUiStateIsLoading);
            ViewUtilsKt.setVisible(this.groupView, viewModelUiStateErrorIsNull);
        }
    }

    /**
     * Local field count 2 matches the two flow slots. Each index picks one view; for example,
     * bindings[9] goes in as confirmationContent and becomes continueLayout, while bindings[16]
     * becomes notificationFrame.
     */
    private CheckoutLayoutBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 2
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[8]
                , (AppBarLayout) bindings[10]
                , (CustomTextView) bindings[3]
                , (FrameLayout) bindings[16]
                , (CustomTextView) bindings[17]
                , (DotLoader) bindings[18]
                , (CustomTextView) bindings[6]
                , (FrameLayout) bindings[9]
                , (NotificationNudgeBar) bindings[12]
                , (CustomTextView) bindings[2]
                , (RecyclerView) bindings[14]
                , (CustomTextView) bindings[5]
                , (RecyclerView) bindings[13]
                , (CustomTextView) bindings[15]
                , (Group) bindings[4]
                , (CollapsingToolbarLayout) bindings[11]
                , (Toolbar) bindings[1]
        );
        // These calls clear the binding tags on the views mapBindings found by tag, slots 1 to 9,
        // plus the root in slot 0 below. The id-found slots 10 to 18 are not touched.
        this.continueText.setTag(null);
        this.priceText.setTag(null);
        this.shippingText.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.continueLayout.setTag(null);
        // Slot 0 is always the layout root, cast here to ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
        this.groupView.setTag(null);
        this.toolbar.setTag(null);

        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // The flags become 8, so the first pass of executeBindings runs both branches.
        invalidateAll();
    }

}
