/*
 * Connects the onboarding layout's views (zennobex_logo, buttonBar, enableFileLogging,
 * chooseEnvBtn, chooseCustomEnvBtn, joinBtn, exploreBtn) and its root to typed superclass fields.
 * No data flows into them, because the binding has no variables. mapBindings fills an eight-slot
 * array from the id table, and the private constructor casts each slot into the superclass
 * constructor before tagging the root and invalidating. The dirty flag is the only mutable state:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reads it, all
 * under the instance lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.button.CustomButton;

/**
 * Onboarding screen binding. It has no variables, so its only state is one dirty bit.
 */
public final class ActivityOnBoardingBindingImpl extends ActivityOnBoardingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is dirty, until the constructor's invalidateAll() narrows it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root and these ids take slots 1 to 7, hence the 8 passed to mapBindings.
        viewsWithIds.put(R.id.zennobex_logo, 1);
        viewsWithIds.put(R.id.buttonBar, 2);
        viewsWithIds.put(R.id.enableFileLogging, 3);
        viewsWithIds.put(R.id.chooseEnvBtn, 4);
        viewsWithIds.put(R.id.chooseCustomEnvBtn, 5);
        viewsWithIds.put(R.id.joinBtn, 6);
        viewsWithIds.put(R.id.exploreBtn, 7);
    }

    public ActivityOnBoardingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ActivityOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The root in slot 0 is passed last and
        // becomes footerContainer.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (CustomButton) bindings[5], (CustomButton) bindings[4], (Switch) bindings[3], (CustomButton) bindings[7], (ImageView) bindings[1], (CustomButton) bindings[6], (LinearLayout) bindings[0]);
        // footerContainer is the root (slot 0), so this clears the mapping tag before setRootTag
        // stores the binding on it.
        this.footerContainer.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass; hasPendingBindings() stays true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll() and executeBindings() use to
        // write it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The constructor reserves 0 local fields, so no observable is registered to report changes
     * here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    /**
     * No view takes a bound value, so a pass only clears the flag and ends the pending state.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
