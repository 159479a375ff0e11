/*
 * Boutique page option with a display name, a page name and a selection flag.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class BoutiqueType implements Serializable {
    public String showName;
    public String pageName;
    public boolean isSelected;

}
