/*
 * Holds R.integer resource ids under their generated names. Each value is an id, not the number
 * itself: read the number through Resources.getInteger. The private constructor keeps the class
 * from being instantiated.
 */
package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Integer resources by name.
 */
public final class IntegerResources {

    private IntegerResources() {
    }

    public static final int MAX_LINES = R.integer.MAX_LINES;

    public static final int MIN_LINES = R.integer.MIN_LINES;

    public static final int column_count = R.integer.column_count;

    public static final int grid_span_count = R.integer.grid_span_count;

    public static final int noteMaxLength = R.integer.noteMaxLength;

    public static final int paragraph_input_type = R.integer.paragraph_input_type;

    public static final int text_input_type = R.integer.text_input_type;
}
