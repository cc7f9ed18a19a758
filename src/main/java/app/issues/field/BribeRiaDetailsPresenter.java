/*
 * Edits the fields of one BribeRia issue in a detail view: attaching the view picks an LBS
 * selection holder for the view mode, refreshes on root-cause cache loads and loads required
 * attributes. subscribeToEntity runs each emitted entity through custom attribute loading and,
 * when custom root causes are on, through category loading, then stores it as currentEntity and
 * refreshes the LBS location display. Each picker flow (issue type, owner, root cause, LBS
 * location) opens a request keyed from the entity hash and saves the chosen value through
 * issueService. The issue type, owner and root cause flows then mark the repository saved and
 * return it to default content. These flows share currentEntity, rootCauseCategories,
 * selectedRootCauseTitle, customAttributes and the cached nested flag.
 */
package app.issues.field;

import app.data.repository.BribeRiaRootCauseCache;
import app.data.repository.LbsLocationList;

import app.sync.OfflineRecordRepository;

import app.sync.ActionEventBus;
import app.state.BooleanSubject;
import app.sync.CustomAttributeRepository;
import app.state.IssueCreationStore;
import app.sync.IssueSyncService;
import app.sync.RequiredAttributesChecker;

import app.state.ConnectivityMonitor;
import app.state.DocumentSourceStore;
import app.sync.IssueEditState;
import app.state.LbsSelectionHolder;
import app.state.LbsSelectionHolderFactory;
import app.state.ViewerState;

import app.photos.PhotoSourceSubject;

import app.presenters.FieldIssuesPresenter;

import app.ui.popup.PhotoReviewPresenter;

import app.issue.action.IssueAction;

import app.issues.format.IssueDisplayHelper;

import app.res.ResourceIds;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.Triple;

import app.injection.fields.Category;

import app.prefs.SettingsRepository;

import app.di6.ListAttributeData;
import app.di6.ListAttributeStream;
import app.di6.ListType;

import app.ui.picker.RfiDateRequest;

import issue.detail.BaseIssueEditPresenter;

import issue.rootcause.RootCauseResultRequest;

import assignee2.AssigneeRequest;

import io.reactivex.BackpressureStrategy;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import app.list.ListItem;

import rx.Observable;
import rx.Subscription;

import androidx.core.util.Pair;

import android.content.res.Resources;

import com.evrinex.bim.docs.data.model.action.enums.RequiredAttributesNames;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.entity.requiredattributes.RequiredAttributesEntity;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses;
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * currentEntity, previousEntity, issueService, repository, settingsRepository, userRepository and
 * requiredAttributes are not declared here and come from the base edit presenter.
 */
public class BribeRiaDetailsPresenter extends BaseIssueEditPresenter<BribeRiaEntity, BribeRiaStatus, BribeRiaDetailView> {
    private final BribeRiaRootCauseCache rootCauseRepository;
    private final LbsLocationList lbsRepository;
    private final ListAttributeStream issueRequests;
    private final RootCauseResultRequest rootCauseRequests;
    private final AssigneeRequest ownerRequests;
    private final LbsSelectionHolderFactory lbsLocationFactory;
    private final AppContextProvider stringProvider;
    private final CustomAttributeRepository customAttributeRepository;
    /**
     * Replaced whole by buildRootCauseCategories, prepended to by addCategory, and handed as the
     * list to the nested root cause picker in loadNestedTypes.
     */
    private List<Category> rootCauseCategories = new ArrayList<>();
    private Subscription rootCauseSubscription;
    private Subscription ownerSubscription;
    /**
     * Shared by loadIssueTypes and the custom root cause branch of loadNestedTypes, so starting
     * either picker cancels the other's pending request.
     */
    private Subscription issueTypesSubscription;
    /**
     * Assigned on every attach; refreshLbsLocation and subscribeLbsLocation dereference it, so
     * both need attachView to have run first.
     */
    private LbsSelectionHolder lbsLocations;
    /**
     * Empty means no title resolved yet: selectRootCause fetches the selected cause's category
     * only while this is empty, and getRootCauseTitle then shows the hint text.
     */
    private String selectedRootCauseTitle = "";

