/*
 * An empty final class with no members and no behavior.
 */
package in.zennobex.android.ui.exchange.util;

public final class ExchangeConstant {
}
