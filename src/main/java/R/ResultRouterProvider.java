/*
 * Provider that builds a new ResultRouter on each get(), taking one permission result subject and
 * one activity result subject from the two providers it holds. The constructor and create() only
 * store those providers. newInstance wires subjects passed in directly.
 */
package R;

import javax.inject.Provider;

public final class ResultRouterProvider implements Provider<ResultRouter> {
  private final Provider<PermissionResultSubject> permissionSubjectProvider;

  private final Provider<ActivityResultSubject> activitySubjectProvider;

  public ResultRouterProvider(Provider<PermissionResultSubject> permissionSubjectProvider,
      Provider<ActivityResultSubject> activitySubjectProvider) {
    this.permissionSubjectProvider = permissionSubjectProvider;
    this.activitySubjectProvider = activitySubjectProvider;
  }

  @Override
  public ResultRouter get() {
    // The permission subject is fetched first, matching the order of the router's constructor.
    return newInstance(permissionSubjectProvider.get(), activitySubjectProvider.get());
  }

  public static ResultRouterProvider create(
      Provider<PermissionResultSubject> permissionSubjectProvider,
      Provider<ActivityResultSubject> activitySubjectProvider) {
    return new ResultRouterProvider(permissionSubjectProvider, activitySubjectProvider);
  }

  public static ResultRouter newInstance(PermissionResultSubject permissionSubject,
      ActivityResultSubject activitySubject) {
    return new ResultRouter(permissionSubject, activitySubject);
  }
}
