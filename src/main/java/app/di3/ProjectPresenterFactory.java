/*
 * Builds a SearchPresenter from three subject providers. get() asks them for a selection subject,
 * a done-click subject and a search text subject, in that order. It passes them to newPresenter,
 * so each call yields a new presenter. Whether presenters share subjects depends only on what the
 * supplied providers return.
 */
package app.di3;

import javax.inject.Provider;
import app.issues.list.SelectionSubjects;
import app.search.SearchTextSubject;

public final class ProjectPresenterFactory implements Provider {
    private final Provider<SelectionSubjects> selectionSubjectProvider;

    private final Provider<DoneClickedSubject> doneClickedSubjectProvider;

    private final Provider<SearchTextSubject> searchQuerySubjectProvider;

    public ProjectPresenterFactory(Provider<SelectionSubjects> selectionSubjectProvider, Provider<DoneClickedSubject> doneClickedSubjectProvider, Provider<SearchTextSubject> searchQuerySubjectProvider) {
        this.selectionSubjectProvider = selectionSubjectProvider;
        this.doneClickedSubjectProvider = doneClickedSubjectProvider;
        this.searchQuerySubjectProvider = searchQuerySubjectProvider;
    }

    /**
     * Same as the constructor. Because every parameter is a Provider with a different type
     * argument, passing providers in the wrong order fails to compile.
     */
    public static ProjectPresenterFactory create(Provider<SelectionSubjects> selectionSubjectProvider, Provider<DoneClickedSubject> doneClickedSubjectProvider, Provider<SearchTextSubject> searchQuerySubjectProvider) {
        return new ProjectPresenterFactory(selectionSubjectProvider, doneClickedSubjectProvider, searchQuerySubjectProvider);
    }

    public static SearchPresenter newPresenter(SelectionSubjects selectionSubject, DoneClickedSubject doneClickedSubject, SearchTextSubject searchQuerySubject) {
        return new SearchPresenter(selectionSubject, doneClickedSubject, searchQuerySubject);
    }

    @Override
    public SearchPresenter get() {
        // Providers are queried here and never in the constructor, so building the factory creates
        // no subjects.
        return newPresenter(this.selectionSubjectProvider.get(), this.doneClickedSubjectProvider.get(), this.searchQuerySubjectProvider.get());
    }
}
