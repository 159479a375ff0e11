/*
 * Section of user credits: a list of UserCredit and its title.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class CreditData implements Serializable {

    public List<UserCredit> userCredits;
    public String sectionTitle;
}
