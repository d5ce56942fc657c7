/*
 * One knowledge-base question-and-answer pair with an ID and an optional answer picture.
 * ChatEntity turns it into answer rows, and MenuItemEntity turns it into menu entries.
 */
package com.zenvevan.homsom.business.data.entity.qa;

public class RecommendQAEntity {
    private String ID;
    private String Question;
    private String Answer;
    private String AnswerPic;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getQuestion() {
        // Trims the question and maps null to "", so callers always get a non-null value; for
        // example "  Refund? " becomes "Refund?".
        return Question != null ? Question.trim() : "";
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getAnswerPic() {
        return AnswerPic;
    }

    public void setAnswerPic(String answerPic) {
        AnswerPic = answerPic;
    }
}
