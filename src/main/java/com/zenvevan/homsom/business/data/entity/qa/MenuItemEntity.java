/*
 * A related-question menu entry copied from a RecommendQAEntity. It keeps only the ID and the
 * question text, which arrives already trimmed, or as "" when missing.
 */
package com.zenvevan.homsom.business.data.entity.qa;

public class MenuItemEntity {

    private String ID;
    private String Question;

    public MenuItemEntity(RecommendQAEntity entity) {
        ID = entity.getID();
        Question = entity.getQuestion();
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }
}
