/*
 * Binds one order-milestone row to two observable view models. The item model supplies the step's
 * name, icon, remark, tracking data, state flags and link settings. The order-tracking model only
 * feeds the click handlers on the link text. Setters and property-change callbacks set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits, recomputes only the values whose masks intersect them, and writes those values to
 * the views. Bit 0x800, set by invalidateAll, is part of every mask that guards a view update, and
 * the constructor calls invalidateAll, so the first pass binds everything.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hsplp.ui.activity.ClickDispatcher;
import in.zennobex.android.ui.ratings.RatingsClickListener;
import in.zennobex.android.viewmodel.OrderMilestoneViewModel;
import in.zennobex.android.viewmodel.OrderTrackingViewModel;

public final class ItemMilestoneBinding extends MilestoneItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their indices in the bindings array
     * (10 to 12), so mapBindings places them alongside the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending changes as a bit set. 0x1 is the order-tracking model and 0x2 is the item model
     * being replaced. 0x4 and 0x8 are item field 5. 0x10 through 0x400 are item fields 65, 66,
     * 135, 158, 119, 156 and 157 in that order. 0x800 is a full invalidation. Higher bits are set
     * only in the local copy inside executeBindings. Every access is under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.time_log_inside_layout, 10);
        sparseIntArray.put(R.id.times_logs_remark_layout, 11);
        sparseIntArray.put(R.id.time_log_recycler_view, 12);
    }

    public ItemMilestoneBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects 13 views, namely the tagged ones from the layout plus the three
        // listed in sViewsWithIds, and the private constructor picks them out by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also overwrites the -1 set by the constructor.
            // Because 0x800 belongs to every view-update mask, this single bit forces a full
            // rebind.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the order-tracking model and slot 1 is the item model, matching the slots
        // passed to updateRegistration in the two setters. Changes from any other slot return
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            OrderMilestoneViewModel orderMilestoneViewModel = (OrderMilestoneViewModel) object;
            // Field 0 sets 0x2, the same bit as replacing the item model, so every value derived
            // from the item model is recomputed.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
            } else if (fieldId == 5) {
                synchronized (this) {
                    // Field 5 feeds two groups at once. 0x4 drives the icon and header sizes and
                    // the card border, and 0x8 drives the active header background.
                    this.mDirtyFlags |= 12;
                }
            } else if (fieldId == 65) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
            } else if (fieldId == 66) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
            } else if (fieldId == 135) {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
            } else if (fieldId == 158) {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
            } else if (fieldId == 119) {
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
            } else if (fieldId == 156) {
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
            } else if (fieldId == 157) {
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
            } else {
                // An unknown field id returns false, telling the framework that no binding depends
                // on it.
                return false;
            }
            return true;
        }
        // For the order-tracking model only field 0 marks anything dirty; every other field id is
        // ignored by onStateChanged.
        OrderTrackingViewModel orderTrackingViewModel = (OrderTrackingViewModel) object;
        return onStateChanged(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 82 and 67 are the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this binding does not declare that variable.
        if (82 == variableId) {
            setOrderTrackingViewModel((OrderTrackingViewModel) variable);
        } else if (67 != variableId) {
            return false;
        } else {
            setItemViewModel((OrderMilestoneViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setItemViewModel(OrderMilestoneViewModel orderMilestoneViewModel) {
        // The slot number must match the one onFieldChange checks (1 for summary), otherwise property changes
        // are routed to the wrong bits.
        updateRegistration(1, orderMilestoneViewModel);
        this.summaryViewModel = orderMilestoneViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public final void setOrderTrackingViewModel(OrderTrackingViewModel orderTrackingViewModel) {
        // Bit 0x1 appears only in the listener mask 0x903, so replacing this model rebuilds just
        // the link's click listener.
        updateRegistration(0, orderTrackingViewModel);
        this.detailViewModel = orderTrackingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    /**
     * Returns true only for field 0, which sets bit 0x1. Any other field of the order-tracking
     * model causes no rebind.
     */
    public final boolean onStateChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderTrackingViewModel detailViewModel = this.detailViewModel;
        OrderMilestoneViewModel summaryViewModel = this.summaryViewModel;
        float iconSize = 0.0F;
        boolean isPickup;
        int dividerVisibility;
        boolean active;
        boolean dispatchedOrPickedUp;
        Drawable cardForeground;
        float headerSize;
        boolean showCourierLink;
        int iconRes;
        String trackingData;
        String milestoneName;
        String remark;
        int remarkVisibility;
        int headerVisibility;
        String trackingText;
        int linkTextColor;
        // Bits above 0xfff record which side of each conditional binding was evaluated
        if ((0xfffL & dirtyFlags) != 0L) {
            // isPickup is read when field 119 changes or either model is replaced. The branch
            // taken is recorded in 0x2000000000 or 0x1000000000, so only the matching listener is
            // built further down.
            long pickupFlags = dirtyFlags & 0x903L;
            if (pickupFlags != 0L) {
                if (summaryViewModel != null) {
                    isPickup = summaryViewModel.isPickup();
                } else {
                    isPickup = false;
                }
                if (pickupFlags != 0L) {
                    if (isPickup) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                isPickup = false;
            }
            // Only null hides the note text. An empty remark still leaves it VISIBLE.
            long remarkFlags = dirtyFlags & 0x822L;
            if (remarkFlags != 0L) {
                if (summaryViewModel != null) {
                    remark = summaryViewModel.getRemark();
                } else {
                    remark = null;
                }
                boolean hasRemark = remark != null;
                if (remarkFlags != 0L) {
                    dirtyFlags |= hasRemark ? 33554432L : 16777216L;
                }
                if (!hasRemark) {
                    remarkVisibility = View.GONE;
                } else {
                    remarkVisibility = View.VISIBLE;
                }
            } else {
                remark = null;
                remarkVisibility = 0;
            }
            // The title is refreshed when field 65 changes, when the item model is replaced, or on
            // a full invalidation.
            milestoneName = (dirtyFlags & 0x812L) != 0L && summaryViewModel != null
                    ? summaryViewModel.getMilestoneName()
                    : null;
            if ((dirtyFlags & 0x882L) != 0L) {
                if (summaryViewModel != null) {
                    trackingData = summaryViewModel.getTrackingData();
                } else {
                    trackingData = null;
                }
                // Tracking data is shown in the amount text behind the prefix "AWB : ".
                trackingText = "AWB : " + trackingData;
            } else {
                trackingData = null;
                trackingText = null;
            }
            // Divider, icon and header visibility depend only on the item model being replaced or
            // a full invalidation, never on a single field. For example, isLastStepPending true
            // makes the divider GONE, and isMissingTimeLogs true hides the header.
            long stepFlags = dirtyFlags & 0x802L;
            if (stepFlags != 0L) {
                boolean lastStepPending;
                boolean headerHidden;
                if (summaryViewModel != null) {
                    lastStepPending = summaryViewModel.isLastStepPending();
                    iconRes = summaryViewModel.getIconRes();
                    headerHidden = summaryViewModel.isMissingTimeLogs();
                } else {
                    lastStepPending = false;
                    iconRes = 0;
                    headerHidden = false;
                }
                if (stepFlags != 0L) {
                    dirtyFlags |= lastStepPending ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x802L) != 0L) {
                    dirtyFlags |= headerHidden ? 134217728L : 67108864L;
                }
                dividerVisibility = lastStepPending ? View.GONE : View.VISIBLE;
                headerVisibility = headerHidden ? View.GONE : View.VISIBLE;
            } else {
                dividerVisibility = 0;
                headerVisibility = 0;
                iconRes = 0;
            }
            // active chooses the header background further down. When it is false, bit 0x40000000
            // triggers the isReached check.
            long activeFlags = dirtyFlags & 0x80aL;
            if (activeFlags != 0L) {
                if (summaryViewModel != null) {
                    active = summaryViewModel.isActive();
                } else {
                    active = false;
                }
                if (activeFlags != 0L) {
                    if (active) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                active = false;
            }
            // Bit 0x8000, meaning dispatched or picked up, is the only route by which
            // hasTrackingData gets computed. The footer can therefore show only for such steps.
            long dispatchFlags = dirtyFlags & 0x8c2L;
            if (dispatchFlags != 0L) {
                if (summaryViewModel != null) {
                    dispatchedOrPickedUp = summaryViewModel.isDispatchedOrPickedUp();
                } else {
                    dispatchedOrPickedUp = false;
                }
                if (dispatchFlags != 0L) {
                    if (dispatchedOrPickedUp) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                dispatchedOrPickedUp = false;
            }
            // Reads isActive again for the size group. This chooses the card border drawable and
            // the active or inactive dimensions for the icon and header.
            long sizeFlags = dirtyFlags & 0x806L;
            if (sizeFlags != 0L) {
                boolean activeStep;
                if (summaryViewModel != null) {
                    activeStep = summaryViewModel.isActive();
                } else {
                    activeStep = false;
                }
                if (sizeFlags != 0L) {
                    dirtyFlags |= activeStep ? 34370224128L : 17185112064L;
                }
                cardForeground = activeStep
                        ? AppCompatResources.getDrawable(card.getContext(), R.drawable.cardview_border_background)
                        : null;
                // getDimension returns pixels as a float, and the layout params below truncate it
                // to int.
                iconSize = icon.getResources().getDimension(activeStep ? R.dimen.active_milestone : R.dimen.inactive_milestone);
                headerSize = header.getResources()
                        .getDimension(activeStep ? R.dimen.active_milestone_dimen : R.dimen.inactive_milestone_dimen);
            } else {
                cardForeground = null;
                headerSize = 0.0F;
            }
            // The link state covers fields 156 and 157. Bit 0x1000 records that the link is
            // hidden, in which case the tracking company name is shown instead of "Track".
            long linkFlags = dirtyFlags & 0xe02L;
            if (linkFlags != 0L) {
                if (summaryViewModel != null) {
                    showCourierLink = summaryViewModel.shouldShowCourierLink();
                } else {
                    showCourierLink = false;
                }
                if (linkFlags != 0L) {
                    if (showCourierLink) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xa02L) != 0L) {
                    dirtyFlags |= showCourierLink ? 131072L : 65536L;
                }
                // The text colour follows only field 156's mask 0xa02: colorPrimary when the link
                // is shown and greyish otherwise.
                if ((dirtyFlags & 0xa02L) != 0L) {
                    if (showCourierLink) {
                        linkTextColor = ViewDataBinding.getColorFromResource(subtitleText, R.color.colorPrimary);
                    } else {
                        linkTextColor = ViewDataBinding.getColorFromResource(subtitleText, R.color.greyish);
                    }
                } else {
                    linkTextColor = 0;
                }
            } else {
                linkTextColor = 0;
                showCourierLink = false;
            }
        } else {
            // No item-model bit is set. These defaults only satisfy definite assignment, because
            // every view update below is guarded by a mask inside 0xfff and so none of them run.
            milestoneName = null;
            trackingText = null;
            cardForeground = null;
            trackingData = null;
            remark = null;
            linkTextColor = 0;
            iconSize = 0.0F;
            isPickup = false;
            headerVisibility = 0;
            dividerVisibility = 0;
            headerSize = 0.0F;
            showCourierLink = false;
            iconRes = 0;
            remarkVisibility = 0;
            active = false;
            dispatchedOrPickedUp = false;
        }
        boolean hasTrackingData;
        // Only an empty string counts as missing here; a null value leaves hasTrackingData true.
        // Together with the dispatch check further down, this decides whether the footer shows.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (summaryViewModel != null) {
                trackingData = summaryViewModel.getTrackingData();
            }
            hasTrackingData = !(trackingData != null ? trackingData.isEmpty() : false);
        } else {
            hasTrackingData = false;
        }
        // Pickup orders and shipped orders get different handlers for the link
        RatingsClickListener ratingsClickListener;
        ClickDispatcher clickDispatcher;
        // Both listeners take the order-tracking model. If that model is null, neither listener is
        // built and the link gets a null click listener.
        if ((dirtyFlags & 0x3000000000L) != 0L) {
            if ((dirtyFlags & 0x1000000000L) != 0L && detailViewModel != null) {
                ratingsClickListener = new RatingsClickListener(detailViewModel, 1);
            } else {
                ratingsClickListener = null;
            }
            if ((dirtyFlags & 0x2000000000L) != 0L && detailViewModel != null) {
                clickDispatcher = new ClickDispatcher(detailViewModel, 9);
            } else {
                clickDispatcher = null;
            }
        } else {
            clickDispatcher = null;
            ratingsClickListener = null;
        }
        // Bit 0x40000000 means the step is not active, so isReached picks the green or grey
        // drawable. An active step is given milestone_blue further down. For example, active false
        // with reached true gives milestone_green, and active true gives milestone_blue whatever
        // isReached returns.
        long completedFlags = dirtyFlags & 0x40000000L;
        Drawable headerBackground;
        if (completedFlags != 0L) {
            boolean completed;
            if (summaryViewModel != null) {
                completed = summaryViewModel.isReached();
            } else {
                completed = false;
            }
            if (completedFlags != 0L) {
                dirtyFlags |= completed ? 8589934592L : 4294967296L;
            }
            if (completed) {
                headerBackground = AppCompatResources.getDrawable(header.getContext(), R.drawable.milestone_green);
            } else {
                headerBackground = AppCompatResources.getDrawable(header.getContext(), R.drawable.milestone_grey);
            }
        } else {
            headerBackground = null;
        }
        // For example, shouldShowCourierLink false sets 0x1000, so the text is
        // getTrackingCompany(). When it is true, that lookup is skipped and the text becomes
        // "Track".
        String linkText = (dirtyFlags & 0x1000L) != 0L && summaryViewModel != null
                ? summaryViewModel.getTrackingCompany()
                : null;
        if ((dirtyFlags & 0xe02L) != 0L) {
            if (showCourierLink) {
                linkText = "Track";
            }
        } else {
            linkText = null;
        }
        // The footer is VISIBLE only when the step is dispatched or picked up and hasTrackingData
        // held; otherwise it is GONE.
        long footerFlags = dirtyFlags & 0x8c2L;
        int footerVisibility;
        if (footerFlags != 0L) {
            if (!dispatchedOrPickedUp) {
                hasTrackingData = false;
            }
            if (footerFlags != 0L) {
                dirtyFlags |= hasTrackingData ? 536870912L : 268435456L;
            }
            footerVisibility = hasTrackingData ? View.VISIBLE : View.GONE;
        } else {
            footerVisibility = 0;
        }
        long backgroundFlags = dirtyFlags & 0x80aL;
        if (backgroundFlags != 0L) {
            if (active) {
                headerBackground = AppCompatResources.getDrawable(header.getContext(), R.drawable.milestone_blue);
            }
        } else {
            headerBackground = null;
        }
        long listenerFlags = dirtyFlags & 0x903L;
        // Chooses the pickup dispatcher or the ratings listener according to isPickup, which was
        // read when 0x903 was set.
        View.OnClickListener linkClickListener = listenerFlags != 0L ? (isPickup ? clickDispatcher : ratingsClickListener) : null;
        // From here on each view is written only when its mask intersects the flags, so a change
        // to one field leaves unrelated views untouched.
        if ((dirtyFlags & 0x802L) != 0L) {
            divider.setVisibility(dividerVisibility);
            icon.setImageResource(iconRes);
            header.setVisibility(headerVisibility);
        }
        if ((0x806L & dirtyFlags) != 0L) {
            card.setForeground(cardForeground);
            // The icon and header are made square, with width and height both set to the same
            // truncated dimension; for example, 40.5px becomes 40 for both.
            ViewGroup.LayoutParams iconWidthParams = icon.getLayoutParams();
            iconWidthParams.width = (int) iconSize;
            icon.setLayoutParams(iconWidthParams);
            ViewGroup.LayoutParams iconHeightParams = icon.getLayoutParams();
            iconHeightParams.height = (int) iconSize;
            icon.setLayoutParams(iconHeightParams);
            ViewGroup.LayoutParams headerWidthParams = header.getLayoutParams();
            headerWidthParams.width = (int) headerSize;
            header.setLayoutParams(headerWidthParams);
            ViewGroup.LayoutParams headerHeightParams = header.getLayoutParams();
            headerHeightParams.height = (int) headerSize;
            header.setLayoutParams(headerHeightParams);
        }
        // The test uses the active mask rather than the reached bit, so the header background is
        // written on every active change, including the blue case.
        if (backgroundFlags != 0L) {
            header.setBackground(headerBackground);
        }
        if ((dirtyFlags & 0x812L) != 0L) {
            TextViewBindingAdapter.setText(titleText, milestoneName);
        }
        if ((dirtyFlags & 0x8c2L) != 0L) {
            footer.setVisibility(footerVisibility);
        }
        if (listenerFlags != 0L) {
            subtitleText.setOnClickListener(linkClickListener);
        }
        if ((dirtyFlags & 0xe02L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, linkText);
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
            subtitleText.setTextColor(linkTextColor);
        }
        if ((dirtyFlags & 0x882L) != 0L) {
            TextViewBindingAdapter.setText(amountText, trackingText);
        }
        if ((dirtyFlags & 0x822L) != 0L) {
            TextViewBindingAdapter.setText(noteText, remark);
            noteText.setVisibility(remarkVisibility);
        }
    }

    private ItemMilestoneBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Index 0 is the layout root and 10 to 12 are the id-only views from sViewsWithIds; the
        // other indices come from the layout's tags. localFieldCount 2 reserves the observer slots
        // 0 and 1.
        super(bindingComponent, view, 2, (View) bindings[4], (CardView) bindings[5], (ImageView) bindings[2],
                (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (CustomTextView) bindings[3],
                (LinearLayout) bindings[7], (CustomTextView) bindings[9], (CustomTextView) bindings[8],
                (LinearLayout) bindings[10], (RecyclerView) bindings[12], (RelativeLayout) bindings[11],
                (CustomTextView) bindings[6]);
        // -1 marks everything dirty until invalidateAll replaces it with 0x800.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings read. setRootTag then attaches this binding to
        // the root view.
        this.divider.setTag(null);
        this.card.setTag(null);
        this.icon.setTag(null);
        this.header.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.footer.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
