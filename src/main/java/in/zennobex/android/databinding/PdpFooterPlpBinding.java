package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;

/**
 * Hosts two included layouts under the root container. Dirty bits: 1 is the summary include, 2 is
 * the footer include, and 4 is a full refresh.
 */
public final class PdpFooterPlpBinding extends ThreeSectionBinding  {

    private static final androidx.databinding.p.i sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and the includes at 1 and 2. The names and layout ids are
        // matched pairwise, so both arrays must stay in the same order.
        sIncludes = new androidx.databinding.p.i(3);
        sIncludes.a(0
            , new String[] { "pdp_footer_content_layout", "pdp_footer_tab_layout"}
            , new int[] { 1, 2}
            , new int[] { R.layout.pdp_footer_content_layout,
                            R.layout.pdp_footer_tab_layout});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public PdpFooterPlpBinding(@NonNull androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PdpFooterPlpBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // The two included bindings are the observed local fields: summary is id 0 and footer is
        // id 1.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (ProductContentBindingBase) bindings[1]
                , (PageCarouselBinding2) bindings[2]
                );
        this.container.setTag(null);
        a0(this.summaryBinding);
        a0(this.footerBinding);
        c0(root);
        N();
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding, even when its own
        // flags are clear.
        if (summaryBinding.L()) {
            return true;
        }
        if (footerBinding.L()) {
            return true;
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // A full refresh here cascades into both includes.
        summaryBinding.N();
        footerBinding.N();
        Y();
    }


    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        // Only field 0 of either include marks this binding dirty; the cast checks the object's
        // type.
        switch (localFieldId) {
            case 0 :
                ProductContentBindingBase summary = (ProductContentBindingBase) object;
                return onChangeSummaryBinding(fieldId);
            case 1 :
                PageCarouselBinding2 footer = (PageCarouselBinding2) object;
                return onChangeFooterBinding(fieldId);
        
        }
        return false;
    }


    /**
     * Any variable id returns true, although none is stored.
     */
    @Override
    public final boolean d0(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    

    

    public final boolean onChangeSummaryBinding(int fieldId)
    {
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
        if(fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        // The parent's own flags are cleared before each include gets n().
        synchronized(this) {
            mDirtyFlags = 0;
        }
        summaryBinding.n();
        footerBinding.n();
    }
}
