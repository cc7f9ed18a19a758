/*
 * Extends the base presenter with the working data of an issue form: type and subtype, template,
 * description, custom attributes and their values, linked documents, titles and flags. Setters
 * only store values. clearEntity and requestSave both run clearState before delegating to the base
 * class; clearState empties the attribute and document collections, resets type, template and
 * description, and clears the IssueCreationStore. captureIssue takes a snapshot of the current
 * entity, and reemitIssue can publish it again later regardless of any later publishEntity calls.
 */
package app.sync;

import app.injection.fields.Category;
import app.state.IssueCreationStore;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.issue.entity.issuetemplates.IssueTemplateEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the issue creation process.
 */
public class IssueEditState extends BaseIssuePresenter<BaseIssueEntity> {

    /** The issue captured by {@link #captureIssue()}. */
    private BaseIssueEntity issue;

    /** Issue type and subtype entities. */
    private IssueTypeEntity issueTypeEntity;

    /**
     * Set together with issueTypeEntity through setIssueTypes and reset to null by clearState.
     */
    private IssueSubTypeEntity issueSubTypeEntity;

    /** The selected custom attribute. */
    private CustomAttributeDefinitionAndMapping customAttribute;

    /** The edited description. */
    private String description;

    /** Custom attributes associated with the selections. */
    protected List<CustomAttributeDefinitionAndMapping> customAttributes =
            new ArrayList<>();

    /** The current search text. */
    protected String searchText;

    /** Values for edited attributes. */
    protected Map<String, String> attributeValues;

    /** Linked document references and their names. */
    private List<Category> linkedDocuments;

    /**
     * Replaced along with linkedDocuments by setLinkedDocuments and emptied by clearState; no
     * getter reads it here.
     */
    private Map<String, String> galteNorNames;

    /** Emits the selected issue type. */
    protected rx.subjects.BehaviorSubject<IssueType> issueTypeSubject;

    /** Flag indicating an edit session is in progress. */
    private boolean editing;

    /**
     * Copied into savedTitle by saveDraftTitle; clearState leaves both titles untouched.
     */
    private String draftTitle;

    private String savedTitle;

    /** The issue template associated with the current entity, if any. */
    private IssueTemplateEntity issueTemplate;

    /** Store backing the issue edit state. */
    private final IssueCreationStore store;

    /** Flag indicating if auto-save is enabled. */
    private Boolean autoSave;

    /** Flag indicating the issue was filled from an offline checklist item's metadata. */
    private boolean createdFromOffline;

    public IssueEditState(IssueCreationStore issueCreationStore) {
        description = "";
        draftTitle = null;
        savedTitle = null;
        searchText = "";
        attributeValues = new HashMap<>();
        linkedDocuments = new ArrayList<>();
        galteNorNames = new HashMap<>();
        issueTypeSubject = rx.subjects.BehaviorSubject.create((IssueType) null);
        editing = false;
        store = issueCreationStore;
        // Seeded with false and written only through setAutoSave(boolean), so getAutoSave never
        // returns null.
        autoSave = false;
    }

