package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: the visitor's
 * account with the customer service. No network is reached: registered accounts and the
 * logged-in user are kept in memory for the life of the process, and every answer is given at
 * once on the calling thread.
 */
public class ChatClient {

    /**
     * Error code of register when the user name is taken.
     */
    private static final int ERROR_USER_ALREADY_EXIST = 203;
    private static final int ERROR_USER_NOT_FOUND = 204;
    private static final int ERROR_INVALID_PASSWORD = 202;

    private static final ChatClient INSTANCE = new ChatClient();

    private final Map<String, String> accounts = new HashMap<>();
    private final ChatManager chatManager = new ChatManager();
    private String currentUser;

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    /**
     * Creates an account; fails with 203 when the user name is taken.
     */
    public void register(String username, String password, Callback callback) {
        // In the SDK, register and login answer only after the server replies, and the callback
        // comes on a worker thread. Here the callback runs before the method returns.
        if (accounts.containsKey(username)) {
            callback.onError(ERROR_USER_ALREADY_EXIST, "user already exist");
            return;
        }
        accounts.put(username, password);
        callback.onSuccess();
    }

    /**
     * Logs the account in and starts a chat session.
     */
    public void login(String username, String password, Callback callback) {
        String saved = accounts.get(username);
        if (saved == null) {
            callback.onError(ERROR_USER_NOT_FOUND, "user not found");
        } else if (!saved.equals(password)) {
            callback.onError(ERROR_INVALID_PASSWORD, "invalid password");
        } else {
            currentUser = username;
            chatManager.startSession();
            callback.onSuccess();
        }
    }

    /**
     * Whether a user is logged in.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * Ends the session (see ChatManager) and logs the user out.
     *
     * @param unbindToken whether to stop pushes to this device; there are none here
     */
    public void logout(boolean unbindToken, Callback callback) {
        if (currentUser != null) {
            chatManager.endSession();
            currentUser = null;
        }
        callback.onSuccess();
    }

    /**
     * The logged-in user, or null.
     */
    String currentUserName() {
        return currentUser;
    }
}
