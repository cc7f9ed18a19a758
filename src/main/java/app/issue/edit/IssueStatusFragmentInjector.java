package app.issue.edit;

import app.issues.format.IssueDisplayHelper;

import app.photos.PhotoSourcePresenter;

import f9.a_2;

/**
 * Field injector for this fragment. It assigns presenter and displayHelper directly, so those
 * fields must not become private. The base class field is set by BaseIssueFragmentInjector.
 */
public final class IssueStatusFragmentInjector implements a_2<IssueStatusFragment> {
    private final Q9.a_2<PhotoSourcePresenter> photoSourcePresenterProvider;
    private final Q9.a_2<IssueEditPresenter2> presenterProvider;
    private final Q9.a_2<IssueDisplayHelper> displayHelperProvider;

    public IssueStatusFragmentInjector(Q9.a_2<PhotoSourcePresenter> photoSourcePresenterProvider, Q9.a_2<IssueEditPresenter2> presenterProvider, Q9.a_2<IssueDisplayHelper> displayHelperProvider) {
        this.photoSourcePresenterProvider = photoSourcePresenterProvider;
        this.presenterProvider = presenterProvider;
        this.displayHelperProvider = displayHelperProvider;
    }

    /**
     * Writes the same field that getPresenter returns, and this must happen before onCreate
     * finishes using it.
     */
    public static void injectPresenter(IssueStatusFragment instance, IssueEditPresenter2 presenter) {
        instance.presenter = presenter;
    }

    public static void injectNavigator(IssueStatusFragment instance, IssueDisplayHelper displayHelper) {
        instance.displayHelper = displayHelper;
    }
}
