/*
 * One credit the user holds: its amount, whether it is applied, its type and name, and its display
 * texts.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class UserCredit implements Serializable {

    public String displaySubText;

    public String displayText;

    public double amount;

    public boolean applied;

    public String creditType;

    public String creditName;
}
