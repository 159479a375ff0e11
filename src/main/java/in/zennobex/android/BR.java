/*
 * Only _all is declared, fixed at 0, the value the bindings compare against.
 */
package in.zennobex.android;

/**
 * Data-binding ids of the app module. Bindings compare every other id as an inlined number; only
 * _all, the id that marks a change of a whole observable, is read by name.
 */
public class BR {
  public static final int _all = 0;
}
