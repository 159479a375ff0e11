/*
 * Turns a list of wrappers into rows of three kinds: an item image, a horizontally scrolling
 * quantity picker and a vertical reason list. getItemViewType compares each wrapper's type string
 * with three string resources to pick a type constant. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills that holder from the same wrapper. The quantity
 * and reason rows each host a nested RecyclerView whose adapter is rebuilt on every bind from the
 * wrapper's fields. Because of that, the wrappers carry the user's choices across rebinds, not the
 * nested adapters. Every call reads the list that was passed to the constructor.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.model.SelectReturnItemFragmentWrapper;
import in.zennobex.android.components.view.HSImageView;

import java.util.List;

/**
 * Shows one return line as a list of sections: an image, a horizontal quantity picker and a
 * vertical reason list. The type string of each wrapper picks its section.
 */
public final class SelectReturnItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /******************************************************
     *                 Constants
     *****************************************************/
    private static final int ITEM_TYPE_RETURNABLE_IMAGE = 0;
    /**
     * These constants are returned by getItemViewType and switched on in both onCreateViewHolder
     * and onBindViewHolder. They must stay distinct from each other and from -1, which
     * getItemViewType uses for a position or type it does not know.
     */
    private static final int ITEM_TYPE_RETURNABLE_ITEM_QUANTITY = 1;
    private static final int ITEM_TYPE_RETURN_REASON_LIST = 2;

    /******************************************************
     *                   Class Variables
     *****************************************************/

    private Context mContext;
    /**
     * Kept by reference, so changes the caller makes to this list show here after a refresh.
     */
    private List<SelectReturnItemFragmentWrapper> mSelectReturnItemFragmentWrapperrList;
    /**
     * Rebuilt on every bind of a quantity row. Only the most recent one is kept.
     */
    private ReturnOptionsQtyAdapter mReturnableQuantityAdapter;
    /**
     * Like the quantity adapter, this is replaced on every bind of a reason row, and only the
     * latest one is held here.
     */
    private ReturnReasonAdapter mReturnableReasonAdapter;

    /******************************************************
     *                 Constructors
     *****************************************************/

    public SelectReturnItemAdapter(Context context, List<SelectReturnItemFragmentWrapper> selectReturnItemFragmentWrapperList) {
        // The context is used for the string lookups in getItemViewType, for the nested adapters
        // and layout managers, and for loading the slide-in animation.
        mContext = context;
        mSelectReturnItemFragmentWrapperrList = selectReturnItemFragmentWrapperList;
    }



    /******************************************************
     *                 Adapter Methods
     *****************************************************/



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view;

        // A viewType with no case below falls through to null. This includes the -1 from m.
        switch (viewType){

            case ITEM_TYPE_RETURNABLE_IMAGE:
                // attachToRoot is false because RecyclerView attaches the returned view itself.
                // parent is still passed so the layout's own layout params are applied.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.returnable_item_fragment_image, parent, false);
                return new ImageViewHolder(view);

            case ITEM_TYPE_RETURNABLE_ITEM_QUANTITY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.returnable_item_quantity_layout, parent, false);
                return new QuantityViewHolder(view);

            case ITEM_TYPE_RETURN_REASON_LIST:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.returnable_item_return_reason_layout, parent, false);
                return new ReasonViewHolder(view);


        }

        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        // The view type is worked out again from the list, so it always matches the holder that C
        // built for this position.
        int viewType = getItemViewType(position);



        if(viewType== ITEM_TYPE_RETURNABLE_IMAGE) {
            // An empty or null image URL leaves the view as it was. A recycled holder may then
            // still show an earlier image.
            if( !TextUtils.isEmpty(mSelectReturnItemFragmentWrapperrList.get(position).imageUrl)) {
                // The cast holds because getItemViewType gave the image type for this position, so
                // onCreateViewHolder built an ImageViewHolder for it.
                ImageViewHolder imageViewHolder = (ImageViewHolder) viewholder;
                // The memory cache is turned off for this image, so the item image is loaded fresh
                // on each bind.
                imageViewHolder.image.setMemoryCacheType(HSImageView.CacheType.NONE);
                imageViewHolder.image.setImageResource(mSelectReturnItemFragmentWrapperrList.get(position).imageUrl);
            }
        }
        if(viewType== ITEM_TYPE_RETURNABLE_ITEM_QUANTITY){
            // Each bind makes a fresh adapter from the wrapper's quantities and its qtyToPoint.
            // Choices made inside the old adapter are lost, unless the wrapper has stored them.
            mReturnableQuantityAdapter = new ReturnOptionsQtyAdapter(mContext,mSelectReturnItemFragmentWrapperrList.get(position).getReturnableQuantity, mSelectReturnItemFragmentWrapperrList.get(position).qtyToPoint);
            QuantityViewHolder quantityViewHolder = (QuantityViewHolder) viewholder;
            quantityViewHolder.quantityList.setAdapter(mReturnableQuantityAdapter);

            // setHasFixedSize tells the nested list that changes to its adapter's contents do not
            // change its own size, so it can skip some relayouts.
            quantityViewHolder.quantityList.setHasFixedSize(true);

            // A new layout manager is made on each bind because a layout manager can belong to
            // only one RecyclerView, and this one replaces whatever the recycled holder had
            // before.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

            quantityViewHolder.quantityList.setLayoutManager(linearLayoutManager);
            // The layout manager is set before the refresh, so the first layout uses the
            // horizontal orientation.
            mReturnableQuantityAdapter.notifyDataSetChanged();
            // Scrolls the picker to qtyToPoint. This is the same value the adapter was given, so
            // the chosen quantity is in view.
            quantityViewHolder.quantityList.smoothScrollToPosition(mSelectReturnItemFragmentWrapperrList.get(position).qtyToPoint);
            // The slide-in animation runs on every bind, including when a recycled quantity row
            // scrolls back into view.
            quantityViewHolder.quantityList.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_left));

        }
        if(viewType== ITEM_TYPE_RETURN_REASON_LIST){
            // The reason list starts from the wrapper's saved reason index and comment. A rebind
            // then brings back what the user picked before.
            mReturnableReasonAdapter = new ReturnReasonAdapter(mContext,mSelectReturnItemFragmentWrapperrList.get(position).returnReasonsList, mSelectReturnItemFragmentWrapperrList.get(position).previousSelectedReasonIndex, mSelectReturnItemFragmentWrapperrList.get(position).writtenComment);
            ReasonViewHolder reasonViewHolder = (ReasonViewHolder) viewholder;
            reasonViewHolder.reasonList.setAdapter(mReturnableReasonAdapter);

            reasonViewHolder.reasonList.setHasFixedSize(true);

            // Reasons are stacked vertically, unlike the horizontal quantity picker, and they get
            // a fresh layout manager for the same reason.
            LinearLayoutManager reasonLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

            reasonViewHolder.reasonList.setLayoutManager(reasonLayoutManager);
            mReturnableReasonAdapter.notifyDataSetChanged();
        }

    }



    /**
     * RecyclerView calls this for each position before it creates or reuses a holder. For example,
     * a wrapper whose type equals the returnable_item_quantity string gives 1, so the quantity
     * layout is inflated. equals is called on the resource string, so a null type simply fails
     * every check.
     */
    @Override
    public int getItemViewType(int position) {
        // Positions past the end give -1 and are never used to index the list.
        if(position >=  mSelectReturnItemFragmentWrapperrList.size())
            return -1;

        // Each type is checked in order against a string resource. The first match wins, and an
        // unknown type gives -1.
        if(mContext.getString(R.string.returnable_item_image).equals(mSelectReturnItemFragmentWrapperrList.get(position).type)) {
            return ITEM_TYPE_RETURNABLE_IMAGE;
        }

        if(mContext.getString(R.string.returnable_item_quantity).equals(mSelectReturnItemFragmentWrapperrList.get(position).type)) {
            return ITEM_TYPE_RETURNABLE_ITEM_QUANTITY;
        }

        if(mContext.getString(R.string.returnable_item_return_reason_list).equals(mSelectReturnItemFragmentWrapperrList.get(position).type)) {
            return ITEM_TYPE_RETURN_REASON_LIST;
        }

        else
            return -1;
    }

    /**
     * Each wrapper is one row, whatever its type. The size is read from the shared list on every
     * call, so rows the caller adds show after a notify.
     */
    @Override
    public int getItemCount() {
        return mSelectReturnItemFragmentWrapperrList.size();
    }





    /******************************************************
     *                 ViewHolders
     *****************************************************/



    public final static class ImageViewHolder extends RecyclerView.ViewHolder {

        /**
         * This field is set once, in the constructor. A bind only changes its cache type and image
         * source.
         */
        public final HSImageView image;

        public ImageViewHolder(View view) {
            super(view);
            // The cast relies on the returnableItemImage view in the inflated layout being an
            // HSImageView.
            image = (HSImageView) view.findViewById(R.id.returnableItemImage);
            // A corner value of 4 is set once here, not on each bind.
            image.setRoundedCorners(4);
        }



    }


    public final static class QuantityViewHolder extends RecyclerView.ViewHolder {


        /**
         * This nested list gets a new adapter and layout manager from onBindViewHolder on every
         * bind.
         */
        public final RecyclerView quantityList;

        public QuantityViewHolder(View v) {
            super(v);
            quantityList = (RecyclerView) v.findViewById(R.id.return_items_option_qty_recyclerview);
        }
    }

    public final static class ReasonViewHolder extends RecyclerView.ViewHolder {


        /**
         * This nested list is rebuilt on every bind of a reason row, with the wrapper's saved
         * reason index and comment.
         */
        public final RecyclerView reasonList;

        public ReasonViewHolder(View v) {
            super(v);
            reasonList = (RecyclerView) v.findViewById(R.id.return_items_option_reasons_recyclerview);
        }
    }


}
