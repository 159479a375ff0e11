package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.adapter.base.ViewHolderAdapterBase;
import in.zennobex.android.api.model.Card;
import in.zennobex.android.databinding.StoredCardsItemBinding;

/**
 * StoredCardsAdapter <p/>
 * Adapter for the list of stored cards
 */
public final class StoredCardsAdapter extends ViewHolderAdapterBase<Card, RecyclerView.ViewHolder> {

    /**
     * StoredCardsAdapter
     * @param context the context
     */
    public StoredCardsAdapter(final Context context) {
        // The base class keeps the context, which is later used to format the card info string.
        super(context);
    }

    /**
     * Called when onCreateViewHolder
     * @param viewType view type
     * @param viewGroup viewGroup
     * @return the Viewholder to pass for onBind method
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final StoredCardsItemBinding itemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.getContext()),
            R.layout.stored_cards_item,
            viewGroup, false, DataBindingUtil.getDefaultComponent());
        return new CardViewHolder(itemBinding);
    }

    /**
     * Called when onBindViewHolder
     * @param viewHolder viewHolder
     * @param position position
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
        // Reads the position from the holder rather than the position argument, and uses it to
        // index items directly. It must be in range.
        final int pos = cardViewHolder.getAdapterPosition();
        final Card card = items.get(pos);

        cardViewHolder.getItemBinding().bankImage.setImageResource(card.getBankImageResource());
        cardViewHolder.getItemBinding().cardNumber.setText(card.card_no);
        // The card_info string is filled with the name on the card followed by the full card mode
        // name.
        cardViewHolder.getItemBinding().cardInfo.setText(
            context.getString(R.string.card_info, card.name_on_card, card.getCardModeFullName())
        );
    }

    /**
     * class definition for view holder
     */
    public static final class CardViewHolder extends RecyclerView.ViewHolder {

        /**
         * holds instance of binding
         */
        private StoredCardsItemBinding itemBinding;

        /**
         * Binding instantiated
         * @param binding the item binding
         */
        public CardViewHolder(final StoredCardsItemBinding binding) {
            super(binding.getRoot());
            itemBinding = binding;
        }

        /**
         * gets binding
         * @return the item binding
         */
        public StoredCardsItemBinding getItemBinding() {
            return itemBinding;
        }
    }
}
