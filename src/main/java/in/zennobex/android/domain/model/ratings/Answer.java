/*
 * Pairs a question id and its text with a list of Option objects, each of which records whether it
 * was selected.
 */
package in.zennobex.android.domain.model.ratings;

import java.util.List;

public class Answer {

    private String question;
    private List<Option> options;
    private int qid;  //id of the question that was answered

    /**
     * The argument order is id, then text, then options, which is the reverse of the Question
     * constructor's order of text before id.
     */
    public Answer(int qid,String question, List<Option> options) {
        this.qid=qid;
        this.question = question;
        this.options = options;
    }


    public List<Option> getOptions() {
        return options;
    }

    public int getQid() {
        return qid;
    }

    public String getQuestion() {
        return question;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
