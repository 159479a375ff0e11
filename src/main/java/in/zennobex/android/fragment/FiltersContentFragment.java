/*
 * Shows one section of a filters screen, either as a three-level tree (category, subcategory,
 * product class) or as a flat, searchable item list with an optional header and a pincode field.
 * setSectionData picks the layout from the section's uiType and, for tree sections, rebuilds each
 * level from the items' isSelected flags, folding a chosen level into a header row and revealing
 * the next list. Picks are kept in two places: the level1SelectedItem/level2SelectedItem fields,
 * whose adapterPosition values index the nested lists, and the FilterSelectionManager singleton,
 * which recordSelection and clearSelection keep in step. onCreateView must run before
 * setSectionData, because it creates the view model and adapters that setSectionData uses.
 */
package in.zennobex.android.fragment;

import an.CategoryAnimationListener;
import an.CategorySelectListener;
import an.SubCategoryAnimationListener;
import an.SubCategorySelectListener;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ao.AppUtils;

import cj.BindingInflater;
import cj.FilterItemAdapter;
import cj.FilterTreeAdapter;
import cj.MapFactory;

import dn.FilterSelectionManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.FiltersActivity;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.animhelper.AnimationUtils;
import in.zennobex.android.api.factory.VerificationApiFactory;
import in.zennobex.android.api.model.PinCodeCheckResponse;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.model.Filter;
import in.zennobex.android.model.FilterSection;
import in.zennobex.android.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wl.FilterHeaderBinding;
import wl.FilterTreeBinding;
import wl.FragmentFilterContentBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import yp.FilterContentViewModel;
import yp.PinCodeEddCallback;

public class FiltersContentFragment extends Fragment implements FilterTreeAdapter.FilterTreeListener, FilterItemAdapter.FilterItemListener {
    /**
     * Bundle key under which onCreateView reads the section as a Serializable FilterSection.
     */
    private static final String CONTENT_DATA = "content_data";
    /**
     * Shared duration for every slide and fade animator in this class.
     */
    private static final int TRANSLATE_FADE_DURATION = 300; // milliseconds
    /**
     * Used both as the index of the tree root inside filterList and as the fallback position when
     * no category is chosen.
     */
    public static final int DEFAULT_INDEX = 0;
    private FragmentFilterContentBinding mBinding;
    private Context mContext;
    private FilterSection mSectionData;
    private FilterItemAdapter mContentAdapter;
    private FilterTreeAdapter mCategoryAdapter;
    private FilterTreeAdapter mSubCategoryAdapter;
    private FilterItemAdapter mProductClassAdapter;
    /**
     * Category on the current tree path; its adapterPosition indexes filterList[0].filter to find
     * the subcategory list.
     */
    private Filter level1SelectedItem;
    /**
     * Subcategory on the current path; its adapterPosition indexes the children of
     * level1SelectedItem.
     */
    private Filter level2SelectedItem;
    private FilterContentViewModel filterContentViewModel;
    /**
     * Passed back to FiltersActivity.updateSection after a serviceable pincode check.
     */
    private int currentSectionIndex = 0;
    private View filtersTreeView;
    private View categoryContentItem;
    private CustomTextView filterCategoryItemName;
    private ImageView categoryCloseIcon;
    /**
     * Set when a one-entry list was auto-selected on a non-animated rebuild. While set,
     * setCategoryFilters skips markSelected for the found item. The header resets and
     * resetTreeSelectionState clear it.
     */
    private boolean isCategoryDefaultSelected;
    private boolean isSubCategoryDefaultSelected;
    // SUB CONTENT
    private CustomTextView filterSubcategoryItemName;
    private ImageView subcategoryCloseIcon;
    private View subcategoryContentItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapters, dialogs, dp conversion, and the FiltersActivity check in
        // onPinCodeChecked.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, caches the header views of both tree levels, builds the view model
        // and the four adapters, and only then calls setSectionData, which depends on all of them.
        mBinding = BindingInflater.inflate(container,
                R.layout.fragment_filter_content, container, false);

        FilterTreeBinding filterTreeBinding = mBinding.filterTree;
        filtersTreeView = filterTreeBinding.treeContainer;

        FilterHeaderBinding header1Binding = filterTreeBinding.categoryHeader;
        categoryContentItem = header1Binding.contentItem;

        FilterHeaderBinding header2Binding = filterTreeBinding.subcategoryHeader;
        subcategoryContentItem = header2Binding.contentItem;

