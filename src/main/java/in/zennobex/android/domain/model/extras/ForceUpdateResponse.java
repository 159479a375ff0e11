/*
 * Extends BaseResponse with update-dialog fields: show and dismissible flags, a title, a message
 * and two button labels.
 */
package in.zennobex.android.domain.model.extras;

import in.zennobex.android.domain.response.base.BaseResponse;

public class ForceUpdateResponse extends BaseResponse {

    public boolean isUpdateDialogDismissible;
    public boolean displayUpdateDialog;
    public String updateDialogTitle;
    public String updateDialogMessage;
    public String updateDialogPositiveBtnLabel;
    public String updateDialogNegativeBtnLabel;
}
