/*
 * One account-setup step with its text, an action label and URI, and a completed flag.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class AccountCompleteSteps implements Serializable {
    public String type;
    public String value;
    public String description;
    public String actionText;
    public String actionUri;
    public boolean isCompleted;
}
