/*
 * Holds each view id from the app's generated R.id under the same name. Each field copies one R.id
 * value and adds no lookup or check. Removing or renaming an id in the resources stops this class
 * from compiling, so its list must follow the resource names.
 */
package res;

import com.evrinex.bim360.docs.R;

/**
 * View ids by name. Every field names the app's generated R field of the same name.
 */
public final class Ids {

    /**
     * The class holds only static fields, so nothing creates an instance.
     */
    private Ids() {
    }

    /**
     * Field names keep the resource spelling exactly, whether camelCase or snake_case, so this
     * field is R.id.actionChangeFormatGrid. Renaming one side without the other breaks the build.
     */
    public static final int actionChangeFormatGrid = R.id.actionChangeFormatGrid;

    public static final int actionChangeFormatList = R.id.actionChangeFormatList;

    public static final int actionLocation = R.id.actionLocation;

    public static final int actionSearch = R.id.actionSearch;

    public static final int actionSortType = R.id.actionSortType;

    public static final int actionViewFormat = R.id.actionViewFormat;

    /**
     * From here on, the names are in snake_case because the ids are declared that way in the
     * resources. The mix of styles follows the resources, not a choice made in this class.
     */
    public static final int action_button = R.id.action_button;

    public static final int action_icon = R.id.action_icon;

    public static final int actions_container = R.id.actions_container;

    public static final int add_divider = R.id.add_divider;

    public static final int add_photo = R.id.add_photo;

    public static final int add_photo_divider = R.id.add_photo_divider;

    public static final int add_photo_footer_divider = R.id.add_photo_footer_divider;

    public static final int add_photo_title = R.id.add_photo_title;

    /**
     * The answer_* ids are separate resource names, and the resource compiler gives each id name
     * in R.id its own integer. Comparing view.getId() with these fields therefore tells them
     * apart.
     */
    public static final int answer_box = R.id.answer_box;

    public static final int answer_checkbox_divider = R.id.answer_checkbox_divider;

    public static final int answer_comments_divider = R.id.answer_comments_divider;

    public static final int answer_container = R.id.answer_container;

    public static final int answer_divider = R.id.answer_divider;

    public static final int answer_footer = R.id.answer_footer;

    public static final int answer_icon = R.id.answer_icon;

    public static final int answer_input = R.id.answer_input;

    public static final int answer_issue_divider = R.id.answer_issue_divider;

    public static final int answer_label = R.id.answer_label;

    public static final int answer_layout = R.id.answer_layout;

    public static final int answer_photo_divider = R.id.answer_photo_divider;

    public static final int answer_status_text = R.id.answer_status_text;

    public static final int assignee_company = R.id.assignee_company;

    public static final int assignee_container = R.id.assignee_container;

    public static final int assignee_name = R.id.assignee_name;

    public static final int attach_button = R.id.attach_button;

    public static final int attachment_divider = R.id.attachment_divider;

    public static final int attachment_file_list = R.id.attachment_file_list;

    public static final int attachments_container = R.id.attachments_container;

    /**
     * An id declared in several layouts gets a single R.id entry, so this field has one value
     * wherever the id is used. findViewById with it returns the first match in the view tree it
     * searches.
     */
    public static final int bottom_spacer = R.id.bottom_spacer;

    public static final int checkbox = R.id.checkbox;

    public static final int checkbox_container = R.id.checkbox_container;

    public static final int checkbox_divider = R.id.checkbox_divider;

    public static final int comments_container = R.id.comments_container;

    public static final int comments_divider = R.id.comments_divider;

    public static final int comments_label = R.id.comments_label;

    public static final int company_text = R.id.company_text;

    public static final int complete_button = R.id.complete_button;

    public static final int completed_icon = R.id.completed_icon;

    public static final int container_icon = R.id.container_icon;

    public static final int contentLayout = R.id.contentLayout;

    public static final int contentfield = R.id.contentfield;

    public static final int date_time_value = R.id.date_time_value;

    public static final int default_profile_image = R.id.default_profile_image;

    public static final int description_divider = R.id.description_divider;

    public static final int description_text = R.id.description_text;

    public static final int detailsRow = R.id.detailsRow;

    /**
     * divider and the divider_* ids below are distinct resource names, so each has its own value
     * even though the names look alike.
     */
    public static final int divider = R.id.divider;

    public static final int divider_answer = R.id.divider_answer;

    public static final int divider_footer = R.id.divider_footer;

    public static final int divider_icon = R.id.divider_icon;

    public static final int divider_signature = R.id.divider_signature;

    public static final int divider_top = R.id.divider_top;

    public static final int document_button = R.id.document_button;

    public static final int editButton = R.id.editButton;

    public static final int edit_icon = R.id.edit_icon;

    public static final int error_icon = R.id.error_icon;

    public static final int error_message_text = R.id.error_message_text;

    public static final int error_text = R.id.error_text;

    public static final int file_label = R.id.file_label;

    public static final int first_issue_container = R.id.first_issue_container;

    public static final int first_issue_view = R.id.first_issue_view;

    public static final int footer_view = R.id.footer_view;

    public static final int fragment_host = R.id.fragment_host;

    public static final int graphic_image = R.id.graphic_image;

    public static final int header_row = R.id.header_row;

    public static final int helper_text = R.id.helper_text;

    public static final int hint_second_text = R.id.hint_second_text;

    public static final int hint_text = R.id.hint_text;

    public static final int input_error_icon = R.id.input_error_icon;

