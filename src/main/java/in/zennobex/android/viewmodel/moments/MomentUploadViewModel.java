/*
 * Drives the moment upload screen. getMomentUserDetail pages the user's moment data to the
 * MomentUserCallback. uploadPhoto posts a bucketed photo's details, then either finishes the
 * activity with the server's answer or resets its submit state. The other methods build the button
 * title and the terms line and answer the layout's clicks. The activity and the listener sit
 * behind weak references, so every method and callback reads them again and quietly does nothing
 * once they are gone.
 */
package in.zennobex.android.viewmodel.moments;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import in.zennobex.android.R;
import in.zennobex.android.activity.MomentUploadActivity;
import in.zennobex.android.api.factory.MomentsApiFactory;
import in.zennobex.android.api.response.MomentUserResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.interfaces.MomentUserCallback;
import in.zennobex.android.model.MomentsUploadResponse;
import in.zennobex.android.ui.legal.LegalPageActivity;
import in.zennobex.android.viewmodel.BaseImageViewModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Model of the moment upload screen: pages the user's delivered products, tells the server about a
 * photo once it is in the bucket, and answers the clicks of the upload layout. Like
 * MyMomentsViewModel it holds the activity and the listener only weakly.
 */
public final class MomentUploadViewModel extends BaseImageViewModel {

    /**
     * Read through get() on each use; it is null once the activity is collected, and every use
     * checks for that.
     */
    private WeakReference<MomentUploadActivity> context;

    private WeakReference<MomentUserCallback> momentUploadListener;

    public MomentUploadViewModel(MomentUploadActivity context, MomentUserCallback listener) {
        this.context = new WeakReference<>(context);
        this.momentUploadListener = new WeakReference<>(listener);
    }

    /**
     * Fetches a page of the user's moment data (delivered products, kids) for the product list.
     */
    public final void getMomentUserDetail(int pg, int size) {
        // pageNo and pageSize go as query parameters without any check; for example,
        // getMomentUserDetail(2, 20) sends pageNo=2 and pageSize=20.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageNo", pg);
        queryMap.put("pageSize", size);

        MomentsApiFactory.getInstance().getUserDetail(queryMap, new HSRetrofitCallback<MomentUserResponse>() {
            @Override
            public void onResponse(Response<MomentUserResponse> response) {
                // An unsuccessful reply or an empty body is dropped, as is a failure below. The
                // listener therefore hears only about good pages and never about errors.
                if (response == null || !response.isSuccessful() || response.body() == null) return;
                if (momentUploadListener != null && momentUploadListener.get() != null) {
                    momentUploadListener.get().onMomentUserUpdated(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Posts the uploaded photo (its bucket key, size, description and tags) to the server; a
     * successful answer closes the screen with the new photo as its result.
     */
    public final void uploadPhoto(String imageUrl, int width, int height, String description, String taggedKidIds, String taggedKidNames, String taggedProductIds) {
        // The keys of the upload request. The tag fields go as single strings, exactly as the
        // caller joined them.
        HashMap<String, Object> params = new HashMap<>();
        params.put("imageUrl", imageUrl);
        params.put("width", width);
        params.put("height", height);
        params.put("description", description);
        params.put("taggedKidIds", taggedKidIds);
        params.put("taggedKidNames", taggedKidNames);
        params.put("taggedProductIds", taggedProductIds);

        MomentsApiFactory.getInstance().uploadPhoto(params, new HSRetrofitCallback<MomentsUploadResponse>() {
            @Override
            public void onResponse(Response<MomentsUploadResponse> response) {
                // The activity is read again here because the reply can arrive after the screen is
                // gone, in which case nothing is done.
                MomentUploadActivity activity = context != null ? context.get() : null;
                if (activity == null) return;
                // Success needs a 2xx reply with a body whose action equals "success", ignoring
                // case. For example, a 200 with action "SUCCESS" finishes the screen, while a 200
                // with any other action counts as a failure.
                if (response != null && response.isSuccessful() && response.body() != null
                        && "success".equalsIgnoreCase(response.body().action)) {
                    activity.finishWithResult(response.body());
                } else {
                    onUploadFailed(activity);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A network failure resets the screen the same way a rejected reply does.
                MomentUploadActivity activity = context != null ? context.get() : null;
                if (activity != null) onUploadFailed(activity);
            }
        });
    }

    /**
     * Hides the loading overlay and makes the submit button clickable again so the user can retry,
     * then shows the upload error toast. It writes to the activity's view bindings directly, so it
     * has to run on the main thread.
     */
    private static void onUploadFailed(MomentUploadActivity activity) {
        activity.layoutBinding.loadingOverlay.setVisibility(View.GONE);
        activity.layoutBinding.submitButton.setClickable(true);
        activity.showToast(activity.getString(R.string.unable_to_upload));
    }

    /**
     * Title of the save button: the upload label, with an ellipsis while the upload runs.
     */
    public final CharSequence getTitle(boolean uploading) {
        // Returns null, not an empty string, when the activity is gone. Otherwise it returns the
        // upload label, with one ellipsis character appended while uploading.
        if (context == null || context.get() == null) return null;
        String title = context.get().getString(R.string.upload);
        return uploading ? title + "…" : title;
    }

    /**
     * The terms line: beside the check box on a first upload (the details shown), else a note that uploading
     * agrees to them; its link opens the legal pages.
     */
    public final SpannableStringBuilder getDescriptionText(boolean showDetails) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (context == null || context.get() == null) return builder;
        // showDetails picks the prefix string, which is followed by one space so the link text
        // never touches it.
        builder.append(context.get().getString(showDetails ? R.string.moment_terms_agree : R.string.moment_terms_by_uploading)).append(' ');
        // start is the length after the space. For example, a 20-character prefix gives start 21,
        // and the span then covers exactly the terms text up to the builder's end.
        int start = builder.length();
        builder.append(context.get().getString(R.string.terms_and_conditions));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text appended later out of the link.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Uses the tapped view's context instead of the held activity, so no
                // weak-reference check is needed.
                widget.getContext().startActivity(LegalPageActivity.createIntent(widget.getContext()));
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Save button: validates the form and starts the upload. */
    public final void savePhoto() {
        // Validation and upload live in the activity; this only forwards the click while the
        // activity still exists.
        if (context != null && context.get() != null) context.get().validateAndUpload();
    }

    /** Empty state (no delivered products): back to the moments feed. */
    public final void openMoments() {
        if (context != null && context.get() != null) context.get().finish();
    }

    /**
     * Empty state button: closes the upload screen without a result, so the caller stays on its
     * own page.
     */
    public final void openHomeWithUploadResult() {
        MomentUploadActivity activity = context != null ? context.get() : null;
        if (activity != null) {
            // setResult comes before finish, because a result set after finish is not delivered to
            // the caller.
            activity.setResult(android.app.Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
