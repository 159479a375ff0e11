/*
 * Serializable pair of support contact strings: a phone and an email.
 */
package in.zennobex.android.domain.model.extras;

import java.io.Serializable;

public class SupportInfo implements Serializable{
    public String supportPhone;
    public String supportEmail;
}
