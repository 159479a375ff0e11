/*
 * Fragment that shows the first product from the rating response and lets the user pick a rating
 * from a horizontal row of icons. The observer on the activity-scoped RatingViewModel stores the
 * selected product, loads a circular product image and fades in the image, title and rating row
 * one after another. A product that already has a rating is resubmitted after one second. A tap
 * goes from onRatingSelected to submitRating, which updates the adapter, fades out the image and
 * title, then slides the rating container up, passing the position to AnimationEndListener.
 */
package in.zennobex.android.ui.ratings;

import common.AnimateViewRunnable;
import common.FadeOutRunnable;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import resource.ResponseStatus;

import com.google.gson.Gson;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;

import viewmodel.RatingViewModel;

import animation.AnimationEndListener;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.network.widget.NetworkCircleImageView;
import in.zennobex.android.util.AppLogger;

import adapter.RatingBarAdapter;

import java.util.List;

import javax.inject.Inject;

import in.zennobex.android.ui.ratings.listeners.RateAndCloseListener;
import listener.RatingListener;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import bindings.RateProductsBinding;

import factory.ViewModelFactory;

public class RateProductFragment extends Fragment implements RatingListener {

  /**
   * A rating of 0 means nothing has been rated yet.
   */
  public static final int DEFAULT_VALUE = 0;

  @Inject
  public ViewModelFactory viewModelFactory;

  public RatingViewModel viewModel;

  private RateProductsBinding binding;

  public RatingBarAdapter ratingAdapter;

  /**
   * Set from the response or the first tap; once it is non-zero, further taps are ignored.
   */
  private int selectedRating;
  private int selectedProductId;
  private RateAndCloseListener rateAndCloseListeners;
  private String selectedSku;
  private Product selectedProduct;
  private String sku;
  /**
   * Stays null when getContext returned null during onCreateView.
   */
  private Vibrator myVib;

  @Override
  public void onRatingChanged(int position) {
  }

  @Override
  public void onRatingSelected(int position) {
    // Only the first selection submits. For example, with selectedRating 0, tapping position 3
    // calls submitRating(3, false), which sets selectedRating to 3, so later taps do nothing.
    if (selectedRating == DEFAULT_VALUE) {
      submitRating(position, false);
    }
  }

  /**
   * Skipped without a context. The listener receives the position so it can act on the chosen
   * rating when the slide ends.
   */
  public void startSlideUpAnimation(int position) {
    Context context = getContext();
    if (context != null) {
      Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_animation);
      animation.setAnimationListener(new AnimationEndListener(this, position));
      binding.ratingLayout.ratingContainer.startAnimation(animation);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      rateAndCloseListeners = (RateAndCloseListener) context;
    } catch (ClassCastException e) {
      AppLogger.logException(e);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rate_products, container,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    if (getActivity() != null) {
      viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(
          RatingViewModel.class);
      viewModel.getRatingData().observe(getViewLifecycleOwner(), apiResponse -> {
        if (apiResponse != null && apiResponse.getStatus().name()
            .equals(ResponseStatus.SUCCESS.name())) {
          // Only the first product in the list is rated, and an empty or null list leaves the
          // content layout in its inflated visibility.
          List<Product> productList = apiResponse.getData().getProducts();
          if (productList != null && productList.size() > 0) {
            selectedSku = productList.get(0).getSku();
            selectedProductId = productList.get(0).getProductId();
            selectedProduct = productList.get(0);

            int rating = productList.get(0).getRating();
            selectedRating = rating;
            String image = productList.get(0).getProductImage();
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.productImage.loadImage(image, false, -1,
                true,
                false, false, false, null, null,
                new CropCircleTransformation());
            // The staggered delays of 200, 350 and 400 ms bring in the image, then the title, then
            // the rating row.
            animateViewDelayed(binding.productImage, R.anim.spring_fast, 200);

            animateViewDelayed(binding.ratingLayout.ratingTitle, R.anim.fade_in_200, 350);
            animateViewDelayed(binding.ratingLayout.ratingRecyclerView, R.anim.fade_in_accelerate, 400);

            // An existing rating is replayed after 1000 ms, which lets the fade-in animations
            // start before the fade-out and slide-up run.
            if (rating != DEFAULT_VALUE) {
              Handler handler = new Handler();
              handler.postDelayed(() -> resubmitRating(), 1000);
            }
          }
        }
        Gson gson = new Gson();
        gson.toJson(apiResponse);
      });
      // The fragment is passed as the RatingListener, so icon taps reach onRatingSelected.
      ratingAdapter = new RatingBarAdapter(5, 0, this);
      ratingAdapter.setSelectedIcon(R.drawable.selected_rating_icon);
      ratingAdapter.setUnselectedIcon(R.drawable.unselected_rating_icon);
      binding.ratingLayout.ratingRecyclerView.setLayoutManager(
          new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
      binding.ratingLayout.ratingRecyclerView.setAdapter(ratingAdapter);

      Context context = getContext();
      if (context != null) {
        myVib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
      }
    }

    binding.toolbar.backButton.setOnClickListener(view -> onCloseClick());

    return binding.getRoot();
  }

  public void onCloseClick() {
    rateAndCloseListeners.onClose();
  }

  public void resubmitRating() {
    submitRating(selectedRating, true);
  }

  /**
   * isSetRating is true when replaying a stored rating, which skips the vibration. Any exception,
   * including one from a null myVib, is logged rather than thrown.
   */
  public final void submitRating(int position, boolean isSetRating) {
    try {
      if (!isSetRating) {
        myVib.vibrate(20);
      }

      // Records the position before the animations so a following onRatingSelected sees a non-zero
      // rating.
      selectedRating = position;
      ratingAdapter.setRating(position);
      ratingAdapter.refresh();

      NetworkCircleImageView productImage = binding.productImage;
      // A zero delay still queues the fade-out on the handler's looper, so it runs after the
      // current callback returns.
      new Handler().postDelayed(
          new FadeOutRunnable(this, productImage, R.anim.fade_out_animation,
              1), 0);
      CustomTextView ratingTitle = binding.ratingLayout.ratingTitle;
      new Handler().postDelayed(
          new FadeOutRunnable(this, ratingTitle, R.anim.fade_out_animation,
              1), 0);
      // The slide-up starts 200 ms after both fade-outs are queued.
      new Handler().postDelayed(() -> startSlideUpAnimation(position), 200);
    } catch (Exception e) {
      AppLogger.logException(e);
    }
  }

  /**
   * Creates a Handler on the calling thread's looper, so this must be called from a thread that
   * has one, as the main thread does.
   */
  public final void animateViewDelayed(View view, int animationResId, int delay) {
    Handler handler = new Handler();
    handler.postDelayed(new AnimateViewRunnable(this, view, animationResId), delay);
  }

  /**
   * Static accessors that read the fragment's private fields from outside the class.
   */
  public static RateProductsBinding getBinding(RateProductFragment fragment) {
    return fragment.binding;
  }

  public static RateAndCloseListener getRateAndCloseListeners(RateProductFragment fragment) {
    return fragment.rateAndCloseListeners;
  }

  public static String getSelectedSku(RateProductFragment fragment) {
    return fragment.selectedSku;
  }

  public static int getSelectedProductId(RateProductFragment fragment) {
    return fragment.selectedProductId;
  }

  public static Product getSelectedProduct(RateProductFragment fragment) {
    return fragment.selectedProduct;
  }
}
