/*
 * A single-method callback, so callers may implement it with a lambda.
 */
package in.zennobex.android.ui.exchange.listeners;

/**
 * Callback fired when the user asks to retry a failed exchange step.
 */
public interface ExchangeApiFailClickListener {

  void onApiFailClick();
}
