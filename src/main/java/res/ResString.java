package res;

import com.evrinex.bim360.docs.R;

/**
 * String resources of the issue detail screens, by name. Every field names the app's generated R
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
}
