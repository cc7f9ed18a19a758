package R;

import android.content.Intent;

import androidx.core.util.Pair;

import app.util.Triple;

/**
 * Routes activity results and permission request results received by the activity to their subjects,
 * so they can be consumed reactively.
 */
public class ResultRouter extends BasePresenter<MvpView> {

  /**
   * Consumers must observe these same instances to receive what is dispatched.
   */
  private PermissionResultSubject permissionSubject;
  private ActivityResultSubject activitySubject;

  public ResultRouter(PermissionResultSubject permissionSubject, ActivityResultSubject activitySubject) {
    this.permissionSubject = permissionSubject;
    this.activitySubject = activitySubject;
  }

  /**
   * Passes the given input to the subject. If any observers exist, they receive the data.
   * @param requestCode The request code that was passed to the call to startActivityForResult() that started
   *                    the activity the result came from.
   * @param resultCode The result status code returned by the activity started for result when it finished working.
   * @param data The intent containing the obtained result data.
   */
  public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    // data may be null when the started activity returned none. The Triple is still non-null, so
    // observeActivityResult passes it on.
    activitySubject.emit(new Triple<>(requestCode, resultCode, data));
  }

  /**
   * Method used to notify the permission result subject that a new event has occurred.
   * @param requestCode Code for the request that asked for the given permissions.
   * @param grantResults Result codes for each requested permission.
   */
  public void dispatchPermissionResult(int requestCode, int[] grantResults) {
    // grantResults is passed without copying. It is empty when the permission request was
    // cancelled.
    permissionSubject.emit(new Pair<>(requestCode, grantResults));
  }
}
