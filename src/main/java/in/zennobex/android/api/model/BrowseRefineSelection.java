/*
 * Four independent selection flags for boys, girls, men and women.
 */
package in.zennobex.android.api.model;

public class BrowseRefineSelection {
    public boolean isBoysSelected;
    public boolean isGirlsSelected;
    public boolean isMenSelected;
    public boolean isWomenSelected;
}
