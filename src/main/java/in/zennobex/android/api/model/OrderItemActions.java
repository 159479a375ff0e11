/*
 * Action entry with a type, a message and a boolean flag.
 */
package in.zennobex.android.api.model;

import com.google.gson.annotations.SerializedName;

public class OrderItemActions {
    /**
     * Maps the JSON key "true", which is not a legal Java field name.
     */
    @SerializedName("true")
	public boolean isTrue;
	public String type;
	public String  message;
}
