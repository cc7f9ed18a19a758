package R;

import Q9.a_2;

public final class ResultRouterProvider implements a_2<ResultRouter> {
  private final a_2<PermissionResultSubject> permissionSubjectProvider;

  private final a_2<ActivityResultSubject> activitySubjectProvider;

  public ResultRouterProvider(a_2<PermissionResultSubject> permissionSubjectProvider,
      a_2<ActivityResultSubject> activitySubjectProvider) {
    this.permissionSubjectProvider = permissionSubjectProvider;
    this.activitySubjectProvider = activitySubjectProvider;
  }

  @Override
  public ResultRouter get() {
    // Each get() builds a new router. Whether its subjects are shared depends on what the two
    // providers return.
    return newInstance(permissionSubjectProvider.get(), activitySubjectProvider.get());
  }

  public static ResultRouterProvider create(
      a_2<PermissionResultSubject> permissionSubjectProvider,
      a_2<ActivityResultSubject> activitySubjectProvider) {
    // Returns a new provider on every call, unlike the subject providers, which share one
    // instance.
    return new ResultRouterProvider(permissionSubjectProvider, activitySubjectProvider);
  }

  public static ResultRouter newInstance(PermissionResultSubject permissionSubject,
      ActivityResultSubject activitySubject) {
    return new ResultRouter(permissionSubject, activitySubject);
  }
}
