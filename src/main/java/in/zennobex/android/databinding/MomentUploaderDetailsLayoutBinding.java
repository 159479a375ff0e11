/*
 * Binds a moment view model to an uploader card made of a description text, a name text and a
 * title text on colored backgrounds, and an uploader image. setMoment, called directly or through
 * setVariable with id 63, registers the model for change notifications, marks bit 0x1 dirty and
 * requests a rebind. A change on the model with field id 0 marks the same bit. executeBindings
 * takes and clears the flags under the lock, reads the model, and writes text, visibility and
 * background colors. When a value is null it substitutes blank text and a softer color.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.textview.ExpandableTextView;
import in.zennobex.android.network.widget.NetworkCircleImageView;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public final class MomentUploaderDetailsLayoutBinding extends MomentUploaderBinding  {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a set or changed moment, and bit 0x2 marks the full refresh set by invalidateAll. executeBindings
     * redraws when either bit is set. The constructor ends in invalidateAll, so this starting value is
     * replaced before any later pass.
     */
    private long mDirtyFlags = -1L;
    static {
        // Slot 4 must match the NetworkCircleImageView cast below. The size 5 passed to mapBindings covers
        // slots 0 to 4, with the CardView root in slot 0.
        sViewsWithIds.put(R.id.uploader_image, 4);
    }

    public MomentUploaderDetailsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MomentUploaderDetailsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed object, which onFieldChange handles as localFieldId
        // 0.
        super(bindingComponent, root, 1
            , (ExpandableTextView) bindings[3]
            , (CardView) bindings[0]
            , (NetworkCircleImageView) bindings[4]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[2]
        );
        // Clears the tags on the four views that executeBindings writes. The image in slot 4 is
        // never written here, and its tag is left as it is.
        this.description.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // If no moment is set before the first pass, executeBindings takes the null-model path:
        // blank placeholder texts, soft white backgrounds and a hidden description.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them, so a pending 0x1 is dropped. Either
            // bit leads executeBindings to redraw everything, so no update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 63 is the same id that setMoment passes to notifyPropertyChanged. Any other id returns
        // false, so the value is not stored.
        if (63 == variableId) {
            setMoment((MomentPhotoDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMoment(MomentPhotoDetailViewModel Moment) {
        // Index 0 here is the same local field id that onFieldChange routes to onChangeMoment.
        updateRegistration(0, Moment);
        // Stored before the dirty bit is set, so a pass triggered by that bit reads the new model.
        this.mViewModel = Moment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this binding about id 63, then schedules executeBindings
        // rather than running it at once.
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoment((MomentPhotoDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoment(MomentPhotoDetailViewModel object, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copy and reset happen under the lock. A change that arrives during this pass sets a
        // fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setMoment runs
        // meanwhile.
        MomentPhotoDetailViewModel momentViewModel = mViewModel;
        int momentHasDescriptionVisibility = 0;
        String momentTimeAgo = null;
        String momentCustomerName = null;
        String momentDescription = null;
        boolean momentTimeAgoIsNull = false;
        boolean momentCustomerNameIsNull = false;
        int momentTimeAgoColor = 0;
        int momentCustomerNameColor = 0;
        // Either bit 0x1 or 0x2 leads into this block. For example, after invalidateAll the flags
        // are 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean momentHasDescription = false;

                if (momentViewModel != null) {
                    momentTimeAgo = momentViewModel.getTimeAgo();
                    momentCustomerName = momentViewModel.getCustomerName();
                    momentDescription = momentViewModel.getDescription();
                    momentHasDescription = momentViewModel.hasDescription();
                }

                // These checks record on the local copy which branch each value took. For example,
                // a model with a description and a non-null time ago adds 0x20, 0x200 and 0x40.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (momentHasDescription) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                boolean momentTimeAgoNotNull = momentTimeAgo != null;
                momentTimeAgoIsNull = momentTimeAgo == null;
                boolean momentCustomerNameNotNull = momentCustomerName != null;
                momentCustomerNameIsNull = momentCustomerName == null;
                // A null model leaves momentHasDescription false, so the description becomes GONE
                // and takes no space, rather than INVISIBLE.
                momentHasDescriptionVisibility = momentHasDescription ? View.VISIBLE : View.GONE;

                if ((dirtyFlags & 0x3L) != 0) {
                    if (momentTimeAgoNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (momentTimeAgoIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (momentCustomerNameNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (momentCustomerNameIsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // white background when the text is present, soft white otherwise
                momentTimeAgoColor = momentTimeAgoNotNull ? androidx.databinding.ViewDataBinding.getColorFromResource(name, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(name, R.color.soft_white);
                // Each color is resolved against the view it colors. The title follows the
                // customer name, while name follows the time ago.
                momentCustomerNameColor = momentCustomerNameNotNull ? androidx.databinding.ViewDataBinding.getColorFromResource(title, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(title, R.color.soft_white);
        }
        String momentCustomerNameText = null;
        String momentTimeAgoText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // null text falls back to a blank placeholder
            momentCustomerNameText = momentCustomerNameIsNull ? "                                 " : momentCustomerName;
            momentTimeAgoText = momentTimeAgoIsNull ? "                 " : momentTimeAgo;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every write runs on any dirty pass, not only the one for the changed value. For
            // example, a single field change (0x1) still resets both texts, the description and
            // both backgrounds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, momentDescription);
            this.description.setVisibility(momentHasDescriptionVisibility);
            // A new ColorDrawable is created on every pass instead of the current background being
            // reused.
            this.title.setBackground(new ColorDrawable(momentCustomerNameColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, momentCustomerNameText);
            this.name.setBackground(new ColorDrawable(momentTimeAgoColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, momentTimeAgoText);
        }
    }
}
