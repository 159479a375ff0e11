/*
 * Binds an AccountHeaderViewModel to a guest-user account header: title, subtitle, detail and
 * footer texts, three visibility switches and two click listeners. setAccount registers the model
 * as local field 0, and onFieldChange turns each known property id into its own bit in
 * mDirtyFlags. executeBindings takes and clears that mask under the object lock, reads only the
 * getters whose bits are set, and writes only the matching views. The phone check reads the
 * UserStatus singleton rather than the model, so it is re-read only on a new model or a full
 * refresh.
 */
package in.zennobex.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hspdp.ui.activity.ClickDispatcher;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.viewmodel.account.AccountHeaderViewModel;
import in.zennobex.android.viewmodel.account.AccountLoginClickListener;

public final class AccountCardGuestUserHeaderBinding extends AccountInfoBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only heyText is found by resource id; mapBindings puts it in slot 7 of the bindings array
     * that the private constructor hands to the superclass.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending-change bits, guarded by this object's lock: 1 = model replaced or field 0, 2 = field
     * 133, 4 = field 161, 8 = field 75, 16 = field 160, 32 = field 40, 64 = full refresh.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.heyText, 7);
    }

    public AccountCardGuestUserHeaderBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        // The mask is read under the same lock its writers use, and any set bit means
        // executeBindings still has work.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask executeBindings tests, so every view is rewritten on the
            // next pass.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Local field 0 is the model registered by setAccount; nothing else is observed.
        if (localFieldId != 0) {
            return false;
        }
        AccountHeaderViewModel accountHeaderViewModel = (AccountHeaderViewModel) object;
        // Each id selects the views to refresh. For example, field 161 sets bit 4, and the only
        // tested mask holding 4 is 69 (64+4+1), so only detailText is rewritten. Field 0 sets bit
        // 1, which every mask contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 133) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (fieldId == 161) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId == 160) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else if (fieldId != 40) {
            return handled;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (3 == variableId) {
            setAccount((AccountHeaderViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setAccount(AccountHeaderViewModel accountHeaderViewModel) {
        // Moves the change listener to this model under local field 0, so its notifications reach
        // onFieldChange.
        updateRegistration(0, accountHeaderViewModel);
        this.mAccount = accountHeaderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask in one locked step means a change that arrives during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountHeaderViewModel accountHeaderViewModel = this.mAccount;
        int rootVisibility = 0;
        ClickDispatcher clickDispatcher;
        AccountLoginClickListener accountLoginClickListener;
        int iconPrimaryVisibility;
        int titlePrimaryVisibility;
        int iconSecondaryVisibility;
        String titleText;
        String subtitleText;
        String actionText;
        String detail;
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 65) != 0) {
                boolean titleVisible;
                boolean hasPhone;
                if (accountHeaderViewModel != null) {
                    // Both listeners are rebuilt on each pass with bit 1 or 64, and
                    // ClickDispatcher wraps the model with case 13. With no model both are null,
                    // which clears the click handlers.
                    clickDispatcher = new ClickDispatcher(accountHeaderViewModel, 13);
                    titleVisible = accountHeaderViewModel.isTitleVisible();
                    hasPhone = !TextUtils.isEmpty(UserStatus.getInstance().getPhone());
                    accountLoginClickListener = new AccountLoginClickListener();
                } else {
                    clickDispatcher = null;
                    accountLoginClickListener = null;
                    titleVisible = false;
                    hasPhone = false;
                }
                if ((dirtyFlags & 65) != 0) {
                    dirtyFlags |= titleVisible ? 20480 : 10240;
                }
                if ((dirtyFlags & 65) != 0) {
                    dirtyFlags |= hasPhone ? 1024 : 512;
                }
                // titleVisible true gives titlePrimary VISIBLE and iconPrimary GONE; false swaps
                // them, so exactly one of the pair shows.
                titlePrimaryVisibility = titleVisible ? View.VISIBLE : View.GONE;
                iconPrimaryVisibility = titleVisible ? View.GONE : View.VISIBLE;
                if (!hasPhone) {
                    iconSecondaryVisibility = View.GONE;
                } else {
                    iconSecondaryVisibility = View.VISIBLE;
                }
            } else {
                clickDispatcher = null;
                accountLoginClickListener = null;
                iconPrimaryVisibility = 0;
                titlePrimaryVisibility = 0;
                iconSecondaryVisibility = 0;
            }
            if ((dirtyFlags & 67) != 0) {
                boolean hidden;
                if (accountHeaderViewModel != null) {
                    hidden = accountHeaderViewModel.isHidden();
                } else {
                    hidden = false;
                }
                if ((dirtyFlags & 67) != 0) {
                    dirtyFlags |= hidden ? 256 : 128;
                }
                // rootVisibility starts at 0 (View.VISIBLE), so only a true isHidden hides the
                // card; a null model leaves it visible.
                if (hidden) {
                    rootVisibility = View.GONE;
                }
            }
            // Each text is read when its own bit, bit 1 or bit 64 is set. For example, field 75
            // sets bit 8, mask 73 (64+8+1) matches, and the title is fetched. A null model gives
            // null text.
            titleText = (dirtyFlags & 73) != 0 && accountHeaderViewModel != null ? accountHeaderViewModel.getTitle() : null;
            subtitleText = (dirtyFlags & 81) != 0 && accountHeaderViewModel != null ? accountHeaderViewModel.getSubtitle() : null;
            actionText = (dirtyFlags & 97) != 0 && accountHeaderViewModel != null ? accountHeaderViewModel.getActionText() : null;
            detail = (dirtyFlags & 69) != 0 && accountHeaderViewModel != null ? accountHeaderViewModel.getDetailText() : null;
        } else {
            accountLoginClickListener = null;
            clickDispatcher = null;
            titleText = null;
            subtitleText = null;
            detail = null;
            actionText = null;
            iconPrimaryVisibility = 0;
            titlePrimaryVisibility = 0;
            iconSecondaryVisibility = 0;
            rootVisibility = 0;
        }
        if ((dirtyFlags & 65) != 0) {
            this.iconPrimary.setVisibility(iconPrimaryVisibility);
            this.titlePrimary.setVisibility(titlePrimaryVisibility);
            this.titlePrimary.setOnClickListener(accountLoginClickListener);
            this.iconSecondary.setVisibility(iconSecondaryVisibility);
            // footerText carries both the dispatcher click and the action text.
            this.footerText.setOnClickListener(clickDispatcher);
        }
        if ((dirtyFlags & 73) != 0) {
            TextViewBindingAdapter.setText(this.titlePrimary, titleText);
        }
        if ((dirtyFlags & 67) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 81) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
        }
        if ((dirtyFlags & 69) != 0) {
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
        if ((dirtyFlags & 97) != 0) {
            // footerText gets its listener under mask 65 but its text under 97, so a field-40
            // change updates only the text.
            TextViewBindingAdapter.setText(this.footerText, actionText);
        }
    }

    private AccountCardGuestUserHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[3], (CustomTextView) bindings[7], (CustomTextView) bindings[2], (ImageView) bindings[4], (CustomTextView) bindings[5], (CustomTextView) bindings[1], (CustomTextView) bindings[6]);
        // Every bit is set until invalidateAll replaces the mask with 64.
        this.mDirtyFlags = -1;
        this.iconPrimary.setTag(null);
        this.titlePrimary.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconSecondary.setTag(null);
        this.subtitle.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        // Schedules the first full pass. With no account yet, it writes null texts, shows
        // iconPrimary, hides titlePrimary and iconSecondary, and clears both listeners.
        invalidateAll();
    }
}
