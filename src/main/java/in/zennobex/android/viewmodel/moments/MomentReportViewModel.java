/*
 * Holds the reported photo's url and a ready flag for the report reasons, and passes the layout's
 * two clicks to the ReportListener the screen supplies. Set the flag through setOptionsListReady
 * once the reasons have loaded, so that observers are told.
 */
package in.zennobex.android.viewmodel.moments;

import in.zennobex.android.viewmodel.BaseImageViewModel;

/**
 * Model of the report-a-moment screen: the photo being reported, whether the report reasons have
 * arrived (the reason field stays disabled until then), and the two clicks of the layout, passed on
 * to the screen.
 */
public final class MomentReportViewModel extends BaseImageViewModel {

    /** The screen answering the layout's clicks. */
    public interface ReportListener {

        void onReasonFieldClicked();

        void onSubmitClicked();
    }

    private final String reportImageUrl;

    private final ReportListener listener;

    private boolean optionsListReady;

    public MomentReportViewModel(String reportImageUrl, ReportListener listener) {
        this.reportImageUrl = reportImageUrl;
        this.listener = listener;
    }

    public final String getReportImageUrl() {
        return reportImageUrl;
    }

    public final boolean isOptionsListReady() {
        return optionsListReady;
    }

    /**
     * notifyChange runs after the field is written, so an observer that reads isOptionsListReady
     * sees the new value. It fires even when the value is unchanged.
     */
    public final void setOptionsListReady(boolean optionsListReady) {
        this.optionsListReady = optionsListReady;
        notifyChange();
    }

    /** Click on the reason field. */
    public static void notifyListenerClosed(MomentReportViewModel viewModel) {
        // Forwards to onReasonFieldClicked, and the click is dropped when there is no listener.
        // The model comes in as an argument, so a null viewModel throws before the listener check.
        if (viewModel.listener != null) {
            viewModel.listener.onReasonFieldClicked();
        }
    }

    /** Click on the submit button. */
    public static void notifyListenerHidden(MomentReportViewModel viewModel) {
        // Forwards to onSubmitClicked in the same way as the reason-field method above.
        if (viewModel.listener != null) {
            viewModel.listener.onSubmitClicked();
        }
    }
}