        filterCategoryItemName = header1Binding.itemName;
        categoryCloseIcon = header1Binding.closeIcon;
        filterSubcategoryItemName = header2Binding.itemName;
        subcategoryCloseIcon = header2Binding.closeIcon;
        if (getArguments() != null) {
            // The section arrives serialized in the arguments under CONTENT_DATA.
            mSectionData = (FilterSection) getArguments().getSerializable(CONTENT_DATA);
        }

        // The WeakReference lets the view model reach the fragment without holding a strong
        // reference to it.
        filterContentViewModel = new FilterContentViewModel(new WeakReference<>(this), mSectionData);
        mBinding.setViewModel(filterContentViewModel);

        mBinding.pincodeInput.setOnEditorActionListener((v, actionId, event) -> onPincodeEditorAction(this, v, actionId, event));

        mContentAdapter = new FilterItemAdapter(mContext, this);
        mBinding.filterContentList.setAdapter(mContentAdapter);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // The shared pool keeps up to 20 scrapped views of view type 2 for reuse.
        recycledViewPool.setMaxRecycledViews(2, 20);
        mBinding.filterContentList.setRecycledViewPool(recycledViewPool);

        SafeLinearLayoutManager safeLinearLayoutManager = new SafeLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // Auto-measure is off, so the list is measured by its own layout params rather than by its
        // content.
        safeLinearLayoutManager.setAutoMeasureEnabled(false);
        mBinding.filterContentList.setLayoutManager(safeLinearLayoutManager);

        // The category and subcategory lists report taps through FilterTreeListener. The product
        // class list uses the same FilterItemAdapter type as the flat content list.
        mCategoryAdapter = new FilterTreeAdapter(this);
        mBinding.filterTree.categoryList.setAdapter(mCategoryAdapter);
        mBinding.filterTree.categoryList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        mSubCategoryAdapter = new FilterTreeAdapter(this);
        mBinding.filterTree.subcategoryList.setAdapter(mSubCategoryAdapter);
        mBinding.filterTree.subcategoryList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        mProductClassAdapter = new FilterItemAdapter(mContext, this);
        mBinding.filterTree.productClassList.setAdapter(mProductClassAdapter);
        mBinding.filterTree.productClassList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        //default adapter setup
        setSectionData(mSectionData, DEFAULT_INDEX);

        // Tapping a collapsed header reopens the list for that level; see the reset methods below.
        mBinding.filterTree.subcategoryHeader.contentItem.setOnClickListener(view -> resetSubCategoryAndScroll(this, view));

        mBinding.clearButton.setOnClickListener(view -> clearPincodeText(this, view));
        mBinding.filterTree.categoryHeader.contentItem.setOnClickListener(view -> resetCategoryAndScroll(this, view));

