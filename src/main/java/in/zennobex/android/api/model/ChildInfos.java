/*
 * Child entry with a name, a numeric id and a selection flag.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ChildInfos implements Serializable {
    public String kidName;
    public boolean isSelected;
    public int kidId;
}
