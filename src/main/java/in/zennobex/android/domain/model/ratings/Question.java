/*
 * A survey question holding its text, id, an answer type string, its Option list, and flags for
 * answered and multi-select. The options and both flags can change later; the text, id and type
 * are set only by the constructor.
 */
package in.zennobex.android.domain.model.ratings;

import java.util.List;

public class Question {

    private String question;
    private List<Option> options;
    private int qid;
    private String type; //answer type of the question
    private boolean isAnswered; /*Denotes if the user has given an answer to that question*/

    private boolean isMultiSelect;

    /**
     * The argument order is text, id, type, then options and the two flags, unlike Answer, which
     * begins with the id.
     */
    public Question(String question,  int qid, String type, List<Option> options, boolean isAnswered, boolean isMultiSelect) {
        this.question = question;
        this.qid = qid;
        this.type = type;
        this.options = options;
        this.isAnswered = isAnswered;
        this.isMultiSelect = isMultiSelect;
    }

    public List<Option> getOptions() {
        return options;
    }

    public int getQid() {
        return qid;
    }

    public String getType() {
        return type;
    }

    /**
     * The text getter is spelled getquestion in lower case, so callers must use that exact name.
     */
    public String getquestion() {
        return question;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public void setAnswered(boolean answered) {
        isAnswered = answered;
    }

    public void setMultiSelect(boolean multiSelect) {
        isMultiSelect = multiSelect;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }
}