        return mBinding.getRoot();
    }

    /**
     * Stores the section and its index, points the view model at it, then builds either the tree
     * or the flat list. For a tree, the category list is filterList[0].filter. If a category ends
     * up selected, its children feed the subcategory list. If a subcategory is also selected and
     * its position fits, that subcategory's children feed the product class list.
     */
    public void setSectionData(FilterSection sectionData, int sectionIndex) {
        mSectionData = sectionData;
        currentSectionIndex = sectionIndex;
        filterContentViewModel.setSection(mSectionData);

        //check type of section
        if ("tree".equals(mSectionData.uiType)) {
            //TREE UI specific handling
            setCategoryFilters(mSectionData.filterList.get(DEFAULT_INDEX).filter, false);
            if (level1SelectedItem != null) {
                // Example: a category at adapterPosition 2 gives level2Data =
                // filterList[0].filter[2].filter.
                int level1Position = level1SelectedItem != null ? level1SelectedItem.adapterPosition : DEFAULT_INDEX;
                List<Filter> level2Data = mSectionData.filterList.get(DEFAULT_INDEX).filter.get(level1Position).filter;
                setSubCategoryFilters(level2Data, false);
                // The size check keeps the lookup in range. Example: a subcategory position of 4
                // against 3 children loads no product classes.
                if (level2SelectedItem != null && level2Data.size() > level2SelectedItem.adapterPosition) {
                    setProductClassFilters(level2Data.get(level2SelectedItem.adapterPosition).filter, false);
                }
            }

            showTabContent(0);
        } else {
            // Flat sections show the header layout (tab 1) only when the view model says so;
            // otherwise tab -1 shows the list alone.
            if (filterContentViewModel.showsFilterHeader(mSectionData)) {
                showTabContent(1);
            } else {
                showTabContent(-1);
            }

            // Non-tree sections drop the tree's local selection state; the selections stay in the
            // shared manager, and a return to the tree rebuilds them from the items' isSelected
            // state.
            level1SelectedItem = null;
            // The search box is emptied so the new section's list is not filtered by the old
            // query.
            level2SelectedItem = null;
            isCategoryDefaultSelected = false;
            isSubCategoryDefaultSelected = false;
            mBinding.searchInput.setText("");
            // Only flat sections load the content adapter; tree sections use the three tree lists
            // instead.
            mContentAdapter.setSection(mSectionData, filterContentViewModel);
        }
    }

    // Fades the view out, then hides it and restores its alpha
    public final void fadeOutView(final View view) {
        // Forcing the view visible makes the fade run even from a hidden state. The end listener
        // restores alpha to 1 so the view is opaque the next time it is shown.
        view.setVisibility(View.VISIBLE);

        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(
                view, View.ALPHA, 1.0f, 0.0f);
        fadeOutAnimator.setDuration(TRANSLATE_FADE_DURATION);

        fadeOutAnimator.start();
        fadeOutAnimator.addListener(new AnimationUtils.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(1.0f);
                view.setVisibility(View.GONE);
            }
        });
    }

    // CLEAR prev selection
    public final void clearSelection(Filter filter) {
        // Null is ignored. Otherwise the item is unflagged and dropped from the shared manager.
        if (filter == null) {
            return;
        }
        filter.isSelected = false;
        FilterSelectionManager.getInstance().removeFilter(filter);
    }

    // CLEAR children's selection
    public final void clearChildSelections(Filter filter) {
        // Does nothing when there are no children or the first child has no param. Otherwise every
        // child is unflagged and deselected in the manager, then the first child's param is
        // removed from the manager.
        if (filter == null || filter.filter == null || filter.filter.size() <= 0
                || filter.filter.get(0).param == null) {
            return;
        }

        List<Filter> childFilter = filter.filter;
        if (childFilter != null) {
            for (int i = 0; i < childFilter.size(); i++) {
                childFilter.get(i).isSelected = false;
                FilterSelectionManager.getInstance().deselectFilter(childFilter.get(i));
            }
        }
        FilterSelectionManager.getInstance().removeParam(filter.filter.get(0).param);
    }

    // SELECT and PRESERVE current selection
    public final void recordSelection(Filter level1SelectedItem) {
        // Only the argument is recorded; the parameter name shadows the field of the same name.
        if (level1SelectedItem == null) {
            return;
        }
        FilterSelectionManager.getInstance().addFilter(level1SelectedItem);
    }

    public final void markSelected(Filter item) {
        // Sets the flag only; the manager is not touched.
        if (item != null) {
            item.isSelected = true;
        }
    }

    /**
     * Layout for "category chosen, no subcategory yet": category header shown, subcategory list
     * opaque and visible, product classes hidden.
     */
    public final void showCategoryPanelReset() {
        // bring back tree view of sub-category
        categoryContentItem.setVisibility(View.VISIBLE);
        mBinding.filterTree.categoryList.setVisibility(View.GONE);

        subcategoryContentItem.setVisibility(View.GONE);
        mBinding.filterTree.subcategoryList.setVisibility(View.VISIBLE);
        mBinding.filterTree.subcategoryList.setAlpha(1.0f);
        mBinding.filterTree.productClassList.setVisibility(View.GONE);
    }

    /**
     * 0 shows only the tree, 1 shows the flat list with its header, and any other value shows the
     * flat list without the header.
     */
    public final void showTabContent(int tabIndex) {
        switch (tabIndex) {
            case 0: // TREE UI
                filtersTreeView.setVisibility(View.VISIBLE);
                mBinding.filterListLayout.setVisibility(View.GONE);
                mBinding.filterHeaderLayout.setVisibility(View.GONE);
                break;
            case 1:
                filtersTreeView.setVisibility(View.GONE);
                mBinding.filterListLayout.setVisibility(View.VISIBLE);
                mBinding.filterHeaderLayout.setVisibility(View.VISIBLE);
                break;
            default:
                filtersTreeView.setVisibility(View.GONE);
                mBinding.filterListLayout.setVisibility(View.VISIBLE);
                mBinding.filterHeaderLayout.setVisibility(View.GONE);
                break;
        }
    }

    public final void showErrorDialog(String message) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        alertDialog.setMessage(message);
        // Both Ok and dismiss reapply mSectionData to the view model. Clicking Ok also dismisses
        // the dialog, so both listeners run. This undoes the synthetic section set by
        // setProductClassFilters.
        alertDialog.setPositiveButton("Ok", (dialog, which) -> refreshFilterSectionOnClick(this, dialog, which));
        alertDialog.setOnDismissListener(dialog -> refreshFilterSection(this, dialog));
        alertDialog.create().show();
    }

    /**
     * The first selected item wins. It gets its position cached, level2SelectedItem is cleared,
     * and the category folds into the header. When nothing is selected, the list is handed to the
     * adapter: non-animated calls reset the panels, animated calls first register a pre-draw
     * listener. Example: a non-animated one-entry list auto-selects that entry, sets
     * isCategoryDefaultSelected, and shows it in the header.
     */
    public final void setCategoryFilters(List<Filter> filter, boolean isAnimated) {
        boolean foundSelected = false;
        if (filter.size() == 1 && !isAnimated) {
            filter.get(0).isSelected = true;
            isCategoryDefaultSelected = true;
        }
        for (int i = 0; i < filter.size(); i++) {
            if (filter.get(i).isSelected) {
                // The cached position is what setSectionData, the reset methods and
                // getLevel1Position later index with.
                filter.get(i).adapterPosition = i;
                level1SelectedItem = filter.get(i);
                level2SelectedItem = null;
                showCategoryPanel(filter.get(i));

                if (!isCategoryDefaultSelected) {
                    markSelected(filter.get(i));
                }

                foundSelected = true;
                break;
            }
        }

        // When nothing is selected, level1SelectedItem keeps whatever value it already had; this
        // method never nulls it.
        if (!foundSelected) {
            if (!isAnimated) {
                hideCategoryPanels();
            }
            if (isAnimated) {
                // The listener is registered before setFilters, so it is in place for the draw
                // that follows the new data.
                mBinding.filterTree.categoryList.getViewTreeObserver()
                        .addOnPreDrawListener(new CategoryPreDrawListener(this));
            }

            mCategoryAdapter.setFilters(filter);
        }
    }

    /**
     * Same steps as setCategoryFilters, applied one level down. It leaves level1SelectedItem
     * alone, and a non-animated call with no selection restores the "category chosen" layout.
     */
    public final void setSubCategoryFilters(List<Filter> filter, boolean isAnimated) {
        boolean foundSelected = false;
        if (filter.size() == 1 && !isAnimated) {
            filter.get(0).isSelected = true;
            isSubCategoryDefaultSelected = true;
        }
        for (int j = 0; j < filter.size(); j++) {
            if (filter.get(j).isSelected) {
                filter.get(j).adapterPosition = j;
                level2SelectedItem = filter.get(j);
                showSubCategoryPanel(filter.get(j));

                if (!isSubCategoryDefaultSelected) {
                    markSelected(filter.get(j));
                }

                foundSelected = true;
                break;
            }
        }

        if (!foundSelected) {
            if (!isAnimated) {
                showCategoryPanelReset();
            }
            if (isAnimated) {
                mBinding.filterTree.subcategoryList.getViewTreeObserver()
                        .addOnPreDrawListener(new SubCategoryPreDrawListener(this));
            }

            mSubCategoryAdapter.setFilters(filter);
        }
    }

    public final void setProductClassFilters(List<Filter> filter, boolean isAnimated) {
        // Wraps the product classes in a throwaway section: one root Filter whose children are the
        // given list, marked multi-select, so FilterItemAdapter can render it like a flat section.
        // The view model is switched to this section, so it no longer points at mSectionData until
        // setSection is called again.
        FilterSection productClassSection = new FilterSection();
        ArrayList<Filter> list = new ArrayList<>();
        Filter result = new Filter();
        result.filter = filter;
        list.add(result);
        productClassSection.filterList = list;
        // Any value other than "tree" suffices here; setSectionData is the only method that checks
        // uiType against "tree".
        productClassSection.uiType = "dummyUIType";
        productClassSection.isMultiSelect = true;

        if(isAnimated) {
            mBinding.filterTree.productClassList.getViewTreeObserver()
                    .addOnPreDrawListener(new ProductClassPreDrawListener(this));
        }
        filterContentViewModel.setSection(productClassSection);
        mProductClassAdapter.setSection(productClassSection, filterContentViewModel);
    }

    /**
     * An inner class, so it can reach the fragment's context and activity for the activity check.
     */
    public class SafeLinearLayoutManager extends LinearLayoutManager {
        public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        // Layout inconsistencies are reported instead of crashing the screen
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // RecyclerView throws IndexOutOfBoundsException when adapter data and layout fall out
            // of step. Here that layout pass is abandoned, and the exception is reported to
            // Crashlytics only while AppUtils reports the host as active.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {

                if (AppUtils.INSTANCE.isActive(FiltersContentFragment.this.getContext(), FiltersContentFragment.this.getActivity())) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }

    // SELECT content item
    public void selectFilterItem(Filter filter, int yTranslation) {
        if (filter == null) {
            return;
        }

        if ("level1".equalsIgnoreCase(filter.type)) {
            markSelected(filter);
            recordSelection(filter);

            level1SelectedItem = filter;
            level2SelectedItem = null;
            filterCategoryItemName.setText(filter.name);

            categoryContentItem.setVisibility(View.VISIBLE);

            categoryContentItem.setVisibility(View.VISIBLE);
            // A tapped row shows the regular font and no close icon during the slide;
            // showCategoryPanel is what sets the medium font and close icon.
            filterCategoryItemName.setDefaultFont(getActivity());
            categoryCloseIcon.setVisibility(View.GONE);
            ObjectAnimator animY = ObjectAnimator.ofFloat(categoryContentItem, View.TRANSLATION_Y, yTranslation, 0f);
            animY.setInterpolator(new AccelerateDecelerateInterpolator());
            animY.setDuration(TRANSLATE_FADE_DURATION);
            animY.start();
            animY.addListener(new CategorySelectListener(this, filter));
            mBinding.filterTree.categoryList.setVisibility(View.VISIBLE);
            fadeOutView(mBinding.filterTree.categoryList);

        } else if ("level2".equalsIgnoreCase(filter.type)) {
            if (level1SelectedItem != null) {
                markSelected(level1SelectedItem);
                recordSelection(level1SelectedItem);
            }

            markSelected(filter);
            recordSelection(filter);

            level2SelectedItem = filter;

            filterSubcategoryItemName.setText(filter.name);
            subcategoryContentItem.setVisibility(View.VISIBLE);

            subcategoryContentItem.setVisibility(View.VISIBLE);
            filterSubcategoryItemName.setDefaultFont(getActivity());
            subcategoryCloseIcon.setVisibility(View.GONE);

            ObjectAnimator animY = ObjectAnimator.ofFloat(subcategoryContentItem, View.TRANSLATION_Y, yTranslation, 0f);
            animY.setInterpolator(new AccelerateDecelerateInterpolator());

            animY.setDuration(TRANSLATE_FADE_DURATION);
            animY.start();
            animY.addListener(new SubCategorySelectListener(this, filter));
            fadeOutView(mBinding.filterTree.subcategoryList);
        }
    }

    public static int getLevel1Position(FiltersContentFragment fragment) {
        // Falls back to DEFAULT_INDEX, which is 0, when no category is chosen.
        return fragment.level1SelectedItem != null ? fragment.level1SelectedItem.adapterPosition : DEFAULT_INDEX;
    }

    public static int getLevel2Position(FiltersContentFragment fragment) {
        // Precondition: level2SelectedItem must be non-null; hasLevel2Selection tests that.
        return fragment.level2SelectedItem.adapterPosition;
    }

    public static boolean hasLevel2Selection(FiltersContentFragment fragment) {
        return fragment.level2SelectedItem != null;
    }

    public void filterContent(CharSequence s) {
        // Runs the search text through the content adapter's Filter, so only the flat list is
        // affected.
        mContentAdapter.getFilter().filter(s);
    }

    public void updateClearButton(CharSequence s) {
        // The clear button is shown only when there is text to clear.
        if (s.length() > 0) {
            mBinding.clearButton.setVisibility(View.VISIBLE);
        } else {
            mBinding.clearButton.setVisibility(View.GONE);
        }
    }

    public void refreshContentAdapter() {
        if (mContentAdapter != null) {
            mContentAdapter.notifyDataSetChanged();
        }
    }

    public void resetTreeSelectionState(boolean resetSubcat) {
        // For tree sections, clears both default flags and flags and records the current path
        // again. Null path items are skipped inside markSelected and recordSelection.
        if ("tree".equals(mSectionData.uiType)) {
            isSubCategoryDefaultSelected = false;
            isCategoryDefaultSelected = false;
            markSelected(level1SelectedItem);
            recordSelection(level1SelectedItem);
            markSelected(level2SelectedItem);
            recordSelection(level2SelectedItem);
        }
    }

    public interface AnimationCallback {
        void onAnimationDone();
    }

    // Slides the group down into place while fading it in
    public static void animateGroupIn(FiltersContentFragment fragment, final ViewGroup group, final AnimationCallback callback) {
        float offsetY;
        if (group.getChildCount() > 0) {
            offsetY = -group.getChildAt(0).getHeight() / 4; // a quarter of the first child's height
        } else {
            offsetY = Util.dpToPx(fragment.mContext, 12.0F);
        }

        ObjectAnimator animY = ObjectAnimator.ofFloat(group, View.TRANSLATION_Y, new float[]{offsetY, 0f});
        animY.setInterpolator(new AccelerateDecelerateInterpolator());

        animY.setDuration(TRANSLATE_FADE_DURATION);
        animY.start();

        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(group, View.ALPHA, 0f, 1f);
        fadeInAnimator.addListener(new GroupFadeInListener(fragment, callback));
        fadeInAnimator.setDuration(TRANSLATE_FADE_DURATION);
        fadeInAnimator.start();
    }

    /**
     * Layout for "nothing chosen": only the category list is visible, at full opacity.
     */
    public final void hideCategoryPanels() {
        categoryContentItem.setVisibility(View.GONE);
        mBinding.filterTree.categoryList.setVisibility(View.VISIBLE);
        mBinding.filterTree.categoryList.setAlpha(1.0f);

        subcategoryContentItem.setVisibility(View.GONE);
        mBinding.filterTree.subcategoryList.setVisibility(View.GONE);
        mBinding.filterTree.productClassList.setVisibility(View.GONE);
    }

    /**
     * Layout for "category chosen": header in medium font with a close icon, and the subcategory
     * list below it.
     */
    public final void showCategoryPanel(Filter filter) {
        filterCategoryItemName.setToMediumFont(getActivity());
        categoryCloseIcon.setVisibility(View.VISIBLE);
        filterCategoryItemName.setText(filter.name);
        categoryContentItem.setVisibility(View.VISIBLE);
        mBinding.filterTree.categoryList.setVisibility(View.GONE);
        subcategoryContentItem.setVisibility(View.GONE);
        mBinding.filterTree.subcategoryList.setVisibility(View.VISIBLE);
        mBinding.filterTree.productClassList.setVisibility(View.GONE);
    }

    /**
     * Layout for "category and subcategory chosen": both headers visible and the product class
     * list shown.
     */
    public final void showSubCategoryPanel(Filter filter) {
        filterSubcategoryItemName.setToMediumFont(getActivity());
        subcategoryCloseIcon.setVisibility(View.VISIBLE);
        filterSubcategoryItemName.setText(filter.name);
        categoryContentItem.setVisibility(View.VISIBLE);
        mBinding.filterTree.categoryList.setVisibility(View.GONE);
        subcategoryContentItem.setVisibility(View.VISIBLE);
        mBinding.filterTree.subcategoryList.setVisibility(View.GONE);
        mBinding.filterTree.productClassList.setVisibility(View.VISIBLE);
    }
    public void hidePincodeProgress() {
        mBinding.pincodeProgress.setVisibility(View.GONE);
    }
    public void onPinCodeChecked(PinCodeCheckResponse pinCodeResponse, String pinCode) {

        // The earlier pincode param, taken from the first child of filterList[0], is removed
        // before the outcome is known, so it is gone whether or not the code is serviceable.
        FilterSelectionManager.getInstance().removeParam(mSectionData.filterList.get(0).filter.get(0).param);

        // The activity is updated only when the response is serviceable and the host is a
        // FiltersActivity. Any other combination, including a serviceable reply under a different
        // host, shows the response's message in the error dialog.
        if (pinCodeResponse.serviceable && mContext instanceof FiltersActivity) {
            FiltersActivity activity = (FiltersActivity) mContext;
            String fromPincode = mSectionData.filterList.get(0).pincode;
            // Passes the current section index for both arguments.
            activity.updateSection(currentSectionIndex, currentSectionIndex);
            if (activity.getIntent() != null) {
                AnalyticsHelper tracker = AnalyticsHelper.getInstance();
                String plpName = activity.getIntent().getStringExtra("plp_name");
                String boutiqueName = activity.getIntent().getStringExtra("BOUTIQUE_NAME");
                String productListingName = activity.getIntent().getStringExtra("PRODUCT_LISTING_NAME");
                String plpType = activity.getIntent().getStringExtra("PLP_TYPE");
                // Each property is added only when its value is non-empty. plp_name is also
                // skipped when plpType equals the product_listing string.
                HashMap properties = MapFactory.hashMapOf("from_screen", "Filter");
                if (!TextUtils.isEmpty(plpType)) {
                    properties.put("plp_type", plpType);
                }
                if (!TextUtils.isEmpty(plpName)
                        && !HsApplication.getInstance().getString(R.string.product_listing).equals(plpType)) {
                    properties.put("plp_name", plpName);
                }
                if (!TextUtils.isEmpty(productListingName)) {
                    properties.put("product_listing_name", productListingName);
                }
                if (!TextUtils.isEmpty(boutiqueName)) {
                    properties.put("boutique_name", boutiqueName);
                }
                if (!TextUtils.isEmpty(fromPincode)) {
                    properties.put("from_pincode", fromPincode);
                }
                if (!TextUtils.isEmpty(pinCode)) {
                    properties.put("pincode", pinCode);
                }
                tracker.trackEvent("pincode_checked", properties, false, true);
            }
        } else {
            showErrorDialog(pinCodeResponse.noPinCodeMessage);
        }

        mBinding.pincodeProgress.setVisibility(View.GONE);
    }

    /**
     * Handles a tap on the category header. It clears the subcategory and then the category, both
     * in their flags and in the manager, including their children's params. It then fades the
     * lower lists and rebuilds the category list without animation. That rebuild can auto-select a
     * one-entry list.
     */
    public static void resetCategoryAndScroll(FiltersContentFragment fragment, final View view) {
        //reset sec cat
        fragment.clearSelection(fragment.level2SelectedItem);
        fragment.clearChildSelections(fragment.level2SelectedItem);
        //clear cat
        fragment.clearSelection(fragment.level1SelectedItem);
        fragment.clearChildSelections(fragment.level1SelectedItem);
        fragment.isCategoryDefaultSelected = false;
        fragment.isSubCategoryDefaultSelected = false;


        if (fragment.level2SelectedItem != null) {
            fragment.fadeOutView(fragment.mBinding.filterTree.productClassList);
            fragment.subcategoryContentItem.setVisibility(View.GONE);
        }
        fragment.mBinding.filterTree.categoryList.setVisibility(View.VISIBLE);
        fragment.fadeOutView(fragment.mBinding.filterTree.subcategoryList);

        // level1SelectedItem is not nulled before this call, so afterwards it holds either the
        // newly found selected item or the item it held before.
        fragment.setCategoryFilters(fragment.mSectionData.filterList.get(0).filter, false);

        if (fragment.level1SelectedItem != null) {

            // The header starts at the row's offset from the first visible row. Example:
            // adapterPosition 5, first visible 2, measured height 48 gives (5-2)*48 = 144 px, then
            // slides to its own position.
            ObjectAnimator animY = ObjectAnimator.ofFloat(fragment.categoryContentItem, View.TRANSLATION_Y, (fragment.level1SelectedItem.adapterPosition -
                    ((LinearLayoutManager) fragment.mBinding.filterTree.categoryList.getLayoutManager()).findFirstVisibleItemPosition()) * view.getMeasuredHeight());

            animY.setInterpolator(new AccelerateDecelerateInterpolator());
            animY.setDuration(TRANSLATE_FADE_DURATION);

            animY.start();
            animY.addListener(new CategoryAnimationListener(fragment));
        }
    }

    /**
     * Handles a tap on the subcategory header. It clears the subcategory and its children, then
     * rebuilds the current category's subcategory list with animation, so no one-entry auto-select
     * happens. Precondition: level1SelectedItem is non-null, because its adapterPosition is read.
     */
    public static void resetSubCategoryAndScroll(FiltersContentFragment fragment, final View view) {
        fragment.isSubCategoryDefaultSelected = false;

        fragment.clearSelection(fragment.level2SelectedItem);
        fragment.clearChildSelections(fragment.level2SelectedItem);

        fragment.mBinding.filterTree.subcategoryList.setVisibility(View.VISIBLE);
        fragment.mBinding.filterTree.productClassList.setVisibility(View.VISIBLE);

        fragment.fadeOutView(fragment.mBinding.filterTree.productClassList);

        fragment.setSubCategoryFilters(fragment.mSectionData.filterList.get(0).filter.get(fragment.level1SelectedItem
                .adapterPosition).filter, true);

        // level2SelectedItem is not nulled in this method; it is still the item it held before
        // when no selected entry is found.
        if (fragment.level2SelectedItem != null) {

            ObjectAnimator animY = ObjectAnimator.ofFloat(fragment.subcategoryContentItem, View.TRANSLATION_Y, (fragment.level2SelectedItem.adapterPosition -
                    ((LinearLayoutManager) fragment.mBinding.filterTree.subcategoryList.getLayoutManager()).findFirstVisibleItemPosition()) * view.getMeasuredHeight());

            animY.setDuration(TRANSLATE_FADE_DURATION);
            animY.setInterpolator(new AccelerateDecelerateInterpolator());

            animY.start();
            animY.addListener(new SubCategoryAnimationListener(fragment));
        }
    }

    public static void refreshFilterSection(FiltersContentFragment fragment, DialogInterface dialog) {
        // Points the view model back at the real section, since setProductClassFilters may have
        // swapped it.
        fragment.filterContentViewModel.setSection(fragment.mSectionData);
    }

    public static void refreshFilterSectionOnClick(FiltersContentFragment fragment, DialogInterface dialog, int which) {
        fragment.filterContentViewModel.setSection(fragment.mSectionData);
    }

    /**
     * Only the Done action is handled, and the keyboard is hidden first. Blank input is consumed
     * without a request. A valid code is 6 characters and not "000000"; it shows progress and
     * sends the request, with PinCodeEddCallback handling the reply. Example: "56001" is 5
     * characters, so it gets the error dialog, and the method returns false.
     */
    public static boolean onPincodeEditorAction(FiltersContentFragment fragment, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //Hide keyboard
            if (fragment.getActivity().getCurrentFocus() != null) {
                InputMethodManager inputManager = (InputMethodManager) fragment.getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (TextUtils.isEmpty(v.getText()) || TextUtils.getTrimmedLength(v.getText()) <= 0) {
                return true;
            }
            fragment.mBinding.pincodeProgress.setVisibility(View.VISIBLE);

            String pinCode = v.getText().toString();
            boolean pincodeValidity = !TextUtils.isEmpty(pinCode) && pinCode.length() == 6
                    && !pinCode.equalsIgnoreCase("000000");
            if (pincodeValidity) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("pincode", pinCode);
                // The request always sends productId -1.
                params.put("productId", -1);
                VerificationApiFactory.getInstance().getPinCodeEdd(params,
                        new PinCodeEddCallback(fragment.filterContentViewModel, pinCode));
                return true;
            }
            //show pincode validation alert
            fragment.showErrorDialog(fragment.getString(R.string.enter_valid_pincode));
            fragment.mBinding.pincodeProgress.setVisibility(View.GONE);
        }
        return false;
    }

    public static void clearPincodeText(FiltersContentFragment fragment, View view) {
        fragment.mBinding.pincodeInput.setText("");
    }

    /**
     * Static accessors like this one expose private state to classes that receive the fragment as
     * an argument.
     */
    public static View getCategoryContentItem(FiltersContentFragment fragment) {
        return fragment.categoryContentItem;
    }

    public static int getCurrentSectionIndex(FiltersContentFragment fragment) {
        return fragment.currentSectionIndex;
    }

    public static FragmentFilterContentBinding getBinding(FiltersContentFragment fragment) {
        return fragment.mBinding;
    }

    public static Context getHostContext(FiltersContentFragment fragment) {
        return fragment.mContext;
    }

    public static FilterSection getSectionData(FiltersContentFragment fragment) {
        return fragment.mSectionData;
    }

    public static View getSubcategoryContentItem(FiltersContentFragment fragment) {
        return fragment.subcategoryContentItem;
    }

    public static void clearLevel1Selection(FiltersContentFragment fragment, Filter filter) {
        // Nulls the path field only; the filter argument is not read, and neither the item's flag
        // nor the manager changes.
        fragment.level1SelectedItem = null;
    }

    public static void clearLevel2Selection(FiltersContentFragment fragment, Filter filter) {
        fragment.level2SelectedItem = null;
    }
}
