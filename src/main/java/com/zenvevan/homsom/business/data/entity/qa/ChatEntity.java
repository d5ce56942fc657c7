/*
 * Models one row of a chat list, and getItemType tells a multi-item list adapter which
 * ChatViewType layout to use. Each constructor fills the row from a different source: a locally
 * asked question, a helpdesk Message, a single knowledge-base answer, or a full AnswerEntity with
 * a related-question menu. Every constructor stamps recordDate with the current time, and
 * getRecordDate later turns that stamp into the label shown beside the row.
 */
package com.zenvevan.homsom.business.data.entity.qa;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatEntity implements MultiItemEntity, Serializable {

    /**
     * One of the ChatViewType codes; each constructor sets it, and setItemType can change it
     * afterwards.
     */
    private int itemType;
    private String name;
    private String avatar;
    private int qaType;
    private String question;
    private String answer;
    private String imagePath;
    private String voicePath;
    private int voiceLength;
    private List<MenuItemEntity> menuList;
    private boolean isLast;
    private boolean isLoad;
    private boolean isEvaluation;
    private int degree;
    /**
     * Creation time in milliseconds from DateUtils.currentTimeMillis, unless replaced through
     * setRecordDate.
     */
    private long recordDate;
    /**
     * The Message constructor stores a value here only for evaluation messages.
     */
    private Message message;

    /**
     * 问题
     */
    public ChatEntity(int qaType) {
        itemType = ChatViewType.QUESTION;
        this.qaType = qaType;
        recordDate = DateUtils.currentTimeMillis();

        // Only this constructor sets isLoad; the other constructors leave it false.
        isLoad = true; // 默认赋值
    }

    public ChatEntity(Message message) {
        itemType = ChatViewType.ANSWER;
        AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
        // Falls back to a fixed label when there is no agent info or the nickname is empty; the
        // avatar falls back to an empty string.
        name = (agentInfo != null && StrUtil.isNotEmpty(agentInfo.getNickname())) ? agentInfo.getNickname() : "人工";
        avatar = agentInfo != null?agentInfo.getAvatar():"";
        if(StrUtil.isNotEmpty(avatar) && !avatar.startsWith("http")){
            avatar = "http:" + avatar;
        }
        // The evaluation check runs first, so an evaluation row keeps its Message and fills no
        // text, image or voice field. A body of any other type leaves all three empty.
        if (MessageHelper.getMessageExtType(message) == MessageHelper.ExtMsgType.EvaluationMsg) {
            itemType = ChatViewType.EVALUATION;
            setMessage(message);
        } else if (message.body() instanceof EMTextMessageBody) {
            answer = ((EMTextMessageBody) message.body()).getMessage();
        } else if (message.body() instanceof EMImageMessageBody) {
            // Stores the thumbnail address rather than the full image.
            imagePath = ((EMImageMessageBody) message.body()).getThumbnailUrl();
        } else if (message.body() instanceof EMVoiceMessageBody) {
            EMVoiceMessageBody body = (EMVoiceMessageBody) message.body();
            voicePath = body.getRemoteUrl();
            voiceLength = body.getLength();
        }
        recordDate = DateUtils.currentTimeMillis();

    }

    /**
     * 知识库答案
     */
    public ChatEntity(RecommendQAEntity entity) {
        // Unlike the AnswerEntity constructor, this one reads entity without a null check, so
        // callers must pass a non-null value.
        itemType = ChatViewType.ANSWER;
        imagePath = entity.getAnswerPic();
        answer = entity.getAnswer();
        recordDate = DateUtils.currentTimeMillis();
    }

    /**
     * 答案
     */
    public ChatEntity(AnswerEntity entity) {
        itemType = ChatViewType.ANSWER;
        // The recommended answer comes first. If the answer is still empty, the plain message is
        // used instead. A null entity leaves answer null and produces an empty menu.
        if (entity != null && entity.getRecommendQA() != null) {
            imagePath = entity.getRecommendQA().getAnswerPic();
            answer = entity.getRecommendQA().getAnswer();
        }
        if (entity != null && StrUtil.isEmpty(answer)) {
            answer = entity.getMessage();
        }

        // Only this constructor creates menuList, so it is never null here even without related
        // questions; the other constructors leave it null.
        menuList = new ArrayList<>();
        if (entity != null && entity.getRelatedQAs() != null && entity.getRelatedQAs().size() > 0) {
            for (RecommendQAEntity qentity : entity.getRelatedQAs()) {
                menuList.add(new MenuItemEntity(qentity));
            }
        }
        recordDate = DateUtils.currentTimeMillis();
    }

    /**
     * Returns "" for rows under five minutes old. Otherwise it returns the time alone for today,
     * or the full date and time for earlier days. Integer division truncates, so 4 min 59 s counts
     * as 4 and still gives "". For example, a row recorded at 10:00 today and read at 10:07 gives
     * s = 7 and "10:00".
     */
    public String getRecordDate() {
        boolean isToday = DateUtils.isSameDay(recordDate, DateUtils.currentTimeMillis());
        long s = (DateUtils.currentTimeMillis() - recordDate) / 1000 / 60;
        return s < 5 ? "" : DateUtils.convertToStr(recordDate, isToday ? "HH:mm" : "yyyy-MM-dd HH:mm");
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<MenuItemEntity> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MenuItemEntity> menuList) {
        this.menuList = menuList;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public int getQaType() {
        return qaType;
    }

    public void setQaType(int qaType) {
        this.qaType = qaType;
    }

    /**
     * Replaces the creation stamp, in milliseconds, which then drives getRecordDate.
     */
    public void setRecordDate(long mRecordDate) {
        this.recordDate = mRecordDate;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        this.isLoad = load;
    }

    public boolean isEvaluation() {
        // True when the flag is set or when no Message is attached. Only the evaluation branch of
        // the Message constructor, or setMessage, attaches one.
        return isEvaluation || message == null;
    }

    public void setEvaluation(boolean isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
