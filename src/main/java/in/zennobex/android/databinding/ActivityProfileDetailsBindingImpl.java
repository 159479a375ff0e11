/*
 * Maps the profile details layout into typed fields. mapBindings fills a 35-slot array, with the
 * root at slot 0 and the 34 ID'd views at slots 1 to 34, and the constructor casts each slot for
 * the superclass. The one variable is a MyAccountSummary, set through setVariable or setViewModel.
 * Either call stores it, flags bit 0x1, notifies listeners and requests a rebind. invalidateAll
 * sets bit 0x2 instead. executeBindings clears every flag and writes to no view, so a rebind only
 * resets hasPendingBindings.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.MyAccountSummary;

/**
 * Binding of activity_profile_details. The account summary is the only variable; the activity fills
 * the views from it itself, so no expression reads it here.
 */
public final class ActivityProfileDetailsBindingImpl extends ActivityProfileDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings resolves every view through sViewsWithIds
        // alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.contentContainer, 2);
        sViewsWithIds.put(R.id.coverImageView, 3);
        sViewsWithIds.put(R.id.headerContainer, 4);
        sViewsWithIds.put(R.id.backIcon, 5);
        sViewsWithIds.put(R.id.avatarCard, 6);
        sViewsWithIds.put(R.id.infoContainer, 7);
        sViewsWithIds.put(R.id.avatarImage, 8);
        sViewsWithIds.put(R.id.nameImage, 9);
        sViewsWithIds.put(R.id.emailImage, 10);
        sViewsWithIds.put(R.id.progressContainer, 11);
        sViewsWithIds.put(R.id.progressImage, 12);
        sViewsWithIds.put(R.id.bottomCardImage, 13);
        sViewsWithIds.put(R.id.countImage, 14);
        sViewsWithIds.put(R.id.statusImage, 15);
        sViewsWithIds.put(R.id.loadingBar, 16);
        sViewsWithIds.put(R.id.logoImage, 17);
        sViewsWithIds.put(R.id.titleText, 18);
        sViewsWithIds.put(R.id.footerLayout, 19);
        sViewsWithIds.put(R.id.statsContainer, 20);
        sViewsWithIds.put(R.id.actionContainer, 21);
        sViewsWithIds.put(R.id.coverImage, 22);
        sViewsWithIds.put(R.id.sideLoader, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.nameHint, 25);
        sViewsWithIds.put(R.id.subtitleText, 26);
        sViewsWithIds.put(R.id.nameText, 27);
        sViewsWithIds.put(R.id.detailText, 28);
        sViewsWithIds.put(R.id.captionHint, 29);
        sViewsWithIds.put(R.id.countText, 30);
        sViewsWithIds.put(R.id.valueText, 31);
        sViewsWithIds.put(R.id.statusText, 32);
        sViewsWithIds.put(R.id.captionText, 33);
        sViewsWithIds.put(R.id.footerText, 34);
    }

    @NonNull
    private final View mboundView0;

    /**
     * One bit per variable (in declaration order), then one for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the highest slot, 34, plus one. Adding a view at slot 35 or above needs this count
        // raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ActivityProfileDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, and each slot number
        // comes from sViewsWithIds. For example, slot 22 is coverImage, passed as a
        // NetworkImageView, and slot 24 is the Toolbar. localFieldCount is 0 because no observable
        // is registered.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[5], (CardView) bindings[6], (ConstraintLayout) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (FrameLayout) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (ProgressBar) bindings[16], (ImageView) bindings[17], (CustomTextView) bindings[18], (RelativeLayout) bindings[19], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[21], (NetworkImageView) bindings[22], (ProgressBar) bindings[23], (Toolbar) bindings[24], (CustomTextView) bindings[25], (CustomTextView) bindings[26], (CustomTextView) bindings[27], (CustomTextView) bindings[28], (CustomTextView) bindings[29], (CustomTextView) bindings[30], (CustomTextView) bindings[31], (CustomTextView) bindings[32], (CustomTextView) bindings[33], (CustomTextView) bindings[34]);
        // Slot 0 is the root. Clearing its tag and then calling setRootTag(root) ties it to this
        // binding before the first invalidateAll.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // 0x2 is the full-rebind bit. It replaces the whole value, including a pending 0x1
            // from setViewModel, but any nonzero value keeps hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 164 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged. A
        // non-MyAccountSummary value for 164 fails the cast.
        if (164 == variableId) {
            setViewModel((MyAccountSummary) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable MyAccountSummary viewModel) {
        // The field is written outside the lock, and null is allowed. Bit 0x1 then marks the
        // variable changed, so hasPendingBindings stays true until the next executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about id 164 before the rebind is requested.
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Bits 0x1 and 0x2 are dropped together, so a variable change and a full rebind lead to
        // the same empty pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The summary is held for the activity; no view of this layout is bound to it.
    }
}
