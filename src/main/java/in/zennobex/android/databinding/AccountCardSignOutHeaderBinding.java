/*
 * Binds an AccountHeaderViewModel to a sign-out header card. The card is a container whose
 * visibility follows isShowSignOutHeader, a sign-up text view with a sign-in click listener, and
 * the inherited titleText, which gets a click dispatcher and a spannable sign-up text. Changes are
 * recorded as bits in mDirtyFlags, always under the object's lock. setViewModel and observed
 * property changes set the bits, requestRebind schedules a pass, and executeBindings takes and
 * clears the bits and rewrites only the views whose mask they hit. The constructor must clear the
 * view tags and call invalidateAll, so the first pass writes every view.
 */
package in.zennobex.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.ui.ratings.RatingsClickListener;
import in.zennobex.android.viewmodel.ClickDispatcher;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;

public final class AccountCardSignOutHeaderBinding extends AccountBinding  {

    private static final  ViewDataBinding.IncludedLayouts includedLayouts;
    private static final  SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new  SparseIntArray();
        // Puts notification_layout into slot 3 of the array mapBindings returns, which is the slot
        // the private constructor passes to the superclass as a LinearLayout.
        viewsWithIds.put(R.id.notification_layout, 3);
    }
// views
    @NonNull
    private final  LinearLayout signOutContainer;
    @NonNull
    private final  CustomTextView signUpTextView;

    /**
     * Bits 0x1, 0x2 and 0x4 come from model changes and 0x8 forces a full pass. The initial
     * all-ones value is replaced with 0x8 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public AccountCardSignOutHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-slot array from the view tree under root. Each slot is then cast to the view
        // type the private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private AccountCardSignOutHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, index 0, which setViewModel uses for
        // the view model.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (CustomTextView) bindings[2]
            );
        this.signOutContainer = (LinearLayout) bindings[0];
        // Clears the tag that was used to find this view, leaving the tag free once binding is set
        // up.
        this.signOutContainer.setTag(null);
        this.signUpTextView = (CustomTextView) bindings[1];
        this.signUpTextView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stays true while any bit is still waiting, including bits set by a change that arrives after
     * executeBindings took its snapshot.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 sits inside every mask in executeBindings (0x9, 0xb, 0xd and 0xf), so one
                // invalidation rewrites the visibility, both listeners and the title.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, the registered view model, is handled; any other slot returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AccountHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AccountHeaderViewModel ViewModel, int fieldId) {
        // Field 0 sets 0x1, which all masks include. Field 133 sets 0x2, which only the visibility
        // mask 0xb includes, and field 138 sets 0x4, which only the title mask 0xd includes.
        // Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted. Any other id returns false and leaves the model
        // unchanged.
        if (3 == variableId) {
            setViewModel((AccountHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(AccountHeaderViewModel ViewModel) {
        // Moves the observer to the new model, so the old model's changes stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        // The model is stored before the flags are set and the rebind is requested, so the pass
        // that follows reads the new model.
        this.accountViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during the pass sets fresh bits
            // and earns another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowSignOutHeaderViewVISIBLEViewGONE = 0;
        RatingsClickListener viewModelOnSignInClickAndroidViewViewOnClickListener = null;
        boolean viewModelShowSignOutHeader = false;
        SpannableString viewModelCreateSignUpText = null;
        ClickDispatcher viewModelOnClickListener = null;
        AccountHeaderViewModel viewModel = accountViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null model both listeners stay null, so the writes below remove the
                    // previous model's listeners.
                    if (viewModel != null) {
                        // read viewModel::onSignInClick
                        viewModelOnSignInClickAndroidViewViewOnClickListener = new RatingsClickListener(viewModel, 3);
                        // read viewModel::onClick
                        viewModelOnClickListener = new ClickDispatcher(viewModel, 1);
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // Although createSignUpText is called statically, it is called only when a
                    // model is set; with no model the title is set to null.
                    if (viewModel != null) {
                        // read viewModel.createSignUpText()
                        viewModelCreateSignUpText = AccountHeaderViewModel.createSignUpText();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSignOutHeader
                        viewModelShowSignOutHeader = viewModel.isShowSignOutHeader();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelShowSignOutHeader) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showSignOutHeader ? View.VISIBLE : View.GONE
                    viewModelShowSignOutHeaderViewVISIBLEViewGONE = (viewModelShowSignOutHeader) ? View.VISIBLE : View.GONE;
            }
        }
        // Example: a field-133 change sets 0x2. 0x2 & 0xb is nonzero, so the visibility is
        // rewritten, but 0x2 & 0x9 and 0x2 & 0xd are zero, so the listeners and the title stay as
        // they were.
        if ((dirtyFlags & 0xbL) != 0) {

            this.signOutContainer.setVisibility(viewModelShowSignOutHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.signUpTextView.setOnClickListener(viewModelOnSignInClickAndroidViewViewOnClickListener);
            // titleText gets the model's onClick dispatcher, while signUpTextView gets the sign-in
            // listener.
            this.titleText.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                TextViewBindingAdapter.setText(this.titleText, viewModelCreateSignUpText);
        }
    }
}
