/*
 * Tracks where a user came from as a chain of fields: funnel, tile, row, funnel section, section,
 * sub-sections and PLP, plus sort, slice, property type, banner and CTA values. Setting a higher
 * level clears the levels below it. setFunnel clears almost everything; setFunnelTile and
 * setFunnelRow clear the funnel section, which clears the section, which clears sub-sections and
 * PLP. So fields must be set from the top down. Every setter except setCta then writes the whole
 * object to preferences through OrderAttributionHelper, so mutating an instance also replaces the
 * stored current attribution.
 */
package in.zennobex.android.attribution;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttributionData implements Serializable {

    private String funnel;
    private String funnelTile;
    /**
     * Zero counts as unset: OrderAttributionHelper neither copies nor reports a zero row, and
     * resetFunnel leaves this field as it is.
     */
    private int funnelRow;
    private String funnelSection;
    private String section;
    /**
     * addSubsection keeps this at three entries or fewer, oldest first, and OrderAttributionHelper
     * joins it with "~" when reporting.
     */
    private List<String> subsections = new ArrayList<>();
    private String plp;
    private String sortBy;
    private String sortBar;
    private String sortBarGroup;
    private String sliceId;
    private String cta;
    private String propertyType;
    private String bannerName;

    public String getFunnel() {
        return funnel;
    }

    public void setFunnel(String funnel) {
        this.funnel = funnel;
        // Clears tile, funnel section, section, sub-sections, PLP, sort, slice, banner and
        // property type, then persists; funnelRow and cta survive a funnel change.
        resetFunnel();
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
        // Sub-sections and PLP belong to the previous section, so they are cleared; setPlp(null)
        // already persists, and the last call persists again with the section set.
        clearSubSections();
        setPlp(null);
        setAttributionDataInCache();
    }

    private void clearSubSections() {
        if (subsections != null) {
            subsections.clear();
        }
    }

    private void resetFunnel() {
        funnelTile = null;
        funnelSection = null;
        section = null;
        subsections.clear();
        plp = null;
        sortBy = null;
        sortBar = null;
        sortBarGroup = null;
        sliceId = null;
        bannerName = null;
        propertyType = null;
        setAttributionDataInCache();
    }

    public List<String> getSubsections() {
        return subsections;
    }

    public void addSubsection(String subsection) {
        if (subsections != null) {
            // Drops the oldest entry first, e.g. [Carousel, Product, CT] plus Collection becomes
            // [Product, CT, Collection].
            if (subsections.size() == 3) {
                subsections.remove(0);
            }
            subsections.add(subsection);
            setAttributionDataInCache();
        }
    }

    /**
     * Removes the most recently added sub-section; on an empty list nothing happens and nothing is
     * persisted.
     */
    public void removeSubSection() {
        if (subsections != null && subsections.size() > 0) {
            subsections.remove(subsections.size() - 1);
            setAttributionDataInCache();
        }
    }

    public String getPlp() {
        return plp;
    }

    public void setPlp(String plp) {

        this.plp = plp;
        setAttributionDataInCache();
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
        setAttributionDataInCache();
    }

    public String getSortBar() {
        return sortBar;
    }

    public void setSortBar(String sortBar) {
        this.sortBar = sortBar;

        setAttributionDataInCache();
    }

    public String getSortBarGroup() {
        return sortBarGroup;
    }

    public void setSortBarGroup(String sortBarGroup) {
        this.sortBarGroup = sortBarGroup;

        setAttributionDataInCache();
    }

    public String getSliceId() {
        return sliceId;
    }

    public void setSliceId(String sliceId) {
        this.sliceId = sliceId;

        setAttributionDataInCache();
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;

        setAttributionDataInCache();
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;

        setAttributionDataInCache();
    }

    /**
     * Hands this whole object to the helper, which serialises it with Gson and stores it as the
     * current attribution, so each setter's change survives until the next write or clear.
     */
    private void setAttributionDataInCache() {
        OrderAttributionHelper.getInstance().setCurrentOrderAttributionData(this);
    }

    // Deep copy through Java serialization
    public AttributionData copy() {
        AttributionData attributionData = new AttributionData();
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(this);

            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            attributionData = (AttributionData) objectInputStream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attributionData;
    }

    public String getFunnelTile() {
        return funnelTile;
    }

    /**
     * Through setFunnelSection(null) and setSection(null) this also clears the funnel section,
     * section, sub-sections and PLP, then persists.
     */
    public void setFunnelTile(String funnelTile) {
        this.funnelTile = funnelTile;
        setFunnelSection(null);
    }

    public String getFunnelSection() {
        return funnelSection;
    }

    public void setFunnelSection(String funnelSection) {
        this.funnelSection = funnelSection;
        setSection(null);
    }

    public int getFunnelRow() {
        return funnelRow;
    }

    public void setFunnelRow(int funnelRow) {
        // A new row invalidates the funnel section and everything below it, exactly as a new tile
        // does.
        this.funnelRow = funnelRow;
        setFunnelSection(null);
    }

    public String getCta() {
        return cta;
    }

    /**
     * Unlike the other setters this one does not persist; the value reaches preferences only when
     * a later setter on the same object writes it.
     */
    public void setCta(String cta) {
        this.cta = cta;
    }
}
