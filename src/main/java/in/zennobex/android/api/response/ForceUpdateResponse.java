/*
 * Response type that extends ActionResponse with update-dialog settings: whether to show the
 * dialog, its title and message, the labels for both buttons, and whether it can be dismissed.
 */
package in.zennobex.android.api.response;

public class ForceUpdateResponse extends ActionResponse {
    public boolean displayUpdateDialog;
    public String updateDialogTitle;
    public String updateDialogMessage;
    public String updateDialogPositiveBtnLabel;
    public String updateDialogNegativeBtnLabel;
    public boolean isUpdateDialogDismissible;
}
