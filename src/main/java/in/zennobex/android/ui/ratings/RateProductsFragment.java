/*
 * Shows one product from the ratings response and lets the user pick a star rating for it. When
 * the activity-scoped RatingsViewModel's data loads, the first product fills the selected-product
 * fields and staggered entry animations play. A star tap, or a rating already stored on the
 * product, goes through setRating, which animates and then slides the rating panel away.
 * RateAnimationListener finishes the flow by reporting the rating to the host's
 * RatingsActionListener, reading this fragment's state through the static accessors.
 */
package in.zennobex.android.ui.ratings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.zennobex.android.R;
import in.zennobex.android.activity.ObserverDispatcher;
import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.databinding.RateProductsBinding;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;
import in.zennobex.android.hspdp.ui.views.ClickHandler;
import in.zennobex.android.network.widget.NetworkCircleImageView;
import in.zennobex.android.presentation.state.LoadState;
import in.zennobex.android.presentation.state.Resource;
import in.zennobex.android.presentation.viewmodel.ratings.RatingsViewModel;
import in.zennobex.android.ui.ratings.adapters.StarRatingAdapter;
import in.zennobex.android.ui.ratings.listeners.RatingsActionListener;
import in.zennobex.android.ui.ratings.listeners.RatingsPageListener;
import in.zennobex.android.util.CrashLogger;

import java.util.List;

public class RateProductsFragment extends RatingsSheetFragmentBase implements RatingsPageListener {

    private RateProductsBinding binding;
    private RatingsViewModel ratingsViewModel;
    private int selectedProductId;
    private String selectedSku;
    private RatingsActionListener rateAndCloseListeners;
    public StarRatingAdapter adapter;
    /**
     * Zero means no rating yet; once it is non-zero, onStarDeselected stops calling setRating.
     */
    private int selectedRating;
    /**
     * Set only when onCreateView finds a context; setRating's vibrate call depends on it.
     */
    private Vibrator myVib;
    private Product selectedProduct;

    @Override
    public void onStarSelected(int selectedStar) {

    }

    @Override
    public void onStarDeselected(int deselectedStar) {
        // Only the first pick counts. With selectedRating at 0, tapping star 4 calls setRating(4,
        // false); any later tap leaves the rating unchanged.
        if (selectedRating == 0) {
            setRating(deselectedStar, false);
        }
    }

    /**
     * forced is true when the rating comes from the loaded product rather than a tap, and its only
     * effect is to skip the 20 ms vibration. Any exception in these steps is logged, and the steps
     * after it are skipped.
     */
    public final void setRating(int rating, boolean forced) {

        try {
            if (!forced) {
                myVib.vibrate(20);
            }
            this.selectedRating = rating;
            adapter.setStarClicked(rating);
            adapter.refresh();
            NetworkCircleImageView productImageView = binding.productImage;
            // A Handler built with no Looper posts to the calling thread, so even with a 0 ms
            // delay the spring animation runs after the current message, once the adapter refresh
            // has been issued.
            new Handler().postDelayed(() -> this.animate(productImageView, R.anim.spring_fast), 0);
            CustomTextView labelView = binding.ratingLayout.ratingLabel;
            new Handler().postDelayed(() -> this.animate(labelView, R.anim.spring_fast), 0);
            // The slide-away starts 200 ms later so the spring animations begin first; its
            // listener reports the rating when it ends.
            new Handler().postDelayed(() -> slideInRatingView(this, rating), 200);
        } catch (Exception exception) {
            CrashLogger.logException(exception);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement RatingsActionListener, the cast failure is logged and
            // the field stays null.
            rateAndCloseListeners = (RatingsActionListener) context;
        } catch (ClassCastException exception) {
            CrashLogger.logException(exception);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RateProductsBinding.inflate(inflater, container, false);
        if (getActivity() != null) {
            // Scoped to the activity, so this fragment gets the same RatingsViewModel instance and
            // ratings data as the activity and other fragments that use the activity scope.
            ratingsViewModel = new ViewModelProvider(getActivity()).get(RatingsViewModel.class);
            LiveData<Resource<RatingsOrderResponse>> liveData = ratingsViewModel.getRatingsLiveData();
            liveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 6));
            adapter = new StarRatingAdapter(5, 0, this);
            adapter.setSelectedIcon(R.drawable.selected_rating_icon);
            adapter.setUnSelectedIcon(R.drawable.unselected_rating_icon);
            binding.ratingLayout.ratingList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.ratingLayout.ratingList.setAdapter(adapter);
            Context context = getContext();
            if (context != null) {
                myVib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
        }
        binding.header.closeButton.setOnClickListener(new ClickHandler(this, 6));
        return binding.getRoot();
    }

