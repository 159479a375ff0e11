/*
 * Bank choice with code, display texts and logo, plus selection and separation flags.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class Bank implements Serializable {
    public String bankCode;
    public String description;
    public String displayname;
    public String level;
    public String logo;
    public boolean isSelected;
    public boolean isSeparated;
}
