/*
 * Flags for the actions a sub-order allows; Gson binds each one to the JSON key in its annotation,
 * so renaming a field keeps its wire name.
 */
package in.zennobex.android.api.model;

import com.google.gson.annotations.SerializedName;

public class SubOrderActions {

    @SerializedName("cancel")
    public boolean isCancellable;

    @SerializedName("return")
    public boolean isReturnable;

    @SerializedName("exchange")
    public boolean isExchangeable;

    @SerializedName("requireReturnId")
    public boolean isRequiredReturnId = false;
    @SerializedName("requireExchangeId")
    public boolean isRequireExchangeId = false;
}
