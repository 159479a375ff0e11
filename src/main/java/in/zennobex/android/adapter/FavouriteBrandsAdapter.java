/*
 * Feeds an expandable list of brands grouped into sections whose order follows BrandSection:
 * favourites, then a divider, then all brands. Child rows show a heart icon, filled for every
 * favourite child and for brands flagged as favourite in the all-brands group. A spacer below each
 * child is hidden on a group's last child. Group rows act as section titles, and the divider group
 * is drawn as a thin grey strip with no text. Both views read the owning activity's list view:
 * drawing a favourite child removes the activity's favourites header, and the favourites title
 * collapses while that header is still present.
 */
package in.zennobex.android.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.zennobex.android.R;
import in.zennobex.android.activity.FavouriteBrandsActivity;
import in.zennobex.android.adapter.base.GroupedExpandableAdapterBase;
import in.zennobex.android.api.model.FavoriteBrandInfo;
import in.zennobex.android.databinding.FavouriteBrandsChildBinding;
import in.zennobex.android.databinding.FavouriteBrandsGroupHeaderBinding;

public final class FavouriteBrandsAdapter extends GroupedExpandableAdapterBase<String, FavoriteBrandInfo> {


    /**
     * Kept alongside the base class context so the adapter can reach the activity's list view and
     * its favourites header layout.
     */
    private final FavouriteBrandsActivity mActivity;

    public FavouriteBrandsAdapter(FavouriteBrandsActivity context) {
        super(context);

        this.mActivity = context;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        // check if the child view was created
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            FavouriteBrandsChildBinding childLayoutBinding = (FavouriteBrandsChildBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.favourite_brands_child_layout, parent, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
            convertView = childLayoutBinding.getRoot();
            holder = new ChildViewHolder(childLayoutBinding);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Example: with three children in a group, position 2 hides the spacer and positions 0 and
        // 1 show it.
        if (childPosition == getChildLists().get(groupPosition).size() - 1) {
            holder.getBinding().spacerView.setVisibility(View.INVISIBLE);
        } else {
            holder.getBinding().spacerView.setVisibility(View.VISIBLE);
        }

        if (groupPosition == BrandSection.FAVOURITE_BRANDS.ordinal()) {
            // Drawing a favourite child means the favourites group has items, so the separate
            // header is removed and the list is redrawn. The count check limits this to the time
            // when a header is still attached.
            if (mActivity.getListView().getHeaderViewsCount() != 0) {
                mActivity.getListView().removeHeaderView(mActivity.getFavoriteBrandsHeaderLayout());
                notifyDataSetChanged();
            }
            holder.getBinding().iconView.setImageResource(R.drawable.ic_heart_filled);
        } else if (groupPosition == BrandSection.ALL_BRANDS.ordinal()) {
            // In the all-brands group the icon follows each brand's favourite flag, so favourites
            // are marked in both sections.
            if (getChild(groupPosition, childPosition).isFavourite) {
                holder.getBinding().iconView.setImageResource(R.drawable.ic_heart_filled);
            } else {
                holder.getBinding().iconView.setImageResource(R.drawable.ic_heart);
            }

        }
        holder.getBinding().titleView.setText(getChild(groupPosition, childPosition).name);

        return convertView;
    }

    public final class ChildViewHolder {

        private FavouriteBrandsChildBinding childLayoutBinding;

        public ChildViewHolder(FavouriteBrandsChildBinding childLayoutBinding) {
            this.childLayoutBinding = childLayoutBinding;
        }

        public FavouriteBrandsChildBinding getBinding() {
            return this.childLayoutBinding;
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // check if the group view was created
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            FavouriteBrandsGroupHeaderBinding headerBinding = (FavouriteBrandsGroupHeaderBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.favourite_brands_group_header, parent, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
            convertView = headerBinding.getRoot();
            holder = new GroupViewHolder(headerBinding);
            // The inflated height is saved once, so that a view recycled for another group can
            // have its title and row height restored after they were changed.
            holder.originalHeight = convertView.getLayoutParams().height;
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // header should be non clickable
        convertView.setOnClickListener(null);

        // While the activity still shows its favourites header, the favourites group title is
        // shrunk to one pixel so the title does not appear twice.
        if (groupPosition == BrandSection.FAVOURITE_BRANDS.ordinal() && mActivity.getListView().getHeaderViewsCount() != 0) {
            holder.getBinding().title.getLayoutParams().height = 1;
        } else {
            holder.getBinding().title.getLayoutParams().height = holder.originalHeight;
        }

        if (groupPosition == BrandSection.DIVIDER.ordinal()) {
            // The divider group becomes a 15 dp grey band with both separator lines shown. The
            // other groups get a white background, their title text and their saved height back,
            // because a recycled view may have been used as the divider.
            convertView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
            convertView.setBackgroundColor(context.getResources().getColor(R.color.milk_gray));
            holder.getBinding().title.setText("");
            holder.getBinding().separator.setVisibility(View.VISIBLE);
            holder.getBinding().divider.setVisibility(View.VISIBLE);

        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.getBinding().title.setText(getGroup(groupPosition));
            convertView.getLayoutParams().height = holder.originalHeight;
            holder.getBinding().separator.setVisibility(View.INVISIBLE);
            holder.getBinding().divider.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public final class GroupViewHolder{
        public int originalHeight;

        private FavouriteBrandsGroupHeaderBinding headerBinding;

        public GroupViewHolder(FavouriteBrandsGroupHeaderBinding headerBinding) {
            this.headerBinding = headerBinding;
        }

        public FavouriteBrandsGroupHeaderBinding getBinding() {
            return this.headerBinding;
        }
    }


    /**
     * Group positions are compared with these ordinals, so the order of the values here has to
     * match the order of the groups the base class holds.
     */
    public enum BrandSection {
        FAVOURITE_BRANDS,
        DIVIDER,
        ALL_BRANDS
    }
}
