/*
 * Shows delivery messages under the header and footer handling of HeaderFooterAdapter, binding
 * each message row to a DeliveryMessageViewModel built from the item, its index, the list size and
 * the edd styling values kept on the adapter. setEddInfo stores those values. Rows bound after
 * that call use the new values, and rows already on screen keep the old ones until they are bound
 * again.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.DeliveryMessageBinding;
import in.zennobex.android.model.DeliveryMessage;
import in.zennobex.android.viewmodel.DeliveryMessageViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DeliveryMessageAdapter extends HeaderFooterAdapter<DeliveryMessage> {
    /**
     * Held weakly so the adapter does not keep the context alive; get() can return null, and that
     * null goes into the view model as is.
     */
    private WeakReference<Context> context;
    private int preSale;
    private String eddColor;
    private String eddTextColor;
    private String eddSecondaryMsg;
    private boolean shouldShowEddSecondaryMsg;

    public DeliveryMessageAdapter(Context context) {
        super(context);
        this.context = new WeakReference<>(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null holder from the base class means it made none for this view type, so a message
        // row is inflated instead.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null) {
            return new DeliveryMessageViewHolder((DeliveryMessageBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_delivery_message, parent, false));
        }
        return holder;
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        List<DeliveryMessage> list;
        // Header and footer positions, a null list, a holder of another type or a position past
        // the list end all leave the row unbound.
        if (isFooterPosition(position) || isHeaderPosition(position) || (list = this.items) == null || !(viewHolder instanceof DeliveryMessageViewHolder) || position >= list.size()) {
            return;
        }
        DeliveryMessageViewHolder deliveryMessageViewHolder = (DeliveryMessageViewHolder) viewHolder;
        Context context = this.context.get();
        // The secondary message flag is passed as true only for position 0, so at most one row
        // gets it.
        deliveryMessageViewHolder.binding.setViewModel(new DeliveryMessageViewModel(context, list.get(position), list.size(), position, this.preSale, this.eddColor, this.eddTextColor, this.eddSecondaryMsg, this.shouldShowEddSecondaryMsg && position == 0));
    }

    /**
     * The parameter order differs from the field order: the color comes first, then preSale, so
     * callers must pass them in that order.
     */
    public final void setEddInfo(String eddColor, int preSale, String eddTextColor, boolean shouldShowEddSecondaryMsg, String eddSecondaryMsg) {
        this.preSale = preSale;
        this.eddColor = eddColor;
        this.eddTextColor = eddTextColor;
        this.eddSecondaryMsg = eddSecondaryMsg;
        this.shouldShowEddSecondaryMsg = shouldShowEddSecondaryMsg;
    }

    public static final class DeliveryMessageViewHolder extends RecyclerView.ViewHolder {
        public final DeliveryMessageBinding binding;

        public DeliveryMessageViewHolder(DeliveryMessageBinding itemDeliveryMessageBinding) {
            super(itemDeliveryMessageBinding.getRoot());
            this.binding = itemDeliveryMessageBinding;
        }
    }
}
