/*
 * Serializable section descriptor: component type, section, subsection, deeplink and an int
 * explicitOrder.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class RecommendationSectionData implements Serializable {

    public String componentType;
    public String subsection;
    public int explicitOrder;
    public String deeplink;
    public String section;

}
