/*
 * Binds one connect-section row, made of an icon, a title and a clickable container, all read from
 * an AccountConnectViewModel. setVariable() stores the model, subscribes to its changes and sets a
 * dirty bit, and onFieldChange() turns change notifications into further bits. executeBindings()
 * takes and clears the bits under a lock and writes only the views those bits cover. The icon and
 * click listener are refreshed on bit 0x1 or 0x4, and the title on any bit.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hspdp.ui.activity.ClickDispatcher;
import in.zennobex.android.viewmodel.BaseImageViewModel;
import in.zennobex.android.viewmodel.account.AccountConnectViewModel;

public final class ConnectSectionItemBinding extends ProfileHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the view model was replaced or field 0 changed, 0x2 means field 19 changed,
     * and 0x4 means a full refresh from invalidateAll(). Starting at -1 makes the first executeBindings() apply everything.
     */
    private long mDirtyFlags = -1L;

    public ConnectSectionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConnectSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0, which setVariable() uses to
        // observe the view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[2]
            , (LinearLayout) bindings[0]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field id 0 means the whole model changed and maps to 0x1; id 19 maps to 0x2, which only the
     * title check covers. Any other id returns false and sets no bits.
     */
    private boolean onChangeViewModel(AccountConnectViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AccountConnectViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 20 is the only variable id this binding accepts; any other id leaves everything
        // untouched and returns false.
        if (20 == variableId) {
            // A non-model argument throws ClassCastException here. A null model is accepted, and
            // the next pass then sets icon resource 0, no click listener and null text.
            AccountConnectViewModel viewModel = (AccountConnectViewModel) variable;
            // Marking 0x1 makes the next executeBindings() rewrite the icon, the listener and the title from the
            // new model.
            updateRegistration(0, viewModel);
            // updateRegistration on slot 0 stops observing the previous model and starts observing
            // this one, so its later changes reach onFieldChange() with localFieldId 0.
            this.viewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Observers of this binding are told variable 20 changed, then requestRebind()
            // schedules executeBindings().
            notifyPropertyChanged(20);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        ClickDispatcher viewModelOnClickItemAndroidViewViewOnClickListener = null;
        String viewModelConnectSectionText = null;
        int viewModelIconRes = 0;

        // The bits are copied and reset in one locked step, so a change arriving during the writes
        // below sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountConnectViewModel viewModel = this.viewModel;
        // Example: a change to field 19 alone gives 0x2. Since 0x2 & 0x7 is non-zero, the title is
        // reread, but 0x2 & 0x5 is zero, so the icon and listener are left as they were.
        if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {

            if (viewModel != null) {
                // read viewModel.iconRes
                viewModelIconRes = viewModel.getIconRes();
                // read viewModel::onClickItem
                viewModelOnClickItemAndroidViewViewOnClickListener = new ClickDispatcher(viewModel, 14);
            }
        }
                if (viewModel != null) {
                    // read viewModel.connectSectionText
                    viewModelConnectSectionText = viewModel.getConnectSectionText();
                }
        }
        // The icon and listener are always written together, from the same model read above.
        if ((dirtyFlags & 0x5L) != 0) {
            // touches BaseImageViewModel so that its class is initialised
            int initTrigger = BaseImageViewModel.NONE;
            this.iconView.setBackgroundResource(viewModelIconRes);
            this.container.setOnClickListener(viewModelOnClickItemAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The data binding text adapter is used here, and it skips the write when the text has
            // not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelConnectSectionText);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, so the next executeBindings() rewrites every bound view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, that is, from a setVariable(), a field change or
        // invalidateAll() until the next executeBindings().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
