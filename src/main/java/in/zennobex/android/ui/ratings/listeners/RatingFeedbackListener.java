/*
 * Two callbacks, one per feedback box, each passing the text as a String.
 */
package in.zennobex.android.ui.ratings.listeners;

/**
 * Text typed into the review page's feedback boxes: the product feedback and the NPS feedback.
 */
public interface RatingFeedbackListener {

    void onFeedbackChanged(String feedback);

    void onNpsFeedbackChanged(String npsFeedBack);
}
