/*
 * Abstract binding for the boutique product listing screen. A subclass constructor passes 19 views
 * and two nested bindings, a BoutiqueInfoBinding and a PriceListBinding, and all are kept in final
 * public fields. The subclass also implements setViewModel to hold a BoutiqueTileViewModel in
 * mViewModel. Three parameters are stored under different field names, so code that reaches views
 * through these fields must use the field names, not the parameter names.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkTopCropImageView;
import in.zennobex.android.viewmodel.BoutiqueTileViewModel;
import in.zennobex.android.widget.ControllableAppBarLayout;

/**
 * Listing screen with a collapsing banner header, a sort bar, the product list and nested boutique
 * info and price list bindings, driven by a BoutiqueTileViewModel.
 */
public abstract class BoutiqueProductsListingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ControllableAppBarLayout appBarLayout;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final NetworkTopCropImageView collectionPLPImage;
    /**
     * This is a nested binding, not a view, and its views are reached through its own fields.
     */
    @NonNull
    public final BoutiqueInfoBinding boutiqueInfo;
    @NonNull
    public final CustomTextView productsShown;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView cartIcon;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final LinearLayout sortContainer;
    @NonNull
    public final CustomTextView sortText;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final CustomTextView resultCountText;
    @NonNull
    public final RecyclerView productList;
    /**
     * Holds the PriceListBinding passed as the priceList parameter.
     */
    @NonNull
    public final PriceListBinding plpSortContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CardView sortCard;
    @NonNull
    public final CustomTextView emptyText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView infoText;
    /**
     * Public and assigned through the subclass's setViewModel. No annotation rules out null.
     */
    public BoutiqueTileViewModel mViewModel;

    /**
     * Each parameter is stored in the field of the same name. Subclasses must pass views in
     * exactly this order. Runs of the same type, such as the CustomTextViews and LinearLayouts,
     * would still compile if swapped and would bind the wrong view.
     */
    public BoutiqueProductsListingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ControllableAppBarLayout appBarLayout , View backgroundView , NetworkTopCropImageView bannerImage , BoutiqueInfoBinding boutiqueInfo , CustomTextView headerText , ImageView backIcon , CollapsingToolbarLayout collapsingToolbar , ImageView cartIcon , CoordinatorLayout rootLayout , LinearLayout sortContainer , CustomTextView sortText , LinearLayout bottomContainer , LinearLayout footerContainer , CustomTextView resultCountText , RecyclerView productList , PriceListBinding priceList , Toolbar toolbar , CardView sortCard , CustomTextView emptyText , ProgressBar progressBar , CustomTextView infoText ) {
        // localFieldCount is passed straight to the superclass. Nothing here reads it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backgroundView = backgroundView;
        // bannerImage is stored in collectionPLPImage. Likewise, headerText goes to productsShown
        // and priceList goes to plpSortContainer. Every other parameter keeps its own name.
        this.collectionPLPImage = bannerImage;
        this.boutiqueInfo = boutiqueInfo;
        this.productsShown = headerText;
        this.backIcon = backIcon;
        this.collapsingToolbar = collapsingToolbar;
        this.cartIcon = cartIcon;
        this.rootLayout = rootLayout;
        this.sortContainer = sortContainer;
        this.sortText = sortText;
        this.bottomContainer = bottomContainer;
        this.footerContainer = footerContainer;
        this.resultCountText = resultCountText;
        this.productList = productList;
        this.plpSortContainer = priceList;
        this.toolbar = toolbar;
        this.sortCard = sortCard;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.infoText = infoText;
    }

    /**
     * Abstract, with no nullability annotation. The subclass alone decides how the model is stored
     * and whether a rebind follows.
     */
    public abstract void setViewModel(BoutiqueTileViewModel ViewModel);

}
