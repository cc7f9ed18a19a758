/*
 * Provider whose get() returns a new LocaleProvider on each call. create() hands out one shared
 * factory, built lazily by the holder class.
 */
package R;

import javax.inject.Provider;

public final class LocaleProviderFactory implements Provider<LocaleProvider> {
  @Override
  public LocaleProvider get() {
    return newInstance();
  }

  public static LocaleProviderFactory create() {
    return InstanceHolder.instance();
  }

  public static LocaleProvider newInstance() {
    return new LocaleProvider();
  }

  private static final class InstanceHolder {
    private static final LocaleProviderFactory INSTANCE = new LocaleProviderFactory();

    static LocaleProviderFactory instance() {
      return INSTANCE;
    }
  }
}