    public static final int input_layout = R.id.input_layout;

    public static final int instructions_label = R.id.instructions_label;

    public static final int instructions_text = R.id.instructions_text;

    public static final int instructions_view = R.id.instructions_view;

    public static final int issue_bottom_separator = R.id.issue_bottom_separator;

    public static final int issue_button = R.id.issue_button;

    public static final int issue_container = R.id.issue_container;

    public static final int issue_date = R.id.issue_date;

    public static final int issue_divider = R.id.issue_divider;

    public static final int issue_icon = R.id.issue_icon;

    public static final int issue_label = R.id.issue_label;

    public static final int issue_status_icon = R.id.issue_status_icon;

    public static final int issue_subtitle = R.id.issue_subtitle;

    public static final int issue_title = R.id.issue_title;

    public static final int item_add_count_label = R.id.item_add_count_label;

    public static final int item_add_divider = R.id.item_add_divider;

    public static final int item_add_view = R.id.item_add_view;

    public static final int item_count_label = R.id.item_count_label;

    public static final int item_footer_divider = R.id.item_footer_divider;

    public static final int item_footer_spacer = R.id.item_footer_spacer;

    /**
     * item_group is an R.id name like the rest. The constant holds whatever id the resources
     * declare under that name, whatever kind of view carries it.
     */
    public static final int item_group = R.id.item_group;

    public static final int markup_menu_delete = R.id.markup_menu_delete;

    public static final int markup_menu_edit = R.id.markup_menu_edit;

    public static final int missing_graphic_view = R.id.missing_graphic_view;

    public static final int more_issues_text = R.id.more_issues_text;

    public static final int more_issues_view = R.id.more_issues_view;

    public static final int name_text = R.id.name_text;

    public static final int negative_button = R.id.negative_button;

    public static final int no_assignee_text = R.id.no_assignee_text;

    public static final int not_applicable_button = R.id.not_applicable_button;

    public static final int not_applicable_indicator = R.id.not_applicable_indicator;

    public static final int note_button = R.id.note_button;

    public static final int note_container = R.id.note_container;

    public static final int note_divider = R.id.note_divider;

    public static final int note_error_icon = R.id.note_error_icon;

    public static final int note_text = R.id.note_text;

    /**
     * Short names such as number, title and separator are plain R.id names too. Nothing here
     * narrows them to one layout.
     */
    public static final int number = R.id.number;

    public static final int offline_icon = R.id.offline_icon;

    public static final int offline_view = R.id.offline_view;

    public static final int options_container = R.id.options_container;

    public static final int photoButton = R.id.photoButton;

    public static final int photo_container_divider = R.id.photo_container_divider;

    public static final int photo_divider = R.id.photo_divider;

    public static final int photo_error_icon = R.id.photo_error_icon;

    public static final int photo_view = R.id.photo_view;

    public static final int positive_button = R.id.positive_button;

    public static final int positive_indicator = R.id.positive_indicator;

    public static final int primary_action_button = R.id.primary_action_button;

    public static final int profile_image = R.id.profile_image;

    public static final int progressText = R.id.progressText;

    public static final int required_by_summary = R.id.required_by_summary;

    public static final int required_by_text = R.id.required_by_text;

    public static final int reset_icon = R.id.reset_icon;

    public static final int retry_layout = R.id.retry_layout;

    public static final int row_background = R.id.row_background;

    public static final int row_issue_container = R.id.row_issue_container;

    public static final int second_issue_view = R.id.second_issue_view;

    public static final int secondary_action_button = R.id.secondary_action_button;

    public static final int section_bottom_divider = R.id.section_bottom_divider;

    public static final int section_count_label = R.id.section_count_label;

    public static final int section_divider = R.id.section_divider;

    public static final int section_divider_top = R.id.section_divider_top;

    public static final int section_footer = R.id.section_footer;

    public static final int section_footer_container = R.id.section_footer_container;

    public static final int section_footer_divider = R.id.section_footer_divider;

    public static final int section_header = R.id.section_header;

    public static final int section_items_container = R.id.section_items_container;

    public static final int section_status_text = R.id.section_status_text;

    public static final int section_status_view = R.id.section_status_view;

    public static final int section_title = R.id.section_title;

    public static final int separator = R.id.separator;

    public static final int side_menu_button_divider = R.id.side_menu_button_divider;

    public static final int signature_checklist_title = R.id.signature_checklist_title;

    public static final int signature_divider = R.id.signature_divider;

    public static final int signature_name_value = R.id.signature_name_value;

    public static final int signature_view_msg_container = R.id.signature_view_msg_container;

    public static final int signed_by_text = R.id.signed_by_text;

    public static final int signed_group = R.id.signed_group;

    public static final int spacer = R.id.spacer;

    public static final int status_button = R.id.status_button;

    public static final int status_text = R.id.status_text;

    public static final int subtitleView = R.id.subtitleView;

    public static final int subtitle_text = R.id.subtitle_text;

    /**
     * title and title_text are two different ids with different values, so code that finds one
     * will not find the other.
     */
    public static final int title = R.id.title;

    public static final int title_text = R.id.title_text;

    public static final int unsigned_group = R.id.unsigned_group;

    public static final int value_text = R.id.value_text;

    public static final int warning_text = R.id.warning_text;

    /**
     * These two stand after the alphabetical run. Field order has no effect on any value.
     */
    public static final int highlight_center = R.id.highlight_center;

    public static final int stroke = R.id.stroke;
}
