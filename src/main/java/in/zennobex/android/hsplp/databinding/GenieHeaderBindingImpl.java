/*
 * Data binding implementation for a FrameLayout holding a title text view: setGenieHeader stores a
 * header, sets bit 1 and schedules a rebind, and executeBindings later copies the header's title
 * into the text view. The constructor finds both views with mapBindings, clears their tags and
 * marks everything dirty, so the first pass always writes the title. mDirtyFlags is read and
 * written only inside synchronized blocks on this object, so setters and executeBindings agree on
 * it. setVariable is the generic entry point and routes id 41 to setGenieHeader.
 */
package in.zennobex.android.hsplp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.hsplp.domain.model.genie.geniepage.GenieHeader;

/**
 * Binds a GenieHeader's title into the title text view. It tracks two dirty bits: bit 1 means
 * genieHeader changed and bit 2 means everything was invalidated.
 */
public final class GenieHeaderBindingImpl extends in.zennobex.android.hsplp.databinding.GenieHeaderBinding {

    /**
     * Null tables tell mapBindings that there are no included layouts and no id-only views to
     * collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1l;

    /**
     * The root FrameLayout, kept only so its tag can be cleared; nothing is bound to it.
     */
    @NonNull

    private final android.widget.FrameLayout mboundView0;

    public GenieHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects 2 views: objects[0] is the FrameLayout root and objects[1] is the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GenieHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View view, Object[] objects) {
        // The fieldCount of 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, view, 0,
                        (in.zennobex.android.components.textview.CustomTextView) objects[1]
                );
        this.mboundView0 = (android.widget.FrameLayout) objects[0];
        // Clears the layout tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        // setRootTag links the root view back to this binding, so the binding can be found from
        // the view later.
        this.setRootTag(view);
        // Schedules the first full bind; until executeBindings runs, the title shows whatever text
        // the layout gave it.
        this.invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only the "all" bit. executeBindings masks with 3, so this bit alone still
            // triggers a full rebind.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 41 is the only id this binding accepts. Any other id returns false so the caller knows
        // the variable was not taken.
        if (41 == variableId) {
            this.setGenieHeader((GenieHeader) variable);
        }

        else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    public final void setGenieHeader(GenieHeader genieHeader) {
        // The field is assigned before the dirty bit is set, so a rebind that sees the bit also
        // sees the new header.
        this.genieHeader = genieHeader;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Observers of this binding hear that property 41 changed before the rebind is requested.
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits and is picked up on the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GenieHeader genieHeader = this.genieHeader;
        // Example: after invalidateAll the flags are 2 and 2 & 3 = 2, so the title is rebound;
        // after only setGenieHeader they are 1 and 1 & 3 = 1, which also rebinds; bits above these
        // two are dropped.
        dirtyFlags = dirtyFlags & 3L;
        String value = null;
        // A null genieHeader leaves value null, so the title is still set, to null text.
        if ((dirtyFlags != 0L) && genieHeader != null) {
            value = genieHeader.getTitle();
        }

        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.title, value);
        }

    }
}
