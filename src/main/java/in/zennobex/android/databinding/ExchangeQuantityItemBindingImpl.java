/*
 * Concrete data binding for a quantity row. The public constructor maps the root and four
 * id-tagged views into five slots, and the private constructor hands them to the superclass. The
 * rest manages one dirty flag under the binding's lock: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and no method writes to the views.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

    /**
     * Binds a quantity row with no variables. Slots 1 to 4 come from ids, slot 0 is the root, 5 in
     * total.
     */
    public final class ExchangeQuantityItemBindingImpl extends ExchangeQuantityItemBinding {

        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();

        static {
            // Slot numbers must match the casts in the private constructor: slot 1 is a
            // CustomTextView, 2 an ImageView, 3 a CustomTextView and 4 a plain View.
            sViewsWithIds.put(R.id.quantity_number, 1);
            sViewsWithIds.put(R.id.selection_icon, 2);
            sViewsWithIds.put(R.id.quantity_message_bar, 3);
            sViewsWithIds.put(R.id.quantity_item_divider, 4);
        }

        /**
         * Starts at -1 with every bit set, so a fresh binding reports pending work.
         */
        private long mDirtyFlags = -1;

        public ExchangeQuantityItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
                    sViewsWithIds));
        }

        private ExchangeQuantityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A local field count of 0 means nothing is observed, so onFieldChange can only return false.
            super(bindingComponent, root, 0
                    , (ConstraintLayout) bindings[0]
                    , (View) bindings[4]
                    , (CustomTextView) bindings[3]
                    , (CustomTextView) bindings[1]
                    , (ImageView) bindings[2]
            );
            // Only the root, which the superclass stores as card from slot 0, has its tag cleared.
            this.card.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                // The flag is read while holding the same monitor that invalidateAll and
                // executeBindings take when they write it.
                return mDirtyFlags != 0;
            }
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // A single bit, value 1, stands for "all". Any nonzero value keeps
                // hasPendingBindings true.
                mDirtyFlags = 1;
            }
            // Called after the flag is set, so the scheduled pass finds the binding pending.
            requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Every variable id is reported as accepted and nothing is stored.
            return true;
        }

        @Override
        public void executeBindings() {
            // No expressions are bound, so clearing the flags is all a rebind does.
            synchronized (this) {
                mDirtyFlags = 0;
            }
        }
    }
