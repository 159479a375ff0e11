/*
 * Shows the like state of a moment photo from a MomentPhotoDetailViewModel and sends taps back to
 * it. setMoment observes the view model in local slot 0. onFieldChange turns its change events
 * into dirty bits: 0x1 for the whole object, 0x8 for field 48 and 0x10 for field 56, with 0x20 as
 * the setup flag. executeBindings copies the bits and picks the liked or unliked drawable and the
 * like-count text. On the setup pass it also attaches four listeners, whose source ids send clicks
 * through onViewClicked to the view model.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.R;
import in.zennobex.android.api.model.MomentsPhotos;
import in.zennobex.android.api.response.MomentPhotoDetailResponse;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public final class MomentDetailsLikeShareLayoutBinding extends MomentItemBinding implements in.zennobex.android.generated.callback.ViewClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are found by id. Slots 0 to 5 are found by binding tags, for 8 slots in
        // total.
        sViewsWithIds.put(R.id.moment_share, 6);
        sViewsWithIds.put(R.id.share_button, 7);
    }
    // views
    @NonNull
    private final CardView cardView;
    @NonNull
    private final RelativeLayout likeContainer;
    @NonNull
    private final ImageView likeIcon;
    // listeners
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener badgeClickListener;
    private final View.OnClickListener titleClickListener;

    public MomentDetailsLikeShareLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MomentDetailsLikeShareLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the one observed slot used for the moment view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[4]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[5]
            , (CustomTextView) bindings[7]
            );
        this.image.setTag(null);
        this.title.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.likeContainer = (RelativeLayout) bindings[2];
        this.likeContainer.setTag(null);
        this.likeIcon = (ImageView) bindings[3];
        this.likeIcon.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        // listeners
        titleClickListener = new in.zennobex.android.generated.callback.ViewClickListener(this, 3);
        imageClickListener = new in.zennobex.android.generated.callback.ViewClickListener(this, 1);
        badgeClickListener = new in.zennobex.android.generated.callback.ViewClickListener(this, 4);
        likeClickListener = new in.zennobex.android.generated.callback.ViewClickListener(this, 2);
        // The listeners must exist before this call, because the setup flag 0x20 set here is what
        // attaches them in executeBindings().
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside both masks 0x29 and 0x31, so a full invalidate recomputes the
                // like drawable and the count text as well as attaching the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 61 and 62 return true after the cast, and a value of the wrong type throws
        // ClassCastException here.
        if (62 == variableId) {
            // not bound in this layout; only the type is checked
            MomentsPhotos badgeItem = (MomentsPhotos) variable;
        }
        else if (61 == variableId) {
            // not bound in this layout; only the type is checked
            MomentPhotoDetailResponse momentDetail = (MomentPhotoDetailResponse) variable;
        }
        else if (63 == variableId) {
            setMoment((MomentPhotoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMoment(MomentPhotoDetailViewModel Moment) {
        // Slot 0 here is the same local field that onFieldChange dispatches to onChangeMoment.
        updateRegistration(0, Moment);
        this.moment = Moment;
        synchronized(this) {
            // Registering slot 0 replaces any model observed there before, so changes from an
            // earlier moment stop marking this binding dirty.
            mDirtyFlags |= 0x1L;
        }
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
    private boolean onChangeMoment(MomentPhotoDetailViewModel Moment, int fieldId) {
        // Field 0 sets 0x1, which is in both masks. Field 48 sets 0x8, which affects only the
        // drawable. Field 56 sets 0x10, which affects only the count text and visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // The image toggles the like and also receives the clicked view. The like container
            // and the title both call onLikeClick, and the badge opens products. A null moment
            // makes every click do nothing.
            case 1: {
                MomentPhotoDetailViewModel moment = this.moment;
                if (moment != null) {
                    moment.toggleLike(callbackArg_0, moment.getPhotoId(), moment.isLiked());
                }
                break;
            }
            case 2: {
                MomentPhotoDetailViewModel moment = this.moment;
                if (moment != null) {
                    moment.onLikeClick(moment.getPhotoId(), moment.isLiked());
                }
                break;
            }
            case 3: {
                MomentPhotoDetailViewModel moment = this.moment;
                if (moment != null) {
                    moment.onLikeClick(moment.getPhotoId(), moment.isLiked());
                }
                break;
            }
            case 4: {
                MomentPhotoDetailViewModel moment = this.moment;
                if (moment != null) {
                    moment.showProducts();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MomentPhotoDetailViewModel moment = this.moment;
        Drawable momentLikedDrawable = null;
        Drawable likeIconDrawable = null;
        int momentLikes = 0;
        boolean momentNoLikes = false;
        int imageVisibility = 0;
        boolean momentLikesEqualToOne = false;

        // The mask 0x29 matches the setup flag, field 48 or a new moment. A null moment counts as
        // not liked and gets the unlike drawable.
        if ((dirtyFlags & 0x29L) != 0) {
            boolean momentLiked = false;
            if (moment != null) {
                momentLiked = moment.isLiked();
            }
            dirtyFlags |= momentLiked ? 0x200L : 0x100L;
            momentLikedDrawable = momentLiked
                    ? AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_moments_like)
                    : AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_moments_unlike);
        }
        // The mask 0x31 matches the setup flag, field 56 or a new moment. A null moment gives 0
        // likes.
        if ((dirtyFlags & 0x31L) != 0) {
            if (moment != null) {
                momentLikes = moment.getLikes();
            }
            momentNoLikes = momentLikes == 0;
            // Only the 0x4000 bit of 0x5400 is read below, so it marks the case of one or more
            // likes.
            dirtyFlags |= momentNoLikes ? 0xA800L : 0x5400L;
            imageVisibility = momentNoLikes ? View.GONE : View.VISIBLE;
            likeIconDrawable = momentNoLikes
                    ? AppCompatResources.getDrawable(likeIcon.getContext(), R.drawable.ic_moments_unlike)
                    : null;
        }
        // the like count label is only needed when there is at least one like
        if ((dirtyFlags & 0x4000L) != 0) {
            if (moment != null) {
                momentLikes = moment.getLikes();
            }
            // For example, 1 like sets 0x80 and gives "1 like", while 3 likes sets 0x40 and gives
            // "3 likes".
            momentLikesEqualToOne = momentLikes == 1;
            dirtyFlags |= momentLikesEqualToOne ? 0x80L : 0x40L;
        }
        // At most one of 0x80 and 0x40 is set in a pass, so the other string stays null.
        String likeText = (dirtyFlags & 0x80L) != 0 ? (momentLikes + " like") : null;
        String likesText = (dirtyFlags & 0x40L) != 0 ? (momentLikes + " likes") : null;
        String likeCountText = null;
        if ((dirtyFlags & 0x4000L) != 0) {
            likeCountText = momentLikesEqualToOne ? likeText : likesText;
        }
        // With 0 likes, the title reads "Like it", the image is GONE and likeIcon gets the unlike
        // drawable. With 3 likes, the title is "3 likes", the image is visible and likeIcon is set
        // to null.
        String titleText = (dirtyFlags & 0x31L) != 0 ? (momentNoLikes ? "Like it" : likeCountText) : null;

        // Listeners are attached only on a pass with the setup flag, which invalidateAll sets, so
        // they are attached once per invalidate rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.image.setOnClickListener(imageClickListener);
            this.title.setOnClickListener(titleClickListener);
            this.likeContainer.setOnClickListener(likeClickListener);
            this.badge.setOnClickListener(badgeClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.image.setImageDrawable(momentLikedDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.image.setVisibility(imageVisibility);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.likeIcon.setImageDrawable(likeIconDrawable);
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
}
