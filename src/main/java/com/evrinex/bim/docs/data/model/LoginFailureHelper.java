/*
 * Holds login failure state (status, failed URL and error) and builds a support text block from
 * it. Setters fill the state after a failure, getLoginFailureSupportInfo reads the URL, and reset
 * returns everything to the no-failure state.
 */
package com.evrinex.bim.docs.data.model;

/**
 * helper class for login failure messages
 */
public class LoginFailureHelper {

    /**
     * The format placeholders are filled in order: code, data center, time, build version and
     * install id.
     */
    private static final String BODY_WITH_ERROR_INFO = "\n\n\n"
            + "-------------\n"
            + "Technical Information:\n"
            + "Code: %s\n"
            + "Data Center: %s\n"
            + "Time: %s\n"
            + "Build version: %s\n"
            + "App Install Unique Id: %s";

    private static final String REASON = "reason=";
    private static final String UNKNOWN_CODE = "Unknown code";

    public enum LoginFailureStatus {
        NOT_SHOWING,
        GENERAL_FAILURE,
        AUTHENTICATION_FAILURE,
        USER_NOT_ACTIVE,
        USER_NOT_FOUND,
        NO_ACTIVE_PROJECTS,
        NO_ENTITLEMENTS,
        SSL_ERROR
    }

    private LoginFailureStatus mFailureMessageStatus;
    private String mAppInstallUniqueId;
    private String mFailedUrl;
    private Throwable mError;

    public LoginFailureHelper(String appInstallUniqueId) {
        // Starts empty rather than null, so indexOf in getLoginFailureSupportInfo works before any
        // setFailedUrl call.
        mFailedUrl = "";
        mFailureMessageStatus = LoginFailureStatus.NOT_SHOWING;
        mAppInstallUniqueId = appInstallUniqueId;
    }

    public Throwable getError() {
        return mError;
    }

    public LoginFailureStatus getFailureMessageStatus() {
        return mFailureMessageStatus;
    }

    public String getLoginFailureSupportInfo(String regionString, String time) {
        String errorCode;

        // Everything after the first "reason=" becomes the code: "login?reason=403" gives "403"
        // and "login?reason=7&x=1" gives "7&x=1". An empty URL, as after construction or reset,
        // gives "Unknown code".
        int reasonIndex = mFailedUrl.indexOf(REASON);

        if (reasonIndex >= 0) {
            errorCode = mFailedUrl.substring(reasonIndex + REASON.length());
        } else {
            errorCode = UNKNOWN_CODE;
        }

        // The fixed number fills the build version slot as text.
        return String.format(BODY_WITH_ERROR_INFO, errorCode, regionString, time,
                String.valueOf(1000300203), mAppInstallUniqueId);
    }

    public void reset() {
        mFailedUrl = "";
        mFailureMessageStatus = LoginFailureStatus.NOT_SHOWING;
        mError = null;
    }

    public void setError(Throwable error) {
        this.mError = error;
    }

    public void setFailedUrl(String failedUrl) {
        this.mFailedUrl = failedUrl;
    }

    public void setFailureMessageStatus(LoginFailureStatus status) {
        mFailureMessageStatus = status;
    }
}
