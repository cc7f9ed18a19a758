/*
 * Creates IssueDisplayHelper instances for injection from two providers, one for the date
 * formatter and one for the string provider. Each get call takes a value from both and constructs
 * a new helper. The helper's constructor writes its string provider into a static field, so every
 * get also replaces the value the static section builders read.
 */
package app.issues.format;

import javax.inject.Provider;

import app.assignee.AppContextProvider;
import app.util.DateUtils;

public final class IssueDisplayHelper_Factory implements Provider<IssueDisplayHelper>
{
    private final Provider<DateUtils> dateFormatterProvider;

    private final Provider<AppContextProvider> stringProviderProvider;

    public IssueDisplayHelper_Factory(Provider<DateUtils> dateFormatterProvider, Provider<AppContextProvider> stringProviderProvider)
    {
        this.dateFormatterProvider = dateFormatterProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public IssueDisplayHelper get()
    {
        return newInstance(dateFormatterProvider.get(), stringProviderProvider.get());
    }

    public static IssueDisplayHelper_Factory create(Provider<DateUtils> dateFormatterProvider, Provider<AppContextProvider> stringProviderProvider) {
        return new IssueDisplayHelper_Factory(dateFormatterProvider, stringProviderProvider);
    }

    public static IssueDisplayHelper newInstance(DateUtils dateFormatter, AppContextProvider stringProvider) {
        return new IssueDisplayHelper(dateFormatter, stringProvider);
    }
}
