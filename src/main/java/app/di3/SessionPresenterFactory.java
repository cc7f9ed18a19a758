/*
 * Builds an LbsTreePresenter from five providers, of AttachmentRepository, DoneClickedSubject,
 * SearchTextSubject, ListAttributeStream and SelectionSubjects. The field names are kept as they
 * are, but each field holds exactly the provider type declared for it. get() reads each provider
 * once, in that order, and newPresenter forwards the values positionally to the LbsTreePresenter
 * constructor, so every call returns a new presenter.
 */
package app.di3;

import app.data.repository.AttachmentRepository;
import javax.inject.Provider;
import app.di6.ListAttributeStream;
import app.issues.list.SelectionSubjects;
import app.search.SearchTextSubject;

public final class SessionPresenterFactory implements Provider {
    private final Provider<AttachmentRepository> accountRepoProvider;

    private final Provider<DoneClickedSubject> projectRepoProvider;

    private final Provider<SearchTextSubject> storageRepoProvider;

    private final Provider<ListAttributeStream> lbsRepoProvider;

    private final Provider<SelectionSubjects> navigatorProvider;

    public SessionPresenterFactory(Provider<AttachmentRepository> accountRepoProvider, Provider<DoneClickedSubject> projectRepoProvider, Provider<SearchTextSubject> storageRepoProvider, Provider<ListAttributeStream> lbsRepoProvider, Provider<SelectionSubjects> navigatorProvider) {
        this.accountRepoProvider = accountRepoProvider;
        this.projectRepoProvider = projectRepoProvider;
        this.storageRepoProvider = storageRepoProvider;
        this.lbsRepoProvider = lbsRepoProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static entry point equivalent to the constructor. The five distinct generic Provider types
     * mean a misordered argument list does not compile.
     */
    public static SessionPresenterFactory create(Provider<AttachmentRepository> accountRepoProvider, Provider<DoneClickedSubject> projectRepoProvider, Provider<SearchTextSubject> storageRepoProvider, Provider<ListAttributeStream> lbsRepoProvider, Provider<SelectionSubjects> navigatorProvider) {
        return new SessionPresenterFactory(accountRepoProvider, projectRepoProvider, storageRepoProvider, lbsRepoProvider, navigatorProvider);
    }

    /**
     * Lets callers that already hold the five dependencies build a presenter without going through
     * providers.
     */
    public static LbsTreePresenter newPresenter(AttachmentRepository accountRepo, DoneClickedSubject projectRepo, SearchTextSubject storageRepo, ListAttributeStream lbsRepo, SelectionSubjects navigator) {
        return new LbsTreePresenter(accountRepo, projectRepo, storageRepo, lbsRepo, navigator);
    }

    @Override
    public LbsTreePresenter get() {
        // If any provider throws, get() fails before the presenter is constructed, and values
        // already taken from earlier providers are simply dropped.
        return newPresenter(this.accountRepoProvider.get(), this.projectRepoProvider.get(), this.storageRepoProvider.get(), this.lbsRepoProvider.get(), this.navigatorProvider.get());
    }
}
