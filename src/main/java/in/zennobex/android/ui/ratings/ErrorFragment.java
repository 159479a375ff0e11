/*
 * Fragment that shows an error or already-rated message for the rating flow. It gets the
 * activity-scoped RatingViewModel through the injected factory and observes its rating data. From
 * the response status and payload it picks a state and stores the response message in messageText.
 * showState then draws the matching image and text. The host activity is cast to
 * RateAndCloseListener, and the close and back buttons both forward to its onClose.
 */
package in.zennobex.android.ui.ratings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import resource.ResponseStatus;

import com.google.gson.Gson;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;

import android.text.TextUtils;

import viewmodel.RatingViewModel;

import in.zennobex.android.R;
import in.zennobex.android.util.AppLogger;

import javax.inject.Inject;

import in.zennobex.android.ui.ratings.listeners.RateAndCloseListener;

import checks.FromScreenChecker;

import bindings.PrrErrorBinding;

import factory.ViewModelFactory;

public class ErrorFragment extends Fragment {

  @Inject
  public ViewModelFactory viewModelFactory;
  public RatingViewModel viewModel;
  private PrrErrorBinding binding;
  /**
   * Stays null when the host is not a RateAndCloseListener, because the failed cast is only
   * logged.
   */
  private RateAndCloseListener rateAndCloseListeners;
  private String type;
  /**
   * Both strings are the case labels in showState, and observer branches pass them in to pick the
   * image and default message.
   */
  private final String ERROR_STATE = "error";
  private final String FEEDBACK_SUBMITTED = "already submitted";
  /**
   * Starts empty so showState falls back to a string resource unless a response message replaced
   * it first.
   */
  private String messageText = "";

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
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prr_error, container,
        false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    if (getActivity() != null) {
      viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
          .get(RatingViewModel.class);
      // Used as the state when a successful response carries neither a success status with a
      // message nor a failure status.
      type = getArguments().getString("type");

      viewModel.getRatingData().observe(getViewLifecycleOwner(),
          apiResponse -> {
            // The branches are tried in order. A SUCCESS response whose payload status is
            // "success" with a message shows the already-rated state. A payload status of
            // "failure" shows the error state, and a null message then gets the default text. A
            // non-success response whose payload has a message is shown as an error. An ERROR
            // response without one uses the wrapper's own message.
            if (apiResponse != null && apiResponse.getStatus().name()
                .equals(ResponseStatus.SUCCESS.name())) {
              if ("success".equals(apiResponse.getData().getStatus()) && FromScreenChecker.isNotEmpty(
                  apiResponse.getData().getMessage())) {
                messageText = apiResponse.getData().getMessage();
                showState(FEEDBACK_SUBMITTED);
              } else if ("failure".equals(apiResponse.getData().getStatus())) {
                messageText = apiResponse.getData().getMessage();
                showState(ERROR_STATE);
              } else {
                showState(type);
              }
            } else if (apiResponse != null && apiResponse.getData() != null && FromScreenChecker.isNotEmpty(
                apiResponse.getData().getMessage())) {
              messageText = apiResponse.getData().getMessage();
              showState(ERROR_STATE);
            } else if (apiResponse != null && apiResponse.getStatus().name()
                .equals(ResponseStatus.ERROR.name())) {
              messageText = apiResponse.getMessage();
              showState(ERROR_STATE);
            }
            Gson gson = new Gson();
            gson.toJson(apiResponse);
          });

      binding.closeButton.setOnClickListener(view -> onCloseClick());
    }
    binding.toolbar.backButton.setOnClickListener(v -> onCloseClick());

    return binding.getRoot();
  }

  public void onCloseClick() {
    rateAndCloseListeners.onClose();
  }

  /**
   * A type matching neither constant leaves the image as inflated and only sets the text, and only
   * if messageText is already non-empty.
   */
  public final void showState(String type) {
    switch (type) {
      case ERROR_STATE:
        binding.errorImage.setImageResource(R.drawable.il_error_prr);
        if (TextUtils.isEmpty(messageText)) {
          messageText = getActivity().getResources().getString(R.string.prr_error_message);
        }
        break;
      case FEEDBACK_SUBMITTED:
        binding.errorImage.setImageResource(R.drawable.ic_il_rated);
        if (TextUtils.isEmpty(messageText)) {
          messageText = getActivity().getResources().getString(R.string.prr_already_rated_message);
        }
        break;
    }
    // An empty message leaves the layout's existing text in place.
    if (FromScreenChecker.isNotEmpty(messageText)) {
      binding.messageTextView.setText(messageText);
    }
  }
}
