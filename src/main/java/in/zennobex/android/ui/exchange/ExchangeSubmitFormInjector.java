/*
 * Single injection entry point that takes the exchange submit form fragment.
 */
package in.zennobex.android.ui.exchange;

/**
 * Implemented by the fragment component; ExchangeSubmitFormFragmentBase calls it once per
 * instance.
 */
public interface ExchangeSubmitFormInjector {

    void injectSubmitFormFragment(ExchangeSubmitFormFragment fragment);
}
