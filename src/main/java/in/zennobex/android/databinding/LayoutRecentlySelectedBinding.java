/*
 * Pushes values from one observed SortingViewModel into a homepage card: two image tiles with
 * their labels and click listeners, and two text rows. setViewModel registers the model as local
 * field 0 and marks it dirty. Later property callbacks reach onFieldChange, which turns each
 * property id into a dirty bit. requestRebind then leads to executeBindings, which takes the bits
 * and refreshes only the views whose mask overlaps them. Every method here reads and writes
 * mDirtyFlags under the instance lock, so a bit set by a callback is not lost while a pass clears
 * the flags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hsplp.ui.xltile.ClickDispatcher;
import in.zennobex.android.viewmodel.BaseImageViewModel;
import in.zennobex.android.viewmodel.homepage.RecentlySelectedClickListener;
import in.zennobex.android.viewmodel.homepage.SortingViewModel;

/**
 * Binds a SortingViewModel to two cards and two text rows. Bit 0x1 means the whole view
 * model changed and 0x80 means a full refresh from invalidateAll. Bits 0x2 through 0x40 each track a single
 * property, as mapped in onChangeViewModel.
 */
public final class LayoutRecentlySelectedBinding extends HomepageCardBinding {
    /**
     * There are no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the divider is found by id, into slot 9; mapBindings fills slots 0 to 8 from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first, so hasPendingBindings is true before invalidateAll narrows the
     * flags to 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the mapped views, kept here because the superclass constructor has no parameter
     * for it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.divider, 9);
    }

    public LayoutRecentlySelectedBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the highest index used, 9 for the divider, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutRecentlySelectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for the view model, and the casts must
        // follow the superclass parameter order exactly.
        super(bindingComponent, root, 1
                , (View) bindings[9]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[8]
                , (CardView) bindings[1]
                , (CardView) bindings[5]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each captured view's tag is reset to null once mapBindings has found it.
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        this.leftLabel.setTag(null);
        this.rightLabel.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(root);
        // Runs a first full pass even if no model is ever set. With a null model, that pass hides
        // both cards and both text rows and clears the card listeners.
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
            // 0x80 is part of every mask in executeBindings, so the next pass rewrites every view.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than calling it, so several invalidations can share one
        // pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the view model registered in setViewModel; other ids are reported as not
        // handled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SortingViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id into the dirty bit that executeBindings tests, and returns false for
     * other ids so the change is ignored. Each single-property bit falls in exactly one mask. For
     * example, id 109 sets 0x2, which only mask 0x83 contains, so only the left card's visibility
     * and image are redone. Likewise, 107 sets 0x4 for the left label, 105 sets 0x8 for the
     * primary row, 110 sets 0x10 for the right card, 108 sets 0x20 for the right label, and 106
     * sets 0x40 for the secondary row.
     */
    private boolean onChangeViewModel(SortingViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 42, the id that setViewModel announces, is accepted. Any other id returns false
        // and changes nothing, and a value of another type throws ClassCastException.
        if (42 == variableId) {
            setViewModel((SortingViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SortingViewModel viewModel) {
        // Moves the change listener off any previous model and onto this one, or just removes it
        // when viewModel is null, before the field is replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every mask in executeBindings, so a new model rewrites all views and
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 42 changed, then schedules the pass.
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String viewModelRightTitle = null;
        String viewModelLeftIcon = null;
        String viewModelLeftTitle = null;
        String viewModelRightIcon = null;
        String viewModelSecondaryTitle = null;
        int viewModelSecondaryTitleVisibility = 0;
        @Nullable String viewModelPrimaryTitle = null;
        int viewModelPrimaryTitleVisibility = 0;
        View.OnClickListener myViewModelCardClickLambda1 = null;
        // Read once, so the whole pass works on one model even if setViewModel is called
        // meanwhile.
        SortingViewModel viewModel = this.viewModel;
        View.OnClickListener myViewModelCardClickLambda = null;
        int leftCardVisibility = 0;
        int rightCardVisibility = 0;
        // Takes and clears the bits in one locked step, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every mask below lies within 0xff, so if this test fails no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            if (((dirtyFlags & 0x81L) != 0)) {

                if (viewModel != null) {
                    // Fresh listener objects bound to the current model are built on every pass
                    // that matches 0x81. With a null model, both stay null and the cards lose
                    // their click handlers.
                    myViewModelCardClickLambda = new ClickDispatcher(viewModel, 11);
                    myViewModelCardClickLambda1 = new RecentlySelectedClickListener(viewModel, 0);
                }
            }

            if ((dirtyFlags & 0x83L) != 0) {

                boolean viewModelRecentlySelectedImage1Url = false;
                if (viewModel != null) {
                    viewModelLeftIcon = viewModel.getRecentlySelectedImage1Url();
                }

                // Visibility depends only on null: a null URL, including one from a null model,
                // gives GONE, and any other value gives VISIBLE.
                if (viewModelLeftIcon != null) {
                    viewModelRecentlySelectedImage1Url = true;
                } else {
                    viewModelRecentlySelectedImage1Url = false;
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModelRecentlySelectedImage1Url) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                leftCardVisibility = viewModelRecentlySelectedImage1Url ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // There is no null check on the name, so a null name or a null model just
                    // clears the left label.
                    viewModelLeftTitle = viewModel.getRecentlySelectedTile1Name();
                }
            }

            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    viewModelRightTitle = viewModel.getRecentlySelectedTile2Name();
                }
            }

