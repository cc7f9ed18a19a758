package app.res;

import com.evrinex.bim360.docs.R;

/**
 * View ids by name. Every field names the app's generated R field of the same name.
 */
public final class IdResources {

    private IdResources() {
    }

    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
}
