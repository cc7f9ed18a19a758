/*
 * Provider whose factory instance is made lazily on the first getInstance call through the holder
 * class, and whose get returns a new EditRequest on every call.
 */
package app.ui.edit;

import javax.inject.Provider;

public final class EditRequestFactory implements Provider {
  private static final class SingletonHolder {
    private static final EditRequestFactory INSTANCE = new EditRequestFactory();
  }

  public static EditRequestFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static EditRequest newInstance() {
    return new EditRequest();
  }

  @Override
  public EditRequest get() {
    return newInstance();
  }
}
