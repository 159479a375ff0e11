/*
 * One product entry: its id kept as a String, a name, an image and a status date stored as a long.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class SimilarOrderItem implements Serializable {


    public long statusDate;

    public String productId;

    public String name;

    public String imgUrl;



}
