package app.analytics;

import F8.c_2;

/**
 * Common schema event.
 */
public class CommonSchemaEvent extends c_2 {

    @Override
    public String getType() {
        // Fixed type tag shared by every instance of this event class.
        return "commonSchemaEvent";
    }

}
