/*
 * Inflates the department categories listing layout, looks up each required child view by id, and
 * wraps the results in a holder whose final fields give direct access to those views. inflate is
 * the only way to build one, since the constructor is private. inflate checks the ids in a fixed
 * order and stops at the first absent view, reporting it by resource name. The included category
 * sections view becomes its own AgeCategorySectionsBinding. The root view serves as both rootView
 * and categoriesLayout.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.network.widget.NetworkImageView;

public final class DepartmentCategoriesListingBinding {

    @NonNull
    private final CoordinatorLayout rootView;


    @NonNull
    public final NetworkImageView bannerImage;



    @NonNull
    public final AgeCategorySectionsBinding categoriesMain;



    @NonNull
    public final CoordinatorLayout categoriesLayout;

    @NonNull
    public final DotLoader dotLoader;

    @NonNull
    public final LinearLayout editTextContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView searchPlaceholder;


    @NonNull
    public final Toolbar toolbar;




    /**
     * Private, so inflate is the only caller, and it passes only views it has already checked for
     * null.
     */
    private DepartmentCategoriesListingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull NetworkImageView bannerImage,
            @NonNull AppBarLayout categoriesAppBar, @NonNull AgeCategorySectionsBinding categoriesMain,
            @NonNull CoordinatorLayout categoriesLayout, @NonNull DotLoader dotLoader,
            @NonNull LinearLayout editTextContainer, @NonNull NestedScrollView scrollView,
            @NonNull ImageView searchIcon, @NonNull TextView searchPlaceholder,
            @NonNull Toolbar toolbar,
            @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.categoriesMain = categoriesMain;
        this.categoriesLayout = categoriesLayout;
        this.dotLoader = dotLoader;
        this.editTextContainer = editTextContainer;
        this.scrollView = scrollView;
        this.searchIcon = searchIcon;
        this.searchPlaceholder = searchPlaceholder;
        this.toolbar = toolbar;

    }

    @NonNull
    public final CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartmentCategoriesListingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, LayoutInflater returns the layout's own root
        // view unattached. The caller adds it to the screen through getRoot.
        View rootView = inflater.inflate(R.layout.activity_department_categories_listing, null, false);
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Labeled block: every failed lookup breaks out to the shared error path below, and only a
        // run in which every lookup succeeds reaches the return inside.
        missingId: {
            id = R.id.bannerImage;
            NetworkImageView bannerImage = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.categoriesAppBar;
            AppBarLayout categoriesAppBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoriesAppBar == null) {
                break missingId;
            }

            id = R.id.categoriesMain;
            // Looked up as a plain View and then handed to AgeCategorySectionsBinding.bind, which
            // builds the nested binding from it.
            View categoriesMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoriesMain == null) {
                break missingId;
            }
            AgeCategorySectionsBinding binding_categoriesMain =
                    AgeCategorySectionsBinding.bind(categoriesMain);

            // No lookup is done here; the root is cast directly. A root that is not a
            // CoordinatorLayout would fail with ClassCastException rather than with the missing-id
            // error.
            CoordinatorLayout categoriesLayout_ = (CoordinatorLayout) rootView;

            // The id and the field differ: the view with id dotProgressLoader is stored as
            // dotLoader.
            id = R.id.dotProgressLoader;
            DotLoader dotLoader = (DotLoader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dotLoader == null) {
                break missingId;
            }

            id = R.id.editTextContainer;
            LinearLayout editTextContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editTextContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchPlaceholder;
            TextView searchPlaceholder = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchPlaceholder == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            return new DepartmentCategoriesListingBinding((CoordinatorLayout) rootView, bannerImage,
                    categoriesAppBar, binding_categoriesMain, categoriesLayout_, dotLoader,
                    editTextContainer, scrollView, searchIcon, searchPlaceholder, toolbar,
                    toolbarLayout);
        }
        // Reached only through a break, with id still set to the lookup that failed. For example,
        // if the searchIcon view is absent, getResourceName turns R.id.searchIcon into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
