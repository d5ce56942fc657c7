package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: reads the
 * customer-service meaning of a message from its attributes, and answers evaluation requests.
 */
public class MessageHelper {

    /**
     * Attribute naming the customer-service kind of a message; see EXT_EVALUATION_INVITE.
     */
    public static final String ATTR_EXT_TYPE = "ext_type";
    /**
     * ATTR_EXT_TYPE value of an evaluation request sent to the visitor.
     */
    public static final String EXT_EVALUATION_INVITE = "evaluation_invite";

    /**
     * Attribute naming the agent who sent a message.
     */
    public static final String ATTR_AGENT_NICKNAME = "agent_nickname";

    private static final String EXT_EVALUATION = "evaluation";
    private static final String ATTR_AGENT_AVATAR = "agent_avatar";
    private static final String ATTR_DEGREE = "evaluation_degree";
    private static final String ATTR_TAGS = "evaluation_tags";

    private static final int ERROR_INVALID_PARAM = 205;

    /**
     * Customer-service kinds of a message.
     */
    public enum ExtMsgType {
        GeneralMsg,
        EvaluationMsg
    }

    private MessageHelper() {
    }

    /**
     * @return the agent who sent the message, or null when it names none
     */
    public static AgentInfo getAgentInfo(Message message) {
        String nickname = message.getStringAttribute(ATTR_AGENT_NICKNAME, null);
        String avatar = message.getStringAttribute(ATTR_AGENT_AVATAR, null);
        if (nickname == null && avatar == null) {
            return null;
        }
        return new AgentInfo(nickname, avatar);
    }

    public static ExtMsgType getMessageExtType(Message message) {
        return EXT_EVALUATION_INVITE.equals(message.getStringAttribute(ATTR_EXT_TYPE, null))
                ? ExtMsgType.EvaluationMsg : ExtMsgType.GeneralMsg;
    }

    /**
     * @return the request carried by an evaluation message, or null for other messages
     */
    public static EvaluationInfo getEvalRequest(Message message) {
        return getMessageExtType(message) == ExtMsgType.EvaluationMsg ? new EvaluationInfo() : null;
    }

    /**
     * Answers an evaluation request: the chosen degree is kept on the request and sent back to
     * its sender as a message.
     *
     * @param request the evaluation request message
     * @param summary free comment, may be empty
     * @param degree  chosen degree (EvaluationInfo.getDegree)
     * @param tags    chosen tags, or null
     */
    public static void sendEvalMessage(Message request, String summary, EvaluationInfo.Degree degree,
                                       List<String> tags, Callback callback) {
        if (degree == null) {
            if (callback != null) {
                callback.onError(ERROR_INVALID_PARAM, "no degree chosen");
            }
            return;
        }
        String level = String.valueOf(degree.getLevel());
        request.setAttribute(ATTR_DEGREE, level);

        Message answer = Message.createTxtSendMessage(summary, request.getFrom());
        answer.setAttribute(ATTR_EXT_TYPE, EXT_EVALUATION);
        answer.setAttribute(ATTR_DEGREE, level);
        if (tags != null) {
            answer.setAttribute(ATTR_TAGS, String.join(",", tags));
        }
        ChatClient.getInstance().chatManager().sendMessage(answer, callback);
    }
}
