package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Strings by name. Every field names the app's generated R field of the same name.
 */
public final class TextIds {

    private TextIds() {
    }

    public static final int assignee_header_title = R.string.assignee_header_title;

    public static final int inherited_assignee_title_format = R.string.inherited_assignee_title_format;
}
