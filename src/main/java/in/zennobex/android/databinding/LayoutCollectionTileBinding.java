/*
 * Binds a collection tile view model to a tile that holds a name, a price subtitle, a timer row
 * and an included carousel. Each observable property of the model maps to its own dirty bit in
 * onCollectionChanged. A model swap (bit 1) or a full rebind (bit 0x200) marks everything.
 * executeBindings clears the bits under a lock, then computes each group of values only when its
 * mask matches, and applies each group to its views under the same mask. A property change
 * therefore touches only its own views. The carousel include is registered as a contained binding
 * and is rebound at the end of every pass.
 */
package in.zennobex.android.databinding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;
import in.zennobex.android.viewmodel.ClickDispatcher;

public final class LayoutCollectionTileBinding extends CollectionTileBinding {

    /**
     * Says that slot 0, the root, hosts the carousel include, whose binding goes into slot 7. It
     * is filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views found only by id, filled into slots 8 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The LinearLayout in slot 1. It receives the click dispatcher whenever the name group is
     * applied.
     */
    @NonNull
    private final LinearLayout mboundView1;

    // Dirty bits: 1 view model, 2 carousel include, 0x8 to 0x100 view model properties, 0x200 full rebind.
    private long mDirtyFlags;

    /**
     * mapBindings fills a 13-element array (slots 0 to 12) from the layout tags, sIncludes and
     * sViewsWithIds.
     */
    public LayoutCollectionTileBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutCollectionTileBinding(DataBindingComponent _bindingComponent, View _root, Object[] objects) {
        // 2 observed local fields: slot 0 for the view model and slot 1 for the carousel include,
        // matching the cases in onFieldChange.
        super(_bindingComponent, _root, 2, (NetworkImageView) objects[8], (CustomTextView) objects[4], (CustomTextView) objects[3], (LinearLayout) objects[2], (LinearLayout) objects[0], (ImageView) objects[5], (CustomTextView) objects[6], (RecyclerContainerBinding) objects[7], (LinearLayout) objects[12], (View) objects[11], (View) objects[10], (RelativeLayout) objects[9]);
        // Starts with every bit set. invalidateAll at the end of the constructor then replaces
        // this with 512.
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.iconImage.setTag(null);
        this.timeText.setTag(null);
        // Routes the carousel include's rebind requests through this binding's pass.
        setContainedBinding(this.rfycLayout);
        LinearLayout linearLayout = (LinearLayout) objects[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        // Tags the root with this binding, after the child tags above have been cleared.
        setRootTag(_root);
        invalidateAll();
    }

    /**
     * Returns true on any own dirty bit, checked under the lock, or on pending work in the
     * carousel include, checked after the lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.rfycLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, which appears in every apply mask in executeBindings(). This alone forces a full
            // rebind.
            this.mDirtyFlags = 512;
        }
        // The carousel is invalidated too, so a full rebind also redraws its contents.
        this.rfycLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Slot 0 goes to onCollectionChanged. Slot 1 (carousel) sets bit 2 only for field id 0.
     * Returning true makes the base class schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            RecyclerContainerBinding recyclerContainerBinding = (RecyclerContainerBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        BoutiqueTileViewModel collectionViewModel = (BoutiqueTileViewModel) object;
        return onCollectionChanged(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 123 installs the view model. Id 92 is accepted and returns true, and the cast throws
        // if the value is not an Integer. Any other id returns false.
        if (123 == variableId) {
            setViewModel((BoutiqueTileViewModel) variable);
        } else if (92 != variableId) {
            return false;
        } else {
            Integer defaultValue = (Integer) variable;
        }
        return true;
    }

    @Override
    public final void setViewModel(BoutiqueTileViewModel viewModel) {
        // Observation moves to the new model before the field changes. Afterwards bit 1 marks
        // every view-model-driven group, and a null model is allowed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    /**
     * Field id 0 sets bit 1, which redraws everything the model drives. The other ids map one to
     * one: 16 to bit 8 (margins), 17 to 16 (left container), 15 to 32 (price subtitle), 148 to 64
     * (timer visibility), 18 to 128 (highlight colors) and 113 to 256 (time text). Unknown ids
     * return false.
     */
    public final boolean onCollectionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 113) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are snapshotted and cleared in one locked step, so changes made during this
        // pass set new bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BoutiqueTileViewModel viewModel = this.viewModel;
        float bottomMarginPx = 0.0f;
        Drawable timerIcon = null;
        int timerVisibility;
        int timeTextColor;
        float topMarginPx;
        int iconTintColor;
        int nameVisibility;
        String viewModelTimeText;
        String viewModelSubtitle;
        ClickDispatcher clickListener;
        int leftContainerVisibility;
        String viewModelName;
        // 0x3f9 covers every bit except 2. A carousel-only change skips the compute block and
        // reaches only executeBindingsOn at the end.
        if ((0x3f9L & dirtyFlags) != 0L) {
            leftContainerVisibility = View.GONE;
            // 0x241 is full, property 148 or model swap. The timer icon and time text share the
            // visibility: VISIBLE only when isTimerVisible is true, GONE otherwise or with a null
            // model.
            long timerFlags = dirtyFlags & 0x241L;
            if (timerFlags != 0L) {
                boolean viewModelTimerVisible;
                if (viewModel != null) {
                    viewModelTimerVisible = viewModel.isTimerVisible();
                } else {
                    viewModelTimerVisible = false;
                }
                if (timerFlags != 0L) {
                    dirtyFlags |= viewModelTimerVisible ? 33554432L : 16777216L;
                }
                if (!viewModelTimerVisible) {
                    timerVisibility = View.GONE;
                } else {
                    timerVisibility = View.VISIBLE;
                }
            } else {
                timerVisibility = 0;
            }
            // 0x201 is reached only by a model swap or a full rebind, so the name, its visibility
            // and the click listener never change on a single-property update.
            long nameFlags = dirtyFlags & 0x201L;
            if (nameFlags != 0L) {
                boolean viewModelNameVisible;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                    viewModelNameVisible = viewModel.hasName();
                    // A new dispatcher wrapping the current model is built on each name recompute.
                    clickListener = new ClickDispatcher(viewModel, 0);
                } else {
                    clickListener = null;
                    viewModelName = null;
                    viewModelNameVisible = false;
                }
                if (nameFlags != 0L) {
                    dirtyFlags |= viewModelNameVisible ? 32768L : 16384L;
                }
                if (!viewModelNameVisible) {
                    nameVisibility = View.GONE;
                } else {
                    nameVisibility = View.VISIBLE;
                }
            } else {
                clickListener = null;
                viewModelName = null;
                nameVisibility = 0;
            }
            // 0x301 adds bit 256 (property 113). For example, a lone 113 change gives dirty = 256,
            // so only this value is read and only timeText's text is written.
            if ((dirtyFlags & 0x301L) != 0L && viewModel != null) {
                viewModelTimeText = viewModel.getRemainingTime();
            } else {
                viewModelTimeText = null;
            }
            // 0x221 adds bit 32 (property 15). The subtitle text comes from getPriceText.
            if ((dirtyFlags & 0x221L) != 0L && viewModel != null) {
                viewModelSubtitle = viewModel.getPriceText();
            } else {
                viewModelSubtitle = null;
            }
            // 0x281 adds bit 128 (property 18). isColorStatus picks coral red or greyish for both
            // the time text and the icon tint, and the timer drawable is reloaded each time.
            long highlightFlags = dirtyFlags & 0x281L;
            if (highlightFlags != 0L) {
                boolean viewModelTimeHighlighted;
                if (viewModel != null) {
                    viewModelTimeHighlighted = viewModel.isColorStatus();
                } else {
                    viewModelTimeHighlighted = false;
                }
                if (highlightFlags != 0L) {
                    dirtyFlags |= viewModelTimeHighlighted ? 8914944L : 4457472L;
                }
                CustomTextView timeText = this.timeText;
                timeTextColor = viewModelTimeHighlighted ? ViewDataBinding.getColorFromResource(timeText, R.color.coral_red) : ViewDataBinding.getColorFromResource(timeText, R.color.greyish);
                if (viewModelTimeHighlighted) {
                    iconTintColor = ViewDataBinding.getColorFromResource(this.iconImage, R.color.coral_red);
                } else {
                    iconTintColor = ViewDataBinding.getColorFromResource(this.iconImage, R.color.greyish);
                }
                timerIcon = AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.ic_time);
            } else {
                iconTintColor = 0;
                timeTextColor = 0;
            }
            // 0x211 adds bit 16 (property 17). hasPriceInfo decides the visibility of
            // leftContainer.
            long leftContainerFlags = dirtyFlags & 0x211L;
            if (leftContainerFlags != 0L) {
                boolean viewModelLeftContainerVisible;
                if (viewModel != null) {
                    viewModelLeftContainerVisible = viewModel.hasPriceInfo();
                } else {
                    viewModelLeftContainerVisible = false;
                }
                if (leftContainerFlags != 0L) {
                    dirtyFlags |= viewModelLeftContainerVisible ? 8192L : 4096L;
                }
                // leftContainer stays GONE, as set at the top of this block, unless
                // hasPriceInfo is true.
                if (viewModelLeftContainerVisible) {
                    leftContainerVisibility = 0;
                }
            } else {
                leftContainerVisibility = 0;
            }
            // 0x209 adds bit 8 (property 16). If the tag is on top, the top margin is
            // collection_tag_margin and the bottom margin is zero. Otherwise the two are swapped.
            long marginFlags = dirtyFlags & 0x209L;
            if (marginFlags != 0L) {
                boolean viewModelTopTagMargin;
                if (viewModel != null) {
                    viewModelTopTagMargin = viewModel.isCollectionTagOnTop();
                } else {
                    viewModelTopTagMargin = false;
                }
                if (marginFlags != 0L) {
                    dirtyFlags |= viewModelTopTagMargin ? 2228224L : 1114112L;
                }
                Resources resources = this.leftContainer.getResources();
                bottomMarginPx = viewModelTopTagMargin ? resources.getDimension(R.dimen.zero) : resources.getDimension(R.dimen.collection_tag_margin);
                topMarginPx = viewModelTopTagMargin ? this.leftContainer.getResources().getDimension(R.dimen.collection_tag_margin)
                        : this.leftContainer.getResources().getDimension(R.dimen.zero);
            } else {
                topMarginPx = 0.0f;
            }
        } else {
            viewModelName = null;
            clickListener = null;
            viewModelSubtitle = null;
            timerIcon = null;
            viewModelTimeText = null;
            nameVisibility = 0;
            leftContainerVisibility = 0;
            topMarginPx = 0.0f;
            timerVisibility = 0;
            timeTextColor = 0;
            iconTintColor = 0;
        }
        // Each apply block uses the same mask as its compute step. The 0 defaults from a skipped
        // compute branch therefore never reach a view.
        if ((dirtyFlags & 0x201L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, viewModelName);
            this.nameText.setVisibility(nameVisibility);
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((0x221L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((0x209L & dirtyFlags) != 0L) {
            View leftContainer = this.leftContainer;
            int marginDefault = BoutiqueTileViewModel.DEFAULT_VALUE;
            // leftContainer's layout params must be MarginLayoutParams, or this cast throws. The
            // first update changes only the bottom margin, rounded to whole pixels.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) leftContainer.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    Math.round(bottomMarginPx));
            leftContainer.setLayoutParams(layoutParams);
            // The params are read again after the first update, so setting the top margin keeps
            // the bottom margin just written, along with left and right.
            View leftContainer1 = this.leftContainer;
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) leftContainer1.getLayoutParams();
            layoutParams1.setMargins(layoutParams1.leftMargin, Math.round(topMarginPx), layoutParams1.rightMargin,
                    layoutParams1.bottomMargin);
            leftContainer1.setLayoutParams(layoutParams1);
        }
        if ((0x211L & dirtyFlags) != 0L) {
            this.leftContainer.setVisibility(leftContainerVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0L) {
            this.iconImage.setVisibility(timerVisibility);
            this.timeText.setVisibility(timerVisibility);
        }
        if ((0x281L & dirtyFlags) != 0L) {
            this.iconImage.setImageDrawable(timerIcon);
            this.timeText.setTextColor(timeTextColor);
            // setImageTintList exists only from API 21. On older builds the icon stays untinted
            // while the text color still changes.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconImage.setImageTintList(ColorStateList.valueOf(iconTintColor));
            }
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, viewModelTimeText);
        }
        // executeBindingsOn runs on the carousel include on every pass, even when no bit here was set.
        executeBindingsOn(this.rfycLayout);
    }

    static {
        // Sized to the 13 slots that mapBindings fills. The root (slot 0) hosts the carousel
        // layout, whose binding goes into slot 7.
        ViewDataBinding.IncludedLayouts includedItems = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedItems;
        includedItems.setIncludes(0, new String[]{"layout_rfyc_carousel"}, new int[]{7}, new int[]{R.layout.layout_rfyc_carousel});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The image, text container, two shape views and timer layout are found by id into slots 8
        // to 12.
        sparseIntArray.put(R.id.collectionImage, 8);
        sparseIntArray.put(R.id.usp_text_container, 9);
        sparseIntArray.put(R.id.usp_rect, 10);
        sparseIntArray.put(R.id.usp_curve, 11);
        sparseIntArray.put(R.id.timer_layout, 12);
    }
}
