/*
 * Holds the text shown in an account connect section.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class AccountConnectSection implements Serializable  {
    public String connectSectionText;
}
