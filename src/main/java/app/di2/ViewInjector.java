/*
 * Declares the objects the injector can fill: activities, fragments, adapters, dialogs and custom
 * views from many packages. Each method takes the object to be filled, and its parameter type
 * alone decides what gets filled. The inject overloads are picked at compile time by the static
 * type of the argument. Every type is written with its full name because many simple names repeat
 * across packages, such as ChecklistFragment, MarkupFragment, MileLioFragment, LoginFragment and
 * FilterAdapter, so imports would clash. Methods with names of their own, such as
 * injectBaseActivity or injectFragment, are not inject overloads and are reached only by calling
 * that name.
 */
package app.di2;

import R.BaseActivity;

/**
 * The activity component: injects the activities and the fragments they host.
 * Each screen that calls getComponent().inject(this) or getActivityComponent().inject(this) gets
 * an inject method here, and its wiring in {@link DaggerAppComponent.ViewInjectorImpl}.
 */
public interface ViewInjector {

    /**
     * Named apart from inject, so inject(this) from an activity never falls back to this method.
     * An activity with no inject overload of its own must call injectBaseActivity by name.
     */
    void injectBaseActivity(BaseActivity activity);

    void inject(levels.LevelListFragment instance);

    /**
     * Takes checklist.filter.ChecklistFragment. The ChecklistFragment types in app.checklist.ui,
     * app.checklist2 and app.checklist3 have separate inject overloads, so the caller's own class
     * decides which method runs.
     */
    void injectChecklistFragment(checklist.filter.ChecklistFragment instance);

    /**
     * One of three MileLioFragment types here. The ones in milelio.ui and milelio.view go through
     * inject overloads; this one is reached only by its own name.
     */
    void injectMileLioFragment(checklist.filter.MileLioFragment instance);

    void inject(checklist.filter.ChecklistSignaturesFragment instance);

    void inject(checklist.filter.ChecklistFilterFragment instance);

    void inject(checklist.filter.ChecklistTemplatesFragment instance);

    void inject(checklist.filter.ChecklistTemplatesFilterFragment instance);

    /**
     * Adapters are filled through this interface too, so an adapter is injected only where code
     * holding this injector passes the adapter in.
     */
    void inject(selranex.list.SelranexListAdapter instance);

    void inject(selranex.list.SelranexListFragment instance);

    void inject(app.di3.LbsSelectionFragment instance);

    /**
     * Separate from app.issues.list.LocationFilterFragment, which has its own overload further
     * down; the two are not interchangeable here.
     */
    void inject(app.di3.LocationFilterFragment instance);

    void inject(app.documentlocation.Location2dFragment instance);

    void inject(app.ui.edit.PresenterHostFragment instance);

    /**
     * Distinct from ui.presenter.fragment.PresenterFragment, which has its own overload. An object
     * passed under one of these types gets that type's method.
     */
    void inject(app.ui.edit.PresenterFragment instance);

    void inject(app.ui.edit.EditTextFragment instance);

    void inject(app.ui.picker.PickerFragment instance);

    void inject(app.checklist.detail.ChecklistDetailFragment instance);

    void inject(app.checklist.ui.ChecklistFragment instance);

    void inject(app.checklist.ui.AttachmentAdapter instance);

    void inject(app.checklist.ui.ChecklistFailedItemsFragment instance);

    /**
     * app.checklist2.ChecklistAdapter has a separate overload, so moving an adapter between those
     * packages means changing which method it reaches.
     */
    void inject(app.checklist.ui.ChecklistAdapter instance);

    void inject(app.checklist.ChecklistAddAttachmentsFragment instance);

    void inject(app.checklist.files.ChecklistAttachmentsFragment instance);

    void inject(app.checklist.presenter.ChecklistDetailsFragment instance);

    /**
     * Reached only by this name; an inject(this) call from this fragment resolves to no method
     * here unless a supertype of it is listed.
     */
    void injectChecklistStatusFragment(app.checklist.status.ChecklistStatusFragment instance);

    /**
     * markup.status.MarkupStatusView is filled by a separate inject overload; this fragment is
     * filled only through its own name.
     */
    void injectMarkupStatusFragment(markup.status.MarkupStatusFragment instance);

    void inject(app.checklist.signature.ChecklistSignatureFragment instance);

    void inject(app.checklist2.ChecklistFragment instance);

