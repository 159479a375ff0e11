/*
 * Shows the thank-you page after a rating, with a done button and, when a next product is waiting,
 * a continue button. onCreateView reads the next SKU, the next rating id, the message and the
 * button labels from the arguments bundle and styles the buttons to match. Continue goes through
 * RatingsClickListener kind 0 to onContinueClicked, which asks the host's RatingsActionListener to
 * open the next review. Close and done are wired through ClickDispatcher, and onCloseClicked and
 * onDoneClicked both end the flow with onDismissed.
 */
package in.zennobex.android.ui.ratings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import in.zennobex.android.R;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.databinding.ThankYouBinding;
import in.zennobex.android.hsplp.ui.activity.ClickDispatcher;
import in.zennobex.android.presentation.viewmodel.ratings.RatingsViewModel;
import in.zennobex.android.ui.ratings.listeners.RatingsActionListener;
import in.zennobex.android.util.CrashLogger;

public class ThankYouFragment extends HiltThankYouFragmentBase {

    /**
     * These are the argument keys read in onCreateView; whoever builds this fragment must store
     * its values under these same keys.
     */
    private static final String NEXT_SKU = "nextSku";
    private static final String NEXT_RATING_ID = "nextRatingId";
    private static final String THANK_YOU_MESSAGE_TEXT = "thankYouMessageText";
    private static final String RATING_LABEL = "ratingLabelText";
    private static final String CONTINUE_LABEL = "continueLabelText";
    private ThankYouBinding binding;
    private String nextSku;
    private String nextRatingId;
    /**
     * Starts empty and is replaced by the argument value when arguments exist; the layout's own
     * message is kept unless this value ends up non-empty.
     */
    private String messageText = "";
    private RatingsActionListener rateAndCloseListeners;
    private RatingsViewModel ratingsViewModel;
    private String ratingLabelText;
    private String continueLabelText;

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

        binding = ThankYouBinding.inflate(inflater, container, false);
        if (getActivity() != null) {
            // Activity-scoped, so this is the same RatingsViewModel instance that
            // RateProductsFragment gets.
            ratingsViewModel = new ViewModelProvider(getActivity()).get(RatingsViewModel.class);
            binding.header.title.setText("");
            if (getArguments() != null) {
                nextSku = getArguments().getString(NEXT_SKU);
                nextRatingId = getArguments().getString(NEXT_RATING_ID);
                messageText = getArguments().getString(THANK_YOU_MESSAGE_TEXT);
                ratingLabelText = getArguments().getString(RATING_LABEL);
                continueLabelText = getArguments().getString(CONTINUE_LABEL);
            }
            // Continue is offered only when both next values are non-empty, and done then becomes
            // a grey secondary button. Otherwise continue is hidden and done is the pink primary
            // button.
            if (!StringHelpers.BlankChecker.isEmpty(nextRatingId) && !StringHelpers.BlankChecker.isEmpty(nextSku)) {
                binding.continueButton.setVisibility(View.VISIBLE);
                binding.doneButton.setBackground(getContext().getResources().getDrawable(R.drawable.grey_button_with_corner_radius));
                binding.doneButton.setTextColor(getContext().getResources().getColor(R.color.black_56));
            } else {
                binding.continueButton.setVisibility(View.GONE);
                binding.doneButton.setBackground(getContext().getResources().getDrawable(R.drawable.pink_button_with_corner_radius));
                binding.doneButton.setTextColor(getContext().getResources().getColor(R.color.white));
            }
            if (StringUtils2.isNotEmpty(messageText)) {
                binding.thankYouMessage.setText(messageText);
            }
            binding.doneButton.setText(ratingLabelText);
            binding.continueButton.setText(continueLabelText);
        }
        binding.header.closeButton.setOnClickListener(new ClickDispatcher(this, 8));
        binding.doneButton.setOnClickListener(new ClickDispatcher(this, 8));
        // Kind 0 of RatingsClickListener calls onContinueClicked for this fragment.
        binding.continueButton.setOnClickListener(new RatingsClickListener(this, 0));
        return binding.getRoot();
    }

    public static void onContinueClicked(ThankYouFragment fragment) {
        // Both values are checked again here, so a click with either one missing does nothing.
        if (StringUtils2.isNotEmpty(fragment.nextSku) && StringUtils2.isNotEmpty(fragment.nextRatingId)) {
            fragment.rateAndCloseListeners.onReviewSubmitted(fragment.nextSku, fragment.nextRatingId);
        }
    }

    public static void onCloseClicked(ThankYouFragment fragment) {
        fragment.rateAndCloseListeners.onDismissed();
    }

    public static void onDoneClicked(ThankYouFragment fragment) {
        fragment.rateAndCloseListeners.onDismissed();
    }
}
