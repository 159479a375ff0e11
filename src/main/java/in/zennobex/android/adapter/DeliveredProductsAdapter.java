/*
 * Lays out delivered products as a grid of selectable cards for MomentUploadActivity. onBindItem
 * sizes each card from a third of the screen width and sets its margins from a row and column
 * derived from spanSize. It then loads the product image and draws the selected or unselected look
 * from selectedProductIndexes. toggleSelection animates a card and flips that position's entry in
 * the sparse array, so later binds reproduce the same look. getSelectedProductIds turns the
 * selected positions back into a comma-separated list of product ids.
 */
package in.zennobex.android.adapter;

import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentUploadActivity;
import in.zennobex.android.animhelper.ViewAnimations;
import in.zennobex.android.api.model.DeliveredProducts;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.databinding.DeliveredProductsBinding;
import in.zennobex.android.util.AppUtils;

/**
 * Grid of delivered products that the user can select.
 */
public final class DeliveredProductsAdapter extends HeaderFooterAdapter<DeliveredProducts> {

	private static final String TAG = "d0";
	/**
	 * Rebuilt on every bind; each view keeps the params object it is given, so sharing one
	 * instance would let a later bind's margins change cards bound earlier.
	 */
	private RelativeLayout.LayoutParams itemParams;
	private int itemWidth;
	private MomentUploadActivity mContext;
	/**
	 * Card content padding in pixels (2dp), used to inset a selected card.
	 */
	private int padSize;
	/**
	 * Number of columns; it must not be 0, because onBindItem divides by it.
	 */
	private int spanSize;
	/**
	 * Keyed by adapter position. A missing key reads as false, and deselected positions are stored
	 * as false rather than removed.
	 */
	private SparseBooleanArray selectedProductIndexes = new SparseBooleanArray();

	public DeliveredProductsAdapter(MomentUploadActivity context, int spanSize) {
		super(context);
		this.mContext = context;
		padSize = AppUtils.dpToPx(2, context);
        this.spanSize = spanSize;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
		// A null from the base class means it built no holder for this view type, so a product
		// card is inflated.
		if (viewHolder == null) {
			DeliveredProductsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.delivered_products_layout, parent, false, DataBindingUtil.getDefaultComponent());
			viewHolder = new ProductViewHolder(binding);
		}

