/*
 * Extends the base issue presenter with custom attribute editing for BribeRia entities. Text and
 * numeric attributes are edited in a dialog on the view and come back through saveCustomAttribute.
 * Paragraph and list attributes instead request a result from EditRequest or ListAttributeStream
 * and save whatever is returned. Every save goes through saveValue, which writes into the entity's
 * attribute description and calls issueService only when the value changed. While a view is
 * attached, alert events from SelranexTypeSubject are shown as error dialogs.
 */
package app.issue.detail;

import assignee2.AssigneeRequest;

import app.assignee.AppContextProvider;

import selranex.type.AlertType;
import selranex.type.SelranexTypeSubject;

import app.presenters.FieldIssuesPresenter;

import app.data.repository.LbsLocationList;

import app.di6.ListAttributeData;
import app.di6.ListAttributeStream;
import app.di6.ListType;

import app.list.ListItem;

import logging.Logger;

import app.ui.popup.PhotoReviewPresenter;

import app.photos.PhotoSourceSubject;

import res.ResInteger;
import res.ResString;

import app.prefs.SettingsRepository;

import app.state.ConnectivityMonitor;
import app.state.ViewerState;

import app.sync.IssueSyncService;

import app.ui.edit.EditRequest;
import app.ui.edit.EditTextData;

import util.CommonUtils;

import com.evrinex.bim.docs.data.local.db.FileFolderRepository;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDataType;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.ValueIdMetadata;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;

import rx.Observable;
import rx.Subscription;

/** Presenter for field issues. */
public class BribeRiaPresenter extends BaseIssuePresenter<BribeRiaEntity, BribeRiaStatus> {

    // region Injected Variables

    private final EditRequest resultRepository;
    /**
     * Supplies the paragraph hint string, the paragraph length limit and alert texts.
     */
    private final AppContextProvider resourceProvider;
    private final ListAttributeStream listRepository;
    private final SettingsRepository preferences;
    /**
     * Each of these two is replaced on every new bind of its attribute type, so only one pending
     * paragraph request and one list request exist at a time.
     */
    private Subscription listSubscription;
    private Subscription paragraphSubscription;
    /**
     * Read for alerts and also written to, with null, after an alert has been shown.
     */
    private SelranexTypeSubject viewEvents;

    // endregion

    // region Creational

    public BribeRiaPresenter(IssueSyncService issueSyncService,
                               FieldIssuesPresenter bribeRiaManager,
                               ConnectivityMonitor connectivityMonitor,
                               PhotoReviewPresenter sessionStore,
                               AssigneeRequest assigneeRequest,
                               PhotoSourceSubject photoSourceSubject,
                               ViewerState fileExplorerStateHolder,
                               EditRequest resultRepository,
                               AppContextProvider resourceProvider,
                               ListAttributeStream listRepository,
                               SettingsRepository preferences,
                               SelranexTypeSubject viewEvents,
                               FileFolderRepository database,
                               LbsLocationList lbsRepository) {
        super(issueSyncService,
                bribeRiaManager,
                connectivityMonitor,
                sessionStore,
                assigneeRequest,
                photoSourceSubject,
                fileExplorerStateHolder,
                preferences,
                database,
                lbsRepository);
        this.resultRepository = resultRepository;
        this.resourceProvider = resourceProvider;
        this.listRepository = listRepository;
        this.preferences = preferences;
        this.viewEvents = viewEvents;
    }


    // endregion

    // region Attach View

    @Override
    public void attachView(BribeRiaView<BribeRiaEntity, BribeRiaStatus> view) {
        super.attachView(view);
        // Event handling starts after the base subscriptions, through the same attachSubscription
        // mechanism.
        subscribeEvents();
    }

    // endregion

    // region Attributes

