/*
 * Concrete binding for a thank-you screen that nests the prr_header binding and passes the binding
 * lifecycle on to it. The public constructor maps six slots, with slot 1 filled by the included
 * header's binding, and the private constructor registers that header as a contained binding.
 * hasPendingBindings and invalidateAll consult both this binding's flags and the header.
 * executeBindings clears the local flags and then runs the header's bindings. A change reported by
 * the header sets bit 1, and invalidateAll sets bit 2.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;

/**
 * Thank-you screen binding. It contains the prr_header include as header and tracks that
 * include as local field 0.
 */
public final class PrrThankYouBinding extends ThankYouBinding
 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // 6 is the slot count; setIncludes says the root at index 0 contains one include,
        // prr_header, whose binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"prr_header"}, new int[]{1}, new int[]{R.layout.prr_header});
        sViewsWithIds = new SparseIntArray();
        // The four id views take slots 2 to 5, after the include.
        sViewsWithIds.put(R.id.thankyou_image, 2);
        sViewsWithIds.put(R.id.text_view, 3);
        sViewsWithIds.put(R.id.rate_button, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
    }

    public PrrThankYouBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root)
     {
        // 6 slots: the root, the header include and four id views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PrrThankYouBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
             Object[] objects)
     {
        // A local field count of 1 covers the header, tracked as field 0.
        super(bindingComponent, root, 1
            , (in.zennobex.android.components.textview.CustomTextView) objects[5]
            , (PrrHeaderBindingBase) objects[1]
            , (in.zennobex.android.components.textview.CustomTextView) objects[4]
            , (in.zennobex.android.components.textview.CustomTextView) objects[3]
            , (in.zennobex.android.network.widget.NetworkImageView) objects[2]
            );
        this.mDirtyFlags = -1L;
        // This must follow the super call so that header is assigned. It makes this binding the
        // header's container, so the header's rebind requests go through this binding.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, even when this binding's own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
     {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        // The header is invalidated as well, so a full rebind refreshes both.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object  object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the header; its property 0 marks this binding dirty, and any other
                // field id returns false.
                return onChangeDetailsSection((PrrHeaderBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDetailsSection(PrrHeaderBindingBase observable, int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable)
     {
        // Every variable id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the call on header below.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass, so the header is refreshed along
        // with this binding.
        executeBindingsOn(header);
    }
}
