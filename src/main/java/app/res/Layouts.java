package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Layouts by name. Every field names the app's generated R field of the same name.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int attachmentItem = R.layout.attachmentItem;
}
