/*
 * Binds the sorting tile layout, which has five slots: the root plus four views found by id, all
 * handed to the HomeItemBinding superclass. setViewModel stores the model and raises bit 0x1,
 * invalidateAll raises bit 0x2, and executeBindings only clears those bits. The model is not
 * registered for change observation, so its own property changes do not reach onFieldChange.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.homepage.SortingTileViewModel;

/**
 * Binding of item_sorting_tile: the tile root, its image, container and two texts. The sorting tile
 * view model is the only variable; the adapter sets the tile's views itself, so no expression reads it.
 */
public final class ItemSortingTileBinding extends HomeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots 1 to 4, matching the ImageView, FrameLayout and two CustomTextView
        // casts in the constructor.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    /**
     * One bit per variable (in declaration order), then one for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemSortingTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSortingTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (FrameLayout) bindings[2], (CustomTextView) bindings[3], (CustomTextView) bindings[4]);
        // this.root is the superclass field filled from slot 0, not the constructor parameter of
        // the same name.
        this.root.setTag(null);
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 164 is the only variable accepted, and it matches the id notifyPropertyChanged
        // reports in setViewModel.
        if (164 == variableId) {
            setViewModel((SortingTileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SortingTileViewModel viewModel) {
        // There is no updateRegistration call, so replacing the model only marks 0x1 and notifies;
        // nothing listens to the model itself.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The view model is held for the adapter; no view of this layout is bound to it.
    }
}