    /**
     * Null until the first isNestedEnabled call caches the setting, so a later change to that
     * setting is not seen by this instance.
     */
    private Boolean nestedTypesEnabled = null;
    /**
     * onEntityLoaded swaps a null list for an empty one, so after the first load this is never
     * null; it is compared there to detect attribute changes.
     */
    private List<CustomAttributeDefinitionAndMapping> customAttributes = new ArrayList<>();

    public BribeRiaDetailsPresenter(IssueSyncService service,
                                      FieldIssuesPresenter findIssuesPresenter,
                                      ConnectivityMonitor networkMonitor,
                                      PhotoReviewPresenter reviewPresenter,
                                      SettingsRepository settingsRepository,
                                      AssigneeListManager userSettingsProvider,
                                      RfiDateRequest myCalendarRequest,
                                      DateUtils dateUtils,
                                      ActionEventBus eventBus,
                                      PhotoSourceSubject photoSourceSubject,
                                      BribeRiaRootCauseCache rootCauseRepository,
                                      LbsLocationList lbsRepository,
                                      CustomAttributeRepository customAttributeRepository,
                                      AssigneeRequest ownerRequests,
                                      RootCauseResultRequest rootCauseRequests,
                                      LbsSelectionHolderFactory lbsLocationFactory,
                                      PhotoSelectedSubject photoSelectedSubject,
                                      OfflineRecordRepository fileDownloadRepository,
                                      BooleanSubject closeIssueStatusHolder,
                                      IssueEditState editState,
                                      ListAttributeStream issueRequests,
                                      AppContextProvider stringProvider,
                                      IssueCreationStore storeRepository,
                                      ViewerState viewerState,
                                      DocumentSourceStore documentSourceStore) {
        // ownerRequests is also passed to the base, so both levels share one AssigneeRequest.
        super(service, findIssuesPresenter, networkMonitor,
                reviewPresenter, ownerRequests, userSettingsProvider, myCalendarRequest, dateUtils, eventBus,
                photoSelectedSubject, settingsRepository, photoSourceSubject, fileDownloadRepository,
                closeIssueStatusHolder, editState, storeRepository, viewerState, documentSourceStore);
        this.customAttributeRepository = customAttributeRepository;
        this.rootCauseRepository = rootCauseRepository;
        this.lbsRepository = lbsRepository;
        this.ownerRequests = ownerRequests;
        this.rootCauseRequests = rootCauseRequests;
        this.lbsLocationFactory = lbsLocationFactory;
        this.issueRequests = issueRequests;
        this.stringProvider = stringProvider;
    }

