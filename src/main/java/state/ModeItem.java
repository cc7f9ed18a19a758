package state;

/**
 * One kind of action that an edit or picker flow can be in, such as an IssueActionType constant.
 */
public interface ModeItem {
}
