/*
 * Binds the return-confirmation screen to a ReturnStatusViewModel. The model's accepted message
 * fills titleText, and a ClickDispatcher wrapping the model is set as the button's listener.
 * setViewModel and change notifications from the observed model set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of the flags, clears them and updates
 * only the views whose bits are set. Bit 1 marks a new or wholly changed model, bit 2 a change to
 * property 39, and bit 4 a full invalidation.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnStatusViewModel;

public final class ActivityReturnConfirmationBinding extends ReturnConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set; invalidateAll in the constructor then replaces it with 4,
     * so the first pass sets both the text and the listener.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.confirm_scroll_view, 3);
        sViewsWithIds.put(R.id.return_confirmation_layout, 4);
        sViewsWithIds.put(R.id.return_steps_header, 5);
        sViewsWithIds.put(R.id.confirmation_steps_recycler_view, 6);
        sViewsWithIds.put(R.id.order_return_confirm_button_Layout, 7);
    }

    public ActivityReturnConfirmationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots. The root is at 0, and titleText at 1 and button at 2 come
        // from their binding tags, which the constructor clears. Slots 3 to 7 come from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReturnStatusViewModel) object, fieldId);
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean onChangeViewModel(ReturnStatusViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            // Property id 39 gets its own bit, 2, so only the text is refreshed. With flags of 2,
            // 2 & 7 is nonzero but 2 & 5 is zero, so the click listener stays in place.
            case 39: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 80 is the only variable this layout accepts; any other id returns false so the caller
        // can tell nothing was set.
        if (80 == variableId) {
            setViewModel((ReturnStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ReturnStatusViewModel ViewModel) {
        // Registers the model in local slot 0 so its change notifications reach onFieldChange with
        // localFieldId 0. Any earlier model in that slot is unregistered.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Tells observers of this binding itself that its view-model variable changed, separately
        // from the rebind request that follows.
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving after this
            // point sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfAcceptedMessage = null;
        in.zennobex.android.viewmodel.returnviewmodel.ReturnStatusViewModel viewModel = this.viewModel;
        in.zennobex.android.hsplp.ui.activity.ClickDispatcher viewModelAndOnPrimaryClickAndroidViewViewOnClickListenerNull = null;

        // Mask 7 covers all three bits, so any change re-reads getAcceptedMessage; with a null
        // model the text is set to null.
        if ((dirtyFlags & 7) != 0) {



                if (viewModel != null) {
                    // read viewModel.acceptedMessage
                    stringValueOfAcceptedMessage = viewModel.getAcceptedMessage();
                }
        }
        // Mask 5 covers only a new model or a full invalidation. For example, after setViewModel
        // the flags are 1, and 1 & 5 is 1, so a new ClickDispatcher is built around the model with
        // the argument 14. With a null model the listener becomes null.
        if ((dirtyFlags & 5) != 0) {



                    viewModelAndOnPrimaryClickAndroidViewViewOnClickListenerNull = (((dirtyFlags & 5) != 0) && (viewModel != null)) ? new in.zennobex.android.hsplp.ui.activity.ClickDispatcher(viewModel, 14) : null;

        }
        if ((dirtyFlags & 5) != 0) {

            // Passing null removes any earlier listener from the button.
            this.button.setOnClickListener(viewModelAndOnPrimaryClickAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 7) != 0) {

            TextViewBindingAdapter.setText(this.titleText, stringValueOfAcceptedMessage);
        }
    }


    private ActivityReturnConfirmationBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observed local field, the slot that setViewModel registers the model in and that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
                , (ScrollView) bindings[3]
                , (RecyclerView) bindings[6]
                , (CustomButton) bindings[2]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);

        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the flags to 4 and requests the first bind, which fills both views.
        invalidateAll();
    }
}
