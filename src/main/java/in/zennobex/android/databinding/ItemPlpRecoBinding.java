/*
 * Binds one BoutiqueTileViewModel to a tile. The name and price text fill two text views, and two
 * flags set visibility and the top and bottom margins of leftContainer. A ClickDispatcher becomes
 * the click listener of the inner clickable layout. setViewModel registers the model at local
 * field 0, and onFieldChange turns each observed field id into a bit in dirtyFlags.
 * executeBindings then takes and clears those bits under the object lock, reads only the values
 * whose masks are hit and applies them to views. After construction, dirtyFlags is read and
 * written only inside synchronized(this).
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hspdp.ui.activity.ClickDispatcher;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;

public final class ItemPlpRecoBinding extends RecoBinding {

    /**
     * Null, since the layout includes no other layouts, so mapBindings looks only at its own
     * views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no expressions to slots 5 to 9 of the bindings array; slots 0
     * to 4 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 is a new or wholly changed view model, 0x2, 0x4, 0x8, 0x10 and 0x20 are its fields
     * 16, 17, 15, 121 and 122, and 0x40 is a full rebind.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout clickableLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collection_tile_container, 5);
        sViewsWithIds.put(R.id.rfyc_image, 6);
        sViewsWithIds.put(R.id.usp_text_container, 7);
        sViewsWithIds.put(R.id.usp_rect, 8);
        sViewsWithIds.put(R.id.usp_curve, 9);
    }

    public ItemPlpRecoBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 10 is the size of the bindings array, one slot for each view the layout tags or lists in
        // sViewsWithIds.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private ItemPlpRecoBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is the number of observed fields. The view model is local field 0, the id that onFieldChange
        // routes and setViewModel passes to updateRegistration.
        super(component, view, 1
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[0]
                , (NetworkImageView) bindings[6]
                , (View) bindings[9]
                , (View) bindings[8]
                , (RelativeLayout) bindings[7]);
        // invalidateAll() below replaces the -1 with 0x40. Every mask in executeBindings() includes 0x40, so the first pass
        // refreshes all views.
        this.dirtyFlags = -1L;
        // Clears the tags the layout used to locate these views, now that the binding holds them
        // in fields.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.leftContainer.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[1];
        this.clickableLayout.setTag(null);
        this.rightContainer.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true if there are pending changes or binding updates that have not been executed yet.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Reading under the lock sees bits set by onFieldChange or setViewModel on another thread.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending field bits, which loses nothing since
            // 0x40 is in every mask executeBindings tests.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; returning true makes ViewDataBinding
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BoutiqueTileViewModel) object, fieldId);
        }
        return false;
    }

    // maps the view model's observable field ids to dirty flags
    private boolean onChangeViewModel(BoutiqueTileViewModel viewModel, int fieldId) {
        // Field id 0 is a change to the whole model and sets 0x1, which refreshes every view; an
        // id not listed returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 111 is the view model's variable id; any other id returns false, telling the caller this
        // layout lacks that variable, and a value of another type fails the cast with
        // ClassCastException.
        if (111 == variableId) {
            setViewModel((BoutiqueTileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(BoutiqueTileViewModel ViewModel) {
        // Registers this model as local field 0 so its property changes reach onFieldChange,
        // replacing the previous model's registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x1 is in every mask of executeBindings(), so a new view model refreshes all views, including the
            // click listener.
            this.dirtyFlags |= 0x1L;
        }
        // Tells listeners of the binding itself that variable 111 changed, then asks for
        // executeBindings to run.
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int tileNameVisibility = 0;
        String title = null;
        ClickDispatcher clickDispatcher = null;
        String price = null;
        int priceVisibility = 0;
        float leftMargin = 0f;
        float rightMargin = 0f;
        synchronized (this) {
            // Taking the bits and zeroing them in one locked step means a change arriving during
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass uses one model; when it is null the locals keep their
        // defaults: null texts, visibility 0 (VISIBLE) for the title, GONE for leftContainer, no
        // click listener, top margin zero and bottom margin collection_tag_margin.
        BoutiqueTileViewModel ViewModel = this.viewModel;
        boolean boolHasPriceInfo = false;
        boolean boolCollectionTagOnTop = false;

        // 0x7f covers all seven bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40, 0x20 and 0x1: a full rebind, field 122 or a new model re-reads
            // tileNameVisibility.
            if ((dirtyFlags & 0x61L) != 0) {
                                    if (ViewModel != null) {
                        // read viewModel.tileNameVisibility
                        tileNameVisibility = ViewModel.getTileNameVisibility();
                    }
            }
            // 0x49 adds 0x8, so field 15 re-reads the price text.
            if ((dirtyFlags & 0x49L) != 0) {
                                    if (ViewModel != null) {
                        // read viewModel.priceText
                        price = ViewModel.getPriceText();
                    }
            }
            // 0x51 adds 0x10, so field 121 re-reads the name.
            if ((dirtyFlags & 0x51L) != 0) {
                                    if (ViewModel != null) {
                        // read viewModel.name
                        title = ViewModel.getName();
                    }
            }
            // 0x41 has no field bit, so a new dispatcher is made only for a new model or a full
            // rebind, never for a field change.
            if ((dirtyFlags & 0x41L) != 0) {

                                    if (ViewModel != null) {
                        // click listener bound to the view model
                        clickDispatcher = (((ClickDispatcher) new ClickDispatcher(ViewModel, 12)));
                    }
            }
            // 0x43 adds 0x2, so field 16 re-reads collectionTagOnTop and recomputes both margins.
            if ((dirtyFlags & 0x43L) != 0) {
                                if (ViewModel != null) {
                    // read viewModel.collectionTagOnTop
                    boolCollectionTagOnTop = ViewModel.isCollectionTagOnTop();
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    // Example: true gives leftMargin collection_tag_margin and rightMargin zero;
                    // false swaps them. leftMargin later becomes the top margin and rightMargin
                    // the bottom margin.
                    if (boolCollectionTagOnTop) {
                        // These branch bits are ORed into the local copy only, so they never reach
                        // the field or hasPendingBindings.
                        dirtyFlags |= 0x1400L;
                    } else {
                        dirtyFlags |= 0xa00L;
                    }
                }

                // read viewModel.collectionTagOnTop ? @dimen/collection_tag_margin : @dimen/zero
                leftMargin = boolCollectionTagOnTop ? this.leftContainer.getResources().getDimension(R.dimen.collection_tag_margin) : this.leftContainer.getResources().getDimension(R.dimen.zero);

                // read viewModel.collectionTagOnTop ? @dimen/zero : @dimen/collection_tag_margin
                rightMargin = boolCollectionTagOnTop ? this.leftContainer.getResources().getDimension(R.dimen.zero) : this.leftContainer.getResources().getDimension(R.dimen.collection_tag_margin);
            }

            // 0x45 adds 0x4, so field 17 re-reads hasPriceInfo, which shows or hides
            // leftContainer.
            if ((dirtyFlags & 0x45L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.hasPriceInfo
                    boolHasPriceInfo = ViewModel.hasPriceInfo();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (boolHasPriceInfo) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.hasPriceInfo ? View.VISIBLE : View.GONE
                priceVisibility = boolHasPriceInfo ? View.VISIBLE : View.GONE;
            }
        }
        // Each setter runs under the same mask as its read, so a local still at its default is
        // never applied when its source did not change.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.title.setVisibility(tileNameVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, price);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            int defaultValue = BoutiqueTileViewModel.DEFAULT_VALUE;
            // bottom margin first, then top margin
            ViewGroup.MarginLayoutParams bottomParams = (ViewGroup.MarginLayoutParams) this.leftContainer.getLayoutParams();
            // setMargins copies the other three edges from the current params, so only the bottom
            // changes; getDimension gives pixels as a float that Math.round makes an int, e.g. 7.5
            // becomes 8.
            bottomParams.setMargins(bottomParams.leftMargin, bottomParams.topMargin, bottomParams.rightMargin,
                    Math.round(rightMargin));
            this.leftContainer.setLayoutParams(bottomParams);
            // The same params object comes back, so the new bottom margin stays while the top is
            // set; the cast needs the parent to supply MarginLayoutParams, or it throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) this.leftContainer.getLayoutParams();
            topParams.setMargins(topParams.leftMargin, Math.round(leftMargin), topParams.rightMargin,
                    topParams.bottomMargin);
            this.leftContainer.setLayoutParams(topParams);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.leftContainer.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // A null dispatcher, which a null model produces, removes any earlier listener.
            this.clickableLayout.setOnClickListener(clickDispatcher);
        }
    }
}
