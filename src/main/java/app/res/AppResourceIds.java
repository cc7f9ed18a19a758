/*
 * Gathers integer resource ids from the app's generated R class into static holder classes by
 * resource kind: layouts, view ids, error-metadata strings, three icons and one colour, with
 * titles, markup strings and two drawables at the top level. Callers read a field and hand the id
 * to a platform lookup such as getString, LayoutInflater.inflate or findViewById, which resolves
 * it against the current configuration; nothing here loads a resource. The nested BuildFlags
 * differs by holding a boolean copied from the top-level app.res.BuildFlags rather than an id. No
 * class here holds state beyond its constants.
 */
package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Resource ids by name, grouped by the kind of resource, as the view bindings, adapters and
 * screens read them. Every field names the app's generated R field of the same name.
 */
public final class AppResourceIds {

    /**
     * The private constructor keeps the holder from being instantiated; each member is static, and
     * the nested classes are static too, so none of them needs an outer instance.
     */
    private AppResourceIds() {
    }

    /**
     * The title ids here and the markup and unsaved-changes ids below are R.string ids that
     * getString resolves for the current locale. Each one is a plain int that the compiler cannot
     * tell apart from any other resource id.
     */
    public static final int ARCHIVE_TITLE = R.string.ARCHIVE_TITLE;

    public static final int DELETE_TITLE = R.string.DELETE_TITLE;

    public static final int DUPLICATE_TITLE = R.string.DUPLICATE_TITLE;

    public static final int EDIT_TITLE = R.string.EDIT_TITLE;

    /**
     * EMPTY_STATE_FILE and EMPTY_STATE_LINK come from R.drawable, not R.string like the fields
     * around them, so they belong in a drawable lookup such as setImageResource or
     * ContextCompat.getDrawable, not getString.
     */
    public static final int EMPTY_STATE_FILE = R.drawable.EMPTY_STATE_FILE;

    public static final int EMPTY_STATE_LINK = R.drawable.EMPTY_STATE_LINK;

    /**
     * Each field keeps its R field's spelling, upper case or camelCase alike; renaming the string
     * in the resource files removes the R field, and this line then fails to compile until it is
     * renamed too.
     */
    public static final int MARKUP_SYNC_ERROR = R.string.MARKUP_SYNC_ERROR;

    public static final int PUBLISH_TITLE = R.string.PUBLISH_TITLE;

    /**
     * discardMarkupButton, discardMarkupMessage and discardMarkupTitle are three separate strings,
     * as are the three unsavedChanges ids. When a translation lacks one of them, the platform uses
     * that string's default-locale value rather than another id's text.
     */
    public static final int discardMarkupButton = R.string.discardMarkupButton;

    public static final int discardMarkupMessage = R.string.discardMarkupMessage;

    public static final int discardMarkupTitle = R.string.discardMarkupTitle;

    public static final int savingMarkupMessage = R.string.savingMarkupMessage;

    public static final int unsavedChangesCancel = R.string.unsavedChangesCancel;

    public static final int unsavedChangesConfirm = R.string.unsavedChangesConfirm;

    public static final int unsavedChangesMessage = R.string.unsavedChangesMessage;

    /**
     * Switches fixed when the app is built (see app.res.BuildFlags).
     */
    public static final class BuildFlags {

        /**
         * Like the outer holder, this one cannot be instantiated and only carries a constant.
         */
        private BuildFlags() {
        }

        /**
         * Inside this nested class the simple name BuildFlags means the class itself, which is why
         * the top-level flag is written with its package; a bare BuildFlags.LOGGING_ENABLED would
         * point this field at itself. The right side is a constant, false, so this field is a
         * compile-time constant too: javac copies the value into each class that reads it, and
         * those classes keep the old value until they are recompiled after the top-level flag
         * changes.
         */
        public static final boolean LOGGING_ENABLED = app.res.BuildFlags.LOGGING_ENABLED;
    }

    /**
     * Layouts the view bindings inflate.
     */
    public static final class LayoutIds {

        private LayoutIds() {
        }

        public static final int app_bar_toolbar_layout = R.layout.app_bar_toolbar_layout;

        public static final int assignee_item_layout = R.layout.assignee_item_layout;

        public static final int cardSection = R.layout.cardSection;

        public static final int card_item_layout = R.layout.card_item_layout;

        public static final int choice_list_layout = R.layout.choice_list_layout;

        public static final int constraint_card_layout = R.layout.constraint_card_layout;

        public static final int coordinator_layout = R.layout.coordinator_layout;

        public static final int custom_header_layout = R.layout.custom_header_layout;

        public static final int date_layout = R.layout.date_layout;

        public static final int drawer_layout = R.layout.drawer_layout;

        public static final int fragment_sidebar = R.layout.fragment_sidebar;

        public static final int frame_message_layout = R.layout.frame_message_layout;

        public static final int item_level_signature_layout = R.layout.item_level_signature_layout;

        public static final int linear_row_layout = R.layout.linear_row_layout;

