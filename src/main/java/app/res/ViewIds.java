/*
 * Gives each view id of the generated R class a plain Java name in app.res, so code can name ids
 * through this class. The values are ids, not views: callers pass them to findViewById or similar
 * lookups, which search the current hierarchy. Android assigns one id value per name, so an id
 * such as container or title matches whichever view in the inflated layout carries that name, and
 * the first match found is returned. If a layout id is renamed or removed, its R field disappears
 * and this class stops compiling.
 */
package app.res;

import com.evrinex.bim360.docs.R;

/**
 * View ids by name, as the screens, view holders and adapters look their views up. Every field
 * names the app's generated R id of the same name.
 */
public final class ViewIds {

    /**
     * Private, so the class only serves as a holder of constants.
     */
    private ViewIds() {
    }

    /**
     * Ids declared on menu items also live in R.id, so a name here can stand for a menu item as
     * well as a view.
     */
    public static final int action_search = R.id.action_search;

    public static final int appbar = R.id.appbar;

    public static final int assignToContainer = R.id.assignToContainer;

    public static final int assignToText = R.id.assignToText;

    public static final int assigned_to = R.id.assigned_to;

    public static final int assigned_to_container = R.id.assigned_to_container;

    public static final int assigneeView = R.id.assigneeView;

    public static final int assignee_sync_failed_message = R.id.assignee_sync_failed_message;

    public static final int bannerView = R.id.bannerView;

    public static final int breadcrumb_scroll_view = R.id.breadcrumb_scroll_view;

    public static final int btn_retry = R.id.btn_retry;

    public static final int category_name = R.id.category_name;

    public static final int chars_count = R.id.chars_count;

    public static final int checklist_add_documents_text = R.id.checklist_add_documents_text;

    public static final int checklist_documents_link = R.id.checklist_documents_link;

    public static final int checklist_documents_link_text = R.id.checklist_documents_link_text;

    public static final int checklist_download = R.id.checklist_download;

    public static final int checklist_list_progress = R.id.checklist_list_progress;

    public static final int checklist_remove_from_device = R.id.checklist_remove_from_device;

    public static final int checklist_select = R.id.checklist_select;

    public static final int clearButton = R.id.clearButton;

    public static final int clear_selection = R.id.clear_selection;

    public static final int coReviewersButton = R.id.coReviewersButton;

    public static final int coReviewersContainer = R.id.coReviewersContainer;

    public static final int coReviewersTV = R.id.coReviewersTV;

    public static final int completed_sections_indicator = R.id.completed_sections_indicator;

    /**
     * Every layout that uses the name container shares this one value, so a lookup finds whichever
     * such view comes first in the searched hierarchy.
     */
    public static final int container = R.id.container;

    public static final int countText = R.id.countText;

    public static final int create_issue_button = R.id.create_issue_button;

    public static final int created = R.id.created;

    public static final int created_on_date = R.id.created_on_date;

    public static final int details_card_container = R.id.details_card_container;

    public static final int details_container = R.id.details_container;

    public static final int distributionListButton = R.id.distributionListButton;

    public static final int distributionListContainer = R.id.distributionListContainer;

    public static final int distributionListTV = R.id.distributionListTV;

    public static final int documentContainer = R.id.documentContainer;

    public static final int documentNameTV = R.id.documentNameTV;

    public static final int documentVersionTV = R.id.documentVersionTV;

    public static final int drawer_layout = R.id.drawer_layout;

    public static final int dueDateContainer = R.id.dueDateContainer;

    public static final int dueDateIcon = R.id.dueDateIcon;

    public static final int dueDateText = R.id.dueDateText;

    public static final int dueDateView = R.id.dueDateView;

    public static final int editAssignToBtn = R.id.editAssignToBtn;

    public static final int editDueDateBtn = R.id.editDueDateBtn;

    public static final int editOfficialResponseBtn = R.id.editOfficialResponseBtn;

    public static final int editQuestionBtn = R.id.editQuestionBtn;

    public static final int editTitleBtn = R.id.editTitleBtn;

    public static final int edit_assigned_to = R.id.edit_assigned_to;

    public static final int edit_location_btn = R.id.edit_location_btn;

    public static final int edit_schedule_date = R.id.edit_schedule_date;

    /**
     * emptyTitle and the empty_state_ ids below are separate values, so a lookup finds a view only
     * under the exact name its layout declares.
     */
    public static final int emptyTitle = R.id.emptyTitle;

    public static final int empty_state_filter_reset_btn = R.id.empty_state_filter_reset_btn;

    public static final int empty_state_filters_view = R.id.empty_state_filters_view;

    public static final int empty_state_container = R.id.empty_state_container;

    public static final int empty_state_image = R.id.empty_state_image;

    public static final int empty_state_text = R.id.empty_state_text;

    public static final int empty_state_text_body = R.id.empty_state_text_body;

