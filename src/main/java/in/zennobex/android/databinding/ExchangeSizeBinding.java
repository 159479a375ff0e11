package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;

/**
 * Five slots: 0 is the root ConstraintLayout, 1 the included exchange_size_bottom_button binding,
 * 2 to 4 the recycler view, dummy view and dot loader registered in sViewsWithIds.
 */
public final class ExchangeSizeBinding extends FragmentExchangeItemReasonBinding {

    private static final androidx.databinding.p.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.p.i(5);
        sIncludes.a(0, new String[] {"exchange_size_bottom_button"}, new int[] {1}, new int[] {R.layout.exchange_size_bottom_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exchange_reason_recyclerview, 2);
        sViewsWithIds.put(R.id.dummy, 3);
        sViewsWithIds.put(R.id.button_dot_loader, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0 marks a change reported by the included binding, bit 1 a full rebind requested by N().
     * Starting at -1 sets every bit, so the first L() returns true.
     */
    private long mDirtyFlags = -1L;

    public ExchangeSizeBinding(@NonNull androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ExchangeSizeBinding(@NonNull androidx.databinding.f bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (in.zennobex.android.components.progress.DotLoader) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (in.zennobex.android.databinding.CustomTextLayoutBinding) bindings[1]
        );
        this.a0(emptyState);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        c0(root);
        N();
    }

    @Override
    public final boolean L() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work for this one.
        if (emptyState.L()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        emptyState.n();
    }

    @Override
    public final void N() {
        synchronized(this) {
            // Overwrites rather than ORs, so a pending bit 0 is replaced by the full-rebind bit.
            mDirtyFlags = 2;
        }
        emptyState.N();
        Y();
    }

    @Override
    public final boolean W(final int localFieldId, final int fieldId, final Object object
    ) {
        // Local field 0 is the included emptyState binding, the only field allowed by the count of
        // 1 passed to super.
        switch (localFieldId) {
            case 0: {
                CustomTextLayoutBinding binding = (CustomTextLayoutBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
