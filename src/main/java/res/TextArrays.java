package res;

import com.evrinex.bim360.docs.R;

/**
 * Text arrays by name. Every field names the app's generated R field of the same name.
 */
public final class TextArrays {

    private TextArrays() {
    }

    public static final int months = R.array.months;

    public static final int week_days = R.array.week_days;
}
