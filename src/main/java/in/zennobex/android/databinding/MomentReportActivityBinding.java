/*
 * Binds the moment report screen to one MomentReportViewModel, observed through local field slot
 * 0. A change notification from it sets one dirty bit per field id, and executeBindings then
 * refreshes only the affected views. Email and phone input visibility comes from the global login
 * status; click dispatchers and the photo URL come from the view model; captchaInput's enabled
 * state comes from optionsListReady. Bit 0x1 marks the whole view model, 0x2 field 58, 0x4 field
 * 78 and 0x8 a full rebind.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditBox;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.model.UserStatus;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.BaseImageViewModel;
import in.zennobex.android.viewmodel.moments.MomentReportViewModel;

public final class MomentReportActivityBinding extends MomentReportBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * toolbar, help_understand_issue and comments have ids but no expressions; they fill slots 6
     * to 8 of the 9-slot array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.help_understand_issue, 7);
        sViewsWithIds.put(R.id.comments, 8);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MomentReportActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MomentReportActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the view model that setViewModel registers.
        super(bindingComponent, root, 1
                , (EditText) bindings[8]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (CustomTextView) bindings[7]
                , (Button) bindings[5]
                , (NetworkImageView) bindings[1]
                , (CustomEditBox) bindings[4]
                , (Toolbar) bindings[6]
        );
        // Clearing each tag removes the marker data binding used to find the view, leaving tags
        // free for other use.
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.photoView.setTag(null);
        this.captchaInput.setTag(null);
        setRootTag(root);
        // invalidate target to trigger a call to rebind.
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
            // 8 is the full-rebind bit and every mask in executeBindings includes it, so all views
            // are refreshed.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((MomentReportViewModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 is a whole-object change and marks bit 0x1, which every derived value depends on.
     * Fields 58 and 78 mark only login visibility and the enabled state respectively. Returning
     * true makes ViewDataBinding schedule a rebind; unknown ids return false.
     */
    private boolean onChangeViewModel(MomentReportViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 71 is the view model; other ids return false.
        if (71 == variableId) {
            setViewModel((MomentReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(MomentReportViewModel ViewModel) {
        // updateRegistration moves the change listener from the previous view model to this one,
        // or drops it for null, so a replaced view model no longer marks bits.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change notified during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MomentReportViewModel vm = viewModel;
        String vmReportImageUrl = null;
        int vmLoginStatusViewGONEViewVISIBLE = 0;
        in.zennobex.android.hsplp.ui.activity.ClickDispatcher vmClickDispatcher = null;
        in.zennobex.android.hspdp.ui.activity.ClickDispatcher vmReportClickDispatcher = null;
        boolean vmOptionsListReady = false;
        boolean vmLoginStatus = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers view model replaced, field 78 or full rebind. With a null view model
            // optionsListReady stays false and captchaInput is disabled.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.optionsListReady
                    vmOptionsListReady = vm.isOptionsListReady();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmOptionsListReady) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // Fresh dispatcher objects are built on each such pass. With a null view model both
            // click listeners and the image URL are set to null.
            if ((dirtyFlags & 0x9L) != 0 && vm != null) {
                vmReportClickDispatcher = new in.zennobex.android.hspdp.ui.activity.ClickDispatcher(vm, 16);
                vmClickDispatcher = new in.zennobex.android.hsplp.ui.activity.ClickDispatcher(vm, 13);
                // read vm.reportImageUrl
                vmReportImageUrl = vm.getReportImageUrl();
            }
            // 0xb covers view model replaced, field 58 or full rebind. The status comes from
            // UserStatus but is read only when a view model is set; with none it stays false and
            // both inputs are shown.
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // the login state is taken from the global user status
                    vmLoginStatus = UserStatus.getInstance().getLoginStatus();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (vmLoginStatus) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read loginStatus ? View.GONE : View.VISIBLE
                vmLoginStatusViewGONEViewVISIBLE = ((vmLoginStatus) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Example: logged in hides emailInput and phoneInput with GONE; logged out shows them.
        if ((dirtyFlags & 0xbL) != 0) {
            this.emailInput.setVisibility(vmLoginStatusViewGONEViewVISIBLE);
            this.phoneInput.setVisibility(vmLoginStatusViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // submitButton gets the hsplp dispatcher built with 13, and captchaInput the hspdp one
            // built with 16.
            this.submitButton.setOnClickListener(vmClickDispatcher);
            BaseImageViewModel.setNetworkImageUrl(this.photoView, vmReportImageUrl);
            this.captchaInput.setOnClickListener(vmReportClickDispatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.captchaInput.setEnabled(vmOptionsListReady);
        }
    }
}
