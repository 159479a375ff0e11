package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import in.zennobex.android.R;

/**
 * Binding with two view slots: slot 0 is the root ConstraintLayout, slot 1 the ViewPager2
 * registered under R.id.viewPager.
 */
public final class ActivityLoginBinding2 extends ActivityLoginBinding {

    private static final androidx.databinding.p.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    /**
     * All bits start set, so L() reports pending work until j() clears them to zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding2(@NonNull androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding2(@NonNull androidx.databinding.f bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ViewPager2) bindings[1]
        );

        rootLayout.setTag(null);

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
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void N() {
        synchronized(this) {
            // Value 1 is the only bit this binding uses; N() sets it and j() clears it.
            mDirtyFlags = 1;
        }
        Y();
    }

    @Override
    public final boolean W(final int localFieldId, final int fieldId, final Object object
    ) {
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
