/*
 * Builds IssueStatusPresenter instances for Dagger by holding one javax.inject.Provider per
 * presenter constructor argument. On each get() it asks every provider for a value and passes the
 * results to newInstance, which calls the presenter constructor. create is a static wrapper around
 * the constructor, and newInstance can also be called directly with ready-made objects. The
 * factory keeps no other state, so each get() yields a new presenter; whether its dependencies are
 * shared between presenters depends on the providers it was given.
 */
package app.issuestatus;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.di6.ListAttributeStream;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.issues.status2.IssueStatusAdapter;
import app.prefs.SettingsRepository;
import app.rootcause.SelectableIssueSubTypeSubject;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;
import checklist.filter.ChecklistSignatureSubject;
import app.user.UserRequest;

/**
 * Implementing javax.inject.Provider lets this factory be used wherever a
 * Provider<IssueStatusPresenter> is expected, such as the constructor of
 * IssueStatusActivityMembersInjector.
 */
public final class IssueStatusPresenterFactory implements javax.inject.Provider<IssueStatusPresenter> {
	/**
	 * Supplies the view argument, which becomes the first constructor argument of every presenter
	 * built here.
	 */
	private final javax.inject.Provider<IssueStatusAdapter> viewProvider;
	/**
	 * Each remaining field is named after the presenter parameter it feeds, so agProvider.get()
	 * becomes the presenter's agProvider argument, and so on down to iProvider. The field order
	 * matches the constructor order.
	 */
	private final javax.inject.Provider<FilterDataProvider> agProvider;
	private final javax.inject.Provider<FilterModel> jProvider;
	private final javax.inject.Provider<ViewerState>  tProvider;
	private final javax.inject.Provider<SelranexRepository> owProvider;
	private final javax.inject.Provider<SessionUserSync> qyProvider;
	private final javax.inject.Provider<AppContextProvider> wProvider;
	private final javax.inject.Provider<AssigneeListManager> nProvider;
	private final javax.inject.Provider<FilterDueDateRequest> n0Provider;
	private final javax.inject.Provider<AssigneeRequest> oProvider;
	private final javax.inject.Provider<CreatedBySubject> zProvider;
	private final javax.inject.Provider<UserRequest> fProvider;
	private final javax.inject.Provider<OwnerSubject> gProvider;
	private final javax.inject.Provider<SelranexSpecMultiSelectionSubject> oneProvider;
	private final javax.inject.Provider<SelranexPriorityMultiSelectionSubject> gOneProvider;
	private final javax.inject.Provider<SelectableIssueSubTypeSubject> zOneProvider;
	private final javax.inject.Provider<ListAttributeStream> yProvider;
	private final javax.inject.Provider<IssueTypeRepository> xProvider;
	private final javax.inject.Provider<IssueSubTypeRepository> rProvider;
	private final javax.inject.Provider<SettingsRepository> cProvider;
	private final javax.inject.Provider<ChecklistRepository> t5Provider;
	private final javax.inject.Provider<MileLioRepository> eProvider;
	private final javax.inject.Provider<ChecklistSignatureSubject> zTwoProvider;
	private final javax.inject.Provider<FilterRequest> lProvider;
	/**
	 * Last of the 25 providers. get() calls each of them exactly once per presenter built.
	 */
	private final javax.inject.Provider<DateUtils> iProvider;

	/**
	 * Only stores the providers and invokes none of them, so constructing the factory creates no
	 * dependency. Null providers are not rejected here and would only fail when get() calls them.
	 */
	public IssueStatusPresenterFactory(
			javax.inject.Provider<IssueStatusAdapter> viewProvider,
			javax.inject.Provider<FilterDataProvider> agProvider,
			javax.inject.Provider<FilterModel> jProvider,
			javax.inject.Provider<ViewerState> tProvider,
			javax.inject.Provider<SelranexRepository> owProvider,
			javax.inject.Provider<SessionUserSync> qyProvider,
			javax.inject.Provider<AppContextProvider> wProvider,
			javax.inject.Provider<AssigneeListManager> nProvider,
			javax.inject.Provider<FilterDueDateRequest> n0Provider,
			javax.inject.Provider<AssigneeRequest> oProvider,
			javax.inject.Provider<CreatedBySubject> zProvider,
			javax.inject.Provider<UserRequest> fProvider,
			javax.inject.Provider<OwnerSubject> gProvider,
			javax.inject.Provider<SelranexSpecMultiSelectionSubject> oneProvider,
			javax.inject.Provider<SelranexPriorityMultiSelectionSubject> gOneProvider,
			javax.inject.Provider<SelectableIssueSubTypeSubject> zOneProvider,
			javax.inject.Provider<ListAttributeStream> yProvider,
			javax.inject.Provider<IssueTypeRepository> xProvider,
			javax.inject.Provider<IssueSubTypeRepository> rProvider,
			javax.inject.Provider<SettingsRepository> cProvider,
			javax.inject.Provider<ChecklistRepository> t5Provider,
			javax.inject.Provider<MileLioRepository> eProvider,
			javax.inject.Provider<ChecklistSignatureSubject> zTwoProvider,
			javax.inject.Provider<FilterRequest> lProvider,
			javax.inject.Provider<DateUtils> iProvider) {
		// Plain assignments in parameter order. Every field is final, so the set of providers is
		// fixed for the factory's lifetime.
		this.viewProvider = viewProvider;
		this.agProvider = agProvider;
		this.jProvider = jProvider;
		this.tProvider = tProvider;
		this.owProvider = owProvider;
		this.qyProvider = qyProvider;
		this.wProvider = wProvider;
		this.nProvider = nProvider;
		this.n0Provider = n0Provider;
		this.oProvider = oProvider;
		this.zProvider = zProvider;
		this.fProvider = fProvider;
		this.gProvider = gProvider;
		this.oneProvider = oneProvider;
		this.gOneProvider = gOneProvider;
		this.zOneProvider = zOneProvider;
		this.yProvider = yProvider;
		this.xProvider = xProvider;
		this.rProvider = rProvider;
		this.cProvider = cProvider;
		this.t5Provider = t5Provider;
		this.eProvider = eProvider;
		this.zTwoProvider = zTwoProvider;
		this.lProvider = lProvider;
		this.iProvider = iProvider;
	}

