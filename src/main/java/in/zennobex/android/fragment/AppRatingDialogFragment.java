package in.zennobex.android.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.zennobex.android.R;
import in.zennobex.android.analytics.AnalyticsHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import in.zennobex.android.ratings.RatingPresenter;

public final class AppRatingDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Fixed in the constructor and placed into both store URIs as the id parameter.
     */
    private final String packageName;
    private RatingListener listener;
    /**
     * Emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache;

    public AppRatingDialogFragment() {
        packageName = "com.example.app";
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        alertDialogBuilder.setTitle(getString(R.string.rate_us));
        alertDialogBuilder.setMessage(getString(R.string.rate_us_in_play_store));

        alertDialogBuilder.setPositiveButton(getString(R.string.yes),
                (dialogInterface, which) -> onRateClicked(this, dialogInterface, which));

        alertDialogBuilder.setNegativeButton(getString(R.string.remind_me_later),
                (dialogInterface, which) -> onRemindLaterClicked(this, dialogInterface, which));
        return alertDialogBuilder.create();
    }

    public static void onRemindLaterClicked(AppRatingDialogFragment fragment, DialogInterface dialogInterface, int which) {
        RatingListener listener = fragment.listener;
        if (listener != null) {
            // The listener must be a RatingPresenter; any other RatingListener implementation
            // fails here with ClassCastException.
            RatingPresenter presenter = (RatingPresenter) listener;
            AnalyticsHelper.getInstance().trackEvent("app_rating_ignored", presenter.source, true, false);
            presenter.owner.getAppRatingViewModel().submitInterest(false);
        }
        fragment.dismiss();
    }

    public static void onRateClicked(AppRatingDialogFragment fragment, DialogInterface dialogInterface, int which) {
        RatingListener listener = fragment.listener;
        if (listener != null) {
            RatingPresenter presenter = (RatingPresenter) listener;
            AnalyticsHelper.getInstance().trackEvent("app_rating_shown_interest", presenter.source, true, false);
            presenter.owner.getAppRatingViewModel().submitInterest(true);
        }

        try {
            // The market scheme needs an installed store app; when no activity can handle it, the
            // ActivityNotFoundException leads to the web URL below.
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + fragment.packageName)));
        } catch (ActivityNotFoundException ae) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.packageName)));
        }
        fragment.dismiss();
    }

    public static void setListener(AppRatingDialogFragment fragment, RatingListener ratingListener) {
        fragment.listener = ratingListener;
    }

    /**
     * Marker type with no methods; the click handlers rely on the concrete RatingPresenter
     * instead.
     */
    public interface RatingListener {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * Private constructor, so the static Companion field holds the only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