            if ((dirtyFlags & 0x91L) != 0) {

                // Same rule as the left card, using the second image URL and mask 0x91.
                boolean viewModelRecentlySelectedImage2Url = false;
                if (viewModel != null) {
                    viewModelRightIcon = viewModel.getRecentlySelectedImage2Url();
                }

                if (viewModelRightIcon != null) {
                    viewModelRecentlySelectedImage2Url = true;
                } else {
                    viewModelRecentlySelectedImage2Url = false;
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModelRecentlySelectedImage2Url) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }

                rightCardVisibility = viewModelRecentlySelectedImage2Url ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0xc1L) != 0) {

                // The secondary row, like the primary row below with mask 0x89, is shown only when
                // its age-group name is non-null.
                boolean viewModelRecentlySelectedLabel2 = false;
                if (viewModel != null) {
                    viewModelSecondaryTitle = viewModel.getRecentlySelectedAgeGroup2Name();
                }

                if (viewModelSecondaryTitle != null) {
                    viewModelRecentlySelectedLabel2 = true;
                } else {
                    viewModelRecentlySelectedLabel2 = false;
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelRecentlySelectedLabel2) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                viewModelSecondaryTitleVisibility = viewModelRecentlySelectedLabel2 ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x89L) != 0) {

                boolean viewModelRecentlySelectedLabel1 = false;
                if (viewModel != null) {
                    viewModelPrimaryTitle = viewModel.getRecentlySelectedAgeGroup1Name();
                }

                if (viewModelPrimaryTitle != null) {
                    viewModelRecentlySelectedLabel1 = true;
                } else {
                    viewModelRecentlySelectedLabel1 = false;
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModelRecentlySelectedLabel1) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                viewModelPrimaryTitleVisibility = viewModelRecentlySelectedLabel1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // A row whose name is null is emptied and hidden in the same pass, so no earlier text
        // stays visible.
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, viewModelPrimaryTitle);
            this.primaryText.setVisibility(viewModelPrimaryTitleVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryTitle);
            this.secondaryText.setVisibility(viewModelSecondaryTitleVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.leftCard.setVisibility(leftCardVisibility);
            // loadImage receives the URL as it is, null included.
            BaseImageViewModel.loadImage(this.leftIcon, viewModelLeftIcon);
        }
        // The left card gets RecentlySelectedClickListener, and the right card gets
        // the XL tile ClickDispatcher with 11.
        if ((dirtyFlags & 0x81L) != 0) {
            this.leftCard.setOnClickListener(myViewModelCardClickLambda1);
            this.rightCard.setOnClickListener(myViewModelCardClickLambda);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.rightCard.setVisibility(rightCardVisibility);
            BaseImageViewModel.loadImage(this.rightIcon, viewModelRightIcon);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.leftLabel, viewModelLeftTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.rightLabel, viewModelRightTitle);
        }
    }

}