	/**
	 * Static entry point equivalent to the constructor; it takes the same 25 providers in the same
	 * order.
	 */
	public static IssueStatusPresenterFactory create(
			javax.inject.Provider<IssueStatusAdapter> viewProvider,
			javax.inject.Provider<FilterDataProvider> agProvider,
			javax.inject.Provider<FilterModel> jProvider,
			javax.inject.Provider<ViewerState> tProvider,
			javax.inject.Provider<SelranexRepository> owProvider,
			javax.inject.Provider<SessionUserSync> qyProvider,
			javax.inject.Provider<AppContextProvider> wProvider,
			javax.inject.Provider<AssigneeListManager> nProvider,
			javax.inject.Provider<FilterDueDateRequest> n0Provider,
			javax.inject.Provider<AssigneeRequest> oProvider,
			javax.inject.Provider<CreatedBySubject> zProvider,
			javax.inject.Provider<UserRequest> fProvider,
			javax.inject.Provider<OwnerSubject> gProvider,
			javax.inject.Provider<SelranexSpecMultiSelectionSubject> oneProvider,
			javax.inject.Provider<SelranexPriorityMultiSelectionSubject> gOneProvider,
			javax.inject.Provider<SelectableIssueSubTypeSubject> zOneProvider,
			javax.inject.Provider<ListAttributeStream> yProvider,
			javax.inject.Provider<IssueTypeRepository> xProvider,
			javax.inject.Provider<IssueSubTypeRepository> rProvider,
			javax.inject.Provider<SettingsRepository> cProvider,
			javax.inject.Provider<ChecklistRepository> t5Provider,
			javax.inject.Provider<MileLioRepository> eProvider,
			javax.inject.Provider<ChecklistSignatureSubject> zTwoProvider,
			javax.inject.Provider<FilterRequest> lProvider,
			javax.inject.Provider<DateUtils> iProvider) {
		return new IssueStatusPresenterFactory(
				viewProvider, agProvider, jProvider, tProvider, owProvider, qyProvider,
				wProvider, nProvider, n0Provider, oProvider, zProvider, fProvider, gProvider,
				oneProvider, gOneProvider, zOneProvider, yProvider, xProvider, rProvider,
				cProvider, t5Provider, eProvider, zTwoProvider, lProvider, iProvider);
	}

	/**
	 * Builds a presenter from already-resolved values without touching any Provider, so it can be
	 * called with hand-made objects outside the injection graph.
	 */
	public static IssueStatusPresenter newInstance(
			IssueStatusAdapter view,
			FilterDataProvider agProvider,
			FilterModel jProvider,
			ViewerState tProvider,
			SelranexRepository owProvider,
			SessionUserSync qyProvider,
			AppContextProvider wProvider,
			AssigneeListManager nProvider,
			FilterDueDateRequest n0Provider,
			AssigneeRequest oProvider,
			CreatedBySubject zProvider,
			UserRequest fProvider,
			OwnerSubject gProvider,
			SelranexSpecMultiSelectionSubject oneProvider,
			SelranexPriorityMultiSelectionSubject gOneProvider,
			SelectableIssueSubTypeSubject zOneProvider,
			ListAttributeStream yProvider,
			IssueTypeRepository xProvider,
			IssueSubTypeRepository rProvider,
			SettingsRepository cProvider,
			ChecklistRepository t5Provider,
			MileLioRepository eProvider,
			ChecklistSignatureSubject zTwoProvider,
			FilterRequest lProvider,
			DateUtils iProvider) {
		// The argument order here must match IssueStatusPresenter's constructor exactly; the
		// parameter names mirror the presenter's, so a mismatch is easy to spot by name.
		return new IssueStatusPresenter(view, agProvider, jProvider, tProvider, owProvider,
										qyProvider, wProvider, nProvider, n0Provider, oProvider,
										zProvider, fProvider, gProvider, oneProvider, gOneProvider,
										zOneProvider, yProvider, xProvider, rProvider, cProvider,
										t5Provider, eProvider, zTwoProvider, lProvider,
										iProvider);
	}

	/**
	 * Each call builds a separate presenter; nothing is cached in the factory.
	 */
	@Override
	public IssueStatusPresenter get() {
		// Java evaluates these arguments left to right, so the providers are resolved in field
		// order from viewProvider to iProvider. A provider that throws aborts the build before the
		// presenter constructor runs, and the later providers are then not asked.
		return newInstance(viewProvider.get(), agProvider.get(), jProvider.get(), tProvider.get(),
						   owProvider.get(), qyProvider.get(), wProvider.get(), nProvider.get(),
						   n0Provider.get(), oProvider.get(), zProvider.get(), fProvider.get(),
						   gProvider.get(), oneProvider.get(), gOneProvider.get(),
						   zOneProvider.get(), yProvider.get(), xProvider.get(), rProvider.get(),
						   cProvider.get(), t5Provider.get(), eProvider.get(),
						   zTwoProvider.get(), lProvider.get(), iProvider.get());
	}
}