    /**
     * Bind one attribute depending on its data type and shows the appropriate UI.
     * @param customAttribute an attribute to be bound
     */
    @Override
    protected void bindCustomAttribute(@NonNull CustomAttributeDefinitionAndMapping customAttribute) {
        // Without a view nothing is bound, so no paragraph or list request is registered either.
        if (!isViewAttached()) {
            return;
        }
        switch (customAttribute.getDataType()) {
            case TEXT:
                getMvpView().showTextEditor(customAttribute);
                break;
            case NUMERIC:
                getMvpView().showNumericEditor(customAttribute);
                break;
            case PARAGRAPH:
                // The result request is registered before the editor is shown, so a result
                // produced by the editor has a subscriber.
                subscribeParagraph(customAttribute);
                getMvpView().showParagraphEditor(customAttribute);
                break;
            case LIST:
                subscribeListOptions(customAttribute);
                getMvpView().showListEditor(customAttribute);
                break;
            default:
                Logger.warn("Unknown Custom attribute of type: %s", customAttribute.getDataType());
                break;
        }

    }

    /**
     * Save an attribute.
     * @param customAttribute an attribute that to be saved.
     */
    public void saveCustomAttribute(@NonNull CustomAttributeDefinitionAndMapping customAttribute) {
        // This reduces to: required, and either an empty value or a bad number. Optional
        // attributes skip all checks, so "12a" on an optional NUMERIC attribute is saved. On a
        // required one, "12a" fails both the integer and decimal tests and shows the error.
        if (customAttribute.isRequired()
                && (customAttribute.getActualValue().isEmpty() && customAttribute.isRequired()
                || isInvalidNumeric(customAttribute))) {
            getMvpView().showTitleError(customAttribute.getTitle());
        } else {
            // Success and failure both restore the default content; failures are also logged with
            // their message.
            saveValue(customAttribute.getId(), customAttribute.getActualValue())
                    .compose(CommonUtils.applySchedulers())
                    .subscribe(this::onSaved, this::onSaveError);
        }
    }

    /**
     * Objects.equals treats two nulls as equal. An unchanged value returns the current entity
     * without a service call. A changed value is written into the description in place before the
     * update is sent.
     */
    private Observable<BaseIssueEntity> saveValue(String key, String value) {
        CustomAttributeDescription customAttributeDescription =
                currentEntity.attrs().getCustomAttributeById(key);
        if (!Objects.equals(customAttributeDescription.getValue(), value)) {
            customAttributeDescription.setValue(value);
            return issueService.updateCustomAttribute(
                    currentEntity, customAttributeDescription);
        }
        return Observable.just(currentEntity);
    }

    /**
     * The number check applies only to NUMERIC attributes; a value passes if either the integer or
     * the decimal test accepts it.
     */
    private boolean isInvalidNumeric(@NonNull CustomAttributeDefinitionAndMapping customAttribute) {
        return customAttribute.getDataType().equals(CustomAttributeDataType.NUMERIC)
                && !CommonUtils.isInteger(customAttribute.getActualValue())
                && !CommonUtils.isDecimal(customAttribute.getActualValue());
    }


    // endregion

    // region Paragraph

    private void subscribeParagraph(@NonNull CustomAttributeDefinitionAndMapping customAttribute) {
        CommonUtils.unsubscribe(paragraphSubscription);
        // The request is keyed by the attribute's hashCode and carries its title, current value,
        // hint, maximum length and required flag. Each returned text first restores the default
        // content and is then saved. switchMap drops a previous in-flight save when a new text
        // arrives.
        paragraphSubscription = resultRepository
                .requestResult(customAttribute.hashCode(), new EditTextData(
                        customAttribute.getTitle(),
                        customAttribute.getActualValue(),
                        resourceProvider.getString(ResString.paragraphHint),
                        resourceProvider.getResources().getInteger(ResInteger.paragraphMaxLength),
                        customAttribute.isRequired()))
                .map(this::logAndReturnResult)
                .switchMap(text -> saveParagraph(customAttribute, text))
                .compose(CommonUtils.applyResultSchedulers())
                .subscribe(BribeRiaPresenter::logUpdatedParagraph);
    }

    private static void logUpdatedParagraph(BaseIssueEntity entity) {
        Logger.info("Updated paragraph");
    }

