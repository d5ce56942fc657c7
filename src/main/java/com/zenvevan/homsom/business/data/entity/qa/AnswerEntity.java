/*
 * Holds one reply from the question-answering service: an enable flag, one recommended question
 * and answer, related questions, a fallback message and a group name. ChatEntity reads the
 * recommended answer first and uses the message only when that answer is empty.
 */
package com.zenvevan.homsom.business.data.entity.qa;

import java.util.List;

public class AnswerEntity {
    private boolean IsEnable;
    private RecommendQAEntity RecommendQA;
    /**
     * May be null or empty; ChatEntity checks for both before turning these entries into menu
     * items.
     */
    private List<RecommendQAEntity> RelatedQAs;
    private String Message;
    private String GroupName;

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public RecommendQAEntity getRecommendQA() {
        return RecommendQA;
    }

    public void setRecommendQA(RecommendQAEntity recommendQA) {
        RecommendQA = recommendQA;
    }

    public List<RecommendQAEntity> getRelatedQAs() {
        return RelatedQAs;
    }

    public void setRelatedQAs(List<RecommendQAEntity> relatedQAs) {
        RelatedQAs = relatedQAs;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }
}
