/*
 * Method-less interface that the promos activity's generated component is cast to.
 */
package in.zennobex.android.ui.promos.ui;

public interface PromosInjector {
}
