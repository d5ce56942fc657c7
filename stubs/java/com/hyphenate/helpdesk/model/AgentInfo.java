package com.hyphenate.helpdesk.model;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: the agent who sent
 * a message (see MessageHelper.getAgentInfo).
 */
public class AgentInfo {

    private final String nickname;
    private final String avatar;

    AgentInfo(String nickname, String avatar) {
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Avatar address, possibly without a scheme ("//host/path").
     */
    public String getAvatar() {
        return avatar;
    }
}
