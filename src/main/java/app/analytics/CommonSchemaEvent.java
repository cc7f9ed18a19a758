/*
 * Common schema log whose getType always reports the type commonSchemaEvent.
 */
package app.analytics;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;

/**
 * Common schema event.
 */
public class CommonSchemaEvent extends CommonSchemaLog {

    @Override
    public String getType() {
        return "commonSchemaEvent";
    }

}
