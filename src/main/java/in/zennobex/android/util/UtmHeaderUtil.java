/*
 * Keeps the current deep link and UTM campaign values in one process-wide instance and exposes
 * them through UtmHeadersRepository. Setters store values as they arrive. isUtmChanged records
 * that source, campaign, medium or content received a non-empty value, and it stays true until
 * clearUtmChanged is called. Each field has two identical getters, the getCurrent ones and the
 * repository overrides, both reading the same fields.
 */
package in.zennobex.android.util;

import android.text.TextUtils;

import in.zennobex.android.core.repository.UtmHeadersRepository;

public final class UtmHeaderUtil implements UtmHeadersRepository {
    private static UtmHeaderUtil utmHeaderUtil;
    private String deeplink, utmSource, utmCampaign, utmMedium, utmContent, utmSection, utmProduct, utmTerm, utmPromo, utmGender;
    /**
     * Raised by the setters for source, campaign, medium and content and by resetUtmParams; the
     * section, product, term, promo, gender and deeplink setters never change it.
     */
    private boolean isUtmChanged;
    private boolean isLaunch;

    private UtmHeaderUtil() {
    }

    public static synchronized UtmHeaderUtil getInstance() {
        if (utmHeaderUtil == null) {
            utmHeaderUtil = new UtmHeaderUtil();
        }
        return utmHeaderUtil;
    }

    public final String getCurrentDeeplink() {
        return deeplink;
    }

    public final String getCurrentUtmCampaign() {
        return utmCampaign;
    }

    public final String getCurrentUtmContent() {
        return utmContent;
    }

    public final String getCurrentUtmGender() {
        return utmGender;
    }

    public final String getCurrentUtmMedium() {
        return utmMedium;
    }

    public final String getCurrentUtmProduct() {
        return utmProduct;
    }

    public final String getCurrentUtmPromo() {
        return utmPromo;
    }

    public final String getCurrentUtmSection() {
        return utmSection;
    }

    public final String getCurrentUtmSource() {
        return utmSource;
    }

    public final String getCurrentUtmTerm() {
        return utmTerm;
    }

    public final boolean isUtmChanged() {
        return isUtmChanged;
    }

    /**
     * Call after the changed values have been handled. The next non-empty source, campaign, medium
     * or content, or a reset, raises the flag again.
     */
    public final void clearUtmChanged() {
        isUtmChanged = false;
    }

    public final void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public final void setUtmSource(String utmSource) {
        // The flag only moves from false to true here. An empty or null value still overwrites the
        // field but does not raise the flag, so setting source to "" after "mail" leaves the flag
        // as it was.
        if (!isUtmChanged && !TextUtils.isEmpty(utmSource))
            isUtmChanged = true;
        this.utmSource = utmSource;
    }

    public final void markLaunched() {
        this.isLaunch = true;
    }

    public final void setUtmCampaign(String utmCampaign) {
        if (!isUtmChanged && !TextUtils.isEmpty(utmCampaign))
            isUtmChanged = true;
        this.utmCampaign = utmCampaign;
    }

    public final void setUtmMedium(String utmMedium) {
        if (!isUtmChanged && !TextUtils.isEmpty(utmMedium))
            isUtmChanged = true;
        this.utmMedium = utmMedium;
    }

    public final void setUtmContent(String utmContent) {
        if (!isUtmChanged && !TextUtils.isEmpty(utmContent))
            isUtmChanged = true;
        this.utmContent = utmContent;
    }

    public final void setUtmSection(String utmSection) {
        this.utmSection = utmSection;
    }

    public final void setUtmProduct(String utmProduct) {
        this.utmProduct = utmProduct;
    }

    public final void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    public final void setUtmPromo(String utmPromo) {
        this.utmPromo = utmPromo;
    }

    public final void setUtmGender(String utmGender) {
        this.utmGender = utmGender;
    }

    /**
     * Clears every value except utmGender and raises isUtmChanged, so a reader checking the flag
     * sees that the values changed even though they are now null.
     */
    public final void resetUtmParams() {
        this.utmSource = null;
        this.utmCampaign = null;
        this.utmMedium = null;
        this.utmContent = null;
        this.utmSection = null;
        this.deeplink = null;
        this.utmProduct = null;
        this.utmPromo = null;
        this.utmTerm = null;
        this.isUtmChanged = true;
    }

    @Override
    public final String getUtmProduct() {
        return this.utmProduct;
    }

    @Override
    public final String getUtmTerm() {
        return this.utmTerm;
    }

    @Override
    public final String getUtmPromo() {
        return this.utmPromo;
    }

    @Override
    public final String getUtmContent() {
        return this.utmContent;
    }

    @Override
    public final String getUtmSection() {
        return this.utmSection;
    }

    @Override
    public final String getUtmGender() {
        return this.utmGender;
    }

    @Override
    public final String getDeeplink() {
        return this.deeplink;
    }

    @Override
    public final String getUtmCampaign() {
        return this.utmCampaign;
    }

    @Override
    public final String getUtmSource() {
        return this.utmSource;
    }

    @Override
    public final String getUtmMedium() {
        return this.utmMedium;
    }


}