        /**
         * mainScreen, multipleListLayout and singleListLayout are camelCase because an R.layout
         * field always takes the exact name of its layout file.
         */
        public static final int mainScreen = R.layout.mainScreen;

        public static final int multipleListLayout = R.layout.multipleListLayout;

        public static final int plain_text_editor_layout = R.layout.plain_text_editor_layout;

        public static final int positive_negative_layout = R.layout.positive_negative_layout;

        public static final int recyclerPanel = R.layout.recyclerPanel;

        /**
         * recycler_list_layout, recycler_list_frame and recycler_view_layout are three distinct
         * layouts whose views come from their own XML; before swapping one for another, check that
         * each ResourceIds lookup used with it exists in the new layout.
         */
        public static final int recycler_list_layout = R.layout.recycler_list_layout;

        public static final int recycler_list_frame = R.layout.recycler_list_frame;

        public static final int recycler_view_layout = R.layout.recycler_view_layout;

        public static final int refresh_list_layout = R.layout.refresh_list_layout;

        public static final int row_layout = R.layout.row_layout;

        public static final int section_assignee_layout = R.layout.section_assignee_layout;

        public static final int section_layout = R.layout.section_layout;

        public static final int signature_item_layout = R.layout.signature_item_layout;

        public static final int simple_text_layout = R.layout.simple_text_layout;

        public static final int singleListLayout = R.layout.singleListLayout;

        public static final int swipe_refresh_layout = R.layout.swipe_refresh_layout;

        public static final int text_input_layout = R.layout.text_input_layout;

        public static final int text_layout = R.layout.text_layout;

        public static final int titled_container_layout = R.layout.titled_container_layout;

        public static final int toolbar_fab_layout = R.layout.toolbar_fab_layout;
    }

    /**
     * View ids the view bindings look up.
     */
    public static final class ResourceIds {

        /**
         * findViewById matches these ids against whatever hierarchy was inflated and returns null
         * when an id is absent, so an id only works with a layout whose XML declares it; the same
         * id may appear in several layouts.
         */
        private ResourceIds() {
        }

        public static final int add_button = R.id.add_button;

        /**
         * appBar and app_bar are distinct R.id fields, as are navigationView and navigation_view.
         * They are not aliases, so a lookup with one never finds a view declared with the other.
         */
        public static final int appBar = R.id.appBar;

        public static final int app_bar = R.id.app_bar;

        public static final int app_bar_content = R.id.app_bar_content;

        public static final int bannerRow = R.id.bannerRow;

        public static final int bottomBar = R.id.bottomBar;

        public static final int cardContainer = R.id.cardContainer;

        public static final int cardDetails = R.id.cardDetails;

        public static final int cardFooter = R.id.cardFooter;

        public static final int cardHeader = R.id.cardHeader;

        public static final int card_background = R.id.card_background;

        public static final int card_badge = R.id.card_badge;

        public static final int card_divider = R.id.card_divider;

        public static final int card_icon = R.id.card_icon;

        public static final int card_subtitle = R.id.card_subtitle;

        public static final int card_title = R.id.card_title;

        public static final int checkable_check_box = R.id.checkable_check_box;

        public static final int checkable_container = R.id.checkable_container;

        public static final int checkable_subtitle = R.id.checkable_subtitle;

        public static final int checkable_title = R.id.checkable_title;

        public static final int contentSection = R.id.contentSection;

        public static final int coordinator = R.id.coordinator;

        public static final int detailCaption = R.id.detailCaption;

        public static final int detailSubtitle = R.id.detailSubtitle;

        public static final int detailTitle = R.id.detailTitle;

        public static final int detailValue = R.id.detailValue;

        public static final int detail_text = R.id.detail_text;

        public static final int details_attachments_section = R.id.details_attachments_section;

        public static final int details_container = R.id.details_container;

        public static final int details_date = R.id.details_date;

        public static final int details_header_section = R.id.details_header_section;

        public static final int details_name = R.id.details_name;

        public static final int details_note = R.id.details_note;

        public static final int details_signature_section = R.id.details_signature_section;

        public static final int details_status = R.id.details_status;

        public static final int divider = R.id.divider;

        public static final int drawer = R.id.drawer;

        public static final int drawer_frame = R.id.drawer_frame;

        public static final int drawer_header = R.id.drawer_header;

        public static final int editor_action_button = R.id.editor_action_button;

        public static final int editor_close_button = R.id.editor_close_button;

        public static final int editor_container = R.id.editor_container;

        public static final int editor_divider = R.id.editor_divider;

        /**
         * editor_first_image, editor_second_image and editor_third_image are independent generated
         * ids, as are firstIcon, secondIcon and thirdIcon below; a loop has to list them rather
         * than step from the first by adding to its value.
         */
        public static final int editor_first_image = R.id.editor_first_image;

        public static final int editor_inner_layout = R.id.editor_inner_layout;

        public static final int editor_second_image = R.id.editor_second_image;

        public static final int editor_text = R.id.editor_text;

        public static final int editor_third_image = R.id.editor_third_image;

        public static final int fab_container = R.id.fab_container;

        public static final int firstIcon = R.id.firstIcon;

