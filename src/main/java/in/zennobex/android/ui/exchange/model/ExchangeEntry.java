/*
 * Pairs an int type tag with an untyped item. There are no setters, so both fields keep the values
 * the constructor gave them.
 */
package in.zennobex.android.ui.exchange.model;

public final class ExchangeEntry {

  private Object item;

  private int type;

  public ExchangeEntry(int type, Object item) {
    this.type = type;
    this.item = item;
  }

  public final Object getItem() {
    return item;
  }

  public final int getType() {
    return type;
  }
}