    @Override
    public void attachView(final BribeRiaDetailView mvpView) {
        // Done before anything else so lbsLocations is set before the base attach and the
        // subscriptions below run.
        lbsLocations = this.lbsLocationFactory.getOrCreate(mvpView.getMode());
        super.attachView(mvpView);
        // Every emission of the root-cause cache calls onEntityChanged with the value ignored, so
        // root-cause titles are redrawn once cache data arrives.
        this.attachSubscription(rootCauseRepository.observeLoaded().compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onDebouncedChange));
        // Only enables or disables the LBS location field from the setting; no title is set here.
        showIssueTitle();
        subscribeRequiredAttributes();
    }

    /**
     * Returns null, not an empty list, when the nested flag is off, so callers must check for
     * null.
     */
    public List<CustomAttributeDefinitionAndMapping> getCustomAttributes() {
        return isNestedEnabled() ? customAttributes : null;
    }

    /**
     * zip waits for the first result of both the type and the sub type lookup; the pair is dropped
     * if the view has detached by then.
     */
    public void subscribeIssueTypePath(final Resources r) {
        this.attachSubscription(Observable.zip(
                issueService.loadIssueType(this.currentEntity.attrs().issueNGTypeId()).first(),
                issueService.loadSubTypeById(this.currentEntity.attrs().issueSubTypeId()).first(),
                Pair::new
        ).compose(AppUtils.getIoMainTransformer())
                .filter(data -> this.checkViewAttached(data))
                .subscribe(data -> this.showIssueTypePath(r, data)));
    }

    @Override
    public void onEntityChanged() {
        // Base handling runs first, then the LBS holder and description are rebuilt from the new
        // entity's location id.
        super.onEntityChanged();
        refreshLbsLocation();
    }

    @Override
    protected Observable<BribeRiaEntity> loadIssue(String id) {
        return this.issueService.loadBribeRia(this.currentEntity.id());
    }

    /**
     * With custom root causes off, the title comes from the cache; with them on, it is the
     * resolved selectedRootCauseTitle or the hint when that is empty.
     */
    public String getRootCauseTitle(final Resources r) {
        if (!this.settingsRepository.isCustomRootCauseEnabled()) {
            // Tells an id missing from a filled cache, shown as "not specified", apart from an
            // empty cache snapshot, shown as an empty string.
            final boolean allRootCauses = !this.rootCauseRepository.snapshot().isEmpty();
            final BribeRiaRootCauseEntity issueType = this.rootCauseRepository.findById(this.currentEntity.attrs().rootCauseId());
            return issueType != null ? issueType.attrs().title()
                    : (allRootCauses ? r.getString(ResourceIds.notSpecified) : "");
        }
        return AppUtils.isNullOrEmpty(this.selectedRootCauseTitle) ? r.getString(ResourceIds.rootCauseHint) : this.selectedRootCauseTitle;
    }

    @Override
    protected void subscribeToEntity() {
        // Each stage uses switchMap, so a newer entity emission cancels the attribute and
        // root-cause loading still running for the previous one.
        this.attachSubscription(
                getEntityObservable().switchMap(this::loadCustomAttributes)
                        .switchMap(pair -> this.resolveRootCauses((Pair) pair))
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(data -> this.onEntityLoaded((Pair) data))
        );
    }

    /**
     * Always emits the incoming pair: unchanged when custom root causes are off, otherwise after
     * rebuilding rootCauseCategories and, if needed, adding the selected cause's own category.
     */
    private Observable resolveRootCauses(Pair pair) {
        if (!settingsRepository.isCustomRootCauseEnabled()) {
            return Observable.just(pair);
        } else {
            final BribeRiaEntity issue = (BribeRiaEntity) pair.first;
            return issueService.loadCategoriesForProject(issue.attrs().issueNGTypeId())
                    .map(causes -> this.applyRootCauses(pair, causes))
                    .switchMap(b -> this.selectRootCause(pair, b));
        }
    }

    /**
     * previousEntity moves only when the entity or its attributes differ, so a repeated identical
     * emission keeps the older previous value; currentEntity and customAttributes are overwritten
     * either way.
     */
    private void onEntityLoaded(final Pair<BribeRiaEntity, List<CustomAttributeDefinitionAndMapping>> data) {
        final BribeRiaEntity issue = data.first;
        final List<CustomAttributeDefinitionAndMapping> attrs = data.second;
        // Objects.equals tolerates a null currentEntity on the first load, and a null attrs list
        // always counts as a change.
        if (!Objects.equals(issue, this.currentEntity) || !this.customAttributes.equals(attrs)) {
            this.previousEntity = this.currentEntity;
        }
        this.currentEntity = issue;
        this.customAttributes = attrs == null ? Collections.emptyList() : attrs;
        this.onEntityChanged();
    }

    public void onCustomAttributeChanged(CustomAttributeDefinitionAndMapping customAttribute) {
        // Switches the repository content to the action built for this attribute.
        this.repository.setContent(IssueAction.forCustomAttribute(customAttribute));
    }

    /**
     * Starts the request before switching content, so the picker's result stream already exists
     * when the content changes.
     */
    public void refreshIssueTypes() {
        this.loadIssueTypes();
        this.repository.setContent(IssueAction.ISSUE_TYPE);
    }

    /**
     * Only switches content; the selection subscription itself is made in onActionResult for the
     * LBS_LOCATION mode.
     */
    public void trackCancel() {
        this.repository.setContent(IssueAction.LBS_LOCATION);
    }

    public void refreshOwner() {
        this.loadOwner();
        this.repository.setContent(IssueAction.OWNER);
    }

    /**
     * ROOT_CAUSE content is set whichever branch loadNestedTypes takes.
     */
    public void refreshNestedTypes() {
        this.loadNestedTypes();
        this.repository.setContent(IssueAction.ROOT_CAUSE);
    }

    @Override
    protected void onActionResult(IssueAction action) {
        super.onActionResult(action);
        // Only LBS_LOCATION gets extra handling here; every other mode gets the base behaviour
        // alone.
        switch (action.getMode()) {
            case LBS_LOCATION:
                this.subscribeLbsLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the issue custom attribute setting once and caches it in nestedTypesEnabled.
     */
    public boolean isNestedEnabled() {
        if (this.nestedTypesEnabled == null) {
            this.nestedTypesEnabled = this.settingsRepository.isIssueCustomAttributeEnabled();
        }
        return this.nestedTypesEnabled;
    }

    /**
     * No root cause id sets the title to "not specified"; an already set title skips any loading.
     * Otherwise the cause's category is fetched, reduced to that one cause and prepended. Example:
     * loaded causes "x" and "y" with id "z" leave the title empty, so the category of "z" is
     * fetched.
     */
    private Observable selectRootCause(Pair pair, Boolean b) {
        final BribeRiaEntity issue = (BribeRiaEntity) pair.first;
        final String rootCauseId = issue.attrs().rootCauseId();
        if (AppUtils.isNullOrEmpty(rootCauseId) || !AppUtils.isNullOrEmpty(selectedRootCauseTitle)) {
            if (AppUtils.isNullOrEmpty(rootCauseId)) {
                selectedRootCauseTitle = this.stringProvider.getString(ResourceIds.notSpecified);
            }
            return Observable.just(pair);
        }
        // The selected root cause is not among the loaded categories, so load its category separately
        return this.issueService.loadCategoryWithRootCauses(rootCauseId)
                .map(category -> this.buildCategoryFor(rootCauseId, category))
                .map(category -> this.addCategory(category))
                .map(bbb -> KeepAlive(pair, bbb));
    }

    private Category buildCategoryFor(final String rootCauseId, final CategoryWithRootCauses category) {
        return this.buildSelectedCategory(category, rootCauseId);
    }

    /**
     * Prepending puts the selected cause's category first in the picker; reading item 0 needs
     * buildSelectedCategory to have found the matching id.
     */
    private Boolean addCategory(final Category category) {
        this.rootCauseCategories.add(0, category);
        this.selectedRootCauseTitle = category.getItems().get(0).getTitle();
        return true;
    }

    /**
     * Null both when the issue has no root cause id and when the cache has no entry for it.
     */
    private BribeRiaRootCauseEntity findRootCause() {
        final String rootCauseId = this.currentEntity.attrs().rootCauseId();
        return AppUtils.isNullOrEmpty(rootCauseId) ? null : this.rootCauseRepository.findById(rootCauseId);
    }

    /**
     * Does nothing unless the required attributes setting is on; doOnNext stores the filtered list
     * before the view step, so onRequiredAttributesLoaded reads the filled list.
     */
    private void subscribeRequiredAttributes() {
        if (this.settingsRepository.isRequiredAttributesEnabled()) {
            this.attachSubscription(this.issueService.loadRequiredAttributes()
                    .map(RequiredAttributesChecker::filterRequired)
                    .doOnNext(this::setRequiredAttributes)
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(this::onRequiredAttributesLoaded)
            );
        }
    }

    /**
     * The hierarchy is completed with the current sub type, offered as a nested list, and the
     * chosen item's id is saved; first() ends the flow after one save. Example key: hash 12 gives
     * 12 ^ 2 = 14, while the owner and root cause flows use 12 and the nested root cause list uses
     * 13.
     */
    private void loadIssueTypes() {
        // Cancels any earlier issue type or nested root cause request sharing this subscription
        // field.
        AppUtils.unsubscribeQuietly(this.issueTypesSubscription);
        // The key differs from the one used for the root cause list
        this.issueTypesSubscription = this.issueRequests.requestResult(
                this.currentEntity.hashCode() ^ 2,
                this.issueService.loadIssueTypeHierarchyForField(this.currentEntity)
                        .switchMap(this::resolveSubTypes)
                        .map(this::buildSubTypeItems))
                .compose(AppUtils.getIoTransformer())
                .switchMap(this::updateRootCause)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onIssueSaved);
    }

    /**
     * Each selection from the holder's emitter goes through changeLbsLocation.
     */
    private void subscribeLbsLocation() {
        this.subscribeToSubject(this.lbsLocations.getSelectionEmitter(), this::changeLbsLocation);
    }

    /**
     * The current owner from findOwner is sent with the request; assignOwner then saves only a
     * real change.
     */
    private void loadOwner() {
        AppUtils.unsubscribeQuietly(this.ownerSubscription);
        this.ownerSubscription = this.ownerRequests.requestResult(this.currentEntity.hashCode(), this.findOwner())
                .compose(AppUtils.getIoTransformer())
                .switchMap(this::assignOwner)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onOwnerSaved);
    }

    /**
     * Skips the save when nothing was chosen or the chosen user's id equals the stored owner;
     * example: stored "u1" and picked "u1" re-emits currentEntity unchanged.
     */
    private Observable<BaseIssueEntity> assignOwner(final AssigneeEntity newOwner) {
        return newOwner != null && !Objects.equals(this.currentEntity.attrs().owner(), newOwner.oxygenId())
                ? this.issueService.updateIssueOwner(this.currentEntity, newOwner)
                : Observable.just(this.currentEntity);
    }

    /**
     * Standard mode picks from the root-cause cache with the current cause preset; custom mode
     * offers rootCauseCategories as a nested list and validates the choice before saving.
     */
    private void loadNestedTypes() {
        if (!this.settingsRepository.isCustomRootCauseEnabled()) {
            AppUtils.unsubscribeQuietly(this.rootCauseSubscription);
            // Uses the plain entity hash as key, as loadOwner does, but on a different request
            // object.
            this.rootCauseSubscription = this.rootCauseRequests.requestResult(this.currentEntity.hashCode(), this.findRootCause())
                    .compose(AppUtils.getIoTransformer())
                    .switchMap(this::changeRootCause)
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(this::onRootCauseSaved);
        } else {
            // Cancelling here also cancels a pending issue type request, since both use this
            // field.
            AppUtils.unsubscribeQuietly(this.issueTypesSubscription);
            // The key differs from the one used for the issue type list
            this.issueTypesSubscription = this.issueRequests.requestResult(
                    this.currentEntity.hashCode() ^ 1,
                    Observable.just(new ListAttributeData(this.stringProvider.getString(ResourceIds.rootCauseTitle),
                            this.rootCauseCategories, false, ListType.NestedList)))
                    .compose(AppUtils.getIoTransformer())
                    .switchMap(this::validateRootCause)
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(this::onNestedSaved);
        }
    }

    /**
     * Turns the loaded categories into picker sections and records the title of the cause matching
     * rootCauseId.
     */
    private void buildRootCauseCategories(final List<CategoryWithRootCauses> categoryList, final String rootCauseId) {
        final List<Category> categories = new ArrayList<>();
        String selectedTitle = "";
        for (final CategoryWithRootCauses items : categoryList) {
            // A category with a null cause list is skipped whole, even if it might hold the
            // selected cause.
            if (items.getRootCauses() != null) {
                final List<ListItem> causeItems = new ArrayList<>();
                for (final RootCause item : items.getRootCauses()) {
                    // A null rootCauseId never matches, so nothing is marked selected and the
                    // title stays empty.
                    final boolean selected = item.getId().equals(rootCauseId);
                    if (selected) {
                        selectedTitle = item.getTitle();
                    }
                    // Inactive causes are hidden unless selected, so an issue still shows its
                    // current inactive cause.
                    if (item.isActive() || selected) {
                        causeItems.add(new ListItem(item.getTitle(), item.getId(), 0, selected));
                    }
                }
                // Empty or inactive categories are dropped, yet a selected title found inside them
                // is still kept.
                if (!causeItems.isEmpty() && items.getCategory().isActive()) {
                    // String.compareTo is case-sensitive, so "Zone" sorts before "area".
                    Collections.sort(causeItems, (l, r) -> BribeRiaDetailsPresenter.compareCauseItems(l, r));
                    categories.add(new Category(items.getCategory().getTitle(), causeItems));
                }
            }
        }
        // Overwritten even with an empty value, which is what makes selectRootCause fetch the
        // cause's category.
        this.selectedRootCauseTitle = selectedTitle;
        Collections.sort(categories, (l, r) -> BribeRiaDetailsPresenter.compareCategoryItems(l, r));
        this.rootCauseCategories = categories;
    }

    /**
     * Either missing part gives "not specified"; type "Safety" with sub type "Fall" gives "Safety
     * > Fall", while equal titles such as "Safety" and "Safety" show just "Safety".
     */
    private void showIssueTypePath(final Resources r, final Pair<IssueTypeEntity, IssueSubTypeEntity> data) {
        final IssueTypeEntity issueType = data.first;
        final IssueSubTypeEntity issueSubType = data.second;
        String title;
        if (issueType == null || issueSubType == null) {
            title = r.getString(ResourceIds.notSpecified);
        } else {
            title = issueType.title();
            final String subTitle = issueSubType.title();
            if (!title.equals(subTitle)) {
                title = String.format("%s > %s", title, subTitle);
            }
        }
        this.getMvpView().setTitle(title);
    }

    /**
     * Each field name is upper-cased and looked up in the enum; valueOf throws
     * IllegalArgumentException for a name with no constant, and constants absent from the switch
     * do nothing.
     */
    private void showRequiredAttributeErrors(final List<RequiredAttributesEntity> requiredFields) {
        for (final RequiredAttributesEntity attr : requiredFields) {
            switch (RequiredAttributesNames.valueOf(attr.getFieldName().toUpperCase())) {
                case LBS_LOCATION:
                    this.getMvpView().showReferencesSection();
                    break;
                case LOCATION_DESCRIPTION:
                    this.getMvpView().showHistorySection();
                    break;
                case OWNER:
                    this.getMvpView().showCommentsSection();
                    break;
                case LINKED_DOCUMENT:
                    this.getMvpView().showSubtaskSection();
                    break;
                case DESCRIPTION:
                    this.getMvpView().showSheetsSection();
                    break;
                case DUE_DATE:
                    this.getMvpView().showLinkedIssuesSection();
                    break;
                case ROOT_CAUSE:
                    this.getMvpView().showPhotosSection();
                    break;
                case ASSIGNED_TO:
                    this.getMvpView().showAttachmentsSection();
                    break;
            }
        }
    }

    /**
     * Passes the lists through when the issue has no sub type or its sub type is listed; otherwise
     * loads that sub type and appends it, plus its type if that is also missing.
     */
    private Observable<Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>>> resolveSubTypes(final Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>> pair) {
        if (AppUtils.isNullOrEmpty(this.currentEntity.attrs().issueSubTypeId())) {
            return Observable.just(pair);
        }
        // Copies are made so appending in collectTypes leaves the lists in the incoming pair
        // untouched.
        final List<IssueTypeEntity> issueTypes = new ArrayList<>(pair.first);
        final List<IssueSubTypeEntity> issueSubTypes = new ArrayList<>(pair.second);
        final String selectedSubTypeId = this.currentEntity.attrs().issueSubTypeId();
        for (final IssueSubTypeEntity subType : issueSubTypes) {
            if (subType.id().equals(selectedSubTypeId)) {
                return Observable.just(pair);
            }
        }
        final String currentIssueSubTypeId = this.currentEntity.attrs().issueSubTypeId();
        return this.issueService.loadSubTypeById(currentIssueSubTypeId).first()
                .switchMap(currentSubType -> this.resolveIssueType(issueTypes, currentSubType))
                .map(data -> collectTypes(issueSubTypes, issueTypes, data));
    }

    /**
     * The Boolean is false when the parent type is already listed and true when it had to be
     * loaded, telling collectTypes whether to append it.
     */
    private Observable<Triple<IssueTypeEntity, IssueSubTypeEntity, Boolean>> resolveIssueType(final List<IssueTypeEntity> issueTypes,
                                                                                          final IssueSubTypeEntity subType) {
        final String currentIssueTypeId = subType.issueTypeId();
        for (final IssueTypeEntity type : issueTypes) {
            if (type.id().equals(currentIssueTypeId)) {
                return Observable.just(new Triple<>(type, subType, false));
            }
        }
        return this.issueService.loadIssueType(currentIssueTypeId).first()
                .map(type -> BribeRiaDetailsPresenter.pairTypeWithSubType(subType, type));
    }

    /**
     * The sub type is always appended; the type only when the flag says it was loaded separately.
     */
    private static Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>> collectTypes(final List<IssueSubTypeEntity> baseSubTypes, final List<IssueTypeEntity> baseTypes,
                                                                                      final Triple<IssueTypeEntity, IssueSubTypeEntity, Boolean> data) {
        final IssueTypeEntity newType = data.first;
        final IssueSubTypeEntity newSubType = data.second;
        final boolean needCollect = data.third;
        baseSubTypes.add(newSubType);
        if (needCollect) {
            baseTypes.add(newType);
        }
        return new Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>>(baseTypes, baseSubTypes);
    }

    private static Triple<IssueTypeEntity, IssueSubTypeEntity, Boolean> pairTypeWithSubType(final IssueSubTypeEntity subType, final IssueTypeEntity type) {
        return new Triple<>(type, subType, true);
    }

    /**
     * Builds the issue type sections with the current sub type id passed in for marking.
     */
    private ListAttributeData buildSubTypeItems(final Pair<List<IssueTypeEntity>, List<IssueSubTypeEntity>> types) {
        return new ListAttributeData(this.stringProvider.getString(ResourceIds.issueTypeTitle),
                IssueDisplayHelper.buildIssueTypeSections(types.first,
                        types.second, this.currentEntity.attrs().issueSubTypeId()),
                true, ListType.NestedList);
    }

    /**
     * Takes the id of the first list item as the chosen sub type, so the returned list must not be
     * empty.
     */
    private Observable<BaseIssueEntity> updateRootCause(final ListAttributeData data) {
        final String value = ((ListItem) data.getList().get(0)).getId();
        return this.issueService.updateBribeRiaSubTypeById(this.currentEntity, value);
    }

    private void onIssueSaved(final BaseIssueEntity issue) {
        this.repository.setSavedFlag(Boolean.TRUE);
        // The choice is saved: the picker closes.
        this.repository.showDefaultContent();
    }

    /**
     * Keeps only the first cause whose id matches, unmarked; with no match the category has an
     * empty item list.
     */
    private Category buildSelectedCategory(final CategoryWithRootCauses category, final String rootCauseId) {
        final List<ListItem> items = new ArrayList<>();
        for (final RootCause item : category.getRootCauses()) {
            if (item.getId().equals(rootCauseId)) {
                items.add(new ListItem(item.getTitle(), item.getId(), 0, false));
                break;
            }
        }
        return new Category(category.getCategory().getTitle(), items);
    }

    /**
     * The holder is updated whether or not a view is attached; only the description text needs the
     * view. A missing node passes a null parent id to findItemById.
     */
    private void refreshLbsLocation() {
        final String lbsLocationId = this.currentEntity.attrs().lbsLocationId();
        final LbsEntity currentNode = this.lbsRepository.findItemById(lbsLocationId);
        this.lbsLocations.setSelected(currentNode);
        final LbsEntity parentNode = this.lbsRepository.findItemById(currentNode != null ? currentNode.getParentId() : null);
        this.lbsLocations.emitBoth(parentNode, currentNode);
        final String description = AppUtils.joinNodeNames(this.lbsRepository.pathOf(currentNode));
        if (this.isViewAttached()) {
            // An empty joined path, such as for an issue without a location, shows the default
            // description.
            if (!AppUtils.isNullOrEmpty(description)) {
                this.getMvpView().setDescription(description);
            } else {
                this.getMvpView().showDefaultDescription();
            }
        }
    }

    /**
     * Saves only when a location was picked and its id differs from the stored one; otherwise
     * re-emits currentEntity.
     */
    private Observable changeLbsLocation(final LbsEntity location) {
        return location != null && !Objects.equals(this.currentEntity.attrs().lbsLocationId(), location.id())
                ? this.issueService.updateIssueLbsLocation(this.currentEntity, location.id())
                : Observable.just(this.currentEntity);
    }

    private void onOwnerSaved(final BaseIssueEntity baseIssueEntity) {
        this.repository.setSavedFlag(Boolean.TRUE);
        // The choice is saved: the picker closes.
        this.repository.showDefaultContent();
    }

    /**
     * Saves the picked cache entry into the issue metadata.
     */
    private Observable<BaseIssueEntity> changeRootCause(final BribeRiaRootCauseEntity rootCause) {
        return this.issueService.updateIssueMetadata(this.currentEntity, rootCause);
    }

    private void onRootCauseSaved(final BaseIssueEntity baseIssueEntity) {
        this.repository.setSavedFlag(Boolean.TRUE);
        // The choice is saved: the picker closes.
        this.repository.showDefaultContent();
    }

    /**
     * Null when the owner id is empty, not found, or found as an assignee that is not a
     * UserEntity.
     */
    private UserEntity findOwner() {
        final String ownerId = this.currentEntity.attrs().owner();
        final AssigneeEntity nativeUser = AppUtils.isNullOrEmpty(ownerId) ? null : this.userRepository.findById(ownerId);
        return nativeUser instanceof UserEntity ? (UserEntity) nativeUser
                : null;
    }

    /**
     * The emitted Boolean is ignored; any cache load triggers a full entity refresh.
     */
    private void onDebouncedChange(final Boolean closed) {
        this.onEntityChanged();
    }

    /**
     * Refills the existing list rather than replacing it, so code holding that list sees the new
     * contents.
     */
    private void setRequiredAttributes(final List<RequiredAttributesEntity> attributes) {
        this.requiredAttributes.clear();
        this.requiredAttributes.addAll(attributes);
    }

    /**
     * Reads the stored requiredAttributes, filled by the earlier doOnNext, rather than the
     * parameter.
     */
    private void onRequiredAttributesLoaded(final List<RequiredAttributesEntity> fields) {
        if (this.isViewAttached()) {
            this.showRequiredAttributeErrors(this.requiredAttributes);
        }
    }

    private void showIssueTitle() {
        this.getMvpView().setLbsLocationEnabled(this.settingsRepository.isLbsEnabled());
    }

    private static int compareCauseItems(final ListItem left, final ListItem right) {
        return left.getTitle().compareTo(right.getTitle());
    }

    /**
     * Returns true only as a value to pass on to selectRootCause.
     */
    private Boolean applyRootCauses(final Pair<BribeRiaEntity, List<CustomAttributeDefinitionAndMapping>> pair,
                                final List<CategoryWithRootCauses> categories) {
        this.buildRootCauseCategories(categories, pair.first.attrs().rootCauseId());
        return true;
    }

    private Boolean checkViewAttached(final Pair<IssueTypeEntity, IssueSubTypeEntity> data) {
        return this.isViewAttached();
    }

    private static int compareCategoryItems(final Category l, final Category r) {
        return l.getLabel().compareTo(r.getLabel());
    }

    /**
     * When nested is on, the repository stream keeps emitting as mappings change, each pairing the
     * same entity with new attributes; RxJavaInterop converts it to an RxJava 1 Observable with
     * BUFFER backpressure. When off, one pair with an empty list is emitted.
     */
    private Observable loadCustomAttributes(final BribeRiaEntity bribeRiaEntity) {
        if (this.isNestedEnabled()) {
            return RxJavaInterop.toV1Observable(this.customAttributeRepository.observeMappingsWithDescriptions(
                    bribeRiaEntity.containerId(), bribeRiaEntity.attrs().issueNGTypeId(),
                    bribeRiaEntity.attrs().issueSubTypeId(),
                    bribeRiaEntity.attrs().getCustomAttributes())
                    .map(b -> pairIssueWithAttributes(bribeRiaEntity, b))
                    .toObservable(), BackpressureStrategy.BUFFER);
        } else {
            return Observable.just(new Pair<BribeRiaEntity, List<CustomAttributeDefinitionAndMapping>>
                    (bribeRiaEntity, new ArrayList<>()));
        }
    }

    private static Pair<BribeRiaEntity, List<CustomAttributeDefinitionAndMapping>> pairIssueWithAttributes(final BribeRiaEntity bribeRiaEntity,
                                                                                                  final List<CustomAttributeDefinitionAndMapping> b) throws Exception {
        return new Pair<>(bribeRiaEntity, b);
    }

    /**
     * Takes Object because validateRootCause can emit either a Boolean or a saved entity.
     */
    private void onNestedSaved(final Object object) {
        this.repository.setSavedFlag(Boolean.TRUE);
        // The choice is saved: the picker closes.
        this.repository.showDefaultContent();
    }

    /**
     * An empty selection becomes null; when ROOT_CAUSE is required, true is emitted without
     * saving, and onNestedSaved still runs. Otherwise the id is wrapped with empty metadata, or
     * null clears the cause.
     */
    private Observable validateRootCause(final ListAttributeData data) {
        String value = data.getList().isEmpty() ? null : ((ListItem) data.getList().get(0)).getId();
        if (value == null && RequiredAttributesChecker.hasAttribute(RequiredAttributesNames.ROOT_CAUSE,
                this.requiredAttributes)) {
            return Observable.just(true);
        }
        final BribeRiaRootCauseEntity rootCause = AppUtils.isNullOrEmpty(value) ? null
                : BribeRiaRootCauseEntity.create(value, BribeRiaMetadataAttributes.create("", ""));
        return this.issueService.updateIssueMetadata(this.currentEntity, rootCause);
    }

    /**
     * Ignores the Boolean and returns the pair it was given.
     */
    private static Pair KeepAlive(Pair pair, Boolean b) {
        return pair;
    }
}