        public static final int formActionIcon = R.id.formActionIcon;

        public static final int formFooterRow = R.id.formFooterRow;

        public static final int formHeaderRow = R.id.formHeaderRow;

        public static final int formInput = R.id.formInput;

        public static final int formInputRow = R.id.formInputRow;

        public static final int formLabel = R.id.formLabel;

        public static final int formSpacer = R.id.formSpacer;

        public static final int formSubtitle = R.id.formSubtitle;

        public static final int formTitle = R.id.formTitle;

        public static final int header_icon = R.id.header_icon;

        public static final int image_view = R.id.image_view;

        public static final int item_subtitle = R.id.item_subtitle;

        public static final int mainContent = R.id.mainContent;

        public static final int navContainer = R.id.navContainer;

        public static final int navigationView = R.id.navigationView;

        public static final int navigation_view = R.id.navigation_view;

        public static final int overlay = R.id.overlay;

        public static final int panelEmptyText = R.id.panelEmptyText;

        public static final int panelList = R.id.panelList;

        public static final int panelSecondEmptyText = R.id.panelSecondEmptyText;

        public static final int panelSecondList = R.id.panelSecondList;

        public static final int progress_bar = R.id.progress_bar;

        public static final int recycler_empty_state = R.id.recycler_empty_state;

        public static final int recycler_list = R.id.recycler_list;

        public static final int rowLabel = R.id.rowLabel;

        public static final int row_icon = R.id.row_icon;

        public static final int row_subtitle = R.id.row_subtitle;

        public static final int row_title = R.id.row_title;

        public static final int search_container = R.id.search_container;

        public static final int search_icon = R.id.search_icon;

        public static final int search_label = R.id.search_label;

        public static final int search_layout = R.id.search_layout;

        public static final int search_view = R.id.search_view;

        public static final int secondIcon = R.id.secondIcon;

        public static final int secondaryContent = R.id.secondaryContent;

        public static final int sideSection = R.id.sideSection;

        public static final int signature_content = R.id.signature_content;

        public static final int signature_coordinator = R.id.signature_coordinator;

        public static final int signature_pad = R.id.signature_pad;

        public static final int signature_title = R.id.signature_title;

        public static final int signature_toolbar = R.id.signature_toolbar;

        public static final int singleIcon = R.id.singleIcon;

        /**
         * swipe_refresh, swipe_refresh_content and swipe_refresh_toolbar are separate from
         * IdResources.swipeRefreshLayout, which is another R.id field; a view declared with one of
         * these ids is not found by a lookup with the other.
         */
        public static final int swipe_refresh = R.id.swipe_refresh;

        public static final int swipe_refresh_content = R.id.swipe_refresh_content;

        public static final int swipe_refresh_toolbar = R.id.swipe_refresh_toolbar;

        public static final int tabs = R.id.tabs;

        public static final int text_title = R.id.text_title;

        public static final int thirdIcon = R.id.thirdIcon;

        public static final int titled_header = R.id.titled_header;

        public static final int toolbar = R.id.toolbar;

        public static final int toolbarPanel = R.id.toolbarPanel;

        public static final int view_pager = R.id.view_pager;

        public static final int viewerSection = R.id.viewerSection;
    }

    /**
     * Strings of the error report metadata.
     */
    public static final class ResourceIds2 {

        /**
         * These are label strings for an error report's metadata. Like every string id here, each
         * is resolved with getString and holds no request or response data itself.
         */
        private ResourceIds2() {
        }

        public static final int error_metadata_localized_status_code = R.string.error_metadata_localized_status_code;

        public static final int error_metadata_method = R.string.error_metadata_method;

        public static final int error_metadata_request_body = R.string.error_metadata_request_body;

        public static final int error_metadata_request_headers = R.string.error_metadata_request_headers;

        public static final int error_metadata_response_body = R.string.error_metadata_response_body;

        public static final int error_metadata_response_headers = R.string.error_metadata_response_headers;

        public static final int error_metadata_section = R.string.error_metadata_section;

        public static final int error_metadata_status_code = R.string.error_metadata_status_code;

        public static final int error_metadata_url = R.string.error_metadata_url;
    }

    /**
     * Drawables of the assignee type icons.
     */
    public static final class DrawableResources {

        /**
         * Within AppResourceIds this nested class hides the top-level app.res.DrawableResources of
         * the same simple name. Both read R.drawable.companyIcon, roleIcon and userIcon, so these
         * three ids are equal through either class, but only the top-level class has the other
         * drawables.
         */
        private DrawableResources() {
        }

        public static final int companyIcon = R.drawable.companyIcon;

        public static final int roleIcon = R.drawable.roleIcon;

        public static final int userIcon = R.drawable.userIcon;
    }

    /**
     * Colours.
     */
    public static final class R_color {

        /**
         * avatarBackground is a colour id, not a colour: resolve it with ContextCompat.getColor
         * before use, because a method that takes an ARGB int, such as setBackgroundColor, would
         * paint the id's own bits as a colour.
         */
        private R_color() {
        }

        public static final int avatarBackground = R.color.avatarBackground;
    }
}
