package app.issuestatus;

public final class IssueStatusActivityMembersInjector implements
		f9.a_2<IssueStatusActivity> {
	private final Q9.a_2<IssueStatusPresenter> presenterProvider;

	public IssueStatusActivityMembersInjector(Q9.a_2<IssueStatusPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	/**
	 * Sets the package-private field directly. The fragment uses it through getPresenter.
	 */
	public static void injectPresenter(IssueStatusActivity instance, IssueStatusPresenter presenter) {
		instance.presenter = presenter;
	}
}