    /**
     * Leaves editing, both titles, searchText, the captured issue, the selected custom attribute,
     * the flags and issueTypeSubject unchanged. The lists and maps are cleared in place, so after
     * setLinkedDocuments the caller's own list and map are emptied as well.
     */
    private void clearState() {
        store.clear();
        customAttributes.clear();
        attributeValues.clear();
        linkedDocuments.clear();
        galteNorNames.clear();
        description = "";
        issueSubTypeEntity = null;
        issueTypeEntity = null;
        issueTemplate = null;
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean hasSearchText() {
        return !AppUtils2.isNullOrEmpty(searchText);
    }

    /**
     * Does nothing if captureIssue was never called or captured a null entity.
     */
    public void reemitIssue() {
        if (issue != null) {
            publishEntity(issue);
        }
    }

    public void captureIssue() {
        issue = getEntity();
    }

    public void setAutoSave(boolean enabled) {
        autoSave = enabled;
    }

    public void setCreatedFromOffline(boolean value) {
        createdFromOffline = value;
    }

    /**
     * Copies the items into the owned list, so later changes to the caller's list do not show
     * here; a null argument makes addAll throw NullPointerException.
     */
    public void setCustomAttributes(List<CustomAttributeDefinitionAndMapping> items) {
        customAttributes.clear();
        customAttributes.addAll(items);
    }

    public void setEditing(boolean value) {
        editing = value;
    }

    public void emitIssueType(IssueType type) {
        issueTypeSubject.onNext(type);
    }

    public void setDraftTitle(String value) {
        draftTitle = value;
    }

    public void saveDraftTitle() {
        savedTitle = draftTitle;
    }

    public void setLinkedDocuments(List<Category> references, Map<String, String> names) {
        linkedDocuments = references;
        galteNorNames = names;
    }

    public void setCustomAttribute(CustomAttributeDefinitionAndMapping definitionAndMapping) {
        customAttribute = definitionAndMapping;
    }

    public void setDescription(String value) {
        description = value;
    }

    public void setIssueTemplate(IssueTemplateEntity template) {
        issueTemplate = template;
    }

    public void setIssueTypes(IssueTypeEntity typeEntity, IssueSubTypeEntity subTypeEntity) {
        issueTypeEntity = typeEntity;
        issueSubTypeEntity = subTypeEntity;
    }

    /**
     * Replaces the first mapping whose id matches with a new copy that carries value as its last
     * constructor argument, at the same index so list order is kept. Example: with mappings a and
     * b, setAttributeValue("x", "b") swaps index 1 for a copy of b and maps b to x in
     * attributeValues. A null id throws once the list is non-empty.
     */
    public void setAttributeValue(String value, String id) {
        for (int i = 0; i < customAttributes.size(); i++) {
            CustomAttributeDefinitionAndMapping mapping = customAttributes.get(i);
            if (id.equals(mapping.getId())) {
                CustomAttributeDefinitionAndMapping updated = new CustomAttributeDefinitionAndMapping(
                        mapping.getId(),
                        mapping.getContainerId(),
                        mapping.getTitle(),
                        mapping.getDescription(),
                        mapping.getDataType(),
                        mapping.getDefaultValue(),
                        mapping.isRequiredDefault(),
                        mapping.getMetadata(),
                        mapping.getMappedItemType(),
                        mapping.getMappedItemId(),
                        mapping.getOrder(),
                        mapping.isRequired(),
                        value
                );
                customAttributes.remove(i);
                customAttributes.add(i, updated);
                break;
            }
        }

        // Runs even when no mapping matched, so attributeValues can hold ids that are absent from
        // customAttributes.
        attributeValues.put(id, value);
    }

    public void setSearchText(String query) {
        searchText = query;
    }

    @Override
    public void clearEntity() {
        // Clearing before the null entity is published means entity subscribers already find the
        // form fields reset.
        clearState();
        super.clearEntity();
    }

    @Override
    public void requestSave() {
        // Clears the form data before emitting EDIT_ISSUE_SAVING_CLICKED, so subscribers reacting
        // to that state find empty custom attributes, values and linked documents.
        clearState();
        super.requestSave();
    }

    /**
     * Returns the live latest entity, whereas getIssue returns the snapshot taken by captureIssue.
     */
    public BaseIssueEntity getLatestIssue() {
        return entitySubject.getValue();
    }

    public String getAttributeValue(String id) {
        return attributeValues.get(id);
    }

    public IssueType getIssueType() {
        return issueTypeSubject.getValue();
    }

    public String getDraftTitle() {
        return draftTitle;
    }

    public String getSavedTitle() {
        return savedTitle;
    }

    public BaseIssueEntity getIssue() {
        return issue;
    }

    /**
     * Returns the stored list itself, unlike getCustomAttributes, so changes made by the caller
     * change this state.
     */
    public List<Category> getLinkedDocuments() {
        return linkedDocuments;
    }

    /**
     * The copy is shallow: the mapping objects are shared, though setAttributeValue replaces them
     * rather than changing them.
     */
    public List<CustomAttributeDefinitionAndMapping> getCustomAttributes() {
        // Return a copy of the list
        return new ArrayList<>(customAttributes);
    }

    public CustomAttributeDefinitionAndMapping getCustomAttribute() {
        return customAttribute;
    }

    public String getDescription() {
        return description;
    }

    public IssueTemplateEntity getIssueTemplate() {
        return issueTemplate;
    }

    public IssueSubTypeEntity getIssueSubTypeEntity() {
        return issueSubTypeEntity;
    }

    public IssueTypeEntity getIssueTypeEntity() {
        return issueTypeEntity;
    }

    /**
     * If any of the custom attributes is required then it needs to
     * be filled otherwise an issue can not be created. This method will verify
     * that any custom attribute that is required is not empty.
     *
     * @return true if all custom attributes were filled in, false if not
     */
    public boolean allRequiredFilled() {
        // An empty list returns true. A mapping counts as unfilled when it is required and
        // getActualValue is null or empty; for example, one required mapping whose value is ""
        // makes this false.
        for (int i = 0; i < customAttributes.size(); i++) {
            CustomAttributeDefinitionAndMapping mapping = customAttributes.get(i);
            if (mapping.isRequired() && AppUtils2.isNullOrEmpty(mapping.getActualValue())) {
                return false;
            }
        }

        return true;
    }

    public Boolean getAutoSave() {
        return autoSave;
    }
}
