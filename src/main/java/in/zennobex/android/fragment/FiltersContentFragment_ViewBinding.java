/*
 * Wires the filter panel's views into the fragment and sets up three click handlers: one for the
 * pin-code clear button and one each for the content items showing the selected first- and
 * second-level category. Clicking a content item clears the selection at that level and below,
 * hides the list under it and reloads that level's data from the fragment's section data. It then
 * slides the item to the row of the earlier selection, and an end listener given the fragment runs
 * when the slide finishes. The clicked views are kept in fields so unbind can detach their
 * listeners.
 */
package in.zennobex.android.fragment;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.zennobex.android.R;

import app.core.ui.fragment.SubcategoryAnimationEndListener;
import app.core.ui.fragment.CategoryAnimationEndListener;

public class FiltersContentFragment_ViewBinding implements Unbinder {
    public FiltersContentFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners. Each one is null after
     * unbind.
     */
    public View clearPincodeView;
    public View subcategoryContentItemView;
    public View categoryContentItemView;

    public FiltersContentFragment_ViewBinding(final FiltersContentFragment target, View source) {
        this.target = target;

        target.filtersContentView = Utils.findRequiredViewAsType(source, R.id.filters_content_view, "field 'filtersContentView'", LinearLayout.class);
        target.changePincodeContainer = Utils.findRequiredViewAsType(source, R.id.change_pincode_container, "field 'changePincodeContainer'", LinearLayout.class);
        target.sectionContentList = Utils.findRequiredViewAsType(source, R.id.section_content_list, "field 'sectionContentList'", RecyclerView.class);
        target.filterSearch = Utils.findRequiredViewAsType(source, R.id.filter_search, "field 'filterSearch'", LinearLayout.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", EditText.class);
        target.changePincodeEdittext = Utils.findRequiredViewAsType(source, R.id.change_pincode_edittext, "field 'changePincodeEdittext'", EditText.class);
        target.categoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.category_recyclerview, "field 'categoryRecyclerview'", RecyclerView.class);
        target.subcategoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.subcategory_recyclerview, "field 'subcategoryRecyclerview'", RecyclerView.class);
        target.productclassRecyclerview = Utils.findRequiredViewAsType(source, R.id.productclass_recyclerview, "field 'productclassRecyclerview'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // One lookup serves both the field and the click handler. The description covers both uses
        // in case the id is missing.
        View view = Utils.findRequiredView(source, R.id.clear_pincode, "field 'clearPincode' and method 'onPincodeClearClicked'");
        target.clearPincode = Utils.castView(view, R.id.clear_pincode, "field 'clearPincode'", ImageView.class);
        clearPincodeView = view;
        // The debouncing listener drops clicks that come in quick succession, so a burst of taps
        // runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPincodeClearClicked();
            }
        });
        // This view has no field of its own; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.subcategory_content_item, "method 'onSubCategoryItemClicked'");
        subcategoryContentItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                // clicked item is of second level category

                target.isSubCategoryDefaultSelected = false;

                target.deselectItem(target.level2SelectedItem);
                target.unhighlightItem(target.level2SelectedItem);

                // Both lists are made visible first, and then the fragment's helper hides the
                // product class list.
                target.subcategoryRecyclerview.setVisibility(View.VISIBLE);
                target.productclassRecyclerview.setVisibility(View.VISIBLE);

                // Hide product class items recycler view.
                target.hideRecyclerView(target.productclassRecyclerview);

                // Load data
                target.populateSubCategories(target.mSectionData.filterList.get(0).filter.get(target.level1SelectedItem.adapterPosition).filter, false);

                // Move second level category content item to the position of level2SelectedItem.
                if (target.level2SelectedItem != null) {
                    // The offset is the row height times how far the earlier selection sits below
                    // the first visible row. For example, 48px rows, selected position 5 and first
                    // visible 2 give 48 × 3 = 144. A selection above the first visible row gives a
                    // negative offset, so the item moves up.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(target.subcategoryContentItem, View.TRANSLATION_Y, clickedView.getMeasuredHeight() * (target.level2SelectedItem.adapterPosition - ((LinearLayoutManager) target.subcategoryRecyclerview.getLayoutManager()).findFirstVisibleItemPosition()));
                    animator.setDuration(300L);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();

                    // The listener is attached after start(), so it may miss the start callback
                    // but still receives the end one.
                    animator.addListener((new SubcategoryAnimationEndListener(target)));
                }
            }
        });
        // A new first-level choice makes any second-level choice stale, so both levels are
        // deselected and unhighlighted.
        view = Utils.findRequiredView(source, R.id.category_content_item, "method 'setCategoryClickListener'");
        categoryContentItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                // clicked item is of first level category

                // deselect item
                target.deselectItem(target.level2SelectedItem);
                target.unhighlightItem(target.level2SelectedItem);
                target.deselectItem(target.level1SelectedItem);
                target.unhighlightItem(target.level1SelectedItem);

                // Both default-selection flags are cleared here. The subcategory handler clears
                // only the second one.
                target.isCategoryDefaultSelected = false;
                target.isSubCategoryDefaultSelected = false;

                // The product class list and the second-level content item are hidden only when a
                // second-level item exists. Otherwise they are left as they are.
                if (target.level2SelectedItem != null) {
                    target.hideRecyclerView(target.productclassRecyclerview);
                    target.subcategoryContentItem.setVisibility(View.GONE);
                }

                target.categoryRecyclerview.setVisibility(View.VISIBLE);

                // Hide subcategories recycler view.
                target.hideRecyclerView(target.subcategoryRecyclerview);

                // Load first level category data.
                target.populateCategories(target.mSectionData.filterList.get(0).filter, false);

                // Move first level category content item to the position of level1SelectedItem.
                if (target.level1SelectedItem != null) {
                    // The same offset rule applies, measured against the category list. For
                    // example, 48px rows, selected 0 and first visible 3 give 48 × (0 − 3) = −144,
                    // so the item moves up.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(target.categoryContentItem, View.TRANSLATION_Y, clickedView.getMeasuredHeight() * (target.level1SelectedItem.adapterPosition - ((LinearLayoutManager) target.categoryRecyclerview.getLayoutManager()).findFirstVisibleItemPosition()));
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(300L);
                    animator.start();

                    animator.addListener((new CategoryAnimationEndListener(target)));
                }
            }
        });
    }

    @Override
    public void unbind() {
        FiltersContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filtersContentView = null;
        target.changePincodeContainer = null;
        target.sectionContentList = null;
        target.searchBar = null;
        target.changePincodeEdittext = null;
        target.categoryRecyclerview = null;
        target.subcategoryRecyclerview = null;
        target.productclassRecyclerview = null;
        target.progressBar = null;
        target.clearPincode = null;

        // These calls depend on the three stored views being non-null, which holds because the
        // constructor either assigns all of them or throws.
        clearPincodeView.setOnClickListener(null);
        clearPincodeView = null;
        subcategoryContentItemView.setOnClickListener(null);
        subcategoryContentItemView = null;
        categoryContentItemView.setOnClickListener(null);
        categoryContentItemView = null;
    }
}
