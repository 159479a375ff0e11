/*
 * Lists the customers who liked a moments photo, each row bound to a MomentLikesViewModel with an
 * avatar and a name. Avatars load through Glide cast to ImageRequestManager and fall back to the
 * view's own URL loading if that throws. The name font is loaded once in the constructor and
 * reused for every row.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.zennobex.android.R;
import in.zennobex.android.api.model.MomentsPhotoLikeInfos;
import in.zennobex.android.common.media.ImageRequestManager;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.CustomerImageBindingBase;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.viewmodel.moments.MomentLikesViewModel;

import java.lang.ref.WeakReference;

public final class MomentsCustomerAdapter extends HeaderFooterAdapter<MomentsPhotoLikeInfos> {

    /**
     * Held weakly, but get() is used on each bind without a null check, so the context must
     * outlive binding.
     */
    private WeakReference<Context> context;
    private Typeface typeface;

    public MomentsCustomerAdapter(Context context) {
        super(context);
        this.context = new WeakReference<>(context);
        // The asset path comes from a string resource; createFromAsset throws if that font asset
        // is missing, so construction fails then.
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.averta_semibold));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            CustomerImageBindingBase customerImageBindingBase = CustomerImageBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new CustomerViewHolder(customerImageBindingBase);
        }
        return viewHolder;
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomerViewHolder) {
            // Rows past the end of the list or holding a null entry are left with their earlier
            // contents.
            if (position < items.size() && items.get(position) != null) {
                MomentLikesViewModel viewModel = new MomentLikesViewModel(context.get(), items.get(position));
                ((CustomerViewHolder) holder).binding.setViewModel(viewModel);

                NetworkImageView profileImage = ((CustomerViewHolder) holder).binding.avatarImage;
                // The default avatar is set before any load, whether or not the item has a URL.
                profileImage.setDefaultImage(R.drawable.ic_account_avatar);
                // TextUtils.isEmpty treats null and empty alike, so both skip loading and go to
                // cancelLoad.
                if (!TextUtils.isEmpty(items.get(position).customerProfileImageUrl)) {
                    try {
                        ((ImageRequestManager) Glide.with(context.get()))
                                .loadDrawable(AppUtils.resolveImageUrl(items.get(position).customerProfileImageUrl))
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .into(((CustomerViewHolder) holder).binding.avatarImage);
                    } catch (Exception ex) {
                        // Any exception, including a failed cast of Glide.with's result, is
                        // logged, and the unresolved URL is handed to the view's own loader.
                        CrashLogger.logException(ex);
                        profileImage.loadUrlWithOptions(items.get(position).customerProfileImageUrl, true, true);
                    }
                } else {
                    profileImage.cancelLoad();
                }
                ((CustomerViewHolder) holder).binding.nameText.setTypeface(typeface);
            }
        }
    }

    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final CustomerImageBindingBase binding;

        private CustomerViewHolder(CustomerImageBindingBase itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
