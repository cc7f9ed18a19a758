/*
 * Provides BooleanSubject instances: the provider itself is a lazily created singleton through its
 * holder class, but get and create build a new subject on every call.
 */
package app.state;

public final class BooleanSubjectProvider implements javax.inject.Provider {

  private static final class InstanceHolder {
    private static final BooleanSubjectProvider INSTANCE =
        new BooleanSubjectProvider();

    static BooleanSubjectProvider getInstance() {
      return INSTANCE;
    }
  }

  public static BooleanSubjectProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static BooleanSubject create() {
    return new BooleanSubject();
  }

  @Override
  public BooleanSubject get() {
    return create();
  }
}
