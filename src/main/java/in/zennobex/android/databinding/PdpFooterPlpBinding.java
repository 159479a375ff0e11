/*
 * Binds a LinearLayout that includes two child layouts, a content section and a tab section, each
 * with its own binding. The parent links both children as contained bindings, forwards
 * invalidateAll to them and counts their pending work as its own. executeBindings clears the
 * parent's flags and then runs the summary binding followed by the footer binding. Field changes
 * reported for local slots 0 and 1 set dirty bits 1 and 2.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;

public final class PdpFooterPlpBinding extends ThreeSectionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root in slot 0 and the two included bindings in slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Index 0 says the includes sit directly inside the root; the names, slots and layout ids
        // line up position by position.
        sIncludes.setIncludes(0
            , new String[] { "pdp_footer_content_layout", "pdp_footer_tab_layout"}
            , new int[] { 1, 2}
            , new int[] { R.layout.pdp_footer_content_layout,
                            R.layout.pdp_footer_tab_layout});
        // No view is looked up by id, so the root and includes come from tags and include info.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public PdpFooterPlpBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts binding objects, not views, in slots 1 and 2, which is why the
        // constructor casts them to binding types.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PdpFooterPlpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 gives one observable slot to each included binding.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (ProductContentBindingBase) bindings[1]
                , (PdpFooterTabLayoutBindingBase) bindings[2]
                );
        this.container.setTag(null);
        // Linking the children makes their rebind requests go through this binding instead of
        // scheduling separately.
        setContainedBinding(this.summaryBinding);
        setContainedBinding(this.footerBinding);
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
        // The parent reports pending work when either child has some, even if its own flags are
        // clear.
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is kept apart from the per-child bits 1 and 2.
            mDirtyFlags = 4L;
        }
        // The children are invalidated too, so a full refresh also redraws the views they own.
        summaryBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ProductContentBindingBase summary = (ProductContentBindingBase) object;
                // Local slot 0 is the summary binding; the cast object is not used further, since
                // the handler needs only the field id.
                return onChangeSummaryBinding(fieldId);
            case 1 :
                PdpFooterTabLayoutBindingBase footer = (PdpFooterTabLayoutBindingBase) object;
                return onChangeFooterBinding(fieldId);
        
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    

    

    public final boolean onChangeSummaryBinding(int fieldId)
    {
        // Only field id 0 dirties the parent; other ids return false and request no rebind.
        if(fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterBinding(int fieldId)
    {
        // Same rule as the summary handler, using bit 2 for the footer.
        if(fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The parent's own flags are cleared before executeBindingsOn runs each include.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in place, summary before footer.
        executeBindingsOn(summaryBinding);
        executeBindingsOn(footerBinding);
    }
}
