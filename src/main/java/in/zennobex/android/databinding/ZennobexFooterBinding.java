/*
 * Binds an AccountSettingsViewModel to a footer with rate-us, guest, sign-out and version
 * sections. The view model comes in only through setVariable (id 4), which observes it in slot 0.
 * Changes to properties 137 and 162 arrive through onFieldChange, and invalidateAll forces a full
 * refresh. executeBindings takes and clears the dirty bits and builds four click listeners from
 * the view model. It reads login state from UserStatus and guest data from AppPreferences; this
 * binding does not observe either source, so both are read only when a rebind runs.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.db.AppPreferences;
import in.zennobex.android.hspdp.ui.views.ClickHandler;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.network.widget.NetworkTopCropImageView;
import in.zennobex.android.ui.ratings.RatingsClickListener;
import in.zennobex.android.viewmodel.ClickDispatcher;
import in.zennobex.android.viewmodel.account.AccountSettingsViewModel;

public final class ZennobexFooterBinding extends ZennobexFooterBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomButton headerButton;
    /**
     * Bit 1 is the view model, bit 2 is property 137, bit 4 is property 162, and bit 8 is a full
     * invalidation. Bits 16 to 128 only record branch choices in the local copy. The constructor's
     * invalidateAll replaces the initial -1 with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 8 to 10; slots 0 to 7 are tagged views.
        sViewsWithIds.put(R.id.description_linear_layout, 8);
        sViewsWithIds.put(R.id.footer_background, 9);
        sViewsWithIds.put(R.id.zennobex_logo, 10);
    }


    public ZennobexFooterBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }

    private ZennobexFooterBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A slot count of 1 reserves observable slot 0 for the view model.
        super(_bindingComponent, _root, 1, (LinearLayout) bindings[8], (RelativeLayout) bindings[9],
                (CustomTextView) bindings[5], (LinearLayout) bindings[3], (NetworkTopCropImageView) bindings[10],
                (CustomTextView) bindings[7], (CustomTextView) bindings[4], (RelativeLayout) bindings[1],
                (CustomTextView) bindings[6]);
        this.rateUsLayout.setTag(null);
        this.guestLayout.setTag(null);
        this.footerActionText.setTag(null);
        // The root and the header button are not exposed by the base class; the header button
        // receives a click handler in executeBindings.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerButton = (CustomButton) bindings[2];
        this.headerButton.setTag(null);
        this.guestActionText.setTag(null);
        this.signOutLayout.setTag(null);
        this.versionLabelText.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    // Marks the dirty bits belonging to the changed view model property.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int variableId) {
        if (localFieldId != 0) {
            return false;
        }

        AccountSettingsViewModel viewModel = (AccountSettingsViewModel) object;

        // Id 0 sets bit 1, which every mask contains, so the whole footer refreshes. Id 137
        // refreshes only the sign-out visibility (mask 11), and id 162 refreshes only the version
        // label (mask 13). Other ids return false.
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (variableId == 137) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (variableId == 162) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = false;

        // Registration, the dirty bit, the notification and the rebind request happen inline, in
        // that order. Any other id returns false.
        if (4 == variableId) {
            AccountSettingsViewModel viewModel = (AccountSettingsViewModel) object;
            // Registers in slot 0 so later property changes reach onFieldChange.
            this.updateRegistration(0, viewModel);
            this.viewModel = viewModel;

            synchronized (this) {
                mDirtyFlags |= 1;
            }

            // Notifies listeners of this binding that variable 4 changed before the rebind is
            // queued.
            this.notifyPropertyChanged(4);
            this.requestRebind();
            handled = true;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AccountSettingsViewModel viewModel = this.viewModel;
        ClickDispatcher dispatcher;
        ClickHandler clickHandler;
        RatingsClickListener ratingsListener;
        // Written fully qualified because the imported ClickDispatcher from the viewmodel package
        // already claims the simple name.
        in.zennobex.android.hsplp.ui.xltile.ClickDispatcher tileClickListener;
        int guestLayoutVisibility;
        String versionLabel;
        int signOutVisibility;
        // Mask 15 covers all four input bits.
        if ((flags & 15L) != 0L) {
            signOutVisibility = View.GONE;
            long listenerFlags = flags & 9L;
            // Mask 9 (view model or invalidation) rebuilds all four listeners, each from the view
            // model and a fixed integer, and recomputes the guest visibility. The guest layout
            // shows only for a logged-out user who has guest data. A null view model gives null
            // listeners and a hidden guest layout.
            if (listenerFlags != 0L) {
                boolean showGuestLayout;
                if (viewModel != null) {
                    dispatcher = new ClickDispatcher(viewModel, 2);
                    clickHandler = new ClickHandler(viewModel, 12);
                    ratingsListener = new RatingsClickListener(viewModel, 4);
                    tileClickListener = new in.zennobex.android.hsplp.ui.xltile.ClickDispatcher(viewModel, 10);
                    showGuestLayout = !UserStatus.getInstance().getLoginStatus() && AppPreferences.hasGuestData();
                } else {
                    dispatcher = null;
                    clickHandler = null;
                    showGuestLayout = false;
                    ratingsListener = null;
                    tileClickListener = null;
                }

                if (showGuestLayout) {
                    flags |= 128L;
                } else {
                    flags |= 64L;
                }

                guestLayoutVisibility = showGuestLayout ? View.VISIBLE : View.GONE;
            } else {
                dispatcher = null;
                clickHandler = null;
                guestLayoutVisibility = 0;
                ratingsListener = null;
                tileClickListener = null;
            }

            long loginFlags = flags & 11L;
            // The sign-out section starts GONE and becomes visible (0 is View.VISIBLE) only when
            // the view model is set and UserStatus reports a login. Example: a property-137 change
            // gives flags 2, so the listeners are skipped, login is re-read, and only
            // signOutLayout is updated. The 0 in the else branch is never written, because the
            // write is guarded by the same mask 11.
            if (loginFlags != 0L) {
                boolean loginStatus;
                if (viewModel != null) {
                    loginStatus = UserStatus.getInstance().getLoginStatus();
                } else {
                    loginStatus = false;
                }

                if (loginStatus) {
                    flags |= 32L;
                } else {
                    flags |= 16L;
                }

                if (loginStatus) {
                    signOutVisibility = 0;
                }
            } else {
                signOutVisibility = 0;
            }

            // Mask 13 applies here. A null view model passes null as the version label text.
            if ((flags & 13L) != 0L && viewModel != null) {
                versionLabel = viewModel.getVersionLabel();
            } else {
                versionLabel = null;
            }
        } else {
            versionLabel = null;
            dispatcher = null;
            clickHandler = null;
            guestLayoutVisibility = 0;
            signOutVisibility = 0;
            ratingsListener = null;
            tileClickListener = null;
        }

        // Each write repeats the mask its value was computed under, so a default from a skipped
        // branch never reaches a view.
        if ((flags & 9L) != 0L) {
            this.rateUsLayout.setOnClickListener(ratingsListener);
            this.guestLayout.setVisibility(guestLayoutVisibility);
            this.footerActionText.setOnClickListener(tileClickListener);
            this.headerButton.setOnClickListener(clickHandler);
            this.guestActionText.setOnClickListener(dispatcher);
        }

        if ((flags & 11L) != 0L) {
            this.signOutLayout.setVisibility(signOutVisibility);
        }

        if ((flags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.versionLabelText, versionLabel);
        }

    }
}