    public static final int empty_state_view = R.id.empty_state_view;

    public static final int filterButton = R.id.filterButton;

    public static final int filter_check = R.id.filter_check;

    public static final int filter_linear_layout = R.id.filter_linear_layout;

    public static final int filter_selection = R.id.filter_selection;

    public static final int filters_header = R.id.filters_header;

    public static final int full_screen_fragment = R.id.full_screen_fragment;

    public static final int galleryBtn = R.id.galleryBtn;

    public static final int hasPhotosContainer = R.id.hasPhotosContainer;

    public static final int headerLayout = R.id.headerLayout;

    public static final int iconView = R.id.iconView;

    public static final int instructions = R.id.instructions;

    public static final int instructions_container = R.id.instructions_container;

    public static final int itemContainer = R.id.itemContainer;

    public static final int item_details_empty_state = R.id.item_details_empty_state;

    public static final int item_fragment_container = R.id.item_fragment_container;

    public static final int item_not_synced_message = R.id.item_not_synced_message;

    public static final int item_sync_failed_action_icon = R.id.item_sync_failed_action_icon;

    /**
     * This is one of several sync-failed message ids, alongside assignee_, location_,
     * schedule_date_ and plain syncFailedMessage. Each has its own value, so a view is found only
     * by the id its layout declares.
     */
    public static final int item_sync_failed_message = R.id.item_sync_failed_message;

    public static final int lineSeparator = R.id.lineSeparator;

    public static final int list_container = R.id.list_container;

    public static final int ll_filter_search_view = R.id.ll_filter_search_view;

    public static final int location = R.id.location;

    public static final int locationButton = R.id.locationButton;

    /**
     * This id is separate from location_container further down, and the two are not
     * interchangeable. A lookup with the name a layout does not declare returns null.
     */
    public static final int locationContainer = R.id.locationContainer;

    public static final int locationTV = R.id.locationTV;

    public static final int locationText = R.id.locationText;

    public static final int locationView = R.id.locationView;

    public static final int location_container = R.id.location_container;

    public static final int location_sync_failed_message = R.id.location_sync_failed_message;

    public static final int main_content = R.id.main_content;

    public static final int main_page_fragment_container = R.id.main_page_fragment_container;

    public static final int max_chars_error = R.id.max_chars_error;

    public static final int max_chars_error_txt = R.id.max_chars_error_txt;

    /**
     * The menu_item_ and menu_part_ ids share the R.id space with view ids, so each name maps to
     * one value whether it is declared in a layout or a menu.
     */
    public static final int menu_item_delete_text = R.id.menu_item_delete_text;

    public static final int menu_part_deselect = R.id.menu_part_deselect;

    public static final int menu_part_properties = R.id.menu_part_properties;

    public static final int menu_part_select = R.id.menu_part_select;

    /**
     * The nav_ ids, nav_view among them, are plain R.id values like the rest. One name gives the
     * same value in every layout or menu that declares it.
     */
    public static final int nav_checklists = R.id.nav_checklists;

    public static final int nav_daily_logs = R.id.nav_daily_logs;

    public static final int nav_debug = R.id.nav_debug;

    public static final int nav_downloads = R.id.nav_downloads;

    public static final int nav_project_field_issues = R.id.nav_project_field_issues;

    public static final int nav_project_rfis = R.id.nav_project_rfis;

    public static final int nav_settings = R.id.nav_settings;

    public static final int nav_sign_out = R.id.nav_sign_out;

    public static final int nav_storage_navigation = R.id.nav_storage_navigation;

    public static final int nav_submittals = R.id.nav_submittals;

    public static final int nav_sync = R.id.nav_sync;

    public static final int nav_view = R.id.nav_view;

    public static final int noPhotosContainer = R.id.noPhotosContainer;

    public static final int notSyncedMessage = R.id.notSyncedMessage;

    public static final int officialResponseContainer = R.id.officialResponseContainer;

    public static final int officialResponseText = R.id.officialResponseText;

    public static final int offline_state_view = R.id.offline_state_view;

    public static final int part_item = R.id.part_item;

    public static final int part_menu = R.id.part_menu;

    public static final int part_name = R.id.part_name;

    public static final int part_navigation_arrow_icon = R.id.part_navigation_arrow_icon;

    public static final int photo = R.id.photo;

    public static final int photosAddBtn = R.id.photosAddBtn;

    public static final int photosContainer = R.id.photosContainer;

    public static final int photosList = R.id.photosList;

    public static final int photosTitle = R.id.photosTitle;

    /**
     * progressBar and progress_bar on the next entry are two different ids. Looking up the one a
     * layout does not use returns null instead of the progress view.
     */
    public static final int progressBar = R.id.progressBar;

    public static final int progress_bar = R.id.progress_bar;

    public static final int property_name = R.id.property_name;

    public static final int property_value = R.id.property_value;

