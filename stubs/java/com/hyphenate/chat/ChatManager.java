package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.model.MessageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: sends the
 * visitor's messages and hands the service's messages to the listeners. No network is reached:
 * a sent message is kept in the current session and reported sent at once; the service's side is
 * the welcome text of getEnterpriseWelcome, the agent's answers (receiveAgentText, called by the
 * host, who plays the agent) and, when a session that had messages ends, an evaluation request.
 */
public class ChatManager {

    private static final int ERROR_NOT_LOGGED_IN = 201;

    private static final String ENTERPRISE_WELCOME = "您好，欢迎咨询在线客服，请问有什么可以帮您？";
    private static final String EVALUATION_REQUEST = "请对本次服务进行评价";

    private final List<MessageListener> listeners = new ArrayList<>();
    private final List<Message> session = new ArrayList<>();

    /**
     * Receives the messages of the service and the sending events.
     */
    public interface MessageListener {

        /**
         * Messages received from the service.
         */
        void onMessage(List<Message> messages);

        /**
         * Command (non-displayed) messages received from the service.
         */
        void onCmdMessage(List<Message> messages);

        /**
         * A message was sent.
         */
        void onMessageSent();

        /**
         * The status of a message changed.
         */
        void onMessageStatusUpdate();
    }

    ChatManager() {
    }

    public void addMessageListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void sendMessage(Message message) {
        sendMessage(message, null);
    }

    /**
     * Sends the message: it joins the current session and turns SUCCESS.
     *
     * @param callback told of the result, may be null
     */
    public void sendMessage(Message message, Callback callback) {
        // Sending never fails here, and onProgress is never called. In the SDK a send can end in
        // onError, and image and voice messages report their upload through onProgress.
        session.add(message);
        message.setStatus(Message.Status.SUCCESS);
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageStatusUpdate();
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageSent();
        }
    }

    /**
     * Answers the welcome text the service greets a logged-in visitor with.
     */
    public void getEnterpriseWelcome(ValueCallBack<String> callback) {
        if (ChatClient.getInstance().isLoggedInBefore()) {
            callback.onSuccess(ENTERPRISE_WELCOME);
        } else {
            callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
        }
    }

    /**
     * The agent's side, played by the host: the agent answers the logged-in visitor with a text,
     * from the service the visitor's last message went to; the listeners receive it.
     *
     * @param nickname the agent's name, shown with the message
     */
    public void receiveAgentText(String nickname, String text) {
        String service = session.isEmpty() ? null : session.get(session.size() - 1).getTo();
        Message message = Message.createTxtReceiveMessage(text, service, ChatClient.getInstance().currentUserName());
        message.setAttribute(MessageHelper.ATTR_AGENT_NICKNAME, nickname);
        List<Message> received = new ArrayList<>();
        received.add(message);
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessage(received);
        }
    }

    /**
     * A visitor logged in: a new session starts.
     */
    void startSession() {
        session.clear();
    }

    /**
     * The visitor logs out: when the session had messages, the service asks for an evaluation of
     * it, from the service the last message went to.
     */
    void endSession() {
        if (!session.isEmpty()) {
            Message last = session.get(session.size() - 1);
            Message request = Message.createTxtReceiveMessage(EVALUATION_REQUEST, last.getTo(), last.getFrom());
            request.setAttribute(MessageHelper.ATTR_EXT_TYPE, MessageHelper.EXT_EVALUATION_INVITE);
            List<Message> received = new ArrayList<>();
            received.add(request);
            for (MessageListener listener : new ArrayList<>(listeners)) {
                listener.onMessage(received);
            }
        }
        session.clear();
    }
}
