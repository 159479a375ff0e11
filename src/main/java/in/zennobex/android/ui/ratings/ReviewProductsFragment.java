/*
 * Walks the user through rating each product of an order, one page at a time, with an optional NPS
 * page after the last product. onCreateView reads the arguments packed by newInstance and observes
 * an activity-scoped RatingsViewModel. A header result builds the top product strip. A product
 * result either loads questions (rated product) or shows the star row (unrated). A questions
 * result fills the section list. Star, option and feedback callbacks update shared fields such as
 * selectedRating, selectedProduct and qidOptionIdMapping, and then call saveRating or
 * saveNpsInCache. When triggerPRRPostRequest is set, the next successful save reports to the
 * host's RatingsActionListener once and clears the flag.
 */
package in.zennobex.android.ui.ratings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;


import in.zennobex.android.R;
import in.zennobex.android.adapter.ItemSpacingDecoration;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.databinding.FragmentReviewProductsBinding;
import in.zennobex.android.components.list.layout.CenterLayoutManager;
import in.zennobex.android.domain.model.nps.NPSData;
import in.zennobex.android.domain.model.ratings.HeaderData;
import in.zennobex.android.domain.model.ratings.Option;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.model.ratings.Question;
import in.zennobex.android.domain.request.ratings.RatingDetailsRequest;
import in.zennobex.android.presentation.state.LoadState;
import in.zennobex.android.presentation.viewmodel.ratings.RatingsViewModel;
import in.zennobex.android.ui.ratings.adapters.ProductHeaderAdapter;
import in.zennobex.android.ui.ratings.adapters.RatingSection;
import in.zennobex.android.ui.ratings.adapters.RatingsSectionAdapter;
import in.zennobex.android.ui.util.AnimationMethods;
import in.zennobex.android.util.AppLogger;
import in.zennobex.android.util.DefaultDisplay;
import in.zennobex.android.util.NetUtil;
import in.zennobex.android.util.Util;
import in.zennobex.android.widget.ControllableAppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.zennobex.android.ui.ratings.listeners.RatingChangeListener;
import in.zennobex.android.ui.ratings.listeners.RatingFeedbackListener;
import in.zennobex.android.ui.ratings.listeners.RatingOptionListener;
import in.zennobex.android.ui.ratings.listeners.RatingsActionListener;

