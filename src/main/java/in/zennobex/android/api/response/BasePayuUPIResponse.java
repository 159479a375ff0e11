/*
 * Adds a text status to the shared fields; CheckVPAResponse builds on it.
 */
package in.zennobex.android.api.response;

import java.io.Serializable;

public class BasePayuUPIResponse extends ActionResponse implements Serializable {
    public String status;
}
