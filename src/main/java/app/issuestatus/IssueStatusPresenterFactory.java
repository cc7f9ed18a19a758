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
import app.state.ViewerState2;
import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;
import checklist.filter.ChecklistSignatureSubject;
import dailylog.DailyLogWidgetAdapter;

/**
 * Builds IssueStatusPresenter from one provider per constructor argument. The fields, the
 * constructor, create, newInstance and get all list the same dependencies in the same order.
 * Changing the presenter's constructor means updating all five places.
 */
public final class IssueStatusPresenterFactory implements Q9.a_2<IssueStatusPresenter> {
	private final Q9.a_2<IssueStatusAdapter> viewProvider;
	private final Q9.a_2<FilterDataProvider> agProvider;
	private final Q9.a_2<FilterModel> jProvider;
	private final Q9.a_2<ViewerState2>  tProvider;
	private final Q9.a_2<SelranexRepository> owProvider;
	private final Q9.a_2<SessionUserSync> qyProvider;
	private final Q9.a_2<AppContextProvider> wProvider;
	private final Q9.a_2<AssigneeListManager> nProvider;
	private final Q9.a_2<FilterDueDateRequest> n0Provider;
	private final Q9.a_2<AssigneeRequest> oProvider;
	private final Q9.a_2<CreatedBySubject> zProvider;
	private final Q9.a_2<DailyLogWidgetAdapter> fProvider;
	private final Q9.a_2<OwnerSubject> gProvider;
	private final Q9.a_2<SelranexSpecMultiSelectionSubject> oneProvider;
	private final Q9.a_2<SelranexPriorityMultiSelectionSubject> gOneProvider;
	private final Q9.a_2<SelectableIssueSubTypeSubject> zOneProvider;
	private final Q9.a_2<ListAttributeStream> yProvider;
	private final Q9.a_2<IssueTypeRepository> xProvider;
	private final Q9.a_2<IssueSubTypeRepository> rProvider;
	private final Q9.a_2<SettingsRepository> cProvider;
	private final Q9.a_2<ChecklistRepository> t5Provider;
	private final Q9.a_2<MileLioRepository> eProvider;
	private final Q9.a_2<ChecklistSignatureSubject> zTwoProvider;
	private final Q9.a_2<FilterRequest> lProvider;
	private final Q9.a_2<DateUtils> iProvider;

