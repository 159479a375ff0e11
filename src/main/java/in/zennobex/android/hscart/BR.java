/*
 * Holds integer ids that setVariable matches to choose which binding variable to assign.
 */
package in.zennobex.android.hscart;

/**
 * Data-binding ids of the cart module. The bindings compare these as inlined numbers (named in
 * their comments); _all marks a change of a whole observable.
 */
public class BR {
  public static final int _all = 0;

  public static final int summary = 50;

  public static final int viewHolder = 53;

  public static final int product = 95;
}
