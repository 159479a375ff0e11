/*
 * Tile id and page name pair; both fields are package-private and set in the constructor.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class CloseTileParameters implements Serializable{

    String id;
    String pageName;
    public CloseTileParameters(String id, String pageName) {
        this.id = id;
        this.pageName = pageName;
    }
}