    /**
     * Ends the ratings flow by telling the host's listener that the sheet was dismissed.
     */
    public static void closeRatings(RateProductsFragment fragment) {
        fragment.rateAndCloseListeners.onDismissed();
    }

    /**
     * Acts only on a non-null resource whose status is SUCCESS and whose product list is
     * non-empty; loading, error and empty results leave the view unchanged. Only the first product
     * is used.
     */
    public static void onProductsLoaded(RateProductsFragment fragment, Resource<RatingsOrderResponse> resource) {
        if (resource != null) {
            // Compares constant names rather than the enum values themselves, so any status type
            // whose constant is named SUCCESS matches.
            if (resource.getStatus().name().equals(LoadState.SUCCESS.name())) {
                List<Product> product = resource.getData().getProducts();
                if (product != null && !product.isEmpty()) {
                    fragment.selectedSku = product.get(0).getSku();
                    fragment.selectedProductId = product.get(0).getProductId();
                    fragment.selectedProduct = product.get(0);
                    // A product that already carries a rating is replayed below instead of waiting
                    // for a tap.
                    fragment.selectedRating = product.get(0).getRating();
                    String productImage = product.get(0).getProductImage();
                    fragment.binding.contentLayout.setVisibility(View.VISIBLE);
                    fragment.binding.productImage.loadIfAllowed(productImage, false, -1, true, false, false, false, null, new jp.wasabeef.glide.transformations.CropCircleTransformation());

                    NetworkCircleImageView productImageView = fragment.binding.productImage;
                    // The entry animations are staggered: the image at 200 ms, the label at 350 ms
                    // and the stars at 400 ms.
                    new Handler().postDelayed(() -> fragment.animate(productImageView, R.anim.spring_fast), 200);

                    CustomTextView labelView = fragment.binding.ratingLayout.ratingLabel;
                    new Handler().postDelayed(() -> fragment.animate(labelView, R.anim.fade_in_200), 350);

                    FixedListView starsView = fragment.binding.ratingLayout.ratingList;
                    new Handler().postDelayed(() -> fragment.animate(starsView, R.anim.fade_in_accelerate), 400);

                    if (fragment.selectedRating != 0) {
                        // After the entry animations, a stored rating of, for example, 3 runs
                        // setRating(3, true) at 1000 ms, so the panel slides away without a
                        // vibration.
                        new Handler().postDelayed(() -> submitSelectedRating(fragment), 1000);
                    }
                }
            }
        }
        new com.google.gson.Gson().toJson(resource);
    }

    public static void submitSelectedRating(RateProductsFragment fragment) {
        fragment.setRating(fragment.selectedRating, true);
    }

    /**
     * Returns without animating when getContext is null, so delayed posts that fire after the
     * fragment has lost its context do nothing.
     */
    private void animate(View view, int animation) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        final Animation starPopAnimation = AnimationUtils.loadAnimation(context, animation);
        view.startAnimation(starPopAnimation);
    }

    /**
     * Runs 200 ms after setRating. If the context is null the slide is skipped, and the rating is
     * then never reported to the listener.
     */
    public static void slideInRatingView(RateProductsFragment fragment, int rating) {
        Context context = fragment.getContext();
        if (context != null) {
            final Animation myAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up_animation);
            myAnimation.setAnimationListener(new RateAnimationListener(fragment, rating));
            fragment.binding.ratingLayout.ratingContainer.startAnimation(myAnimation);
        }
    }

    // Accessors used by RateAnimationListener
    public static RateProductsBinding getBinding(RateProductsFragment fragment) {
        return fragment.binding;
    }

    public static RatingsActionListener getRateAndCloseListeners(RateProductsFragment fragment) {
        return fragment.rateAndCloseListeners;
    }

    public static Product getSelectedProduct(RateProductsFragment fragment) {
        return fragment.selectedProduct;
    }

    public static int getSelectedProductId(RateProductsFragment fragment) {
        return fragment.selectedProductId;
    }

    public static String getSelectedSku(RateProductsFragment fragment) {
        return fragment.selectedSku;
    }
}