public class ReviewProductsFragment extends HiltRateFragmentBase
        implements ControllableAppBarLayout.OnStateChangeListener, RatingOptionListener,
        RatingFeedbackListener, RatingChangeListener {

    /**
     * Bundle keys that newInstance writes and onCreateView reads back; both sides must use the
     * same string.
     */
    private static final String SKU = "SKU";
    private static final String THRESHOLD = "THRESHOLD";
    private static final String SHOW_NPS = "SHOW_NPS";
    private static final String IS_ONLY_NPS_PRESENT = "IS_ONLY_NPS_PRESENT";
    private static final String ORDER_ID = "ORDER_ID";
    private static final String RATING_ID = "RATING_ID";
    private static final String FROM_SCREEN = "fromScreen";
    private static final String FROM_LOCATION = "fromLocation";
    private static final String SOURCE = "source";
    private static final String FIRST_ORDER = "FIRST_ORDER";

    /**
     * Passed to loadQuestions and compared with selectedRating in updateOptionSelections; a rating
     * above it drops answers to "low_reason" questions.
     */
    private int ratingThreshold;
    private List<Question> questionList;
    /**
     * Position of the current page in productHeaderData; starts at 0, showNextProduct advances it
     * and selectProduct sets it on a switch.
     */
    private int selectedIndex;
    private boolean shouldShowNPS;
    private boolean isOnlyNPSPresent;
    private long orderId;
    private String feedbackText;
    private String selectedSku;
    /**
     * SKU to star rating, holding only non-zero ratings; submitRatingsPayload sends both the map
     * and its values.
     */
    private Map<String, Integer> selectedRatingMap = new HashMap<>();
    /**
     * Question id to the selected option ids for the current product; selectProduct clears it on
     * every page switch.
     */
    private Map<Integer, List<Integer>> qidOptionIdMapping = new HashMap<>();
    /**
     * SKU to the question ids answered for it; selectProduct only checks whether the current SKU
     * has an entry before sending the answers.
     */
    private Map<String, List<Integer>> skuQidIdMapping = new HashMap<>();
    private FragmentReviewProductsBinding binding;
    public RatingsViewModel ratingViewModel;
    public RatingsSectionAdapter ratingSectionAdapter;
    private ProductHeaderAdapter productHeaderAdapter;
    private List<HeaderData> productHeaderData;
    private List<RatingSection> ratingSectionList;
    private int selectedRating;
    private Product selectedProduct;
    private RatingsActionListener rateAndCloseListeners;
    /**
     * When true, the next successful rating or NPS save, or a submitFeedback with nothing to save,
     * calls the host listener and resets it to false, so each request reports once.
     */
    private boolean triggerPRRPostRequest;
    private String ratingId = "";
    /**
     * Read and reset only in the EXPANDED branch of onAppBarStateChanged.
     */
    private boolean isExpandOnBack;
    private boolean shouldAnimateQuestions;
    /**
     * True while the NPS page is active; saves then go through submitRatingsPayload, and the
     * product observer skips populateProductSections.
     */
    private boolean isNpsSet;
    /**
     * Zero means no NPS score yet; the done button uses this to open the NPS page instead of
     * submitting.
     */
    private int npsRating;
    private String npsFeedBack;
    private List<NPSData> NPSDataList;
    private boolean firstOrder;
    /**
     * Both flags are set to true at the end of onCreateView; showContent uses them to decide
     * whether to fade in content and show the bottom bar.
     */
    private boolean enterAnimationDone;
    private boolean hasTransitionEnded;
    private boolean didClose;
    /**
     * Forwarded to the host listener so it can tell a close (skip) from a submit or done.
     */
    private boolean crossButtonClicked;
    private String fromScreen;
    private String fromLocation;
    private String source;

    /**
     * Packs every launch value into the fragment's arguments; onCreateView reads them back with
     * the same keys.
     */
    public static ReviewProductsFragment newInstance(String sku, int threshold, boolean shouldShowNPS,
                                                     long orderId, String ratingId,
                                                     String fromScreen, String fromLocation,
                                                     String source, boolean isOnlyNPSPresent,
                                                     boolean firstOrder) {
        ReviewProductsFragment reviewProductsFragment = new ReviewProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(THRESHOLD, threshold);
        bundle.putString(SKU, sku);
        bundle.putBoolean(SHOW_NPS, shouldShowNPS);
        bundle.putLong(ORDER_ID, orderId);
        bundle.putString(RATING_ID, ratingId);
        bundle.putString(FROM_SCREEN, fromScreen);
        bundle.putString(FROM_LOCATION, fromLocation);
        bundle.putString(SOURCE, source);
        bundle.putBoolean(IS_ONLY_NPS_PRESENT, isOnlyNPSPresent);
        bundle.putBoolean(FIRST_ORDER, firstOrder);
        reviewProductsFragment.setArguments(bundle);
        return reviewProductsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity is expected to implement RatingsActionListener; otherwise the cast
            // failure is logged and the field stays null.
            rateAndCloseListeners = (RatingsActionListener) context;
        } catch (ClassCastException e) {
            AppLogger.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_products, container,
                false, DataBindingUtil.getDefaultComponent());
        if (getActivity() != null) {
            // Scoped to the activity, so every fragment of that activity gets the same
            // RatingsViewModel instance and its LiveData.
            ratingViewModel = new ViewModelProvider(getActivity())
                    .get(RatingsViewModel.class);

            binding.appBarLayout.setOnStateChangeListener(this);
            // Without arguments, every launch field keeps its default (0, false or null; ratingId
            // stays "").
            if (getArguments() != null) {
                selectedSku = getArguments().getString(SKU);
                ratingThreshold = getArguments().getInt(THRESHOLD);
                shouldShowNPS = getArguments().getBoolean(SHOW_NPS);
                isOnlyNPSPresent = getArguments().getBoolean(IS_ONLY_NPS_PRESENT);
                orderId = getArguments().getLong(ORDER_ID);
                ratingId = getArguments().getString(RATING_ID);
                fromScreen = getArguments().getString(FROM_SCREEN);
                fromLocation = getArguments().getString(FROM_LOCATION);
                source = getArguments().getString(SOURCE);
                firstOrder = getArguments().getBoolean(FIRST_ORDER);
            }

            // Nps data
            ratingViewModel.getCreateNpsLiveData().observe(getViewLifecycleOwner(), result -> {
                // Stores the NPS options, score and feedback; the page is rebuilt only if the NPS
                // page is the one showing.
                if (result != null && result.getStatus().name().equals(LoadState.SUCCESS.name())) {
                    if (result.getData() != null) {
                        NPSDataList = result.getData().getNpsDataList();
                        npsRating = result.getData().getSelectedNPSRating();
                        npsFeedBack = result.getData().getNpsFeedbackText();
                        if (isNpsSet) {
                            populateRatingSections();
                        }
                    }
                }
            });

            // Called before the header, product, question and save observers attach; selectProduct
            // also calls it when switching to an unselected page.
            ratingViewModel.resetState();
            ratingViewModel.getHeaderLiveData().observe(getViewLifecycleOwner(), result -> {
                if (result != null && result.getStatus() != null &&
                        result.getStatus().name().equals(LoadState.SUCCESS.name())) {
                    productHeaderData = result.getData();
                    // The strip's layout manager, spacing and adapter are built on the first
                    // header result only; later results just refresh the data.
                    if (productHeaderAdapter == null) {
                        CenterLayoutManager linearLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        binding.productsRecyclerView.setLayoutManager(linearLayoutManager);
                        if (getActivity() != null) {
                            // Items get 10 dp spacing and an edge value of half the screen width
                            // in dp less 38 dp. For example, 1080 px at density 3 gives 360 / 2 -
                            // 38 = 142 dp, converted back to pixels.
                            binding.productsRecyclerView.addItemDecoration(
                                    new ItemSpacingDecoration(
                                            Util.dpToPx(getActivity(), 10f),
                                            Util.dpToPx(getActivity(),
                                                    DefaultDisplay.screenWidth / DefaultDisplay.density / 2.0F - 38.0F),
                                            false
                                    )
                            );
                        }
                        AnimationMethods.fadeIn(getActivity(), binding.productsRecyclerView, R.anim.fade_in_accelerate);
                        productHeaderAdapter = new ProductHeaderAdapter(this);
                        binding.productsRecyclerView.setAdapter(productHeaderAdapter);
                    }
                    // A null result becomes an empty list so the NPS entry can still be appended
                    // below.
                    if (productHeaderData == null) {
                        productHeaderData = new ArrayList<>();
                    }
                    // With no products but NPS enabled, the fragment goes straight to the NPS
                    // page; the NPS observer then builds its sections because isNpsSet is true.
                    if (productHeaderData.size() == 0 && shouldShowNPS) {
                        isNpsSet = true;
                        ratingViewModel.createNps();
                    }
                    if (shouldShowNPS) {
                        // Empty placeholder entry (product id 0, no SKU) that stands for the NPS
                        // page. It must stay last, because moveToLastProduct,
                        // updateFooterVisibility and selectProduct treat the last index as NPS.
                        productHeaderData.add(new HeaderData(null, 0, null, 0, false, false));
                    }
                    // Marks the current page selected; an out-of-range selectedIndex throws here
                    // and is only logged.
                    try {
                        productHeaderData.get(selectedIndex).setSelected(true);
                        productHeaderAdapter.setShowNps(shouldShowNPS);
                        // The adapter receives a shallow copy, so later adds to productHeaderData
                        // do not change the adapter's list directly.
                        productHeaderAdapter.setHeaders(new ArrayList<>(productHeaderData));
                        productHeaderAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }
            });

            ratingViewModel.getProductLiveData().observe(getViewLifecycleOwner(), result -> {
                if (result != null && result.getStatus() != null &&
                        result.getStatus().name().equals(LoadState.SUCCESS.name())) {
                    selectedProduct = result.getData();
                    // The ratings carry no product name, so the header names the product by its
                    // brand and product type.
                    binding.headerNextButton.setText(selectedProduct.getBrand() + " " + selectedProduct.getProductType());
                    // Only non-zero ratings enter selectedRatingMap, so the NPS payload lists
                    // rated products only.
                    String sku = selectedProduct.getSku();
                    int rating = selectedProduct.getRating();
                    if (rating != 0) {
                        selectedRatingMap.put(sku, rating);
                    }
                    // Keeps selectedRating in step with the loaded product, so leaving the page
                    // re-saves that rating.
                    selectedRating = result.getData().getRating();
                    // A rated product restores its written feedback and loads questions for its
                    // rating; the questions observer renders the page. An unrated product clears
                    // old questions and renders the star row at once, unless the NPS page is
                    // active.
                    if (selectedProduct.getRating() > 0) {
                        feedbackText = selectedProduct.getWrittenFeedback();
                        ratingViewModel.loadQuestions(selectedProduct.getRating(), ratingThreshold,
                                selectedProduct.getSku());
                    } else {
                        if (questionList != null) {
                            questionList.clear();
                        }
                        if (!isNpsSet) {
                            populateProductSections();
                        }
                    }
                }
                Gson gson = new Gson();
                gson.toJson(result);
            });

            // Rebuilds qidOptionIdMapping from the options already marked selected before
            // rendering, so a save right after keeps earlier answers.
            ratingViewModel.getQuestionsLiveData().observe(getViewLifecycleOwner(), result -> {
                if (result != null && result.getStatus() != null &&
                        result.getStatus().name().equals(LoadState.SUCCESS.name())) {
                    questionList = result.getData();
                    updateOptionSelections();
                    if (selectedProduct != null) {
                        populateProductSections();
                    }
                }
            });

            // After a rating save succeeds, the product is marked rated with selectedRating and
            // questions are reloaded for it. Then, if requested, the host is told:
            // onLoadingChanged when only NPS is present, otherwise onItemChecked.
            ratingViewModel.getRatingSavedLiveData().observe(getViewLifecycleOwner(), result -> {
                if (result != null && result.getStatus().name().equals(LoadState.SUCCESS.name())) {
                    if (selectedRating > 0 && selectedProduct != null) {
                        selectedProduct.setRating(selectedRating);
                        selectedProduct.setRated(true);
                        ratingViewModel.loadQuestions(selectedProduct.getRating(), ratingThreshold,
                                selectedProduct.getSku());
                    }
                    if (triggerPRRPostRequest) {
                        triggerPRRPostRequest = false;
                        if (isOnlyNPSPresent) {
                            rateAndCloseListeners.onLoadingChanged(crossButtonClicked);
                        } else {
                            rateAndCloseListeners.onItemChecked(selectedRating, crossButtonClicked);
                        }
                    }
                }
            });

            // Success of the NPS cache save redraws the NPS page if it is active, then reports to
            // the host the same way as a rating save.
            ratingViewModel.getSaveNpsInCacheLiveData().observe(getViewLifecycleOwner(), result -> {
                if (result != null && result.getStatus() != null &&
                        result.getStatus().name().equals(LoadState.SUCCESS.name())) {
                    if (isNpsSet) {
                        populateRatingSections();
                    }
                    if (triggerPRRPostRequest) {
                        triggerPRRPostRequest = false;
                        if (isOnlyNPSPresent) {
                            rateAndCloseListeners.onLoadingChanged(crossButtonClicked);
                        } else {
                            rateAndCloseListeners.onItemChecked(selectedRating, crossButtonClicked);
                        }
                    }
                }
            });

            // Loads the first product. shouldAnimateQuestions is true here and in onRatingChanged,
            // and false for products loaded by selectProduct.
            if (StringUtils2.isValid(selectedSku)) {
                ratingViewModel.loadProduct(selectedSku);
                shouldAnimateQuestions = true;
            }
        }

        // Set to true on every path, so showContent always fades in content and shows the bottom
        // bar.
        hasTransitionEnded = true;
        enterAnimationDone = true;

        // The header button and the footer next button both advance to the next page.
        binding.headerNextButton.setOnClickListener(view -> showNextProduct(this));

        binding.footerLayout.skipButton.setOnClickListener(view -> onCloseRequested(this));

        binding.footerLayout.submitButton.setOnClickListener(view -> onSubmitClicked(this));

        binding.footerLayout.nextButton.setOnClickListener(view -> showNextProduct(this));

        // The done button is shown only on the last page. If NPS is enabled but unscored, it moves
        // to the NPS page without reporting. Otherwise it saves and asks for a report to the host.
        binding.footerLayout.doneButton.setOnClickListener(view -> {
            if (!Util.isNetworkAvailable(getContext())) {
                NetUtil.showNoInternetIfOffline(getActivity());
            } else {
                crossButtonClicked = false;
                if (shouldShowNPS && npsRating == 0) {
                    triggerPRRPostRequest = false;
                    hideKeyboard();
                    AnimationMethods.fadeOut(getActivity(), binding.ratingsRecyclerView, R.anim.review_fragment_fade_out);
                    // selectProduct runs 300 ms after the fade-out starts; moveToLastProduct
                    // targets the last header entry.
                    new Handler().postDelayed(() -> moveToLastProduct(this), 300);
                } else {
                    triggerPRRPostRequest = true;
                    submitFeedback();
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Next (header or footer): moves to the following product, if any.
     */
    public static void showNextProduct(ReviewProductsFragment fragment) {
        // The index is advanced before the bounds check. For example, 3 products plus NPS give 4
        // headers: from index 2 it moves to 3 and passes the placeholder's SKU, and selectProduct
        // opens the NPS page because 3 is the last index.
        fragment.selectedIndex += 1;
        if (fragment.productHeaderData.size() > fragment.selectedIndex) {
            fragment.triggerPRRPostRequest = false;
            fragment.crossButtonClicked = false;
            String sku = fragment.productHeaderData.get(fragment.selectedIndex).getSku();
            fragment.hideKeyboard();
            AnimationMethods.fadeOut(fragment.getActivity(), fragment.binding.ratingsRecyclerView, R.anim.review_fragment_fade_out);
            // The SKU is read now, but selectedIndex is read when the delayed call runs.
            new Handler().postDelayed(() -> fragment.selectProduct(fragment.selectedIndex, sku), 300);
        }
    }

    /**
     * Skip: marks the save as a close (didClose) and asks for a report with crossButtonClicked
     * true; unlike submit, it does not check the network.
     */
    public static void onCloseRequested(ReviewProductsFragment fragment) {
        fragment.didClose = true;
        fragment.triggerPRRPostRequest = true;
        fragment.crossButtonClicked = true;
        fragment.submitFeedback();
    }

    /**
     * Submit saves the current page and asks for a report to the host; when offline it only shows
     * the no-internet message.
     */
    public static void onSubmitClicked(ReviewProductsFragment fragment) {
        if (!Util.isNetworkAvailable(fragment.getContext())) {
            NetUtil.showNoInternetIfOffline(fragment.getActivity());
        } else {
            fragment.triggerPRRPostRequest = true;
            fragment.crossButtonClicked = false;
            fragment.submitFeedback();
        }
    }

    /**
     * Opens the last page, which with NPS shown is the NPS page.
     */
    public static void moveToLastProduct(ReviewProductsFragment fragment) {
        // Passes a null SKU, so the last page opens only as the NPS page when shouldShowNPS is
        // set; otherwise no product is loaded.
        fragment.selectProduct(fragment.productHeaderData.size() - 1, null);
    }

    /**
     * Select the current product and then populate the RV
     */
    public final void selectProduct(int itemPosition, String sku) {
        // Ignores positions past the end of the header list.
        if (productHeaderData == null || productHeaderData.size() <= itemPosition) {
            return;
        }
        binding.productsRecyclerView.scrollToPosition(itemPosition);
        // ratingSectionAdapter must already exist; setupAdapters creates it on the first render.
        ratingSectionAdapter.resetSelection();
        // Saves the page being left. The NPS page sends the NPS payload. A rated product sends a
        // copy of its answers, or an empty map when its SKU has no entry in skuQidIdMapping; a
        // copy is needed because the mapping is cleared just below.
        if (isNpsSet) {
            submitRatingsPayload(npsRating, npsFeedBack);
        } else if (selectedRating > 0) {
            if (selectedProduct != null) {
                HashMap<Integer, List<Integer>> details = new HashMap<>();
                if (skuQidIdMapping != null && qidOptionIdMapping != null && skuQidIdMapping.containsKey(selectedProduct.getSku())) {
                    details.putAll(qidOptionIdMapping);
                }
                ratingViewModel.saveRating(
                        orderId,
                        ratingId,
                        didClose,
                        selectedProduct.getProductId(),
                        selectedProduct.getSku(),
                        feedbackText,
                        selectedRating,
                        selectedProduct,
                        fromScreen,
                        fromLocation,
                        source,
                        details
                );
            }

        }
        // Clearing here keeps one product's answers from being saved with the next product.
        if (qidOptionIdMapping != null) {
            qidOptionIdMapping.clear();
        }
        updateFooterVisibility(itemPosition);
        // The ViewModel is reset and the index updated only when the target is not already marked
        // selected.
        if (productHeaderData != null && !productHeaderData.get(itemPosition).isSelected()) {
            ratingViewModel.resetState();
            selectedIndex = itemPosition;
        }

        // The last page with NPS enabled becomes the NPS page and drops product state. Any other
        // page with a valid SKU starts the product, questions and render chain through
        // loadProduct.
        if (productHeaderData != null && shouldShowNPS && itemPosition == productHeaderData.size() - 1) {
            feedbackText = "";
            isNpsSet = true;
            ratingViewModel.createNps();
            selectedProduct = null;
            binding.headerNextButton.setText(null);
            questionList = null;
        } else if (StringUtils2.isValid(sku)) {
            feedbackText = "";
            isNpsSet = false;
            ratingViewModel.loadProduct(sku);
            shouldAnimateQuestions = false;
        }

        // Clearing the list makes populateProductSections build a new one and hand it to the
        // adapter.
        ratingSectionList = null;
        AnimationMethods.fadeIn(getActivity(), binding.ratingsRecyclerView, R.anim.review_fragment_fade_in);
    }

    @Override
    public void onProductHeaderClicked(int position, String sku) {
        // Taps on the current page are ignored; unlike the next button, the switch happens without
        // a delay.
        if (position != selectedIndex) {
            hideKeyboard();
            AnimationMethods.fadeOut(getActivity(), binding.ratingsRecyclerView, R.anim.review_fragment_fade_out);
            selectProduct(position, sku);
        }
    }

    @Override
    public void onRatingChanged(int position, String sku, String name, int rating, Product product) {
        if (rating != 0) {
            // A zero rating leaves any earlier map entry in place.
            selectedRatingMap.put(sku, rating); // updating map
        }
        selectedRating = rating;
        // Rebuilds the answer mapping for the new rating, so answers to "low_reason" questions are
        // dropped when the rating rises above the threshold.
        updateOptionSelections();
        if (ratingSectionList != null && ratingSectionList.size() > 0) {
            // Type 0 is the image section shown only for unrated products; the first rating
            // removes it and turns on question animation.
            if (ratingSectionList.get(0).type == 0) {
                ratingSectionList.remove(0);
                ratingSectionAdapter.notifyItemRemoved(0);
                shouldAnimateQuestions = true;
            }
        }
        // The save is delayed 300 ms and reads selectedProduct and qidOptionIdMapping when it
        // runs, not when it is posted. The save is skipped if selectedProduct is null by then.
        new Handler().postDelayed(
                () -> {
                    // The captured rating value is sent, not selectedRating as it stands when the
                    // save runs.
                    if (selectedProduct != null) {
                        ratingViewModel.saveRating(
                                orderId,
                                ratingId,
                                didClose,
                                selectedProduct.getProductId(),
                                selectedProduct.getSku(),
                                feedbackText,
                                rating,
                                selectedProduct,
                                fromScreen,
                                fromLocation,
                                source,
                                qidOptionIdMapping
                        );
                    }
                }, 300
        );
    }

    /**
     * Saves the current page. When there is nothing to save, it reports to the host directly,
     * because no save observer will fire to do it.
     */
    public final void submitFeedback() {
        hideKeyboard();
        if (isNpsSet) {
            submitRatingsPayload(npsRating, npsFeedBack);
        } else if (selectedRating > 0) {
            ratingViewModel.saveRating(
                    orderId,
                    ratingId,
                    didClose,
                    selectedProduct.getProductId(),
                    selectedProduct.getSku(),
                    feedbackText,
                    selectedRating,
                    selectedProduct,
                    fromScreen,
                    fromLocation,
                    source,
                    qidOptionIdMapping
            );
        } else {
            if (triggerPRRPostRequest) {
                triggerPRRPostRequest = false;
                if (isOnlyNPSPresent) {
                    rateAndCloseListeners.onLoadingChanged(crossButtonClicked);
                } else {
                    rateAndCloseListeners.onItemChecked(selectedRating, crossButtonClicked);
                }
            }
        }
    }

    @Override
    public void onNpsFeedbackChanged(String npsFeedBack) {
        this.npsFeedBack = npsFeedBack;
    }

    @Override
    public void submitNpsRating(int rating) {
        npsRating = rating;
        triggerPRRPostRequest = false;
        crossButtonClicked = false;
        submitRatingsPayload(npsRating, npsFeedBack);
    }

    /**
     * Builds the NPS request. Product ids come from the header entries, skipping id 0 (the NPS
     * placeholder). Ratings follow the HashMap's iteration order, and firstOrder is sent as "Yes"
     * or "No".
     */
    public final void submitRatingsPayload(int rating, String feedBack) {
        List<Long> productIds = new ArrayList<>();
        for (HeaderData data : productHeaderData) {
            if (data.getProductId() != 0) {
                productIds.add((long) data.getProductId());
            }
        }

        List<Integer> ratings = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : selectedRatingMap.entrySet()) {
            ratings.add(entry.getValue());
        }
        RatingDetailsRequest ratingRequest = new RatingDetailsRequest(ratingId, feedBack, false, rating,
                productIds, ratings, orderId, selectedRatingMap, firstOrder ? "Yes" : "No");
        ratingViewModel.saveNpsInCache(ratingRequest);
    }

    @Override
    public void onOptionSelected(int position, String sku, int qid, int oid, String name, int type, Product product, boolean isMultiSelect) {
        ArrayList<Integer> qids = new ArrayList<>();
        qids.add(qid);
        if (skuQidIdMapping != null && skuQidIdMapping.containsKey(sku)) {
            if (skuQidIdMapping.get(sku) != null && !skuQidIdMapping.get(sku).contains(qid)) {
                skuQidIdMapping.get(sku).add(qid);
            }
        } else if (skuQidIdMapping != null && !skuQidIdMapping.containsKey(sku)) {
            skuQidIdMapping.put(sku, qids);
        }
        if (qidOptionIdMapping == null) {
            qidOptionIdMapping = new HashMap<>();
        }
        if (isMultiSelect) {
            if (qidOptionIdMapping.containsKey(qid)) {
                List<Integer> oids = qidOptionIdMapping.get(qid);
                if (oids.contains(oid)) {
                    // List.remove(int) removes by position, so indexOf first turns the option id
                    // into its position.
                    oids.remove(oids.indexOf(oid));
                    qidOptionIdMapping.put(qid, oids);
                } else {
                    qidOptionIdMapping.get(qid).add(oid);
                }

            } else {
                ArrayList<Integer> oids = new ArrayList<>();
                oids.add(oid);
                qidOptionIdMapping.put(qid, oids);
            }
        } else {
            ArrayList<Integer> oids = new ArrayList<>();
            oids.add(oid);
            if (qidOptionIdMapping.containsKey(qid)) {
                qidOptionIdMapping.remove(qid);
            }
            qidOptionIdMapping.put(qid, oids);
        }
        ratingViewModel.saveRating(
                orderId,
                ratingId,
                didClose,
                selectedProduct.getProductId(),
                selectedProduct.getSku(),
                feedbackText,
                selectedRating,
                selectedProduct,
                fromScreen,
                fromLocation,
                source,
                qidOptionIdMapping
        );
    }

    @Override
    public void onFeedbackChanged(String feedback) {
        feedbackText = feedback;
        selectedProduct.setWrittenFeedback(feedbackText);
    }

    @Override
    public void onAppBarStateChanged(ControllableAppBarLayout.AppBarState state) {
        switch (state) {
            case IDLE:
                showContent();
                break;
            case EXPANDED:
                // After isExpandOnBack, content and list are hidden. The showContent call after
                // the if/else runs in every EXPANDED case and sets the header and bottom bar back
                // to visible, so only contentLayout and the ratings list stay invisible.
                if (isExpandOnBack) {
                    isExpandOnBack = false;
                    showContent();
                    synchronized (this) {
                        binding.contentLayout.setVisibility(View.INVISIBLE);
                        binding.ratingsRecyclerView.setVisibility(View.INVISIBLE);
                        if (binding.appBarLayout.getState() == ControllableAppBarLayout.AppBarState.COLLAPSED) {
                            binding.expandedHeader.setVisibility(View.GONE);
                            binding.bottomBar.setVisibility(View.GONE);
                        } else {
                            binding.expandedHeader.setVisibility(View.INVISIBLE);
                            binding.bottomBar.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    showContent();
                }
                showContent();
                break;
            case COLLAPSED:
                binding.collapsedToolbar.setVisibility(View.VISIBLE);
                binding.expandedHeader.setVisibility(View.GONE);
                break;
        }
    }

    public final void showContent() {
        // The alpha fade runs only once enterAnimationDone is set; the bottom bar is shown only
        // after hasTransitionEnded.
        if (enterAnimationDone) {
            binding.contentLayout.animate().alpha(1.0f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
        }
        binding.collapsedToolbar.setVisibility(View.GONE);
        binding.expandedHeader.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(hasTransitionEnded ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses footer buttons by page. With NPS and 3 products (4 headers): index 2 shows submit
     * only, index 3 shows done only, and indexes 0 and 1 show next and skip. Without NPS, the last
     * product shows done.
     */
    public final void updateFooterVisibility(int selected) {
        if (shouldShowNPS && productHeaderData.size() > 1 && selected == productHeaderData.size() - 2) {
            binding.footerLayout.submitButton.setVisibility(View.VISIBLE);
            binding.footerLayout.doneButton.setVisibility(View.GONE);
            binding.footerLayout.nextButton.setVisibility(View.GONE);
            binding.footerLayout.skipButton.setVisibility(View.GONE);
        } else if (productHeaderData != null && productHeaderData.size() > 0
                && selected == productHeaderData.size() - 1) {
            binding.footerLayout.submitButton.setVisibility(View.GONE);
            binding.footerLayout.doneButton.setVisibility(View.VISIBLE);
            binding.footerLayout.nextButton.setVisibility(View.GONE);
            binding.footerLayout.skipButton.setVisibility(View.GONE);
        } else {
            binding.footerLayout.submitButton.setVisibility(View.GONE);
            binding.footerLayout.doneButton.setVisibility(View.GONE);
            binding.footerLayout.nextButton.setVisibility(View.VISIBLE);
            binding.footerLayout.skipButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the ratings list's layout manager and adapter; the vibrator is null when the
     * fragment has no context.
     */
    public final void setupAdapters() {
        updateFooterVisibility(selectedIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.ratingsRecyclerView.setLayoutManager(linearLayoutManager);
        binding.ratingsRecyclerView.setHasFixedSize(false);
        Vibrator v = getContext() != null ? (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE) : null;
        ratingSectionAdapter = new RatingsSectionAdapter(this, this, v);
        binding.ratingsRecyclerView.setAdapter(ratingSectionAdapter);
    }

    /**
     * The NPS page always has section type 5 and adds type 6 only once a score above zero exists.
     */
    public final void populateRatingSections() {
        if (ratingSectionAdapter == null) {
            setupAdapters();
        }
        ratingSectionList = new ArrayList<>();
        ratingSectionList.add(new RatingSection(5, null));
        if (npsRating > 0) {
            ratingSectionList.add(new RatingSection(6, true));
        }
        ratingSectionAdapter.setRatingSections(ratingSectionList);
        ratingSectionAdapter.setNpsData(NPSDataList);
        ratingSectionAdapter.setNpsFeedback(npsFeedBack);
    }

    /**
     * A product page is built from type 0 (image, unrated only), type 1 (stars), one type 2 per
     * question (rated only) and type 3 (feedback, once rated).
     */
    public final void populateProductSections() {
        if (ratingSectionAdapter == null || binding.ratingsRecyclerView.getAdapter() == null || selectedProduct == null) {
            setupAdapters();
        }
        List<RatingSection> ratingSections = new ArrayList<>();
        if (selectedProduct.getRating() == 0) {
            ratingSections.add(new RatingSection(0,
                    selectedProduct.getProductImage()));
        }
        ratingSections.add(new RatingSection(1,
                selectedProduct.getRating()));
        if (selectedProduct.getRating() > 0 && questionList != null && questionList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                ratingSections.add(new RatingSection(2,
                        questionList.get(i)));
            }
        }
        if (selectedProduct.isRated()) {
            ratingSections.add(new RatingSection(3,
                    selectedProduct.isShowFeedback()));
        }
        // The animation flag is set before the data changes, so it applies to this render.
        ratingSectionAdapter.setAnimateQuestions(shouldAnimateQuestions);

        try {
            // A new list is given to the adapter; otherwise the existing list, last passed to the
            // adapter, is refilled in place and the adapter is notified.
            if (ratingSectionList == null) {
                ratingSectionList = new ArrayList<>();
                ratingSectionList.addAll(ratingSections);

                ratingSectionAdapter.setRatingSections(ratingSectionList);
                ratingSectionAdapter.setProduct(selectedProduct);
                ratingSectionAdapter.notifyDataSetChanged();
            } else {
                ratingSectionList.clear();
                ratingSectionList.addAll(ratingSections);

                ratingSectionAdapter.setProduct(selectedProduct);
                ratingSectionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Rebuilds the answer mapping from each question's selected options. Each question's entry is
     * replaced by the ids of its selected options, possibly empty. The exception is a "low_reason"
     * question when the rating is above the threshold, whose entry is removed: with threshold 3,
     * rating 4 removes it and rating 3 keeps it. Entries for questions not in the list stay
     * untouched.
     */
    public final void updateOptionSelections() {
        if (qidOptionIdMapping == null) {
            qidOptionIdMapping = new HashMap<>();
        }
        if (questionList != null && questionList.size() > 0) {
            for (int j = 0; j < questionList.size(); j++) {
                if ("low_reason".equals(questionList.get(j).getType()) && selectedRating > ratingThreshold) {
                    if ("low_reason".equals(questionList.get(j).getType()) && selectedRating > ratingThreshold) {
                        if (qidOptionIdMapping.containsKey(questionList.get(j).getQid())) {
                            qidOptionIdMapping.remove(questionList.get(j).getQid());
                        }
                    }
                } else {
                    ArrayList<Integer> oids = new ArrayList<>();
                    for (int k = 0; k < questionList.get(j).getOptions().size(); k++) {
                        Option option = questionList.get(j).getOptions().get(k);
                        if (option.isSelected()) {
                            oids.add(option.getOptionId());
                        }
                    }
                    qidOptionIdMapping.put(questionList.get(j).getQid(), oids);
                }
            }
        }
    }

    /**
     * Hides the soft keyboard only when a view in the activity has focus; a NullPointerException
     * along the way is logged.
     */
    public void hideKeyboard() {
        try {
            if (getActivity() != null) {
                InputMethodManager inputManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    if (getActivity().getCurrentFocus() != null) {
                        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        } catch (NullPointerException e) {
            AppLogger.logException(e);
        }

    }

}
