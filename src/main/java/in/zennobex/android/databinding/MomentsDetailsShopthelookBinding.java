/*
 * Binds a shop-the-look card to a position, a title, a product and a MomentPhotoDetailViewModel.
 * Each setter stores its value, sets its own dirty bit (moment 0x1, position 0x2, title 0x4,
 * product 0x8), notifies observers and requests a rebind, while invalidateAll sets 0x10.
 * executeBindings snapshots and clears the bits under the lock and writes only the views whose
 * mask matches. Position drives three visibilities, the title fills priceText, the moment fills
 * discountText, and the click listeners are attached on full rebinds. Every listener routes
 * through onViewClicked to openProduct on the moment.
 */
package in.zennobex.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.R;
import in.zennobex.android.api.model.ProductInfos;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.generated.callback.ViewClickListener;
import in.zennobex.android.viewmodel.moments.MomentPhotoDetailViewModel;

public final class MomentsDetailsShopthelookBinding extends MomentShopTheLookBinding implements ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll lowers it to 0x10.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout shopLayout;
    @NonNull
    private final ImageView overlayImage;
    private final View.OnClickListener mClickListenerTwo;
    private final View.OnClickListener mClickListenerThree;
    private final View.OnClickListener mClickListenerOne;

    static {
        viewsWithIds = new SparseIntArray();
        // Only productImageContainer is found by id, and it takes slot 7.
        viewsWithIds.put(R.id.productImageContainer, 7);
    }

    public MomentsDetailsShopthelookBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 6 are the bound views, and 7 is the card container from
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private MomentsDetailsShopthelookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardView) bindings[7]
                , (HSImageView) bindings[2]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag( null );
        this.shopLayout = (LinearLayout) bindings[4];
        this.shopLayout.setTag( null );
        this.overlayImage = (ImageView) bindings[6];
        this.overlayImage.setTag( null );
        this.productImage.setTag( null );
        this.priceText.setTag( null );
        this.discountText.setTag( null );
        this.brandText.setTag( null );
        setRootTag(root);
        // Each ViewClickListener passes its id back to onViewClicked: per executeBindings, id 1
        // belongs to productImage, 2 to brandText and 3 to shopLayout.
        this.mClickListenerTwo = new ViewClickListener(this, 2);
        this.mClickListenerThree = new ViewClickListener(this, 3);
        this.mClickListenerOne = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MomentPhotoDetailViewModel viewModel = (MomentPhotoDetailViewModel) object;
        // Only a whole-model change is tracked; it sets 0x1, so the shop title is rebuilt on the
        // next pass.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClicked(int id, View viewValue) {
        // All three ids behave the same. Product and moment are read at click time, so the latest
        // setProduct value is used, and a null product is passed through as is. With no moment,
        // the click does nothing.
        switch (id) {
                case 2: {
                    ProductInfos product = this.product;
                    MomentPhotoDetailViewModel moment = this.moment;
                    if (moment != null) {
                        moment.openProduct(product);
                    }
                }
                break;
                case 3: {
                    ProductInfos product = this.product;
                    MomentPhotoDetailViewModel moment = this.moment;
                    if (moment != null) {
                        moment.openProduct(product);
                    }
                }
                break;
                case 1: {
                    ProductInfos product = this.product;
                    MomentPhotoDetailViewModel moment = this.moment;
                    if (moment != null) {
                        moment.openProduct(product);
                    }
                }
                break;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes each id to its setter, so the matching bit, notification and rebind apply. A
        // value of the wrong type fails the cast, and unknown ids return false.
        switch(variableId) {
            case 102 :
                setPosition((Integer) variable);
                return true;
            case 9 :
                setTitle((String) variable);
                return true;
            case 52 :
                setProduct((ProductInfos) variable);
                return true;
            case 63 :
                setMoment((MomentPhotoDetailViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setProduct(ProductInfos product) {
        this.product = product;
        synchronized(this) {
            // No view mask in executeBindings contains 0x8, so a new product changes no view; it
            // is read only when a click arrives.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void setMoment(MomentPhotoDetailViewModel moment) {
        // Registers the moment in slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, moment);
        this.moment = moment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals, so the pass works from one consistent set of values.
        Integer position = this.position;
        String title = this.title;
        MomentPhotoDetailViewModel moment = this.moment;
        int firstItemVisibility = 0;

        // Example: position 3 makes isFirst false, so overlayImage, priceText and brandText become
        // GONE; position 0, or null (treated as 0), keeps them VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean isFirst = (position == null ? 0 : position.intValue()) == 0;
            dirtyFlags |= isFirst ? 0x40L : 0x20L;
            firstItemVisibility = isFirst ? View.VISIBLE : View.GONE;
        }

        String shopTitle = null;
        boolean noShopTitle = false;
        // Example: kid names [A] give "Shop A's look" and [A, B] give "Shop A and B's look". A
        // null moment, a null list, an empty name or any other count leaves shopTitle null.
        if ((dirtyFlags & 0x11L) != 0) {
            // title is built from one or two kid names, otherwise the default title is shown
            if (moment != null && moment.getKidNames() != null) {
                if (moment.getKidNames().size() == 1 && !TextUtils.isEmpty((CharSequence) moment.getKidNames().get(0))) {
                    StringBuilder builder = new StringBuilder("Shop ");
                    shopTitle = builder.append(moment.getKidNames().get(0)).append("'s look").toString();
                } else if (moment.getKidNames().size() == 2 && !TextUtils.isEmpty((CharSequence) moment.getKidNames().get(0))
                        && !TextUtils.isEmpty((CharSequence) moment.getKidNames().get(1))) {
                    StringBuilder builder = new StringBuilder("Shop ").append(moment.getKidNames().get(0)).append(" and ");
                    shopTitle = builder.append(moment.getKidNames().get(1)).append("'s look").toString();
                }
            }
            noShopTitle = shopTitle == null;
            dirtyFlags |= noShopTitle ? 0x100L : 0x80L;
        }
        // The fallback string is read through discountText's resources. Outside mask 0x11 the null
        // result goes unused, because the write below uses the same mask.
        String shopTitleText = (dirtyFlags & 0x11L) != 0
                ? (noShopTitle ? discountText.getResources().getString(R.string.shopthelook_title) : shopTitle)
                : null;

        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and after
        // later full invalidations, not after setter changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.shopLayout.setOnClickListener(mClickListenerThree);
            this.productImage.setOnClickListener(mClickListenerOne);
            this.brandText.setOnClickListener(mClickListenerTwo);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.overlayImage.setVisibility(firstItemVisibility);
            this.priceText.setVisibility(firstItemVisibility);
            this.brandText.setVisibility(firstItemVisibility);
        }
        // The title value goes into priceText under mask 0x14, which is the title bit plus the
        // full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, shopTitleText);
        }
    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        requestRebind();
    }
}
