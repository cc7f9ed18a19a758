package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Drawables by name. Every field names the app's generated R field of the same name.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int answerBackground = R.drawable.answerBackground;

    public static final int attachmentPlaceholder = R.drawable.attachmentPlaceholder;

    public static final int measure_angle = R.drawable.measure_angle;

    public static final int measure_area = R.drawable.measure_area;

    public static final int measure_calibration = R.drawable.measure_calibration;

    public static final int measure_distance = R.drawable.measure_distance;
}
