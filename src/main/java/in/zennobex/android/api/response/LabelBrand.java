/*
 * A BoutiqueAdapterItem holding brand names, an image URL, ids, a page name, a template name and a
 * favourite marker kept as a string.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.BoutiqueAdapterItem;

import java.io.Serializable;

public class LabelBrand extends BoutiqueAdapterItem implements Serializable {

    /**
     * Two template names defined by this class; being static and not final, they are shared by all
     * instances and can be reassigned at run time.
     */
    public static String BOUTIQUES_LIST_LABELSTEMPLATE = "ListPreview";
    public static String PRODUCT_LIST_LABELSTEMPLATE = "Storefront";

    public String brandName;
    public String featureSmallImageUrl;
    public String brandId;
    public String brandShortName;
    public String pageName;
    public String labelsTemplate;

    public String favourite;


}
