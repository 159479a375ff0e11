/*
 * Shows the outcome screen of a ratings submission, either an already-rated state or an error
 * state, each with its own image and message. When its view is created it takes the
 * activity-scoped RatingsViewModel, reads the type argument and observes the ratings LiveData.
 * onRatingsStateChanged picks a state and a message for each update, and showRatingsState draws
 * it. The two share messageText, which the renderer fills from string resources when it is blank.
 * The host must implement RatingsActionListener: close reports dismissal to it, and the action
 * button pops the whole parent back stack.
 */
package in.zennobex.android.ui.ratings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import in.zennobex.android.R;
import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.common.util.StringUtils2;
import in.zennobex.android.databinding.FragmentPrrErrorBinding;
import in.zennobex.android.domain.response.ratings.RatingsOrderResponse;
import in.zennobex.android.presentation.state.LoadState;
import in.zennobex.android.presentation.state.Resource;
import in.zennobex.android.presentation.viewmodel.ratings.RatingsViewModel;
import in.zennobex.android.ui.ratings.listeners.RatingsActionListener;
import in.zennobex.android.util.CrashLogger;

public class RatingErrorFragment extends RatingsFragmentBase {

    /**
     * Case labels in showRatingsState use this field, which works because a final String with a
     * literal initializer is a compile-time constant.
     */
    private final String ERROR_STATE = "error";
    private FragmentPrrErrorBinding binding;
    /**
     * Comes from the type argument and is shown when a SUCCESS update has neither action. If it is
     * null, the String switch in showRatingsState throws NullPointerException.
     */
    private String type;
    /**
     * Set in onAttach from the host context. If the host is not a RatingsActionListener, it stays
     * null and tapping close throws NullPointerException.
     */
    private RatingsActionListener rateAndCloseListeners;
    private RatingsViewModel ratingsViewModel;
    private final String FEEDBACK_SUBMITTED = "already submitted";

    /**
     * Set by the state handler before rendering; showRatingsState replaces it with a default
     * string when it is blank.
     */
    private String messageText = "";

    public static void onDismissRequested(RatingErrorFragment ratingErrorFragment) {
        ratingErrorFragment.rateAndCloseListeners.onDismissed();
    }

    /**
     * Branches are tested in order. SUCCESS with action "success" and a non-blank message shows
     * the already-submitted state. SUCCESS with "failure" shows the error state, and any other
     * SUCCESS shows the type-argument state. A null resource changes nothing.
     */
    public static void onRatingsStateChanged(RatingErrorFragment fragment, Resource<RatingsOrderResponse> resource) {
        // Statuses are matched by enum name, not by identity. A SUCCESS status with null data
        // throws NullPointerException at the action lookup.
        if (resource != null && resource.getStatus().name().equals(LoadState.SUCCESS.name())) {
            // Example: action "success" with a blank message skips this branch and also the
            // "failure" test, so it ends in the else and shows the type state.
            if ("success".equals(resource.getData().getAction()) && StringUtils2.isNotBlank(resource.getData().getMessage())) {
                fragment.messageText = resource.getData().getMessage();
                fragment.showRatingsState(fragment.FEEDBACK_SUBMITTED);
            } else if ("failure".equals(resource.getData().getAction())) {
                fragment.messageText = resource.getData().getMessage();
                fragment.showRatingsState(fragment.ERROR_STATE);
            } else {
                // messageText is not reset here, so a message kept from an earlier update can
                // still be shown.
                fragment.showRatingsState(fragment.type);
            }
        } else if (resource != null && resource.getData() != null && StringUtils2.isNotBlank(resource.getData().getMessage())) {
            fragment.messageText = resource.getData().getMessage();
            fragment.showRatingsState(fragment.ERROR_STATE);
        } else if (resource != null && resource.getStatus().name().equals(LoadState.ERROR.name())) {
            fragment.messageText = resource.getError();
            fragment.showRatingsState(fragment.ERROR_STATE);
        }
        new Gson().toJson(resource);
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the parent fragment manager's
     * back stack.
     */
    public static void onErrorActionClicked(RatingErrorFragment fragment) {
        fragment.getParentFragmentManager().popBackStack(
                null, FragmentManager.POP_BACK_STACK_INCLUSIVE
        );
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // super.onAttach runs the base class's one-time injection step before the listener is
        // looked up.
        super.onAttach(context);
        // A host that does not implement the listener is only logged, and the fragment carries on
        // without it.
        try {
            rateAndCloseListeners = (RatingsActionListener) context;
        } catch (ClassCastException e) {
            CrashLogger.logException(e);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, because the returned root is added by the
        // fragment framework.
        binding = FragmentPrrErrorBinding.inflate(layoutInflater, viewGroup, false);
        // Without an activity, the view model, type, observer and action button are all skipped;
        // only the close button is wired.
        if (getActivity() != null) {
            // Using the activity as owner means this fragment gets the same view model instance as
            // anything else scoped to that activity.
            ratingsViewModel = new ViewModelProvider(getActivity()).get(RatingsViewModel.class);
            // Throws NullPointerException if the fragment has no arguments. A missing "type" key
            // leaves type null.
            type = getArguments().getString("type");
            // Observing with the view lifecycle stops updates once the view is destroyed, and a
            // recreated view receives the latest value again.
            ratingsViewModel.getRatingsLiveData().observe(getViewLifecycleOwner(),
                    resource -> onRatingsStateChanged(this, resource));

            binding.actionButton.setOnClickListener(v -> onErrorActionClicked(this));
        }

        binding.header.closeButton.setOnClickListener(v -> rateAndCloseListeners.onDismissed());
        return binding.getRoot();
    }

    /**
     * Chooses the image by label and fills a blank message with that state's default string. Any
     * other label sets no image and leaves messageText as it is.
     */
    public final void showRatingsState(String type) {
        // The parameter shadows the type field; the switch uses the argument, not the field.
        switch (type) {
            case FEEDBACK_SUBMITTED:
                binding.stateImage.setImageResource(R.drawable.ic_il_rated);

                if (StringHelpers.BlankChecker.isBlank(messageText)) {
                    messageText = getActivity().getResources().getString(R.string.prr_already_rated_message);
                }
                break;
            case ERROR_STATE:
                binding.stateImage.setImageResource(R.drawable.il_error_prr);

                if (StringHelpers.BlankChecker.isBlank(messageText)) {
                    messageText = getActivity().getResources().getString(R.string.prr_error_message);
                }
                break;
        }

        // A blank message leaves whatever text the view already shows.
        if (StringUtils2.isNotBlank(messageText)) {
            binding.messageView.setText(messageText);
        }
    }
}
