package app.di3;

import javax.inject.Provider;
import app.issues.list.SelectionSubjects;
import app.search.SearchTextSubject;

public final class ProjectPresenterFactory implements Provider {
    private final Provider<SelectionSubjects> navigatorProvider;

    private final Provider<DoneClickedSubject> sessionProvider;

    private final Provider<SearchTextSubject> lbsRepoProvider;

    public ProjectPresenterFactory(Provider<SelectionSubjects> navigatorProvider, Provider<DoneClickedSubject> sessionProvider, Provider<SearchTextSubject> lbsRepoProvider) {
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
        this.lbsRepoProvider = lbsRepoProvider;
    }

    public static ProjectPresenterFactory create(Provider<SelectionSubjects> navigatorProvider, Provider<DoneClickedSubject> sessionProvider, Provider<SearchTextSubject> lbsRepoProvider) {
        return new ProjectPresenterFactory(navigatorProvider, sessionProvider, lbsRepoProvider);
    }

    /**
     * Argument order must match the SearchPresenter constructor.
     */
    public static SearchPresenter newPresenter(SelectionSubjects navigator, DoneClickedSubject session, SearchTextSubject lbsRepo) {
        return new SearchPresenter(navigator, session, lbsRepo);
    }

    @Override
    public SearchPresenter get() {
        // A fresh SearchPresenter per call; the three dependencies come from their providers each
        // time.
        return newPresenter(this.navigatorProvider.get(), this.sessionProvider.get(), this.lbsRepoProvider.get());
    }
}