	/**
	 * Only stores the providers. No instance is resolved until get is called.
	 */
	public IssueStatusPresenterFactory(
			Q9.a_2<IssueStatusAdapter> viewProvider,
			Q9.a_2<FilterDataProvider> agProvider,
			Q9.a_2<FilterModel> jProvider,
			Q9.a_2<ViewerState2> tProvider,
			Q9.a_2<SelranexRepository> owProvider,
			Q9.a_2<SessionUserSync> qyProvider,
			Q9.a_2<AppContextProvider> wProvider,
			Q9.a_2<AssigneeListManager> nProvider,
			Q9.a_2<FilterDueDateRequest> n0Provider,
			Q9.a_2<AssigneeRequest> oProvider,
			Q9.a_2<CreatedBySubject> zProvider,
			Q9.a_2<DailyLogWidgetAdapter> fProvider,
			Q9.a_2<OwnerSubject> gProvider,
			Q9.a_2<SelranexSpecMultiSelectionSubject> oneProvider,
			Q9.a_2<SelranexPriorityMultiSelectionSubject> gOneProvider,
			Q9.a_2<SelectableIssueSubTypeSubject> zOneProvider,
			Q9.a_2<ListAttributeStream> yProvider,
			Q9.a_2<IssueTypeRepository> xProvider,
			Q9.a_2<IssueSubTypeRepository> rProvider,
			Q9.a_2<SettingsRepository> cProvider,
			Q9.a_2<ChecklistRepository> t5Provider,
			Q9.a_2<MileLioRepository> eProvider,
			Q9.a_2<ChecklistSignatureSubject> zTwoProvider,
			Q9.a_2<FilterRequest> lProvider,
			Q9.a_2<DateUtils> iProvider) {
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
	 * Static entry point that matches the constructor argument for argument.
	 */
	public static IssueStatusPresenterFactory create(
			Q9.a_2<IssueStatusAdapter> viewProvider,
			Q9.a_2<FilterDataProvider> agProvider,
			Q9.a_2<FilterModel> jProvider,
			Q9.a_2<ViewerState2> tProvider,
			Q9.a_2<SelranexRepository> owProvider,
			Q9.a_2<SessionUserSync> qyProvider,
			Q9.a_2<AppContextProvider> wProvider,
			Q9.a_2<AssigneeListManager> nProvider,
			Q9.a_2<FilterDueDateRequest> n0Provider,
			Q9.a_2<AssigneeRequest> oProvider,
			Q9.a_2<CreatedBySubject> zProvider,
			Q9.a_2<DailyLogWidgetAdapter> fProvider,
			Q9.a_2<OwnerSubject> gProvider,
			Q9.a_2<SelranexSpecMultiSelectionSubject> oneProvider,
			Q9.a_2<SelranexPriorityMultiSelectionSubject> gOneProvider,
			Q9.a_2<SelectableIssueSubTypeSubject> zOneProvider,
			Q9.a_2<ListAttributeStream> yProvider,
			Q9.a_2<IssueTypeRepository> xProvider,
			Q9.a_2<IssueSubTypeRepository> rProvider,
			Q9.a_2<SettingsRepository> cProvider,
			Q9.a_2<ChecklistRepository> t5Provider,
			Q9.a_2<MileLioRepository> eProvider,
			Q9.a_2<ChecklistSignatureSubject> zTwoProvider,
			Q9.a_2<FilterRequest> lProvider,
			Q9.a_2<DateUtils> iProvider) {
		return new IssueStatusPresenterFactory(
				viewProvider, agProvider, jProvider, tProvider, owProvider, qyProvider,
				wProvider, nProvider, n0Provider, oProvider, zProvider, fProvider, gProvider,
				oneProvider, gOneProvider, zOneProvider, yProvider, xProvider, rProvider,
				cProvider, t5Provider, eProvider, zTwoProvider, lProvider, iProvider);
	}

	/**
	 * Builds a presenter from resolved instances without any provider. The argument order must
	 * match the IssueStatusPresenter constructor exactly.
	 */
	public static IssueStatusPresenter newInstance(
			IssueStatusAdapter view,
			FilterDataProvider agProvider,
			FilterModel jProvider,
			ViewerState2 tProvider,
			SelranexRepository owProvider,
			SessionUserSync qyProvider,
			AppContextProvider wProvider,
			AssigneeListManager nProvider,
			FilterDueDateRequest n0Provider,
			AssigneeRequest oProvider,
			CreatedBySubject zProvider,
			DailyLogWidgetAdapter fProvider,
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
		return new IssueStatusPresenter(view, agProvider, jProvider, tProvider, owProvider,
										qyProvider, wProvider, nProvider, n0Provider, oProvider,
										zProvider, fProvider, gProvider, oneProvider, gOneProvider,
										zOneProvider, yProvider, xProvider, rProvider, cProvider,
										t5Provider, eProvider, zTwoProvider, lProvider,
										iProvider);
	}

	@Override
	public IssueStatusPresenter get() {
		// Resolves every provider on each call and builds a new presenter each time. Whether the
		// dependencies are shared depends on what each provider returns.
		return newInstance(viewProvider.get(), agProvider.get(), jProvider.get(), tProvider.get(),
						   owProvider.get(), qyProvider.get(), wProvider.get(), nProvider.get(),
						   n0Provider.get(), oProvider.get(), zProvider.get(), fProvider.get(),
						   gProvider.get(), oneProvider.get(), gOneProvider.get(),
						   zOneProvider.get(), yProvider.get(), xProvider.get(), rProvider.get(),
						   cProvider.get(), t5Provider.get(), eProvider.get(),
						   zTwoProvider.get(), lProvider.get(), iProvider.get());
	}
}
