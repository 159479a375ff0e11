/*
 * Runs a flow for rating the products of an order and an optional NPS score, swapping landing,
 * review, thank-you and error fragments in one container. onCreate turns the launch extras into a
 * RatingRequest, subscribes observers to the view model's live data streams and asks the view
 * model to load ratings. The static handlers then react to each Resource state by updating the
 * activity's fields and choosing the next fragment or view-model call. Fields such as selectedSku,
 * selectedRating, ratingId and the close flags are shared by these handlers and read last by
 * closeRatings, which returns a result to the caller or restarts the home screen. Fragments report
 * user actions through the RatingsActionListener callbacks, and a sign-in round trip uses request
 * code 3004.
 */
package in.zennobex.android.ui.ratings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import in.zennobex.android.R;
import in.zennobex.android.activity.customerinfo.LoginActivity;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.databinding.DotLoaderLayoutBinding;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.domain.request.ratings.RatingRequest;
import in.zennobex.android.domain.request.ratings.ReviewRatingRequest;
import in.zennobex.android.domain.response.base.BaseResponse;
import in.zennobex.android.domain.response.base.MessageBar2;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;
import in.zennobex.android.domain.response.ratings.RatingsThankYouResponse;
import in.zennobex.android.plpfilters.ui.activity.CaseObserver;
import in.zennobex.android.plpfilters.ui.activity.RoutingObserver;
import in.zennobex.android.presentation.state.LoadState;
import in.zennobex.android.presentation.state.Resource;
import in.zennobex.android.presentation.viewmodel.ratings.RatingsViewModel;
import in.zennobex.android.ui.base.ObserverDispatcher;
import in.zennobex.android.ui.ratings.listeners.RatingsActionListener;
import in.zennobex.android.util.CrashLogger;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is the single owner of the rating state, and the static handlers take it as a
 * parameter so they can write its private fields directly.
 */
