/*
 * Declares the views of a search-driven filter pane: a search box, a clear icon, header and footer
 * rows, a progress bar, a results list and an embedded category tree binding, plus a view model
 * field. Subclasses assign the views through the constructor and implement setViewModel().
 */
package in.zennobex.android.features.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.plpfilters.ui.viewmodels.FilterContentViewModel;

public abstract class SearchFilterBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final CustomEditText searchBox;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final CategoryFilterBindingBase filtersTree;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final CustomEditText searchInput;

    @NonNull
    public final RecyclerView resultsList;

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public FilterContentViewModel viewModel;

    /**
     * categoryFilter is stored as filtersTree, which gives access to the nested category lists
     * through that binding's own fields.
     */
    public SearchFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout filterContainer, CustomEditText searchBox, LinearLayout headerLayout,
                                   ImageView clearIcon, LinearLayout headerLayout1, LinearLayout footerLayout,
                                   CategoryFilterBindingBase categoryFilter, ProgressBar progress,
                                   CustomEditText searchInput, RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);

        this.filterContainer = filterContainer;
        this.searchBox = searchBox;
        this.clearIcon = clearIcon;
        this.headerLayout = headerLayout1;
        this.footerLayout = footerLayout;
        this.filtersTree = categoryFilter;
        this.progress = progress;
        this.searchInput = searchInput;
        this.resultsList = resultsList;
    }

    public abstract void setViewModel(FilterContentViewModel viewModel);
}
