/*
 * Serializable brand entry that holds only a public id and name.
 */
package in.zennobex.android.domain.model.extras;

import java.io.Serializable;

public class SearchBrandInfo implements Serializable {
    public int id;
    public String name;
}
