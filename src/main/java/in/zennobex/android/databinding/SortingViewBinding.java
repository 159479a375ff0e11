/*
 * Binds a SortingViewModel to a sorting header: five click listeners, a title shown in two text
 * views, a location text, one image URL loaded into two image views, and the visibility of
 * cartIcon and of an included binding's root. setViewModel registers the model as local field 1,
 * and the included HomepageCardBinding is observed as local field 0; onFieldChange turns each
 * known property id into one dirty bit. executeBindings snapshots and clears the mask, recomputes
 * only the values whose masks match, writes those views, and then runs the contained searchBar
 * binding on every pass.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.HomePageSortingView;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hspdp.ui.activity.ClickDispatcher;
import in.zennobex.android.ui.ratings.RatingsClickListener;
import in.zennobex.android.viewmodel.BaseImageViewModel;
import in.zennobex.android.viewmodel.homepage.RecentlySelectedClickListener;
import in.zennobex.android.viewmodel.homepage.SortingViewModel;

public final class SortingViewBinding extends SortingViewBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 = include field 0, 2 = model replaced or field 0, 4 = field 12, 8 = field 13, 16 =
     * field 127, 32 = field 136, 64 = field 109, 128 = full refresh.
     */
    private long mDirtyFlags;
    @NonNull
    private final CustomTextView subtextView;
    @NonNull
    private final CustomTextView textView;

    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        // Parent slot 8, a LinearLayout, hosts layout_recently_selected, whose binding lands in
        // slot 13 and is passed to the superclass as a HomepageCardBinding.
        includes.setIncludes(8, new String[]{"layout_recently_selected"}, new int[]{13}, new int[]{R.layout.layout_recently_selected});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sortList2, 12);
        viewsWithIds.put(R.id.sortViewContainer, 14);
        viewsWithIds.put(R.id.hslogo, 15);
        viewsWithIds.put(R.id.sortNameAgeContainer, 16);
        viewsWithIds.put(R.id.ageGroupListContainer, 17);
        viewsWithIds.put(R.id.ageGroupSelectorListView, 18);
    }

    public SortingViewBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includes, viewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask executeBindings tests, and searchBar is invalidated too so
            // it rebuilds alongside.
            this.mDirtyFlags = 128;
        }
        this.searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            boolean handled = false;
            if (localFieldId != 1) {
                return false;
            }
            SortingViewModel sortingViewModel = (SortingViewModel) object;
            // Each property sets one bit. For example, field 136 sets bit 32, which only mask 162
            // (128+32+2) contains, so only cartIcon's visibility is recomputed. Unknown ids return
            // false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
            } else if (fieldId == 12) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
            } else if (fieldId == 13) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
            } else if (fieldId == 127) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
            } else if (fieldId == 136) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
            } else if (fieldId != 109) {
                return handled;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
            }
            return true;
        }
        // Local field 0 is the included HomepageCardBinding, and only its field 0 counts.
        HomepageCardBinding homepageCardBinding = (HomepageCardBinding) object;
        return markFieldDirty(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 42 is the view model; other ids return false.
        if (42 == variableId) {
            setViewModel((SortingViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(SortingViewModel sortingViewModel) {
        // The model becomes local field 1, so its notifications arrive with localFieldId 1.
        updateRegistration(1, sortingViewModel);
        this.viewModel = sortingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    public final boolean markFieldDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SortingViewModel sortingViewModel = this.viewModel;
        String imageUrl = null;
        in.zennobex.android.hsplp.ui.xltile.ClickDispatcher clickHandler;
        RecentlySelectedClickListener homepageTileClickListener;
        in.zennobex.android.viewmodel.ClickDispatcher viewModelClickListener;
        RatingsClickListener ratingsClickListener;
        ClickDispatcher clickDispatcher;
        String title;
        String locationText;
        int recentlySelectedVisibility;
        int chatIconVisibility;
        // 254 is every bit except 1, so a change reported only by the include skips all
        // recomputation and leaves the closing executeBindingsOn call to act.
        if ((254 & dirtyFlags) != 0) {
            // The five listeners are rebuilt only for a new model or a full refresh, each wrapping
            // the model with its own case number (11, 1, 3, 5, 15). With no model all are null,
            // which clears the handlers.
            if ((dirtyFlags & 130) != 0 && sortingViewModel != null) {
                clickHandler = new in.zennobex.android.hsplp.ui.xltile.ClickDispatcher(sortingViewModel, 11);
                homepageTileClickListener = new RecentlySelectedClickListener(sortingViewModel, 1);
                viewModelClickListener = new in.zennobex.android.viewmodel.ClickDispatcher(sortingViewModel, 3);
                ratingsClickListener = new RatingsClickListener(sortingViewModel, 5);
                clickDispatcher = new ClickDispatcher(sortingViewModel, 15);
            } else {
                clickHandler = null;
                homepageTileClickListener = null;
                viewModelClickListener = null;
                ratingsClickListener = null;
                clickDispatcher = null;
            }
            // Mask 138 is 128+8+2, so field 13 alone refreshes the title.
            title = ((dirtyFlags & 138) == 0 || sortingViewModel == null) ? null : sortingViewModel.getClickedSortingTileDisplayName();
            // Field 127 sets bit 16, matched by 146. A null model or a null selected tile gives
            // null text; otherwise the text is the tile's name.
            locationText = ((dirtyFlags & 146) == 0 || sortingViewModel == null) ? null : (sortingViewModel.getSelectedSortingTile() == null ? null : sortingViewModel.getSelectedSortingTile().name);
            if ((dirtyFlags & 194) != 0) {
                // The recently-selected include is shown (0, VISIBLE) only when
                // recently selected tile 1 has a name. A null model hides it (8, GONE).
                boolean hasRecentlySelected = sortingViewModel != null && !sortingViewModel.getRecentlySelectedTile1Name().isEmpty();
                if ((dirtyFlags & 194) != 0) {
                    dirtyFlags |= hasRecentlySelected ? 2048 : 1024;
                }
                recentlySelectedVisibility = hasRecentlySelected ? View.VISIBLE : View.GONE;
            } else {
                recentlySelectedVisibility = 0;
            }
            // imageUrl stays null unless mask 134 (field 12) matches and a model exists.
            if ((dirtyFlags & 134) != 0 && sortingViewModel != null) {
                imageUrl = sortingViewModel.getClickedSortingTileImageUrl();
            }
            // Field 136 sets bit 32, matched by 162. A true isShowWishlistIcon makes cartIcon
            // VISIBLE; false or no model makes it GONE.
            if ((dirtyFlags & 162) != 0) {
                boolean chatVisible;
                if (sortingViewModel != null) {
                    chatVisible = sortingViewModel.isShowWishlistIcon();
                } else {
                    chatVisible = false;
                }
                if ((dirtyFlags & 162) != 0) {
                    dirtyFlags |= chatVisible ? 512 : 256;
                }
                chatIconVisibility = chatVisible ? View.VISIBLE : View.GONE;
            } else {
                chatIconVisibility = 0;
            }
        } else {
            clickHandler = null;
            homepageTileClickListener = null;
            clickDispatcher = null;
            viewModelClickListener = null;
            ratingsClickListener = null;
            title = null;
            locationText = null;
            recentlySelectedVisibility = 0;
            chatIconVisibility = 0;
        }
        // searchBar gets the same model only when the model is replaced or everything is
        // refreshed.
        if ((dirtyFlags & 130) != 0) {
            this.sortButton.setOnClickListener(clickHandler);
            this.filterIcon.setOnClickListener(homepageTileClickListener);
            // One ClickDispatcher serves titleText, bannerIcon and locationText.
            this.titleText.setOnClickListener(clickDispatcher);
            this.searchBar.setViewModel(sortingViewModel);
            this.profileIcon.setOnClickListener(viewModelClickListener);
            this.bannerIcon.setOnClickListener(clickDispatcher);
            this.locationText.setOnClickListener(clickDispatcher);
            this.cartIcon.setOnClickListener(ratingsClickListener);
        }
        if ((dirtyFlags & 138) != 0) {
            TextViewBindingAdapter.setText(this.subtextView, title);
            TextViewBindingAdapter.setText(this.textView, title);
        }
        if ((dirtyFlags & 194) != 0) {
            // Mask 194 (field 109) sets the visibility of searchBar's root view.
            this.searchBar.getRoot().setVisibility(recentlySelectedVisibility);
        }
        if ((dirtyFlags & 134) != 0) {
            // bannerIcon and closeIcon load the same URL.
            BaseImageViewModel.loadImage(this.bannerIcon, imageUrl);
            BaseImageViewModel.loadImage(this.closeIcon, imageUrl);
        }
        if ((dirtyFlags & 146) != 0) {
            TextViewBindingAdapter.setText(this.locationText, locationText);
        }
        if ((dirtyFlags & 162) != 0) {
            this.cartIcon.setVisibility(chatIconVisibility);
        }
        // Runs regardless of the mask, so pending changes inside searchBar are applied even when
        // this binding had none.
        executeBindingsOn(this.searchBar);
    }

    private SortingViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 12 (sortList2) is bound as its own KidsListItemBinding when present, and is null
        // otherwise. A local field count of 2 covers the include and the model.
        super(bindingComponent, view, 2, (LinearLayout) bindings[17], (RecyclerView) bindings[18], (ImageButton) bindings[9], (ImageView) bindings[6], (CustomTextView) bindings[2], (AppCompatImageView) bindings[15], (HomepageCardBinding) bindings[13], (ImageView) bindings[7], (ImageView) bindings[1], (CustomTextView) bindings[4], bindings[12] != null ? KidsListItemBinding.bind((View) bindings[12]) : null, (LinearLayout) bindings[16], (RelativeLayout) bindings[14], (LinearLayout) bindings[8], (HomePageSortingView) bindings[0], (ImageView) bindings[11], (ImageView) bindings[5]);
        // Every bit is set until invalidateAll narrows the mask to 128 and requests the first
        // pass.
        this.mDirtyFlags = -1;
        this.sortButton.setTag(null);
        this.filterIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtextView = (CustomTextView) bindings[10];
        this.subtextView.setTag(null);
        this.textView = (CustomTextView) bindings[3];
        this.textView.setTag(null);
        setContainedBinding(this.searchBar);
        this.profileIcon.setTag(null);
        this.bannerIcon.setTag(null);
        this.locationText.setTag(null);
        this.headerLayout.setTag(null);
        this.sortingView.setTag(null);
        this.closeIcon.setTag(null);
        this.cartIcon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
