package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Plurals by name. Every field names the app's generated R field of the same name.
 */
public final class PluralIds {

    private PluralIds() {
    }

    public static final int companies = R.plurals.companies;
}
