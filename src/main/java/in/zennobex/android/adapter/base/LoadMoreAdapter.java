/*
 * Adds a loading footer for endless scrolling to a RecyclerView adapter. showLoadingFooter records
 * the position just past the last item and sets a flag. While that flag is set, getItemCount adds
 * one row, and getItemViewType reports PROGRESS_VIEW at that position so the progress row is
 * created and shown there. hideLoadingFooter clears the flag and removes the row. Subclasses must
 * handle their own view types in onCreateViewHolder and onBindViewHolder, because this class
 * returns null for any other type.
 */
package in.zennobex.android.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.common.util.BaseListAdapter;

/**
 * This base class is used to create a infinite scroll (unlimited scrolling) in {@link RecyclerView}.
 *
 * @see BaseListAdapter
 * @see GridLayoutManager
 */
public abstract class LoadMoreAdapter<C> extends BaseListAdapter<C, RecyclerView.ViewHolder> {

    /**
     * View type of the footer; it must differ from every view type a subclass uses, or real rows
     * would be treated as the footer.
     */
    private static final int PROGRESS_VIEW = 775269;

    private boolean mIsLoading = false;

    /**
     * Footer position, fixed when the footer is shown.
     */
    private int mPosition;

    public LoadMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the footer row is handled here; other rows are left to subclass overrides.
        if (mIsLoading && position == mPosition) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case PROGRESS_VIEW:
                return new ProgressViewHolder(inflater.inflate(R.layout.progress, parent, false));

        }

        return null;
    }

    /**
     * Show loading progress at last position.
     */
    public final void showLoadingFooter() {
        // Repeated calls while loading do nothing, so at most one footer is inserted.
        if (!mIsLoading) {
            mIsLoading = true;
            // Example: with 10 items the footer sits at position 10 and getItemCount returns 11.
            mPosition = items.size();
            notifyItemInserted(mPosition);
        }
    }

    /**
     * Hide loading progress at last position
     */
    public final void hideLoadingFooter() {
        if (mIsLoading) {
            mIsLoading = false;
            // Removes the row at the position recorded when the footer was shown.
            notifyItemRemoved(mPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mIsLoading && position == mPosition ? PROGRESS_VIEW : super.getItemViewType(position);
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount() + (mIsLoading ? 1 : 0);
    }

    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            // The progress layout must contain a ProgressBar with the android progress id;
            // otherwise progressBar is null.
            progressBar = (ProgressBar) view.findViewById(android.R.id.progress);
        }
    }

    /**
     * Gives the progress view a span size of 2 and every other item a span size of 1.
     *
     * @see GridLayoutManager.SpanSizeLookup
     */
    public final class LoadingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public final int getSpanSize(int position) {
            // The footer spans two columns, which fills a whole row only when the grid has a span
            // count of 2.
            return getItemViewType(position) != PROGRESS_VIEW ? 1 : 2;
        }
    }
}
