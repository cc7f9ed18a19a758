/*
 * Exposes string resource ids from the generated R class under their own names. Each value is an
 * id: the text comes from Context.getString or Resources.getString. Any format arguments, as for
 * daily_log_date_format, are set by the string resource itself and not here. The private
 * constructor prevents instances.
 */
package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Strings by name. Every field names the app's generated R field of the same name.
 */
public final class StringResources {

    private StringResources() {
    }

    public static final int action_queue_summary_error = R.string.action_queue_summary_error;

    public static final int btn_SendBack = R.string.btn_SendBack;

    public static final int checklist_list_item_document_failure = R.string.checklist_list_item_document_failure;

    public static final int checklist_list_item_image_huddle_failure = R.string.checklist_list_item_image_huddle_failure;

    public static final int checklistsSyncFailedMessage = R.string.checklistsSyncFailedMessage;

    public static final int daily_log_date_format = R.string.daily_log_date_format;

    public static final int daily_log_prepend_today = R.string.daily_log_prepend_today;

    public static final int downloadBlockedMessage = R.string.downloadBlockedMessage;

    public static final int status_publish = R.string.status_publish;

    public static final int templatesSyncFailedMessage = R.string.templatesSyncFailedMessage;
}
