/*
 * A provider that returns a new AssigneeRequest on every get(); the factory itself is one shared
 * instance, created when getInstance first loads the holder class.
 */
package rfi.assignee;

public final class AssigneeRequestFactory implements javax.inject.Provider {
  @Override
  public AssigneeRequest get() {
    return newRequest();
  }

  public static AssigneeRequestFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static AssigneeRequest newRequest() {
    return new AssigneeRequest();
  }

  private static final class InstanceHolder {
    private static final AssigneeRequestFactory INSTANCE = new AssigneeRequestFactory();

    static AssigneeRequestFactory instance() {
      return INSTANCE;
    }
  }
}
