/*
 * Dagger members injector that fills IssueStatusActivity's package-private presenter field.
 * injectMembers takes one presenter from the provider and passes it to the static injectPresenter,
 * which does the plain field assignment.
 */
package app.issuestatus;

public final class IssueStatusActivityMembersInjector implements
		dagger.MembersInjector<IssueStatusActivity> {
	private final javax.inject.Provider<IssueStatusPresenter> presenterProvider;

	public IssueStatusActivityMembersInjector(javax.inject.Provider<IssueStatusPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(IssueStatusActivity instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(IssueStatusActivity instance, IssueStatusPresenter presenter) {
		instance.presenter = presenter;
	}
}
