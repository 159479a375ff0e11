/*
 * Binds the delete-account agreement screen: a root ConstraintLayout, a web view container, text
 * and checkbox views, two buttons, a dot loader and an included message bar. The constructor maps
 * the inflated tree into a nine-slot array, hands slots 1 to 8 to the superclass and keeps slot 0
 * as the root. It then marks everything dirty through invalidateAll(). The screen declares no
 * variables of its own. Its only observed field is the included message bar, so pending state and
 * rebinds are passed on to that child binding.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Dirty bit 1 marks a change in the included message bar. Bit 2 is the full rebind set by invalidateAll().
 */
public final class DeleteAgreementBinding extends FragmentDeleteAccountBinding {
    /**
     * Nine slots: 0 is the root, 1 is the included message bar, 2 to 8 are the id-only views
     * listed in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Places the message_bar_layout include, inflated inside the root at slot 0, into slot 1.
        // The superclass later casts that slot to MessageBarBinding.
        sIncludes.setIncludes(0, new String[]{"message_bar_layout"}, new int[]{1}, new int[]{R.layout.message_bar_layout});
        // Each put pairs a view id with its slot index, and these indexes match the objArr casts
        // in the private constructor, for example slot 7 becomes the agree CustomButton. Changing
        // an index here without changing the cast there gives the wrong view or a
        // ClassCastException.
        sViewsWithIds.put(R.id.web_view_container, 2);
        sViewsWithIds.put(R.id.delete_info, 3);
        sViewsWithIds.put(R.id.agreement_text_view, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.cancel_button, 6);
        sViewsWithIds.put(R.id.agree_button, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    public DeleteAgreementBinding(DataBindingComponent fVar, @NonNull View view) {
        this(fVar, view, ViewDataBinding.mapBindings(fVar, view, 9, sIncludes, sViewsWithIds));
    }

    private DeleteAgreementBinding(DataBindingComponent fVar, View view, Object[] objArr) {
        // The 1 is the local field count, reserving observer slot 0 for the included message bar,
        // which onFieldChange() checks for.
        super(fVar, view, 1, (CustomButton) objArr[7], (CheckedTextView) objArr[4], (BottomButton) objArr[6], (CustomTextView) objArr[3], (LinearLayout) objArr[5], (MessageBarBinding) objArr[1], (DotLoader) objArr[8], (WebView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its pending bindings run with this one.
        setContainedBinding(this.includedLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local dirty bits, this stays pending while the message bar child has work
        // of its own.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the child too, so a full rebind of this screen also redraws the message bar.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, the message bar, is registered. Events from any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedLayout((MessageBarBinding) object, fieldId);
    }

    private boolean onChangeIncludedLayout(MessageBarBinding messageBarBinding, int i) {
        // Only field id 0, a change to the whole bound object, marks bit 1. Events for specific
        // properties return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view here depends on data, so the flags are just cleared. The included bar's
            // bindings then run through executeBindingsOn().
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing anything, because the layout
        // declares no variables.
        return true;
    }
}
