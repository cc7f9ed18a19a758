/*
 * Models an issue action as a ParameterizedMode whose mode is an IssueActionType, and exposes the
 * mode's constant name as a NamedItem. The constructor is private, so the only instances are the
 * constants here and those built by the two factories. The constants cover every type except
 * ISSUE_CUSTOM_ATTRIBUTE and OPEN_DOCUMENT. Those two need a payload, so their factories create a
 * new action each time and attach the payload through setParam under a fixed string key.
 */
package app.issue.action;

import app.state.ParameterizedMode;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import org.jetbrains.annotations.NotNull;

import app.issue.model.NamedItem;

public class IssueAction extends ParameterizedMode<IssueActionType> implements NamedItem {

    /**
     * Shared constants for the parameterless types. Every use of, for example, ASSIGN_TO refers to
     * this one object.
     */
    public static final IssueAction NONE = new IssueAction(IssueActionType.NONE);
    public static final IssueAction ASSIGN_TO = new IssueAction(IssueActionType.ASSIGN_TO);
    public static final IssueAction DUE_DATE = new IssueAction(IssueActionType.DUE_DATE);
    public static final IssueAction TITLE = new IssueAction(IssueActionType.TITLE);
    public static final IssueAction SUGGESTED_ANSWER = new IssueAction(IssueActionType.SUGGESTED_ANSWER);
    public static final IssueAction DESCRIPTION = new IssueAction(IssueActionType.DESCRIPTION);
    public static final IssueAction LOCATION_DESCRIPTION = new IssueAction(IssueActionType.LOCATION_DESCRIPTION);
    public static final IssueAction RESPONSE = new IssueAction(IssueActionType.RESPONSE);
    public static final IssueAction ISSUE_TYPE = new IssueAction(IssueActionType.ISSUE_TYPE);
    public static final IssueAction OWNER = new IssueAction(IssueActionType.OWNER);
    public static final IssueAction ROOT_CAUSE = new IssueAction(IssueActionType.ROOT_CAUSE);
    public static final IssueAction LBS_LOCATION = new IssueAction(IssueActionType.LBS_LOCATION);
    public static final IssueAction PHOTO_GALLERY = new IssueAction(IssueActionType.PHOTO_GALLERY);
    public static final IssueAction REVIEW_PHOTO = new IssueAction(IssueActionType.REVIEW_PHOTO);
    public static final IssueAction REVIEWER = new IssueAction(IssueActionType.REVIEWER);
    public static final IssueAction DISTRIBUTION_LIST = new IssueAction(IssueActionType.DISTRIBUTION_LIST);
    public static final IssueAction CO_REVIEWERS = new IssueAction(IssueActionType.CO_REVIEWERS);
    public static final IssueAction MANAGERS_SCREEN = new IssueAction(IssueActionType.MANAGERS_SCREEN);
    public static final IssueAction REVIEWERS_SCREEN = new IssueAction(IssueActionType.REVIEWERS_SCREEN);
    public static final IssueAction VOID_RFI = new IssueAction(IssueActionType.VOID_RFI);
    public static final IssueAction CLOSE_AND_DISTRIBUTE = new IssueAction(IssueActionType.CLOSE_AND_DISTRIBUTE);
    public static final IssueAction ISSUE_TEMPLATE = new IssueAction(IssueActionType.ISSUE_TEMPLATE);
    public static final IssueAction SELECT_LINKED_DOCUMENT = new IssueAction(IssueActionType.SELECT_LINKED_DOCUMENT);
    public static final IssueAction SELECT_DOCUMENT_ATTACHMENT = new IssueAction(IssueActionType.SELECT_DOCUMENT_ATTACHMENT);

    /**
     * Private, so callers cannot build an ISSUE_CUSTOM_ATTRIBUTE or OPEN_DOCUMENT action without
     * going through a factory that sets its parameter.
     */
    private IssueAction(IssueActionType issueAction) {
        super(issueAction);
    }

    /**
     * Builds a new action rather than sharing a constant, so each custom attribute keeps its own
     * parameter. Any code that reads the attribute back must use the same key string.
     */
    public static IssueAction forCustomAttribute(@NonNull CustomAttributeDefinitionAndMapping item) {
        IssueAction action = new IssueAction(IssueActionType.ISSUE_CUSTOM_ATTRIBUTE);
        action.setParam("CUSTOM_ATTRIBUTE_KEY", item);
        return action;
    }

    /**
     * Builds a new OPEN_DOCUMENT action per file and stores the entity under its own fixed key,
     * which readers must match exactly.
     */
    public static IssueAction forFileEntity(@NonNull FileEntity item) {
        IssueAction action = new IssueAction(IssueActionType.OPEN_DOCUMENT);
        action.setParam("FILE_ENTITY_KEY", item);
        return action;
    }

    @NotNull
    @Override
    public String getName() {
        // Gives the enum constant's name. For example, any action from forFileEntity reports
        // "OPEN_DOCUMENT" whichever file it holds, so the name alone does not tell two such
        // actions apart.
        return getMode().name();
    }
}