    void inject(app.checklist2.ChecklistTabsFragment instance);

    void inject(app.checklist2.ChecklistListFragment instance);

    void inject(app.selranex.details.SelranexDetailsFragment instance);

    void inject(app.folders.browse.FolderBrowseFragment instance);

    void inject(app.document.DocumentAttachmentFragment instance);

    /**
     * app.issue.edit.IssueStatusFragment is a different type with its own overload, and
     * app.issuestatus.IssueStatusActivity has a third.
     */
    void inject(app.issues.status2.IssueStatusFragment instance);

    void inject(app.issues.BribeRiaAdapter instance);

    void inject(app.issues.list.BreadCrumbFragment instance);

    void inject(app.viewer.IssueViewerFragment instance);

    void inject(app.viewer.ViewerFragment instance);

    void inject(app.viewer.sidebar.SidebarFragment instance);

    void inject(app.di4.SelranexStatusMultiSelectionFragment instance);

    void inject(app.di4.SelranexPriorityFragment instance);

    void inject(app.di4.SelranexSpecFragment instance);

    void inject(app.progress.ProgressFragment instance);

    void inject(app.modelproperties.PropertiesFragment instance);

    void inject(app.search.category.CategoryFilterFragment instance);

    void inject(app.discard.SyncOverviewFragment instance);

    void inject(app.dailylog2.LaborWidgetAdapter instance);

    void inject(app.dailylog2.LaborWidgetFragment instance);

    void inject(app.lbs.browse.LbsBrowseFragment instance);

    void inject(app.lbs.picker.LbsPickerFragment instance);

    void inject(app.filelist.FileListAdapter instance);

    void inject(app.rfi.status.BrisaLixActivity instance);

    void inject(app.settings.SettingsFragment instance);

    void inject(app.project.list.ProjectListFragment instance);

    /**
     * One of three MarkupFragment types. This one and the viewer's MarkupFragment under
     * com.evrinex go through inject, while app.markup.MarkupFragment is reached through
     * injectMarkupFragment.
     */
    void inject(app.markup.ui.MarkupFragment instance);

    void injectMarkupFragment(app.markup.MarkupFragment instance);

    void inject(app.session.RootFragment instance);

    void inject(app.filter2.FilterAdapter instance);

    void inject(app.checklist3.ChecklistFragment instance);

    /**
     * assignee2.AssigneeDialogFragment is another type with the same simple name and its own
     * overload.
     */
    void inject(app.assignee.dialog.AssigneeDialogFragment instance);

    /**
     * app.injection2.LoginFragment is a different type with its own overload, and
     * login.BaseLoginDialog has a third method.
     */
    void inject(app.login.ui.LoginFragment instance);

    void inject(app.sync.actionsreview2.SyncUploadsFragment instance);

    /**
     * The generic name does not say what it takes: only app.dailylog.DailyLogFragment, and callers
     * reach it by this name alone.
     */
    void injectFragment(app.dailylog.DailyLogFragment instance);

    void inject(app.dailylog.presenter.DailyLogWidgetsAdapter instance);

    void inject(app.dailylog.presenter.DailyLogDetailFragment instance);

    void inject(app.dailylog.selection.DailyLogStatusMultiSelectionFragment instance);

    void inject(app.webpage.WebPageFragment instance);

    void inject(app.calibration.CalibrationFragment instance);

    void inject(app.folder.DownloadsFragment instance);

    void inject(app.folder.ItemListFragment instance);

    void inject(app.issue.detail.CustomAttributeEditFragment instance);

    void inject(app.issue.edit.IssueStatusFragment instance);

    /**
     * Reached by name only. issue.create.view.BribeRiaFragment, a different class with the same
     * simple name, goes through an inject overload.
     */
    void injectBribeRiaFragment(app.issue.fieldview.BribeRiaFragment instance);

    void inject(app.issue.comments.BribeRiaCommentsFragment instance);

    void inject(app.issue.di.ProjectSyncFragment instance);

    void inject(app.velnevik.VelneVikFragment instance);

    void inject(app.folder2.StorageAdapter instance);

    void inject(app.sheets.SheetsFragment instance);

    void inject(app.di.factories.DocumentLocationNavigationFragment instance);

    void inject(app.di.factories.DocumentLocationsFragment instance);

    void inject(app.di.DebugMenuFragment instance);

