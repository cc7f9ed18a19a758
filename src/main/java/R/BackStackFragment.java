package R;

import androidx.annotation.LayoutRes;

import java.util.LinkedList;
import java.util.Queue;

import logging.AppLogger;

/**
 * Fragment that pops its child fragment manager's back stack only while resumed.
 * Pop requests made while not resumed are queued and performed on resume.
 */
public class BackStackFragment extends LoggingFragment {

  /**
   * A simple wrapper class for back stack actions to encapsulate their type and arguments
   */
  private static class BackStackAction {

    /**
     * Chooses between popBackStack, which is deferred, and popBackStackImmediate, which is
     * synchronous.
     */
    private enum BackStackActionType {
      POP_BACK_STACK,
      POP_BACK_STACK_IMMEDIATE
    }

    /**
     * Chooses the overload. NONE pops the top entry; ID and NAME pop back to that entry.
     */
    private enum PopTarget {
      NONE,
      ID,
      NAME
    }

    /**
     * id is read only for PopTarget.ID and name only for NAME. flags applies to both.
     */
    private int id;
    private String name;
    private int flags;

    private BackStackAction.BackStackActionType actionType;
    private BackStackAction.PopTarget popTarget;

    static BackStackAction.BackStackActionType getActionType(BackStackAction action) {
      return action.actionType;
    }
    static BackStackAction.PopTarget getPopTarget(BackStackAction action) {
      return action.popTarget;
    }
    static int getFlags(BackStackAction action) {
      return action.flags;
    }
    static int getId(BackStackAction action) {
      return action.id;
    }
    static String getName(BackStackAction action) {
      return action.name;
    }

    /**
     * A NONE action carries no name or flags.
     */
    private BackStackAction(BackStackAction.BackStackActionType actionType) {
      this.actionType = actionType;
      this.popTarget = PopTarget.NONE;
    }
    private BackStackAction(BackStackAction.BackStackActionType actionType, String name, int flags) {
      this.actionType = actionType;
      this.popTarget = PopTarget.NAME;
      this.name = name;
      this.flags = flags;
    }
  }

  /**
   * FIFO queue, so pops run in the order they were requested.
   */
  private Queue<BackStackFragment.BackStackAction> mPendingPopBackStackActions = new LinkedList<>();

  public BackStackFragment() {
  }

  public BackStackFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void performBackStackAction(BackStackFragment.BackStackAction action) {
    switch (BackStackFragment.BackStackAction.getActionType(action)) {
      case POP_BACK_STACK:
        switch (BackStackFragment.BackStackAction.getPopTarget(action)) {
          case NONE:
            getChildFragmentManager().popBackStack();
            break;
          case ID:
            getChildFragmentManager().popBackStack(BackStackFragment.BackStackAction.getId(action), BackStackFragment.BackStackAction.getFlags(action));
            break;
          case NAME:
            getChildFragmentManager().popBackStack(BackStackFragment.BackStackAction.getName(action), BackStackFragment.BackStackAction.getFlags(action));
            break;
          default:
            break;
        }
        break;
      case POP_BACK_STACK_IMMEDIATE:
        switch (BackStackFragment.BackStackAction.getPopTarget(action)) {
          case NONE:
            getChildFragmentManager().popBackStackImmediate();
            break;
          case ID:
            getChildFragmentManager().popBackStackImmediate(BackStackFragment.BackStackAction.getId(action), BackStackFragment.BackStackAction.getFlags(action));
            break;
          case NAME:
            getChildFragmentManager().popBackStackImmediate(BackStackFragment.BackStackAction.getName(action), BackStackFragment.BackStackAction.getFlags(action));
            break;
          default:
            break;
        }
        break;
      default:
        break;
    }
  }

  /**
   * Runs only the head, which is the oldest action. onResume empties the queue, so while resumed
   * the head is the action just added. When not resumed, nothing runs and the action waits for
   * onResume.
   */
  private void drainPendingActions() {
    if (isResumed()) {
      BackStackFragment.BackStackAction action = mPendingPopBackStackActions.remove();
      performBackStackAction(action);
    }
  }

  /**
   * This method can be used to pop state that was pushed to this fragment's ChildFragmentManager back stack safely.
   *
   * The action is performed right away if the fragment is resumed, otherwise on resume.
   */
  protected final void popBackStackSafely() {
    mPendingPopBackStackActions.add(new BackStackFragment.BackStackAction(BackStackFragment.BackStackAction.BackStackActionType.POP_BACK_STACK));
    drainPendingActions();
  }

  /**
   * Same as {@link BackStackFragment#popBackStackSafely()} but pops
   * the FragmentManager back stack until the entry with the given name is found.
   *
   * @param name   The name of the back stack entry
   * @param flags  Either 0 or {@link androidx.fragment.app.FragmentManager#POP_BACK_STACK_INCLUSIVE} to include the entry specified by a name.
   */
  protected final void popBackStackImmediateSafely(String name, int flags) {
    mPendingPopBackStackActions.add(new BackStackFragment.BackStackAction(BackStackFragment.BackStackAction.BackStackActionType.POP_BACK_STACK_IMMEDIATE, name, flags));
    drainPendingActions();
  }

  @Override
  public void onResume() {
    // Pending pops are issued only after super.onResume(), not while the fragment's state is
    // saved.
    super.onResume();
    // Runs every action queued while not resumed, oldest first.
    while (!mPendingPopBackStackActions.isEmpty()) {
      BackStackFragment.BackStackAction action = mPendingPopBackStackActions.remove();
      AppLogger.info("Handling pending pop back stack action of type %s and sub type %s", new Object[]{BackStackFragment.BackStackAction.getActionType(action), BackStackFragment.BackStackAction.getPopTarget(action)});
      performBackStackAction(action);
    }
  }
}
