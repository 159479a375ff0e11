/*
 * Keeps an account header card in step with an AccountHeaderViewModel. The view model is observed
 * as local field 0, and setViewModel, onFieldChange and invalidateAll only record dirty bits and
 * request a rebind. executeBindings then takes and clears those bits under the object lock,
 * computes only the values their masks call for and writes the matching views. Login state and the
 * stored phone come from the UserStatus singleton rather than the view model, so a change there
 * shows up only on a pass started by some view-model bit.
 */
package in.zennobex.android.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.hsplp.ui.activity.ClickDispatcher;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;

/**
 * Header card showing the user's name, initials or avatar, and phone or e-mail. Bits 0x1 to 0x100
 * of mDirtyFlags each mark one changed source and 0x200 marks a full rebind. executeBindings refreshes only the
 * views whose mask overlaps the pending bits.
 */
public final class AccountCardSignInHeaderBinding extends AccountHeaderBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills its seven slots
     * from the layout's binding tags alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Name text, rewritten from getUserName when mask 0x205 is hit.
     */
    @NonNull
    private final in.zennobex.android.components.textview.CustomTextView mboundView1;
    /**
     * Frame whose click listener is a ClickDispatcher over the view model, replaced when mask
     * 0x201 is hit.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Initials text, whose visibility is the inverse of the avatar's; both are set under mask
     * 0x211.
     */
    @NonNull
    private final in.zennobex.android.components.textview.CustomTextView mboundView3;
    /**
     * Contact icon, whose background is the mobile or at-sign drawable, set under mask 0x241.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * -1 sets every bit, but the constructor's call to invalidateAll replaces it with 0x200 before any bind.
     */
    private long mDirtyFlags = -1L;

    public AccountCardSignInHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, cover every bindings index that the private constructor
        // reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AccountCardSignInHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, which setViewModel registers as field 0.
        super(bindingComponent, root, 1
                , (in.zennobex.android.components.textview.CustomTextView) bindings[6]
                , (in.zennobex.android.network.widget.NetworkCircleImageView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping so the binding tag does not stay on the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (in.zennobex.android.components.textview.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (in.zennobex.android.components.textview.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view holds model data.
        invalidateAll();
    }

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
        synchronized (this) {
            // 512 is 0x200, which every mask in executeBindings includes, so a full rebind refreshes every view.
            mDirtyFlags = 512;
        }
        // requestRebind defers executeBindings, so several invalidations before the next pass fold
        // into one pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other index is reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        // Field id 0 is the data-binding id for a change to all properties; it sets 0x1, which
        // reruns every computation.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown ids return false and leave the flags untouched, so no rebind follows.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view-model variable, the same id setViewModel announces; any other id
        // returns false to tell the caller it was not applied.
        if (3 == variableId) {
            setViewModel((in.zennobex.android.viewmodel.account.AccountHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(in.zennobex.android.viewmodel.account.AccountHeaderViewModel ViewModel) {
        // Moves the property listener from the old model to the new one before storing it, so the
        // old model's changes stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask in executeBindings, so replacing the view model, even with null,
            // recomputes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that its view-model variable changed.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives
            // mid-pass sets fresh bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountHeaderViewModel viewModel = this.mViewModel;
        java.lang.String viewModelNameInitials;
        android.graphics.drawable.Drawable contactIconDrawable;
        boolean hasPhone;
        int loginStatusVisibility;
        java.lang.String viewModelProfileImage;
        ClickDispatcher clickDispatcher;
        int profileImageVisibility;
        int nameInitialsVisibility;
        java.lang.String viewModelUserName;

        // 0x3ff covers every stored bit, 0x1 to 0x200. When none is set, the else branch gives
        // defaults and no later write runs, because each write needs one of these bits.
        if ((dirtyFlags & 0x3ffL) != 0) {
            viewModelNameInitials = (dirtyFlags & 0x209L) != 0 && viewModel != null ? viewModel.getNameInitials() : null;
            if ((dirtyFlags & 0x3c1L) != 0) {
                // hasPhone is false whenever the view model is null, even if UserStatus holds a
                // phone, so a cleared model falls back to the e-mail branch and the at-sign icon.
                hasPhone = viewModel != null && !TextUtils.isEmpty(UserStatus.getInstance().getPhone());
                // 0x2000 selects the formatted mobile, 0x1000 the e-mail for the title text
                if (hasPhone) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
                if ((dirtyFlags & 0x241L) != 0) {
                    dirtyFlags |= hasPhone ? 0x20000L : 0x10000L;
                }
                // Example: only id 160 changed, giving 0x80. 0x3c1 matches, so hasPhone is
                // computed, but 0x241 does not, so the drawable stays null, the icon is left as it
                // is and only the contact text is rewritten.
                contactIconDrawable = (dirtyFlags & 0x241L) != 0
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(),
                        hasPhone ? R.drawable.ic_mobile : R.drawable.ic_at) : null;
            }
            else {
                // With no contact bit set these placeholders are never written, since the icon and
                // contact text are guarded by the same masks.
                contactIconDrawable = null;
                hasPhone = false;
            }
            if ((dirtyFlags & 0x203L) != 0) {
                // A null view model counts as signed out, which hides the whole card at the root.
                boolean loginStatus = viewModel != null && UserStatus.getInstance().getLoginStatus();
                dirtyFlags |= loginStatus ? 0x800L : 0x400L;
                loginStatusVisibility = loginStatus ? View.VISIBLE : View.GONE;
            }
            else {
                loginStatusVisibility = View.VISIBLE;
            }
            viewModelProfileImage = (dirtyFlags & 0x221L) != 0 && viewModel != null ? viewModel.getProfileImage() : null;
            // A new ClickDispatcher wraps the view model with the constant 12 on each pass that
            // hits 0x201; with a null model the frame's listener is set to null.
            clickDispatcher = (dirtyFlags & 0x201L) != 0 && viewModel != null ? new ClickDispatcher(viewModel, 12) : null;
            if ((dirtyFlags & 0x211L) != 0) {
                boolean hasProfileImage = viewModel != null && viewModel.hasProfileImage();
                dirtyFlags |= hasProfileImage ? 0x88000L : 0x44000L;
                profileImageVisibility = hasProfileImage ? View.VISIBLE : View.GONE;
                // Avatar and initials are mutually exclusive: one is VISIBLE and the other GONE.
                nameInitialsVisibility = hasProfileImage ? View.GONE : View.VISIBLE;
            }
            else {
                profileImageVisibility = View.VISIBLE;
                nameInitialsVisibility = View.VISIBLE;
            }
            viewModelUserName = (dirtyFlags & 0x205L) != 0 && viewModel != null ? viewModel.getUserName() : null;
        }
        else {
            viewModelNameInitials = null;
            contactIconDrawable = null;
            hasPhone = false;
            loginStatusVisibility = View.VISIBLE;
            viewModelProfileImage = null;
            clickDispatcher = null;
            profileImageVisibility = View.VISIBLE;
            nameInitialsVisibility = View.VISIBLE;
            viewModelUserName = null;
        }
        // Only the getter picked by hasPhone runs and the other value stays null; outside the
        // contact branch neither bit is set, so both are null.
        java.lang.String viewModelUserEmail = (dirtyFlags & 0x1000L) != 0 && viewModel != null ? viewModel.getUserEmail() : null;
        java.lang.String viewModelFormattedMobile = (dirtyFlags & 0x2000L) != 0 && viewModel != null ? viewModel.getFormattedMobile() : null;
        long contactFlags = dirtyFlags & 0x3c1L;
        // For example, a view model plus a stored phone gives the formatted mobile, and no phone
        // gives the e-mail.
        java.lang.String contactText = contactFlags != 0 ? (hasPhone ? viewModelFormattedMobile : viewModelUserEmail) : null;

        // Each write uses the same mask as the value it shows, so the defaults computed above
        // never reach a view.
        if ((dirtyFlags & 0x203L) != 0) {
            this.mboundView0.setVisibility(loginStatusVisibility);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserName);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView2.setOnClickListener(clickDispatcher);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameInitials);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.mboundView3.setVisibility(nameInitialsVisibility);
            this.avatarImage.setVisibility(profileImageVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.mboundView5.setBackground(contactIconDrawable);
        }
        if (contactFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contactText);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Passes null as the image when the view model is null.
            AccountHeaderViewModel.loadProfileImage(this.avatarImage, viewModelProfileImage);
        }
    }
}
