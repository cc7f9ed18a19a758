/*
 * Exposes string resource ids under the names of the app's generated R.string fields, with one
 * public constant per resource and each set to the R field of that name. Nothing is computed here,
 * and the private constructor keeps the class from being instantiated. Some names, such as ok and
 * retry, also appear in ResString and read the same R fields there, so a string can be reached
 * through either class.
 */
package res;

import com.evrinex.bim360.docs.R;

/**
 * String resources by name. Every field names the app's generated R field of the same name.
 */
public final class Strings {

    private Strings() {
    }

    public static final int access_error_message = R.string.access_error_message;

    public static final int attachmentsCount = R.string.attachmentsCount;

    public static final int cancel = R.string.cancel;

    /**
     * cancel_download comes with two message resources, one named for a download in progress and
     * one for a waiting download. Each is its own id, so the caller picks the text for each case
     * by which constant it passes.
     */
    public static final int cancel_download = R.string.cancel_download;

    public static final int cancel_download_in_progress_message = R.string.cancel_download_in_progress_message;

    public static final int cancel_download_waiting_message = R.string.cancel_download_waiting_message;

    public static final int created_by_label = R.string.created_by_label;

    public static final int daily_logs_date = R.string.daily_logs_date;

    public static final int deleteConfirmMessage = R.string.deleteConfirmMessage;

    /**
     * The delete markup dialog has its confirm label, message and title as three separate
     * resources.
     */
    public static final int delete_markup_dialog_confirm = R.string.delete_markup_dialog_confirm;

    public static final int delete_markup_dialog_message = R.string.delete_markup_dialog_message;

    public static final int delete_markup_dialog_title = R.string.delete_markup_dialog_title;

    public static final int due_date = R.string.due_date;

    public static final int errorTitle = R.string.errorTitle;

    public static final int loading = R.string.loading;

    public static final int keep_download = R.string.keep_download;

    public static final int markup_count_title = R.string.markup_count_title;

    public static final int markup_details_format = R.string.markup_details_format;

    /**
     * The measure constants form sets by tool. Angle, area and distance each have a start
     * instruction, an init message, a success message and a tooltip option, while calibration has
     * only the start instruction and the tooltip option in this class.
     */
    public static final int measure_instruction_start_angle = R.string.measure_instruction_start_angle;

    public static final int measure_instruction_start_area = R.string.measure_instruction_start_area;

    public static final int measure_instruction_start_calibration = R.string.measure_instruction_start_calibration;

    public static final int measure_instruction_start_distance = R.string.measure_instruction_start_distance;

    public static final int measure_msg_init_angle = R.string.measure_msg_init_angle;

    public static final int measure_msg_init_area = R.string.measure_msg_init_area;

    public static final int measure_msg_init_distance = R.string.measure_msg_init_distance;

    public static final int measure_msg_success_angle = R.string.measure_msg_success_angle;

    public static final int measure_msg_success_area = R.string.measure_msg_success_area;

    public static final int measure_msg_success_distance = R.string.measure_msg_success_distance;

    public static final int measure_tooltip_option_angle = R.string.measure_tooltip_option_angle;

    public static final int measure_tooltip_option_area = R.string.measure_tooltip_option_area;

    public static final int measure_tooltip_option_calibration = R.string.measure_tooltip_option_calibration;

    public static final int measure_tooltip_option_distance = R.string.measure_tooltip_option_distance;

    public static final int measurement_precision = R.string.measurement_precision;

    public static final int measurement_unit_name_plural = R.string.measurement_unit_name_plural;

    public static final int noAttachments = R.string.noAttachments;

    public static final int noPermissionMessage = R.string.noPermissionMessage;

    public static final int noPermissionTitle = R.string.noPermissionTitle;

    public static final int no_date_selected = R.string.no_date_selected;

    public static final int ok = R.string.ok;

    /**
     * The project sync dialog has separate title, message and button resources. Retry has a title,
     * a message and the plain label, while refresh has only the label and a title.
     */
    public static final int projectSyncDialogButton = R.string.projectSyncDialogButton;

    public static final int projectSyncDialogMessage = R.string.projectSyncDialogMessage;

    public static final int projectSyncDialogTitle = R.string.projectSyncDialogTitle;

    public static final int refresh = R.string.refresh;

    public static final int refreshTitle = R.string.refreshTitle;

    public static final int retry = R.string.retry;

    public static final int retryMessage = R.string.retryMessage;

    public static final int retryTitle = R.string.retryTitle;

    public static final int scheduled_date = R.string.scheduled_date;

    public static final int textbubble_title_measurement = R.string.textbubble_title_measurement;
}
