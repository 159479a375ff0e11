/*
 * Injection entry point that receives the legal page activity to fill in.
 */
package in.zennobex.android.ui.legal;

public interface LegalPageInjector {

  void injectLegalPage(LegalPageActivity legalPageActivity);
}
