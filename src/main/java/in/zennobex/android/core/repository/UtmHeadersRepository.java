/*
 * Read-only: ten String getters, covering nine campaign values plus the deep link, with nothing
 * here to set or clear them.
 */
package in.zennobex.android.core.repository;

/**
 * The UTM values and deep link of the current campaign, read by the API header builder.
 */
public interface UtmHeadersRepository {

    String getUtmProduct();

    String getUtmTerm();

    String getUtmPromo();

    String getUtmContent();

    String getUtmSection();

    String getUtmGender();

    String getDeeplink();

    String getUtmCampaign();

    String getUtmSource();

    String getUtmMedium();
}
