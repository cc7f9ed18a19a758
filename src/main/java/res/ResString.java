/*
 * Maps each string resource the issue screens use to a constant of the same name, set from the
 * app's generated R.string class, so callers can take these ids from this class without importing
 * R. The class holds only constants, and the private constructor keeps it from being instantiated.
 */
package res;

import com.evrinex.bim360.docs.R;

/**
 * String resources of the issue screens, by name. Every field names the app's generated R
 * field of the same name.
 */
public final class ResString {

    private ResString() {
    }

    public static final int attributeInvalidValueError = R.string.attributeInvalidValueError;

    public static final int bribeRiaTitle = R.string.bribeRiaTitle;

    public static final int errorDialogTitle = R.string.errorDialogTitle;

    public static final int issueTemplateMessage = R.string.issueTemplateMessage;

    public static final int issueTypeMessage = R.string.issueTypeMessage;

    public static final int paragraphHint = R.string.paragraphHint;

    public static final int rootCauseMessage = R.string.rootCauseMessage;

    public static final int sync_failed_title = R.string.sync_failed_title;

    public static final int sync_failed_message = R.string.sync_failed_message;

    /**
     * Reads the same R.string.retry id as Strings.retry, so the two constants are interchangeable.
     */
    public static final int retry = R.string.retry;

    public static final int delete_comment = R.string.delete_comment;

    public static final int empty_state_title = R.string.empty_state_title;

    public static final int empty_state_message = R.string.empty_state_message;

    /**
     * Reads the same R.string.ok id as Strings.ok, so either constant gives the same text.
     */
    public static final int ok = R.string.ok;

    public static final int activities_not_available_offline = R.string.activities_not_available_offline;

    public static final int activities_not_available = R.string.activities_not_available;

    public static final int discard_attachment = R.string.discard_attachment;

    public static final int STYLE_RFI_COMMENT_DELETED = R.string.STYLE_RFI_COMMENT_DELETED;

    public static final int STYLE_ATTACHMENT_DELETED = R.string.STYLE_ATTACHMENT_DELETED;
}
