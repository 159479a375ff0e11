/*
 * One answer choice with its text, an id and a selected flag; only the flag can change after
 * construction.
 */
package in.zennobex.android.domain.model.ratings;

public class Option {

    private String option;
    private int id;
    private boolean isSelected;

    public Option(String option, int id, boolean isSelected) {
        this.option = option;
        this.id = id;
        this.isSelected = isSelected;
    }

    /**
     * The id field is read as getOptionId and the option field as getOptionText, so the getter
     * names differ from the fields.
     */
    public int getOptionId() {
        return id;
    }

    public String getOptionText() {
        return option;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setOptionSelected(boolean optionSelected) {
        isSelected = optionSelected;
    }
}
