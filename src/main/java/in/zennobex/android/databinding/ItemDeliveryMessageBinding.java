/*
 * Binds one message item to views 1 to 8: a status icon, a message line, a card with its own
 * background and text colors, an underlined preorder note, a secondary line, a suffix and a
 * trailing row. A new view model or a property change on it sets bit 0x1, and invalidateAll sets
 * 0x2. Both end in requestRebind, and executeBindings then reads every getter in one pass and
 * writes all eight views. Each toggled view is VISIBLE or GONE according to one has/is flag of the
 * model, so a null view model hides all six toggled views.
 */
package in.zennobex.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds a DeliveryMessageViewModel onto nine views. In mDirtyFlags, bit 0x1 means the view model
 * changed and 0x2 means a full rebind. executeBindings() redraws every view when either bit is set.
 */
public final class ItemDeliveryMessageBinding extends DeliveryMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits, written under synchronized(this) after construction; zero means nothing
     * is left to bind.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final CustomTextView mboundView2;

    @NonNull
    private final CardView mboundView3;

    @NonNull
    private final CustomTextView mboundView4;

    @NonNull
    private final CustomTextView mboundView5;

    @NonNull
    private final CustomTextView mboundView6;

    @NonNull
    private final CustomTextView mboundView7;

    @NonNull
    private final LinearLayout mboundView8;

    /**
     * mapBindings is asked for 9 slots, which matches bindings[0] to bindings[8] read in the private
     * constructor.
     */
    public ItemDeliveryMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the one setViewModel
        // registers, so onFieldChange only answers for localFieldId 0.
        super(bindingComponent, root, 1
            );
        // All bits are set first.invalidateAll() then narrows this to 0x2, so the first executeBindings() binds everything.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate this view; every bound view below gets
        // the same treatment.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including the all-ones value left by the
        // constructor; only executeBindings resets the mask to zero.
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
            // Overwrites rather than ORs, which replaces the constructor's -1; 0x2 alone passes
            // the 0x3 test in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the registered view model, is observed. A notification with fieldId
        // 0 sets 0x1 and returns true so a rebind follows; any other fieldId returns false and
        // leaves the views alone.
        if (localFieldId != 0) {
            return false;
        }
        in.zennobex.android.viewmodel.DeliveryMessageViewModel viewModel = (in.zennobex.android.viewmodel.DeliveryMessageViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 32 is the only one accepted; another id returns false so the caller knows
        // nothing was set, and a value of the wrong type fails the cast.
        if (32 == variableId) {
            setViewModel((in.zennobex.android.viewmodel.DeliveryMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable in.zennobex.android.viewmodel.DeliveryMessageViewModel ViewModel) {
        // Registers the new model, or null, as observable local field 0 in place of any earlier
        // one, so its later property changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 32 changed, then asks for a rebind that
        // the 0x1 bit will cover.
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the mask under the lock; a change that arrives while the views are
            // being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        in.zennobex.android.viewmodel.DeliveryMessageViewModel viewModel = this.viewModel;
        Boolean hasEddSecondaryMsg = null;
        String message = null;
        // Bits 0x1 and 0x2 are the only triggers here. For example, after invalidateAll the mask
        // is 0x2, and 0x2 & 0x3 = 0x2, so every getter runs.
        long viewModelFlags = dirtyFlags & 0x3L;
        String eddMsg;
        int iconTintColor;
        String eddTextColor;
        in.zennobex.android.hspdp.ui.activity.ClickDispatcher preorderInfoClickListener;
        String eddColor;
        SpannableString underlinedPreorderInfo;
        int messageVisibility;
        int eddSuffixVisibility;
        int nextMessageVisibility;
        int preorderInfoVisibility;
        int eddSecondaryMsgVisibility;
        int cardVisibility;
        String eddSuffix;
        int tickOrCloseIcon;
        String eddSecondaryMsg;
        if (viewModelFlags != 0L) {
            boolean hasNextMessage;
            boolean isInternationalPreorder;
            boolean hasEddSuffix;
            boolean hasEdd;
            boolean hasMsg;
            if (viewModel != null) {
                eddSuffix = viewModel.getEddSuffix();
                hasNextMessage = viewModel.hasNextMessage();
                eddMsg = viewModel.getEddMsg();
                hasMsg = viewModel.hasMsg();
                tickOrCloseIcon = viewModel.getTickOrCloseIcon();
                message = viewModel.getMsg();
                hasEddSecondaryMsg = viewModel.hasEddSecondaryMsg();
                eddSecondaryMsg = viewModel.getEddSecondaryMsg();
                isInternationalPreorder = viewModel.isInternationalPreorder();
                iconTintColor = viewModel.getIconTintColor();
                eddTextColor = viewModel.getEddTextColor();
                // A new listener is built on every bind from the view model and the number 10; it
                // becomes the preorder note's click handler.
                preorderInfoClickListener = new in.zennobex.android.hspdp.ui.activity.ClickDispatcher(viewModel, 10);
                underlinedPreorderInfo = viewModel.getUnderlinedPreorderInfo();
                hasEddSuffix = viewModel.hasEddSuffix();
                eddColor = viewModel.getEddColor();
                hasEdd = viewModel.hasEdd();
            }
            else {
                // With no view model the strings and the listener are null and every flag is
                // false, so each toggled view ends up GONE and the icon resource and tint are both
                // 0.
                eddSuffix = null;
                eddMsg = null;
                preorderInfoClickListener = null;
                underlinedPreorderInfo = null;
                message = null;
                eddSecondaryMsg = null;
                eddTextColor = null;
                eddColor = null;
                hasEdd = false;
                hasEddSuffix = false;
                hasNextMessage = false;
                hasMsg = false;
                tickOrCloseIcon = 0;
                isInternationalPreorder = false;
                iconTintColor = 0;
            }
            // Bits 0x4 through 0x2000 record which side of each flag was taken; the view writes
            // below depend only on the 0x3 bits.
            if (viewModelFlags != 0L) {
                dirtyFlags |= hasNextMessage ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasMsg ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= isInternationalPreorder ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasEddSuffix ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hasEdd ? 0x200L : 0x100L;
            }
            nextMessageVisibility = hasNextMessage ? View.VISIBLE : View.GONE;
            messageVisibility = hasMsg ? View.VISIBLE : View.GONE;
            // The secondary flag is a boxed Boolean, and safeUnbox turns null (as when the view
            // model is null) into false, which gives GONE.
            boolean showEddSecondaryMsg = androidx.databinding.ViewDataBinding.safeUnbox(hasEddSecondaryMsg);
            preorderInfoVisibility = isInternationalPreorder ? View.VISIBLE : View.GONE;
            eddSuffixVisibility = hasEddSuffix ? View.VISIBLE : View.GONE;
            cardVisibility = hasEdd ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= showEddSecondaryMsg ? 0x800L : 0x400L;
            }
            eddSecondaryMsgVisibility = showEddSecondaryMsg ? View.VISIBLE : View.GONE;
        }
        else {
            // This branch runs only when neither 0x1 nor 0x2 is set, and then the 0x3 test below
            // skips every view write, so these values are never applied.
            eddSecondaryMsg = null;
            eddSuffix = null;
            eddMsg = null;
            preorderInfoClickListener = null;
            underlinedPreorderInfo = null;
            eddTextColor = null;
            eddColor = null;
            tickOrCloseIcon = 0;
            cardVisibility = 0;
            preorderInfoVisibility = 0;
            messageVisibility = 0;
            eddSecondaryMsgVisibility = 0;
            iconTintColor = 0;
            eddSuffixVisibility = 0;
            nextMessageVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Resource 0 clears the icon background; the tint applied at the end uses the model's
            // color as a single-state list.
            mboundView1.setBackgroundResource(tickOrCloseIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, message);
            mboundView2.setVisibility(messageVisibility);
            CardView mboundView3 = this.mboundView3;
            int none = in.zennobex.android.viewmodel.BaseImageViewModel.NONE;
            try {
                // parseColor throws for a null or unrecognized string. The exception is logged,
                // the card keeps its current background color, and binding goes on with the
                // remaining views.
                mboundView3.setCardBackgroundColor(Color.parseColor(eddColor));
            } catch (Exception e) {
                in.zennobex.android.util.CrashLogger.logException(e);
            }
            this.mboundView3.setVisibility(cardVisibility);
            TextView mboundView4 = this.mboundView4;
            try {
                // The same guard applies to the card's text color: a bad value is logged and the
                // text is still set on the next line.
                mboundView4.setTextColor(Color.parseColor(eddTextColor));
            } catch (Exception e) {
                in.zennobex.android.util.CrashLogger.logException(e);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, eddMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, underlinedPreorderInfo);
            mboundView5.setVisibility(preorderInfoVisibility);
            // With a null view model the listener is null, which detaches any click listener from
            // the preorder note.
            mboundView5.setOnClickListener(preorderInfoClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, eddSecondaryMsg);
            mboundView6.setVisibility(eddSecondaryMsgVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, eddSuffix);
            mboundView7.setVisibility(eddSuffixVisibility);
            mboundView8.setVisibility(nextMessageVisibility);
            // api target 21
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                mboundView1.setBackgroundTintList(ColorStateList.valueOf(iconTintColor));
            }
        }
    }
}
