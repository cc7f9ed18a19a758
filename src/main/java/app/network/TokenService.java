package app.network;

import com.evrinex.bim.docs.data.model.auth.LoginResponse;
import com.evrinex.bim.docs.data.model.auth.TokenRefreshResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Declares the token endpoints as RxJava 1 observables; the leading slashes make Retrofit resolve
 * them against the host root, not the base URL's path.
 */
public interface TokenService {

    @GET("/session/token?force_refresh=true")
    rx.Observable<TokenRefreshResponse> refreshSessionToken();

    @POST("/oauth/token")
    rx.Observable<LoginResponse> login();

    @POST("/oauth/revoke")
    rx.Observable<Object> revokeToken();
}
