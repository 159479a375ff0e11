/*
 * Serializable holder for a support phone number and email address.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class SupportInfo implements Serializable {

    public String supportPhone;
    public String supportEmail;
}
