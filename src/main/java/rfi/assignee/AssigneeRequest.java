/*
 * Passes a chosen user through the ResultRequest base and exposes it through the RfiUserRepository
 * methods. All three methods use the CREATE_RFI ordinal as the request code, so a result sent by
 * saveUser goes to requests made under that same code.
 */
package rfi.assignee;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import request.Requests;
import app.issue.model.RfiUserRepository;
import app.issue.model.User;

/**
 * Class for requesting and sending the user selected in the assignee list.
 */
public class AssigneeRequest extends ResultRequest<UserEntity> implements RfiUserRepository {

  @NotNull
  @Override
  public io.reactivex.Observable<UserEntity> fetchUser(@Nullable User userEntity) {
    // Wraps the RxJava 1 observable from requestResult as an RxJava 2 one. The User passed must be
    // a UserEntity or null, or the cast throws ClassCastException.
    return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(
        requestResult(Requests.RequestCode.CREATE_RFI.ordinal(), (UserEntity) userEntity));
  }

  @Override
  public void saveUser(User user) {
    sendResult(Requests.RequestCode.CREATE_RFI.ordinal(), (UserEntity) user);
  }

  @NotNull
  @Override
  public rx.Observable<UserEntity> observeUser(@Nullable User userEntity) {
    return requestResult(Requests.RequestCode.CREATE_RFI.ordinal(), (UserEntity) userEntity);
  }
}