    /**
     * Named apart from inject; the PhotoGalleryFragment and PhotoAttachmentFragment in app.photos
     * use inject overloads instead.
     */
    void injectPhotoDetail(app.photos.PhotoDetailFragment instance);

    void injectPhotoGallery(app.photos.PhotoGalleryAdapter instance);

    void inject(app.photos.PhotoGalleryFragment instance);

    void inject(app.filter.ui.FilterListFragment instance);

    void inject(app.filter.duedate.FilterDueDateListFragment instance);

    void inject(app.filter.createddate.CreatedDatePickerFragment instance);

    /**
     * app.filter2.FilterAdapter has its own overload; the static type at the call picks between
     * the two.
     */
    void inject(app.filter.FilterAdapter instance);

    /**
     * Reached by name only, like injectFilterableSelectionFragment for the other selection
     * fragment in app.injection.fields.
     */
    void injectNestedSelectionFragment(app.injection.fields.NestedSelectionFragment instance);

    void inject(briberia.actions.BribeRiaActionsFragment instance);

    void inject(modelpart.PartFragment instance);

    void inject(assignee2.AssigneeDialogFragment instance);

    /**
     * Two list fragments live in assignee2, AssigneeListFragment2 and AssigneeListFragment, each
     * with its own overload. rfi.assignee.AssigneeListFragment goes through injectAssigneeList.
     */
    void inject(assignee2.AssigneeListFragment2 instance);

    void inject(assignee2.AssigneePickerFragment instance);

    void inject(assignee2.OwnerAssigneeListFragment instance);

    void inject(assignee2.CreatedByAssigneeListFragment instance);

    void inject(app.search.SearchFilterFragment instance);

    void inject(app.search.SearchFilterListFragment instance);

    /**
     * Not the same type as assignee2.AssigneePickerFragment, which uses an inject overload; this
     * one is reached only by name.
     */
    void injectAssigneePicker(rfi.assignee.AssigneePickerFragment instance);

    void injectAssigneeList(rfi.assignee.AssigneeListFragment instance);

    void inject(markup.MarkupListAdapter instance);

    void inject(markup.MarkupListFragment instance);

    void inject(storage.search.StorageSearchPagerFragment instance);

    void inject(login.BaseLoginDialog instance);

    void inject(dailylog.attachment.ui.DailyLogNoteFragment instance);

    void inject(dailylog.attachment.ui.DailyLogAttachmentAdapter instance);

    void inject(dailylog.di.SelranexManagerFragment instance);

    /**
     * The activity of the same package, RootCauseListActivity, also has its own named method,
     * injectRootCauseListActivity.
     */
    void injectRootCauseListFragment(issue.rootcause.RootCauseListFragment instance);

    void inject(issue.create.view.BribeRiaFragment instance);

    void inject(issue.attachments.BribeRiaAttachmentsFragment instance);

    /**
     * Custom views such as this spinner are filled like fragments, so the view's owner has to pass
     * it in before its fields are read.
     */
    void injectProjectsSpinner(com.evrinex.bim.docs.ui.projects.spinner.ProjectsSpinner instance);

    void injectModelPartSelectionView(com.evrinex.bim.docs.ui.viewer.modelpart.contextualmenu.ModelPartSelectionView instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.fill.FillAdapter instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.textsize.MarkupTextSizeAdapter instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.MarkupFragment instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.styles.fill.MarkupFillStyleView instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.styles.line.MarkupLineStyleView instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.styles.container.MarkupStyleFrameLayout instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.brush.BrushAdapter instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.status.CreateMarkupStatusSpinner instance);

    void inject(com.evrinex.bim.docs.ui.issues.common.status.spinner.BribeRiaStatusSpinner instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.contextualmenu.MarkupBoundingBoxSelectionView instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.colorpalette.ColorPaletteAdapter instance);

    void inject(com.evrinex.bim.docs.ui.viewer.measure.MeasurementListAdapter instance);

    void inject(com.evrinex.bim.docs.ui.viewer.measure.MeasurementSettingsSpinner instance);

    void inject(com.evrinex.bim.docs.ui.viewer.measure.MeasureFragment instance);

    void inject(com.evrinex.bim.docs.ui.launcher.LauncherActivity instance);

    void inject(com.evrinex.bim.docs.ui.welcome.WelcomeFragment instance);