		return viewHolder;
	}

	@Override
	public final void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {

		if (!(viewHolder instanceof ProductViewHolder)) {
			return;
		}

		ProductViewHolder holder = (ProductViewHolder) viewHolder;

		// Card width is a third of ScreenMetrics.screenWidth and its height is 16dp less; on a
		// 1080px-wide screen the card is 360px wide.
		itemWidth = ScreenMetrics.screenWidth / 3;
		itemParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth - AppUtils.dpToPx(16, mContext));

        // Example with spanSize 3: position 4 gives row 1, column 1, so it takes the middle-column
        // margins plus a 4dp top margin; position 2 gives row 0, column 2.
        int rowIndex = position / spanSize;
        int columnIndex = position % spanSize;

        // The first row gets no top margin, and every row keeps a 4dp bottom margin. Outer columns
        // get 16dp at the screen edge, and the middle column gets 8dp on both sides.
        if(rowIndex == 0) {
            if(columnIndex == 0) {
                // we are on the first column
                itemParams.leftMargin = AppUtils.dpToPx(16, mContext);

                itemParams.topMargin = 0;
                itemParams.rightMargin = 0;
                itemParams.bottomMargin = AppUtils.dpToPx(4, mContext);
            } else if(columnIndex == 1) {
                // we are on the second column
                itemParams.leftMargin = AppUtils.dpToPx(8, mContext);

                itemParams.topMargin = 0;
                itemParams.rightMargin = AppUtils.dpToPx(8, mContext);
                itemParams.bottomMargin = AppUtils.dpToPx(4, mContext);
            } else {
                // we are on the third column
                itemParams.leftMargin = 0;

                itemParams.topMargin = 0;
                itemParams.rightMargin = AppUtils.dpToPx(16, mContext);
                itemParams.bottomMargin = AppUtils.dpToPx(4, mContext);
            }
        } else {
            // Later rows add a 4dp top margin, so neighbouring rows sit 8dp apart (4dp bottom plus
            // 4dp top).
            if(columnIndex == 0) {
                itemParams.leftMargin = AppUtils.dpToPx(16, mContext);

                itemParams.topMargin = AppUtils.dpToPx(4, mContext);
                itemParams.rightMargin = 0;
                itemParams.bottomMargin = AppUtils.dpToPx(4, mContext);
            } else if(columnIndex == 1) {
                itemParams.leftMargin = AppUtils.dpToPx(8, mContext);

                itemParams.topMargin = AppUtils.dpToPx(4, mContext);
                itemParams.rightMargin = AppUtils.dpToPx(8, mContext);
                itemParams.bottomMargin = AppUtils.dpToPx(4, mContext);
            } else {
                itemParams.leftMargin = 0;

                itemParams.topMargin = AppUtils.dpToPx(4, mContext);
                itemParams.rightMargin = AppUtils.dpToPx(16, mContext);
                itemParams.bottomMargin = AppUtils.dpToPx(4, mContext);
            }
        }

		holder.getBinding().itemLayout.setLayoutParams(itemParams);
		holder.getBinding().productImage.setDefaultImage(R.drawable.box_drawable);
		// Indexes items by the raw position, so positions reaching this line must match list
		// indexes with no header offset.
		holder.getBinding().productImage.loadImage(items.get(position).imageUrl, true, false);

		// Rebuilds from stored state the look that toggleSelection animates. A selected card is
		// scaled to 90%, padded and tinted, while an unselected one is reset in full so a recycled
		// holder drops any earlier selection.
		if (selectedProductIndexes.get(position)) {
			holder.getBinding().productCard.setScaleX(0.9f);
			holder.getBinding().productCard.setScaleY(0.9f);
			holder.getBinding().productCard.setContentPadding(padSize, padSize, padSize, padSize);
			holder.getBinding().productCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
			holder.getBinding().selectedIcon.setVisibility(View.VISIBLE);
		} else {
			holder.getBinding().productCard.setScaleX(1f);
			holder.getBinding().productCard.setScaleY(1f);
			holder.getBinding().productCard.setContentPadding(0, 0, 0, 0);
			holder.getBinding().productCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
			holder.getBinding().selectedIcon.setVisibility(View.GONE);
		}

        // A new listener is built on every bind so it carries this bind's position and holder.
        holder.getBinding().itemLayout.setOnClickListener(new DispatchingClickListener(this, position, holder, 0));
	}

	/**
	 * toggles the selection of the product at the given position
	 */
	public static void toggleSelection(DeliveredProductsAdapter mAdapter, int position, ProductViewHolder holder) {

		// The views change first and the state is stored after; the stored value is what
		// onBindItem uses when this card is bound again.
		if (!mAdapter.selectedProductIndexes.get(position)) {
			ViewAnimations.pressDown(holder.getBinding().productCard);
			ViewAnimations.showFull(holder.getBinding().selectedIcon);
			holder.getBinding().productCard.setContentPadding(mAdapter.padSize, mAdapter.padSize, mAdapter.padSize, mAdapter.padSize);
			holder.getBinding().productCard.setBackground(ContextCompat.getDrawable(mAdapter.mContext, R.drawable.pink_border_background));
			holder.getBinding().selectedIcon.setVisibility(View.VISIBLE);

			mAdapter.selectedProductIndexes.put(position, true);
		} else {
			ViewAnimations.releaseToNormal(holder.getBinding().productCard);
			holder.getBinding().productCard.setContentPadding(0, 0, 0, 0);
			holder.getBinding().productCard.setBackground(null);
			holder.getBinding().selectedIcon.setVisibility(View.GONE);

			mAdapter.selectedProductIndexes.put(position, false);
		}
		// The id list is rebuilt after each toggle and written to the log.
		String string = mAdapter.getSelectedProductIds();
		Log.e(TAG, string);
	}

	/**
	 * get selected product Ids, separated by commas
	 */
	public final String getSelectedProductIds() {
		StringBuffer s = new StringBuffer();
		// SparseBooleanArray iterates its keys in ascending order, so ids come out in position
		// order.
		for (int i = 0; i < selectedProductIndexes.size(); i++) {
			if (selectedProductIndexes.valueAt(i)) {
				int key = selectedProductIndexes.keyAt(i);
				// Keys are positions, so items must still hold an entry at every stored position.
				s.append(items.get(key).productId + ", ");
			}
		}
		// Removes the trailing ", ": positions 0 and 2 selected, with ids 5 and 9, give "5, 9".
		// With nothing selected the buffer stays empty and an empty string is returned.
		if (s.length() > 0)
			s.delete(s.length() - 2, s.length());
		return s.toString();
	}

	public static final class ProductViewHolder extends RecyclerView.ViewHolder {

		private DeliveredProductsBinding mBinding;

		public ProductViewHolder(DeliveredProductsBinding binding) {
			super(binding.getRoot());
			mBinding = binding;
		}

		public DeliveredProductsBinding getBinding() {
			return mBinding;
		}

	}
}
