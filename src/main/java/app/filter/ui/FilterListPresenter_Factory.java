/*
 * Builds a FilterListPresenter for injection and takes a new FilterModel from the held provider on
 * each get call. create wraps a provider in a factory, and newInstance builds a presenter directly
 * from a model.
 */
package app.filter.ui;

import app.state.FilterModel;

import javax.inject.Provider;

public final class FilterListPresenter_Factory implements Provider<FilterListPresenter>
{
    private final Provider<FilterModel> presenterProvider;

    public FilterListPresenter_Factory(Provider<FilterModel> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FilterListPresenter get()
    {
        return newInstance(presenterProvider.get());
    }

    public static FilterListPresenter_Factory create(Provider<FilterModel> presenterProvider) {
        return new FilterListPresenter_Factory(presenterProvider);
    }

    public static FilterListPresenter newInstance(FilterModel eventBus) {
        return new FilterListPresenter(eventBus);
    }
}