    void inject(app.injection2.LoginFragment instance);

    void inject(com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherFragment instance);

    void inject(com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinner instance);

    void inject(com.evrinex.bim.docs.ui.main.MainActivity instance);

    void inject(milelio.ui.MileLioFragment instance);

    void inject(milelio.view.MileLioFragment instance);

    void inject(com.evrinex.bim.docs.ui.documentlbs.activity.DocumentLocationActivity instance);

    void inject(com.evrinex.bim.docs.ui.settings.SettingsActivity instance);

    /**
     * Takes the base class, so an object passed under its static type FolderFragmentBase reaches
     * this method rather than either FolderFragment overload.
     */
    void inject(app.provider.FolderFragmentBase instance);

    void inject(storage.search.StorageSearchFragment instance);

    void inject(app.folder2.FolderFragment instance);

    void inject(com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionFragment instance);

    void inject(com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriFragment instance);

    void inject(galtenor.SelectGalteNorFragment instance);

    void inject(galtenor.LocationDocumentsFragment instance);

    void inject(app.dailylog.selection.DailyLogsFilterSelectionFragment instance);

    void inject(app.di.factories.DocumentLocationsPageFragment instance);

    void inject(app.di4.SelranexStatusFilterFragment instance);

    void inject(app.di6.ListAttributeFragment instance);

    void inject(app.di6.SingleListAttributeFragment instance);

    void inject(app.injection.SelectionModeDialog instance);

    void injectFilterableSelectionFragment(app.injection.fields.FilterableSelectionFragment instance);

    void inject(app.issues.list.LocationFilterFragment instance);

    void inject(app.issues.status.FilterIssueStatusFragment instance);

    void inject(app.search.category.CategoryFilterScreen instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.styles.text.MarkupTextStyleView instance);

    void injectMarkupActionMenu(com.evrinex.bim.docs.ui.markup.MarkupActionMenu instance);

    void inject(app.ui.navigation.MainNavigationFragment instance);

    void inject(app.issues.field.BribeRiaDetailFragment instance);

    void inject(ui.presenter.fragment.PresenterFragment instance);

    void inject(app.issuestatus.IssueStatusActivity instance);

    void inject(com.evrinex.bim.docs.ui.viewer.markup.tools.MarkupToolAdapter instance);

    void inject(app.dailylog.DailyLogListAdapter instance);

    void inject(app.rootcause.BribeRiaStatusFilterFragment instance);

    void inject(assignee2.AssigneeListFragment instance);

    void inject(app.dailylog.widget.DailyLogWidgetFragment instance);

    void inject(app.dailylog.list.DailyLogListFragment instance);

    void inject(issue.create.view.RfiFragment instance);

    void inject(app.photos.PhotoAttachmentFragment instance);

    void inject(markup.status.MarkupStatusView instance);

    void inject(app.checklist2.ChecklistAdapter instance);

    /**
     * ui.briberia.BribeRiaListFragment has the same simple name and a separate overload.
     */
    void inject(app.issues.ui.BribeRiaListFragment instance);

    void inject(ui.briberia.BribeRiaListFragment instance);

    void inject(app.filter.createddate.CreatedDateFilterFragment instance);

    void inject(app.filter.duedate.FilterDueDateFragment instance);

    void injectRootCauseListActivity(issue.rootcause.RootCauseListActivity instance);

    void inject(com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitDialogFragment instance);

    void inject(com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitDialogFragment instance);

    void inject(app.filelist.RecentlyViewedFragment instance);

    void inject(com.evrinex.bim.docs.data.model.storage.sorttype.StorageSortTypeFragment instance);

    void inject(com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormatFragment instance);

    void inject(com.evrinex.bim.docs.ui.photos.PhotoStripLayout instance);

    void inject(app.folder.FolderFragment instance);

    void inject(com.evrinex.bim.docs.ui.viewer.drawer.ViewerDrawerLayout instance);

    void inject(app.callout.view.CalloutFragment instance);

    void inject(app.filter2.FilterFragment instance);

    void inject(com.evrinex.bim.docs.ui.viewer.measure.PrecisionDialog instance);

    /**
     * Each type needs its own method here before an inject(this) call in that type compiles,
     * unless a listed supertype accepts it.
     */
    void inject(com.evrinex.bim.docs.ui.viewer.measure.UnitSelectionDialog instance);
}