    private Observable<BaseIssueEntity> saveParagraph(@NonNull CustomAttributeDefinitionAndMapping
                                                              customAttribute,
                                                      EditTextData text) {
        // A required paragraph returned empty is not saved and no error is shown; the entity comes
        // back unchanged.
        if (text.isRequired()
                && text.getContent().isEmpty()) {
            return Observable.just(currentEntity);
        }
        return saveValue(customAttribute.getId(), text.getContent());
    }

    private EditTextData logAndReturnResult(EditTextData editTextData) {
        // Despite the name, this only restores the default content and passes the data through
        // unchanged.
        repository.showDefaultContent();
        return editTextData;
    }

    // endregion

    // region List

    private void subscribeListOptions(@NonNull CustomAttributeDefinitionAndMapping customAttribute) {
        CommonUtils.unsubscribe(listSubscription);
        // Every option is converted to a ListItem and collected with toList before the request is
        // made. Each returned selection restores the default content and is then saved through
        // saveListValue.
        listSubscription = Observable
                .from(customAttribute.getMetadata().getList().getOptions())
                .map(option -> toOption(customAttribute, option))
                .toList()
                .switchMap(items -> requestListOptions(customAttribute, items))
                .map(this::logAndReturn)
                .switchMap(item -> saveListValue(customAttribute, item))
                .compose(CommonUtils.applyResultSchedulers())
                .subscribe(BribeRiaPresenter::logUpdated);
    }

    private static ListItem toOption(CustomAttributeDefinitionAndMapping attribute,
                                     ValueIdMetadata option) {
        // Label, id, a third argument fixed at 0, and a selected flag that is true where the
        // option id equals the attribute's current value.
        return new ListItem(option.getValue(),
                option.getId(),
                0,
                option.getId().equals(attribute.getActualValue()));
    }

    private static void logUpdated(BaseIssueEntity entity) {
        Logger.info("Updated paragraph");
    }

    private Observable<BaseIssueEntity> saveListValue(CustomAttributeDefinitionAndMapping
                                                              customAttributeDefinition,
                                                      ListAttributeData listAttributeData) {
        // Only the first returned item counts. An empty selection saves null, which is a no-op in
        // saveValue when the stored value is already null.
        String newId = listAttributeData.getList().isEmpty()
                ? null
                : ((ListItem) listAttributeData.getList().get(0)).getId();
        return saveValue(customAttributeDefinition.getId(), newId);
    }

    private ListAttributeData logAndReturn(ListAttributeData listAttributeData) {
        repository.showDefaultContent();
        return listAttributeData;
    }

    private Observable<ListAttributeData> requestListOptions(CustomAttributeDefinitionAndMapping
                                                                     customAttributeDefinition,
                                                             List<ListItem> items) {
        // Keyed by the attribute's hashCode, like the paragraph request, with ListType.List.
        return listRepository.requestResult(customAttributeDefinition.hashCode(),
                Observable.just(new ListAttributeData(customAttributeDefinition.getTitle(),
                        items,
                        customAttributeDefinition.isRequired(),
                        ListType.List)));
    }

    // endregion

    // region Event Handling

    private void subscribeEvents() {
        // The filter runs after the schedulers are applied, at delivery time, so alerts arriving
        // while no view is attached are dropped rather than queued.
        attachSubscription(viewEvents.getSubject()
                .compose(CommonUtils.applySchedulers())
                .filter(this::isAttached)
                .subscribe(this::onAttachmentError));
    }

    private Boolean isAttached(AlertType errorEvent) {
        return isViewAttached();
    }

    private void onAttachmentError(AlertType errorEvent) {
        // The alert's resource id is resolved to text before it is shown. Null is then pushed back
        // into the subject.
        getMvpView().showErrorDialog(resourceProvider.getString(errorEvent.getAlert()));
        viewEvents.emit(null);
    }

    private void onSaved(BaseIssueEntity entity) {
        repository.showDefaultContent();
    }

    /**
     * Only the throwable's message is logged; the editor is still closed.
     */
    private void onSaveError(Throwable throwable) {
        Logger.warn("Failed to save custom attribute: %s", throwable.getMessage());
        repository.showDefaultContent();
    }

    // endregion
}