public class RatingsActivity extends RatingsActivityBase
        implements RatingsActionListener {

    /**
     * Serves both as "no rating chosen" and as the zero animation id passed to setCustomAnimations
     * and overridePendingTransition, where 0 means no animation.
     */
    public static final int NO_VALUE = 0;

    private DotLoaderLayoutBinding binding;

    private RatingsViewModel ratingsViewModel;
    private RatingsOrderResponse ratingsGetResponse;
    private RatingRequest getRatingsParams;

    /**
     * Stays 0 unless it is parsed from the ORDER_ID extra or replaced by a nonzero order id from
     * the ratings response.
     */
    private long orderId = 0;

    /**
     * selectedSku starts as an empty string so the sku comparisons in isProductRated and
     * onRatingsStateChanged have a non-null value before any product is picked; ratingId can later
     * be replaced by onReviewSubmitted.
     */
    private String ratingId, nextRatingId, selectedSku = "", thankYouMessageText,
            thanksForTheFeedbackToast, ratingLabelText, continueLabelText;

    private int selectedRating = NO_VALUE;

    private int ratingThreshold;

    private RatingDetailsRequest sendNpsData;

    /**
     * shouldCloseRatingsActivity gates every exit through closeRatings, while isCrossClick and
     * postRequestFailed force the returned rating to 0.
     */
    private boolean isCrossClick, shouldCloseRatingsActivity,
            isComingFromOrderDetails, rateOnlyNPS, showNpsData,
            postRequestFailed, isOnlyNPSPresent, firstOrder;

    private String nextSku;

    private String fromScreen, fromLocation, source;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.bottomsheet_trans_bottom_in, R.anim.bottomsheet_trans_bottom_out);
        // The layout is inflated without a parent and then set as the content view, so the dot
        // loader in the binding is available before showProgress is called on the next line.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ratings, null, false);
        setContentView(binding.getRoot());
        showProgress(true);
        ratingsViewModel = new ViewModelProvider(this).get(RatingsViewModel.class);
        // Each observer is tied to this activity's lifecycle and receives the activity plus an
        // integer; only the cache-save stream on the lambda line is routed visibly, straight to
        // showReviewFragment.
        ratingsViewModel.getRatingsLiveData().observe(this, new RatingsActivityCallbackObserver(this, 1));
        ratingsViewModel.getSendRatingLiveData().observe(this, new RoutingObserver(this, 5));
        ratingsViewModel.getSendRatingResponseLiveData().observe(this, new ObserverDispatcher(this, 7));
        ratingsViewModel.getSaveRatingsResponseLiveData().observe(this, new CaseObserver(this, 4));
        ratingsViewModel.getClearAllRatingsLiveData().observe(this, new RatingsActivityStateObserver(this, 1));
        ratingsViewModel.getSaveRatingsInCacheLiveData().observe(this, resource -> showReviewFragment(this, resource));
        ratingsViewModel.getSavedNpsLiveData().observe(this, new RatingsActivityStateObserver(this, 0));
        ratingsViewModel.getSendNpsLiveData().observe(this, new RatingsActivityCallbackObserver(this, 0));

        if (getIntent() != null) {
            try {
                // Every key is optional and a missing key leaves its field at the default. Any
                // exception in this block, for example a non-numeric selectedRating, is logged and
                // leaves getRatingsParams null.
                HashMap<String, String> intentExtraParam = (HashMap<String, String>) getIntent().getSerializableExtra("INTENT_EXTRA_PARAM");
                if (intentExtraParam.containsKey("deepLink") && intentExtraParam.get("deepLink") != null) {
                    FirebaseCrashlytics.getInstance().setCustomKey("deepLink", intentExtraParam.get("deepLink"));
                }
                // "ratingId" is read before "id", so when both keys are present the value of "id"
                // wins. Both are URL-decoded as UTF-8, for example "abc%20d" becomes "abc d".
                if (intentExtraParam.containsKey("ratingId")) {
                    ratingId = URLDecoder.decode(intentExtraParam.get("ratingId"), "UTF-8");
                }
                if (intentExtraParam.containsKey("id")) {
                    ratingId = URLDecoder.decode(intentExtraParam.get("id"), "UTF-8");
                }
                if (intentExtraParam.containsKey("selectedSku")) {
                    selectedSku = intentExtraParam.get("selectedSku");
                }
                if (intentExtraParam.containsKey("rateOnlyNPS")) {
                    // Any casing of "true", such as "TRUE", turns on the NPS-only mode; every
                    // other value leaves it false.
                    rateOnlyNPS = intentExtraParam.get("rateOnlyNPS").equalsIgnoreCase("true");
                }
                if (intentExtraParam.containsKey("selectedRating")) {
                    selectedRating = Integer.parseInt(intentExtraParam.get("selectedRating"));
                }
                // source is reset to an empty string so it is never null; an empty source falls to
                // the last branch below and gives an empty fromScreen.
                source = "";
                if (intentExtraParam.containsKey("source") && StringUtils2.isNotEmpty(intentExtraParam.get("source"))) {
                    source = intentExtraParam.get("source");
                }
                isComingFromOrderDetails = getIntent().getBooleanExtra("isComingFromOrderDetails", false);

                if (isComingFromOrderDetails) {
                    // ORDER_ID arrives as a string extra and is parsed to a long; a missing or
                    // non-numeric value throws, is caught below and skips building the request.
                    orderId = Long.parseLong(getIntent().getStringExtra("ORDER_ID"));
                }
                // Maps the source to analytics labels: "email" gives "Delivery email",
                // "orderDetails" gives "Order details", and anything else is used as is, while the
                // location is always "Rate items".
                if ("email".equals(source)) {
                    fromScreen = "Delivery email";
                    fromLocation = "Rate items";
                } else if ("orderDetails".equals(source)) {
                    fromScreen = "Order details";
                    fromLocation = "Rate items";
                } else {
                    fromScreen = source;
                    fromLocation = "Rate items";
                }
                getRatingsParams = new RatingRequest(ratingId, selectedSku, source, selectedRating, fromScreen, fromLocation, rateOnlyNPS);
            } catch (Exception e) {
                CrashLogger.logException(e);
            }
        }
        // In NPS-only mode both NPS flags are set before any response arrives, so a later
        // showLandingFragment adds the review fragment directly instead of the product list.
        if (rateOnlyNPS) {
            showNpsData = true;
            isOnlyNPSPresent = true;
            showProgress(false);
            // This local loadRatings only asks the view model to clear all ratings; the following
            // view-model call is what requests the ratings data.
            loadRatings();
            ratingsViewModel.loadRatings(getRatingsParams);
        } else {
            if (getRatingsParams != null) {
                loadRatings();
                ratingsViewModel.loadRatings(getRatingsParams);
            } else {
                // Without a request, caused by a missing or unparsable extra, there is nothing to
                // load, so the error fragment is shown.
                showErrorFragment();
            }
        }
    }

    /**
     * On success the saved NPS data is kept; a nonzero rating is sent to the server, while a
     * rating of 0 means no score was chosen, so the ratings are cleared instead. On error the
     * saved data is dropped and the ratings are cleared. A loading state does nothing. States are
     * compared by enum name.
     */
    public static void onNpsStateChanged(RatingsActivity activity,
                                         Resource<RatingDetailsRequest> resource) {
        if (resource != null && resource.getStatus() != null &&
                resource.getStatus().name() != null) {
            if (resource.getStatus().name().equals(LoadState.SUCCESS.name())) {
                activity.sendNpsData = resource.getData();
                if (activity.sendNpsData.getRating() != 0) {
                    activity.ratingsViewModel.sendNps(resource.getData());
                } else {
                    activity.loadRatings();
                }
            } else {
                if (resource != null && resource.getStatus() != null && resource.getStatus().name() != null &&
                        resource.getStatus().name().equals(LoadState.ERROR.name())) {
                    activity.sendNpsData = null;
                    activity.loadRatings();
                }
            }
        }
    }

    /**
     * Any state other than loading, success or error alike, moves the flow on. When the thank-you
     * fragment is on screen the activity is kept open; otherwise a non-empty server message
     * becomes the toast text and the activity is marked for closing. Either way the ratings are
     * cleared afterwards.
     */
    public static void onNpsSent(RatingsActivity activity,
                                 Resource<BaseResponse> resource) {
        if (resource != null && resource.getStatus() != null && resource.getStatus().name() != null &&
                !resource.getStatus().name().equals(LoadState.LOADING.name())) {
            // keep the screen open while the thank-you page is shown
            if (activity.getSupportFragmentManager().findFragmentByTag("thankyou") != null) {
                activity.shouldCloseRatingsActivity = false;
            } else {
                if (resource.getData() != null && resource.getData().getMessage() != null
                        && StringUtils2.isNotEmpty(resource.getData().getMessage())) {
                    activity.thanksForTheFeedbackToast = resource.getData().getMessage();
                }
                activity.shouldCloseRatingsActivity = true;
            }
            activity.loadRatings();
        }
    }

    /**
     * On success the assembled ReviewRatingRequest is handed to sendRatings. On error the activity
     * is marked for closing and closed at once; a loading state is ignored.
     */
    public static void onRatingsLoaded(RatingsActivity activity,
                                            Resource<ReviewRatingRequest> resource) {
        if (resource != null && resource.getStatus() != null &&
                resource.getStatus().name().equals(LoadState.SUCCESS.name())) {
            ReviewRatingRequest newRequest = resource.getData();
            activity.ratingsViewModel.sendRatings(newRequest);
            new Gson().toJson(resource);
        } else if (resource != null && resource.getStatus() != null &&
                resource.getStatus().name().equals(LoadState.ERROR.name())) {
            activity.shouldCloseRatingsActivity = true;
            activity.closeRatings();
        }
    }

    /**
     * Picks one of three outcomes from the response action, compared case-sensitively. "success"
     * with a thank-you message shows the thank-you fragment. "success" for a repeat order without
     * a message marks the activity for closing with a toast taken from the thank-you text or else
     * the plain message. "failure" marks it for closing and sets postRequestFailed so the caller
     * gets rating 0. A successful first order with no message matches none of these and leaves the
     * flags unchanged.
     */
    public static void onReviewStateChanged(RatingsActivity activity,
                                            Resource<RatingsThankYouResponse> resource) {
        if (resource != null && resource.getStatus() != null && resource.getStatus().name() != null &&
                resource.getStatus().name().equals(LoadState.SUCCESS.name())) {
            RatingsThankYouResponse thankYouResponse = resource.getData();
            if (thankYouResponse.getAction().equals("success") && StringUtils2.isNotEmpty(thankYouResponse.getThankYouMessage())) {
                activity.shouldCloseRatingsActivity = false;
                // The next product is passed on only when both its sku and rating id are
                // non-empty; otherwise both become empty strings so the fragment receives
                // consistent values.
                if (thankYouResponse.getRatingParams() != null && StringUtils2.isNotEmpty(thankYouResponse.getRatingParams().getSku()) && StringUtils2.isNotEmpty(thankYouResponse.getRatingParams().getRatingId())) {
                    activity.nextSku = thankYouResponse.getRatingParams().getSku();
                    activity.nextRatingId = thankYouResponse.getRatingParams().getRatingId();
                } else {
                    activity.nextRatingId = "";
                    activity.nextSku = "";
                }
                activity.ratingLabelText = thankYouResponse.getRatingLabel();
                activity.continueLabelText = thankYouResponse.getContinueLabel();
                // Doubles each line break for spacing, so "Thanks\nSee you" becomes "Thanks\n\nSee
                // you".
                activity.thankYouMessageText = thankYouResponse.getThankYouMessage().replace("\n",
                        "\n\n");
                androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();
                Fragment thankYouFragment = new ThankYouFragment();
                Bundle bundle = new Bundle();
                bundle.putString("nextSku", activity.nextSku);
                bundle.putString("nextRatingId", activity.nextRatingId);
                bundle.putString("thankYouMessageText", activity.thankYouMessageText);
                bundle.putString("ratingLabelText", activity.ratingLabelText);
                bundle.putString("continueLabelText", activity.continueLabelText);
                thankYouFragment.setArguments(bundle);
                // The "thankyou" tag is what onNpsSent and showLandingFragment look up to tell
                // whether this page is showing.
                fragmentTransaction.replace(R.id.ratingsContainer,
                        thankYouFragment, "thankyou");
                fragmentTransaction.commit();
            } else if (!thankYouResponse.isFirstOrder() && thankYouResponse.getAction().equals("success")) {
                activity.shouldCloseRatingsActivity = true;
                if (StringUtils2.isNotEmpty(thankYouResponse.getThankYouMessage())) {
                    activity.thanksForTheFeedbackToast = thankYouResponse.getThankYouMessage();
                } else if (StringUtils2.isNotEmpty(thankYouResponse.getMessage())) {
                    activity.thanksForTheFeedbackToast = thankYouResponse.getMessage();
                }
            } else if (thankYouResponse.getAction().equals("failure")) {
                activity.shouldCloseRatingsActivity = true;
                activity.postRequestFailed = true;
                if (thankYouResponse.getMessageBar() != null && StringUtils2.isNotEmpty(thankYouResponse.getMessageBar().getMessage())) {
                    activity.thanksForTheFeedbackToast = thankYouResponse.getMessageBar().getMessage();
                }
            }
            // Every success outcome, and the error case below, continues by loading the saved NPS
            // data.
            activity.ratingsViewModel.loadSavedNps();
        } else if (resource != null && resource.getStatus() != null && resource.getStatus().name() != null &&
                resource.getStatus().name().equals(LoadState.ERROR.name())) {
            activity.shouldCloseRatingsActivity = true;
            activity.ratingsViewModel.loadSavedNps();
        }
    }

    /**
     * Handles the result of saving the ratings response to the cache. It reads ratingsGetResponse,
     * which is set only in the product branch of onRatingsStateChanged. A loading state shows the
     * progress dots, and an error state is ignored.
     */
    public static void onRatingSaved(RatingsActivity activity,
                                     Resource<?> resource) {
        if (resource != null && resource.getStatus().name().equals(LoadState.SUCCESS.name())) {
            activity.showProgress(false);
            // When the selected sku is not among the loaded products, for example the default
            // empty sku, the rating is reset to 0 so showLandingFragment takes the unrated path.
            if (!isProductRated(activity.selectedSku, activity.ratingsGetResponse.getProducts()))
                activity.selectedRating = NO_VALUE;

            if (activity.ratingsGetResponse.getAlreadyRated() != null && StringUtils2.isNotEmpty(activity.ratingsGetResponse.getAlreadyRated().getMessageText())) {
                ToastUtils.showSnackbarIfAllowed(activity.getApplicationContext(), 1, activity.ratingsGetResponse.getAlreadyRated().getMessageText());
            }
            activity.ratingsViewModel.loadHeaderData();
            // Header data is requested before the landing fragment is chosen, and that choice
            // depends on the selectedRating just settled.
            activity.showLandingFragment();
        } else if (resource != null && resource.getStatus().name().equals(LoadState.LOADING.name())) {
            activity.showProgress(true);
        }
    }

    /**
     * The branches are checked in order: a sign-in failure, products to rate, an expired link, an
     * already-submitted rating, and then the remaining failure, NPS-only or error cases. A loading
     * state shows the progress dots, and any other state, including a null resource, shows the
     * error fragment.
     */
    public static void onRatingsStateChanged(RatingsActivity activity, Resource<RatingsOrderResponse> resource) {
        if (resource != null && resource.getStatus().name().equals(LoadState.SUCCESS.name())) {
            activity.showProgress(false);
            // A failure whose action URI equals the sign-in string resource starts mobile login
            // with request code 3004; onActivityResult then reloads the ratings or closes the
            // activity.
            if ("failure".equalsIgnoreCase(resource.getData().getAction()) && resource.getData() != null && resource.getData().getActionURI() != null && resource.getData().getActionURI().equals(activity.getResources().getString(R.string.signInForProductRating))) {
                MessageBar2 signOutMessageBar = resource.getData().getMessageBar();
                Bundle bundle = new Bundle();
                bundle.putBoolean("signOutRequestForPRR", true);
                if (signOutMessageBar != null && StringUtils2.isNotEmpty(signOutMessageBar.getMessage())) {
                    bundle.putString("redirectMessage", signOutMessageBar.getMessage());
                }
                LoginActivity.Companion.startMobileLogin(activity, "Product Rating", "Product Rating", "REDIRECT_PRODUCT_RATINGS", false, bundle, 3004);
                return;
            }
            //checking if list of individual items for ratings are present
            else if ("success".equals(resource.getData().getAction()) && !resource.getData().isExpired() && resource.getData().getProducts() != null
                    && resource.getData().getProducts().size() > 0) {
                activity.ratingsGetResponse = resource.getData();

                //to show thanks for the rating if the user signs in and rates the product
                if (activity.ratingsGetResponse.getProducts() != null && activity.ratingsGetResponse.getProducts().size() > 0) {
                    // Marks the product that was picked before the load as rated with the chosen
                    // rating, so a user returning from sign-in sees the rating already applied.
                    for (Product product : activity.ratingsGetResponse.getProducts()) {
                        if (product.getSku().equals(activity.selectedSku)) {
                            product.setRated(true);
                            product.setRating(activity.selectedRating);
                        }
                    }
                }

                // A zero order id in the response keeps the id taken from the intent.
                if (activity.ratingsGetResponse.getOrderId() != 0) {
                    activity.orderId = resource.getData().getOrderId();
                }
                activity.ratingThreshold = resource.getData().getRatingThreshold();
                activity.showNpsData = resource.getData().shouldShowNPS();
                activity.isOnlyNPSPresent = false;
                activity.firstOrder = resource.getData().isFirstOrder();
                RatingsOrderResponse ratingsResponse = activity.ratingsGetResponse;
                // Saving to the cache emits on the cache stream, whose observer in onCreate opens
                // the review fragment through showReviewFragment.
                activity.ratingsViewModel.saveRatingsResponseInCache(ratingsResponse);
            }
            //here checking if Expired or not
            else if ("success".equals(resource.getData().getAction()) && resource.getData().isExpired()) {
                activity.showErrorFragment();
            }
            //checking if already rated product
            else if ("success".equals(resource.getData().getAction()) && resource.getData().getAlreadyRated() != null && !resource.getData().shouldShowNPS() && (resource.getData().getProducts() == null || resource.getData().getProducts().size() == 0)) {
                androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction =
                        fragmentManager.beginTransaction();
                RatingErrorFragment ratingErrorFragment = new RatingErrorFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "already submitted");
                ratingErrorFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.ratingsContainer,
                        ratingErrorFragment, "error");
                fragmentTransaction.commit();
            } else {
                //checking for a failure action
                if ("failure".equals(resource.getData().getAction())) {
                    activity.showErrorFragment();
                } else {
                    //no products to rate, only NPS to show
                    if ((resource.getData().getProducts() == null || resource.getData().getProducts().size() == 0) && resource.getData().shouldShowNPS()) {
                        activity.showNpsData = resource.getData().shouldShowNPS();
                        activity.isOnlyNPSPresent = true;
                        activity.showLandingFragment();
                    } else {
                        activity.showErrorFragment();
                        activity.loadRatings();
                    }
                }
            }
        } else if (resource != null && resource.getStatus().name().equals(LoadState.LOADING.name())) {
            activity.showProgress(true);
        } else {
            activity.showProgress(false);
            activity.showErrorFragment();
        }
        new Gson().toJson(resource);
    }

    /**
     * Acts only on success and only while no fragment tagged "review" exists, so repeated cache
     * saves do not stack review fragments. The fade applies on entry and exit, and the zero pop
     * animations mean none on back navigation.
     */
    public static void showReviewFragment(RatingsActivity activity,
                                          Resource<?> resource) {
        if (resource != null && resource.getStatus().name().equals(LoadState.SUCCESS.name())) {
            if (activity.getSupportFragmentManager().findFragmentByTag("review") == null) {
                String selectedSku = activity.selectedSku;
                Fragment reviewFragment = activity.getSupportFragmentManager().findFragmentByTag("review");
                if (reviewFragment == null || !reviewFragment.getClass().equals(ReviewProductsFragment.class)) {
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fade_out_animation, NO_VALUE, NO_VALUE);
                    ft.replace(R.id.ratingsContainer,
                            ReviewProductsFragment.newInstance(selectedSku, activity.ratingThreshold, activity.showNpsData, activity.orderId, activity.ratingId, activity.fromScreen, activity.fromLocation, activity.source, activity.isOnlyNPSPresent, activity.firstOrder), "review");
                    ft.commit();
                }
            }
        }
    }

    /**
     * A normal continue loads the saved NPS data. A cross click marks the activity for closing,
     * closes it and then runs the base back handling; calling super skips this class's
     * onBackPressed, which would repeat the close.
     */
    @Override
    public final void onLoadingChanged(boolean isCrossClicked) {
        isCrossClick = isCrossClicked;
        if (!isCrossClicked) {
            ratingsViewModel.loadSavedNps();
        } else {
            shouldCloseRatingsActivity = true;
            closeRatings();
            super.onBackPressed();
            // Enter animation 0 means none; only the exit animation runs.
            overridePendingTransition(NO_VALUE, R.anim.bottom_to_top);
        }
    }

    /**
     * Records the chosen rating before requesting the send data, so the rating is in place when
     * closeRatings builds the result.
     */
    @Override
    public final void onItemChecked(int rating, boolean isCrossClicked) {
        isCrossClick = isCrossClicked;
        selectedRating = rating;
        if (!isCrossClicked) {
            ratingsViewModel.loadSendRatingsData();
        } else {
            shouldCloseRatingsActivity = true;
            closeRatings();
            super.onBackPressed();
            overridePendingTransition(NO_VALUE, R.anim.bottom_to_top);
        }
    }

    /**
     * The rating parameter is stored as the rating id and the selected rating is reset to 0. A
     * fresh RatingRequest is built instead of reusing getRatingsParams, so the next load targets
     * the submitted sku and id.
     */
    @Override
    public final void onReviewSubmitted(String sku, String rating) {
        ratingId = rating;
        selectedSku = sku;
        selectedRating = NO_VALUE;

        ratingsViewModel.loadRatings(new RatingRequest(ratingId, selectedSku, source, selectedRating, fromScreen, fromLocation, rateOnlyNPS));
    }

    /**
     * Remembers the sku and rating, then caches them with the current orderId, ratingId and the
     * cross-click state from the last callback; an empty string and null are passed for the
     * remaining arguments.
     */
    @Override
    public final void onProductRated(int itemPosition, String productSku,
                                     int productRating, Product product) {
        selectedRating = productRating;
        selectedSku = productSku;
        ratingsViewModel.saveRatingsInCache(orderId, ratingId, isCrossClick, itemPosition,
                productSku, "", productRating, product, fromScreen, fromLocation, source, null);
    }

    /**
     * Linear scan by sku; a null or empty list gives false, for example sku "A" against products
     * "B" and "C" gives false. The sku itself must not be null.
     */
    private static boolean isProductRated(String sku, List<Product> products) {
        if (products != null && products.size() > 0) {
            for (Product product : products)
                if (sku.equals(product.getSku()))
                    return true;
        }
        return false;
    }

    /**
     * Replaces whatever fills the container with an error fragment of type "error", under the same
     * "error" tag that the already-submitted case uses.
     */
    public final void showErrorFragment() {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        RatingErrorFragment ratingErrorFragment = new RatingErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "error");
        ratingErrorFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.ratingsContainer,
                ratingErrorFragment, "error");
        fragmentTransaction.commit();
    }

    /**
     * Chooses from three paths. With rating 0 outside NPS-only mode the product list is shown,
     * replacing the thank-you page if it is present and otherwise added on top. In NPS-only mode
     * the review fragment is added directly. With a nonzero rating the product list is added with
     * a fade. Because add keeps any existing fragments, new ones stack in the container.
     */
    public final void showLandingFragment() {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        if (selectedRating == 0 || isOnlyNPSPresent) {
            if (!isOnlyNPSPresent) {
                if (getSupportFragmentManager().findFragmentByTag("thankyou") != null) {
                    fragmentTransaction.replace(R.id.ratingsContainer,
                            new RateProductsFragment(), "landing");
                } else {
                    fragmentTransaction.add(R.id.ratingsContainer,
                            new RateProductsFragment(), "landing");
                }
                fragmentTransaction.commit();
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out,
                        0, 0);
                fragmentTransaction.add(R.id.ratingsContainer,
                        ReviewProductsFragment.newInstance(selectedSku, ratingThreshold, showNpsData, orderId, ratingId, fromScreen, fromLocation, source, isOnlyNPSPresent, firstOrder), "review");
                fragmentTransaction.commit();
            }
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out,
                    0, 0);
            fragmentTransaction.add(R.id.ratingsContainer,
                    new RateProductsFragment(), "landing");
            fragmentTransaction.commit();
        }
    }

    /**
     * Only asks the view model to clear all ratings; the clear stream is observed in onCreate.
     */
    public final void loadRatings() {
        ratingsViewModel.clearAllRatings();
    }

    /**
     * Does nothing unless shouldCloseRatingsActivity is set. When launched from order details it
     * returns RESULT_OK with the rating (0 after a cross click or a failed post), sku, rating id
     * and an optional message. Otherwise it opens home on tab 0 with the new-task and clear-task
     * flags, which drops the existing task stack, and carries the optional message.
     */
    public final void closeRatings() {
        if (shouldCloseRatingsActivity) {
            if (isComingFromOrderDetails) {
                Intent intent = new Intent();
                if (isCrossClick || postRequestFailed) {
                    intent.putExtra("selectedRating", 0);
                } else {
                    intent.putExtra("selectedRating", selectedRating);
                }
                intent.putExtra("selectedSku", selectedSku);
                intent.putExtra("ratingId", ratingId);
                if (StringUtils2.isNotEmpty(thanksForTheFeedbackToast)) {
                    intent.putExtra("ratingMessage", thanksForTheFeedbackToast);
                }
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = IntentRouter.homeIntent(this);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("HOME_TAB", 0);
                if (StringUtils2.isNotEmpty(thanksForTheFeedbackToast)) {
                    intent.putExtra("ratingMessage", thanksForTheFeedbackToast);
                }
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loader takes no layout space.
     */
    public final void showProgress(boolean isLoading) {
        if (isLoading) {
            binding.dotLoader.setVisibility(View.VISIBLE);
        } else {
            binding.dotLoader.setVisibility(View.GONE);
        }
    }

    /**
     * A dismissed fragment closes the flow like a cross click, but isCrossClick is left as it was,
     * so the returned rating depends on the last callback.
     */
    @Override
    public final void onDismissed() {
        shouldCloseRatingsActivity = true;
        closeRatings();
        super.onBackPressed();
        overridePendingTransition(NO_VALUE, R.anim.bottom_to_top);
    }

    /**
     * 3004 is the sign-in request code. The original request is reloaded only when login reports
     * isComingAfterSignInForPRR; a cancelled or unsuccessful login closes the flow.
     */
    @Override
    public final void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {
        super.onActivityResult(aRequestCode, aResultCode, aData);
        if (aRequestCode == 3004) {
            if (aData != null && aData.getBooleanExtra("isComingAfterSignInForPRR", false)) {
                ratingsViewModel.loadRatings(getRatingsParams);
            } else {
                shouldCloseRatingsActivity = true;
                closeRatings();
            }
        }
    }

    /**
     * Back counts as a cross click, so a caller from order details always receives rating 0.
     */
    @Override
    public final void onBackPressed() {
        isCrossClick = true;
        shouldCloseRatingsActivity = true;
        closeRatings();
        super.onBackPressed();
        overridePendingTransition(NO_VALUE, R.anim.bottom_to_top);
    }
}
