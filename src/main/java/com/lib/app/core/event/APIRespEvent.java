/*
 * Copies the code, message, version and redirect address out of a BaseResp when it is built and
 * holds them as final fields. Subscribers therefore read fixed values, even if the response object
 * changes afterwards.
 */
package com.lib.app.core.event;

import com.lib.app.core.net.base.BaseResp;

/**
 * Posted on EventBus by BaseObserver for a failed response whose error code the app handles
 * globally (see ApiRespCode): login expired, update required, booking expired, back to home.
 */
public class APIRespEvent {
    private final int code;
    private final String message;
    private final String version;
    private final String downloadUrl;

    public APIRespEvent(BaseResp<?> resp) {
        this.code = resp.getErrorCode();
        this.message = resp.getErrMsg();
        this.version = resp.getVersion();
        // For an update (code 107) the server sends the new package's address as RedirectUrl.
        this.downloadUrl = resp.getRedirectUrl();
    }

    /**
     * The response's ErrorCode.
     */
    public int getCode() {
        return code;
    }

    /**
     * The response's ErrMsg.
     */
    public String getMessage() {
        return message;
    }

    /**
     * The app version the server asks for; only set with an update code.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Filled from RedirectUrl whatever the code is, so it only means a package address when
     * getCode() is the update code.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }
}
