package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.Content;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: one chat message,
 * sent by the visitor or received from the service.
 * <p>
 * The app stores chat rows as JSON (gson) with the message in them, so body and contents, whose
 * kinds gson cannot rebuild, are transient; what the evaluation needs lives in the attributes.
 */
public class Message implements Serializable {

    /**
     * Kinds of message body.
     */
    public enum Type {
        /**
         * Only three kinds exist in this stub. The SDK's Type also has other kinds, such as FILE,
         * LOCATION and CMD.
         */
        TXT,
        IMAGE,
        VOICE
    }

    /**
     * Sending state: CREATE until sent, then SUCCESS (received messages are SUCCESS).
     */
    public enum Status {
        /**
         * This stub has no FAIL or INPROGRESS state, because sending cannot fail here. The SDK's
         * Status has both.
         */
        CREATE,
        SUCCESS
    }

    private String from;
    private String to;
    private Type type;
    private Status status;
    private Map<String, String> attributes = new HashMap<>();
    private transient EMMessageBody body;
    private transient List<Content> contents = new ArrayList<>();

    private Message(Type type, EMMessageBody body, String from, String to) {
        this.type = type;
        this.body = body;
        this.from = from;
        this.to = to;
        this.status = Status.CREATE;
    }

    /**
     * @param content text of the message
     * @param to      service (IM number) the message goes to
     */
    public static Message createTxtSendMessage(String content, String to) {
        return new Message(Type.TXT, new EMTextMessageBody(content), ChatClient.getInstance().currentUserName(), to);
    }

    /**
     * @param filePath          path of the image
     * @param sendOriginalImage whether to send the full image; nothing is uploaded here, so both
     *                          send the path
     * @param to                service (IM number) the message goes to
     */
    public static Message createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        return new Message(Type.IMAGE, new EMImageMessageBody(filePath), ChatClient.getInstance().currentUserName(), to);
    }

    /**
     * @param filePath   path of the recording
     * @param timeLength its length in seconds
     * @param to         service (IM number) the message goes to
     */
    public static Message createVoiceSendMessage(String filePath, int timeLength, String to) {
        return new Message(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), ChatClient.getInstance().currentUserName(), to);
    }

    /**
     * A text message the service sends to a visitor.
     */
    static Message createTxtReceiveMessage(String content, String from, String to) {
        Message message = new Message(Type.TXT, new EMTextMessageBody(content), from, to);
        message.status = Status.SUCCESS;
        return message;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return type;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    /**
     * The content; null for a message read back from JSON.
     */
    public EMMessageBody body() {
        return body;
    }

    /**
     * Attaches extra information (visitor, queue...) to the message.
     */
    public void addContent(Content content) {
        if (contents == null) {
            contents = new ArrayList<>();
        }
        contents.add(content);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /**
     * @return the attribute's value, or defaultValue when the message has none
     */
    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value != null ? value : defaultValue;
    }
}