    public static final int questionContainer = R.id.questionContainer;

    /**
     * Each read-more id here comes with a separate ...Margin id, as do read_more,
     * rfiOfficialResponseReadMore and suggestedAnswerReadMore. A layout needs both names for both
     * lookups to find views.
     */
    public static final int questionReadMore = R.id.questionReadMore;

    public static final int questionReadMoreMargin = R.id.questionReadMoreMargin;

    public static final int questionTV = R.id.questionTV;

    public static final int questionTitleTV = R.id.questionTitleTV;

    public static final int read_more = R.id.read_more;

    public static final int read_more_margin = R.id.read_more_margin;

    /**
     * recyclerView and recycler_view are distinct values. Code must use the spelling its own
     * layout declares.
     */
    public static final int recyclerView = R.id.recyclerView;

    public static final int recycler_view = R.id.recycler_view;

    public static final int refresh_view = R.id.refresh_view;

    public static final int required_error_txt = R.id.required_error_txt;

    public static final int retryProgress = R.id.retryProgress;

    public static final int rfiCreatedBy = R.id.rfiCreatedBy;

    public static final int rfiOfficialResponseReadMore = R.id.rfiOfficialResponseReadMore;

    public static final int rfiOfficialResponseReadMoreMargin = R.id.rfiOfficialResponseReadMoreMargin;

    public static final int rfiTitle = R.id.rfiTitle;

    public static final int rfiTitleContainer = R.id.rfiTitleContainer;

    public static final int schedule_date = R.id.schedule_date;

    public static final int schedule_date_container = R.id.schedule_date_container;

    public static final int schedule_date_sync_failed_message = R.id.schedule_date_sync_failed_message;

    /**
     * searchView and search_view are distinct ids, in the same way as recyclerView and
     * recycler_view.
     */
    public static final int searchView = R.id.searchView;

    public static final int search_view = R.id.search_view;

    /**
     * selectAllButton, selectAllCheckBox, select_all_checkbox and select_all_view are four
     * separate ids. The two checkbox spellings do not match each other's views.
     */
    public static final int selectAllButton = R.id.selectAllButton;

    public static final int selectAllCheckBox = R.id.selectAllCheckBox;

    public static final int select_all_checkbox = R.id.select_all_checkbox;

    public static final int select_all_view = R.id.select_all_view;

    /**
     * status, statusLabel and status_text are separate ids. The bare name status, like container,
     * is shared by every layout that declares it.
     */
    public static final int status = R.id.status;

    public static final int statusLabel = R.id.statusLabel;

    public static final int status_text = R.id.status_text;

    public static final int suggestedAnswerBtn = R.id.suggestedAnswerBtn;

    public static final int suggestedAnswerContainer = R.id.suggestedAnswerContainer;

    public static final int suggestedAnswerReadMore = R.id.suggestedAnswerReadMore;

    public static final int suggestedAnswerReadMoreMargin = R.id.suggestedAnswerReadMoreMargin;

    public static final int suggestedAnswerTV = R.id.suggestedAnswerTV;

    public static final int suggestedAnswerTitle = R.id.suggestedAnswerTitle;

    /**
     * swipeRefreshLayout and refresh_view are different names, so each is found only in layouts
     * that declare that exact id.
     */
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;

    public static final int syncErrorIcon = R.id.syncErrorIcon;

    public static final int syncErrorIndicator = R.id.syncErrorIndicator;

    public static final int syncErrorView = R.id.syncErrorView;

    public static final int syncFailedActionIcon = R.id.syncFailedActionIcon;

    public static final int syncFailedMessage = R.id.syncFailedMessage;

    public static final int syncInProgressMessage = R.id.syncInProgressMessage;

    public static final int syncStatusErrorText = R.id.syncStatusErrorText;

    public static final int syncStatusView = R.id.syncStatusView;

    public static final int tabs = R.id.tabs;

    public static final int template_type = R.id.template_type;

    public static final int text_container = R.id.text_container;

    public static final int text_header = R.id.text_header;

    /**
     * title, titleView and toolbar_title are three separate ids. A lookup with title finds the
     * first view of that name anywhere in the searched hierarchy.
     */
    public static final int title = R.id.title;

    public static final int titleView = R.id.titleView;

    public static final int toolbar = R.id.toolbar;

    public static final int toolbar_cancel = R.id.toolbar_cancel;

    public static final int toolbar_selective_sync = R.id.toolbar_selective_sync;

    public static final int toolbar_subtitle = R.id.toolbar_subtitle;

    public static final int toolbar_title = R.id.toolbar_title;

    public static final int top_modal_container = R.id.top_modal_container;

    public static final int top_modal_hook = R.id.top_modal_hook;

    public static final int tree_list_hook = R.id.tree_list_hook;

    public static final int txtValue = R.id.txtValue;

    public static final int viewpager = R.id.viewpager;
}
