package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f;
import androidx.databinding.p;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds a layout with no variables and no observed fields. Its views are only collected, never
 * written.
 */
public final class AddressSelectionBinding extends ExchangeAddAddressItemBinding {

    private static final p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so these two ids give the three slots passed to p.P.
        sViewsWithIds.put(R.id.add_address, 1);
        sViewsWithIds.put(R.id.selection_icon, 2);
    }
    private long mDirtyFlags = -1L;

    public AddressSelectionBinding(f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AddressSelectionBinding(f bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so W() has nothing to report and always returns false.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        this.addressItemLayout.setTag(null);

        c0(root);
        N();
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public final void N() {
        synchronized(this) {
            // 0x1 is the only bit ever set. L() stays true from here until j() clears it.
            mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean L() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
