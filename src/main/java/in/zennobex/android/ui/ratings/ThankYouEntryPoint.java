/*
 * Empty interface that HiltThankYouFragmentBase casts its Hilt component to on the first attach.
 */
package in.zennobex.android.ui.ratings;

public interface ThankYouEntryPoint {
}
