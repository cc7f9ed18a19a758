/*
 * Dagger members injector for FilterAdapter. Each injectMembers call takes a DateUtils from the
 * provider and writes it into the adapter's package-visible formatter field through the static
 * injectFormatter.
 */
package app.filter;

import app.util.DateUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterAdapterMembersInjector implements MembersInjector<FilterAdapter> {
  private final Provider<DateUtils> formatterProvider;

  public FilterAdapterMembersInjector(Provider<DateUtils> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(FilterAdapter instance) {
    injectFormatter(instance, formatterProvider.get());
  }

  public static void injectFormatter(FilterAdapter instance, DateUtils formatter) {
    instance.formatter = formatter;
  }
}
