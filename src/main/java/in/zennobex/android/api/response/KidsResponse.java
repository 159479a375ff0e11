/*
 * Adds an ArrayList of KidInfo entries, named questionnaireApiList, to the shared response fields.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.KidInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class KidsResponse extends ActionResponse implements Serializable {

    public ArrayList<KidInfo> questionnaireApiList;


}
