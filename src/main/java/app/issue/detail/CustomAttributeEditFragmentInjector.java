package app.issue.detail;

import app.assignee.AssigneeListManager;

import app.issues.format.IssueDisplayHelper;

import f9.a_2;

import app.photos.PhotoSourcePresenter;

/**
 * Injects the presenter into the fragment. The field is package-private so that this static setter
 * can assign it directly.
 */
public final class CustomAttributeEditFragmentInjector implements a_2<CustomAttributeEditFragment> {
  private final Q9.a_2<AssigneeListManager> assigneeListManagerProvider;

  private final Q9.a_2<IssueDisplayHelper> issueDisplayHelperProvider;

  private final Q9.a_2<PhotoSourcePresenter> photoSourcePresenterProvider;

  private final Q9.a_2<BribeRiaPresenter> presenterProvider;

  public CustomAttributeEditFragmentInjector(
      Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<IssueDisplayHelper> issueDisplayHelperProvider,
      Q9.a_2<PhotoSourcePresenter> photoSourcePresenterProvider,
      Q9.a_2<BribeRiaPresenter> presenterProvider) {
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.issueDisplayHelperProvider = issueDisplayHelperProvider;
    this.photoSourcePresenterProvider = photoSourcePresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(CustomAttributeEditFragment instance,
      BribeRiaPresenter presenter) {
    instance.presenter = presenter;
  }
}
