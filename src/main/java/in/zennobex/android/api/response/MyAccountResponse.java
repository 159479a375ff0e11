/*
 * Carries account completion progress as public fields: completedSteps against totalSteps, the
 * step list, a message and a profile image URL. Nothing is computed.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.AccountCompleteSteps;

import java.util.List;

public class MyAccountResponse extends ActionResponse {

    public int completedSteps;
    public int totalSteps;
    public List<AccountCompleteSteps> steps;
    public String completionMessage;
    public String profileImageUrl;
}
