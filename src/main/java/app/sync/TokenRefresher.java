/*
 * Hands out valid session and access tokens, refreshing them against the regional auth API on
 * request, and builds authorization headers from the stored tokens. Each token type has a pending
 * BehaviorSubject field, guarded by this object's monitor. The first caller creates that subject
 * and starts the network request, and later callers wait on the same subject. The result callbacks
 * store the new tokens, clear the field, and then emit on the subject or fail it. When a refresh
 * of the other type is already pending, the new request waits for it instead of both starting
 * together. Separate debounced triggers let callers ask for a background refresh without waiting.
 */
package app.sync;

import app.assignee.ConnectionSettings;
import app.assignee.UserPreferences;
import app.network.RegionalAuthProvider;

import com.evrinex.bim.docs.data.model.auth.LoginResponse;
import com.evrinex.bim.docs.data.model.auth.TokenRefreshResponse;
import com.evrinex.bim.docs.data.model.auth.TokenType;

import app.util.AppUtils2;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * This class fetches the valid auth tokens on demand.
 * It will refresh expired tokens, as needed, when requested.
 */
public class TokenRefresher {
    /**
     * Equals 604,800,000 ms and is used as the lifetime recorded for a new refresh token.
     */
    public static final Long ONE_WEEK_MILLIS = 1000L * 60 * 60 * 24 * 7;

    private static final TimeUnit DEBOUNCE_UNIT = TimeUnit.MILLISECONDS;
    /**
     * Each trigger carries only a token name and feeds one debounced chain that is set up in
     * subscribeRefreshDebounce.
     */
    private final rx.subjects.PublishSubject<String> sessionRefreshTrigger = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<String> accessRefreshTrigger = rx.subjects.PublishSubject.create();
    /**
     * Non-null exactly while a session refresh is in flight. It is read and written only inside
     * synchronized(this), and onSessionRefreshed or onSessionRefreshFailed clear it before
     * emitting.
     */
    private rx.subjects.BehaviorSubject<String> pendingSessionRefresh = null;
    /**
     * Plays the same role for the access refresh and is cleared by onAccessTokenRefreshed or
     * onAccessRefreshFailed.
     */
    private rx.subjects.BehaviorSubject<String> pendingAccessRefresh = null;

    private final ConnectionSettings tokenStore;
    private final RegionalAuthProvider authApi;
    private final UserPreferences sessionController;

    public TokenRefresher(ConnectionSettings connectionSettings, RegionalAuthProvider regionalAuthApiProvider, final UserPreferences userPreferences) {
        tokenStore = connectionSettings;
        authApi = regionalAuthApiProvider;
        sessionController = userPreferences;
        // The debounced trigger chains are subscribed here, so requestDebouncedRefresh works as
        // soon as the instance is built.
        subscribeRefreshDebounce();
    }

    /**
     * Goes through getValidToken, so a session trigger refreshes the access token first whenever
     * the stored access token has expired.
     */
    private Observable<String> refreshSession(String ignored) {
        return getValidToken(TokenType.SESSION)
                .doOnError(TokenRefresher::logSessionRefreshFailed)
                .onErrorResumeNext(Observable.empty());
    }

    private static void logSessionRefreshed(String __) {
        timber.log.Timber.d("Session token refreshed successfully");
    }

    private static void logSessionRefreshFailed(Throwable error) {
        timber.log.Timber.w(error, "Failed to refresh session token");
    }

    /**
     * Goes through getValidToken with ACCESS, which starts or joins a login request whatever the
     * stored expiry.
     */
    private Observable<String> refreshAccess(String ignored) {
        return getValidToken(TokenType.ACCESS)
                .doOnError(TokenRefresher::logAccessRefreshFailed)
                .onErrorResumeNext(Observable.empty());
    }

    private static void logAccessRefreshed(String __) {
        timber.log.Timber.d("Access token refreshed successfully");
    }

    private static void logAccessRefreshFailed(Throwable error) {
        timber.log.Timber.w(error, "Failed to refresh access token");
    }

    // Debounced refresh requests for the session and access tokens
    private void subscribeRefreshDebounce() {
        // Trigger values carry only the token name, which refreshSession and refreshAccess ignore.
        // The window is 1000 ms in DEBOUNCE_UNIT. Failures are only logged, and a failed refresh
        // leaves the chain open for later requests.
        sessionRefreshTrigger.onBackpressureLatest()
                .debounce(1000L, DEBOUNCE_UNIT)
                .switchMap(this::refreshSession)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(TokenRefresher::logSessionRefreshed, TokenRefresher::logSessionRefreshFailed);

        // Uses the same debounce and error handling as the session chain, but with its own
        // trigger, so a burst of one token type does not cancel the other type's refresh.
        accessRefreshTrigger.onBackpressureLatest()
                .debounce(1000L, DEBOUNCE_UNIT)
                .switchMap(this::refreshAccess)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(TokenRefresher::logAccessRefreshed, TokenRefresher::logAccessRefreshFailed);
    }

    /**
     * expiresIn is treated as seconds: expiresIn 3600 at time T stores T + 3,600,000. Both tokens
     * and their expiries are saved before waiters are released. The field is cleared before
     * onNext, so a later call to refreshAccessOnce starts a new request instead of reusing this
     * finished subject.
     */
    private Boolean onAccessTokenRefreshed(LoginResponse response) {
        synchronized (this) {
            final long timeNow = System.currentTimeMillis();
            timber.log.Timber.d("Refreshing Access token succeeded");
            saveToken(TokenType.ACCESS, response.accessToken());
            saveTokenExpiry(TokenType.ACCESS, timeNow + 1000L * response.expiresIn());
            saveToken(TokenType.REFRESH, response.refreshToken());
            saveTokenExpiry(TokenType.REFRESH, timeNow + ONE_WEEK_MILLIS);

            final rx.subjects.BehaviorSubject<String> pendingRefresh = pendingAccessRefresh;
            pendingAccessRefresh = null;
            pendingRefresh.onNext(response.accessToken());
            return true;
        }
    }

    /**
     * A message containing 400 sets the session controller flag, and any other failure does not.
     * Waiters receive the error through the pending subject, while this method returns just(true)
     * so the refresh chain itself completes without an error.
     */
    private Observable onAccessRefreshFailed(Throwable err) {
        synchronized (this) {
            timber.log.Timber.d("Refreshing Access token failed: %s", err.getMessage());
            if (err.getMessage() != null && err.getMessage().contains("400")) {
                sessionController.setFlag(true);
            }
            final rx.subjects.BehaviorSubject<String> pendingRefresh = pendingAccessRefresh;
            pendingAccessRefresh = null;
            pendingRefresh.onError(err);
            return Observable.just(true);
        }
    }

    /**
     * Turns a failed pending session refresh into a null value, so the queued access refresh still
     * runs after it.
     */
    private static String mapErrorToNull(Throwable ignored) {
        return null;
    }

    /**
     * Discards the value from the awaited refresh and continues with the queued one.
     */
    private static Observable chainFirst(Observable chainedRefresh, String ignored) {
        return chainedRefresh;
    }

    /**
     * Example: when two callers arrive together, the first creates the subject and starts the
     * login, and the second finds the subject non-null and waits for its first value. If a session
     * refresh is pending, the login is delayed until that subject emits or fails. The request is
     * subscribed on the IO scheduler, and its callbacks take the same lock, so they cannot run
     * until this block has returned.
     */
    private Observable<String> refreshAccessOnce(Boolean ignored) {
        synchronized (this) {
            //Create single refresh request for Access token. New calls will be blocked via pendingAccessRefresh
            if (pendingAccessRefresh == null) {
                timber.log.Timber.d("Refreshing Access token");
                pendingAccessRefresh = rx.subjects.BehaviorSubject.create();

                Observable refresh = authApi.getAuthForRegion().login()
                        .map(this::onAccessTokenRefreshed)
                        .onErrorResumeNext(this::onAccessRefreshFailed);

                Observable chainedRefresh = refresh;
                Observable<String> sessionRefresh = pendingSessionRefresh;
                if (sessionRefresh != null) {
                    chainedRefresh = sessionRefresh
                            .onErrorReturn(TokenRefresher::mapErrorToNull)
                            .first()
                            .switchMap(ignoredSession -> chainFirst(refresh, ignoredSession));
                }

                chainedRefresh.subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe();
            }
            timber.log.Timber.d("Returning wait for refresh observable");
            // first() gives each caller one token and then completes; a failed refresh reaches
            // callers as an error.
            return pendingAccessRefresh.first();
        }
    }

    /**
     * The access token value is ignored and the stream continues with a session refresh, so
     * getValidAccessToken emits the session token.
     */
    private Observable<String> awaitSessionRefreshDebounced(String accessToken) {
        return awaitSessionRefresh();
    }

    /**
     * Applies the same null substitution to a failed pending access refresh that a session refresh
     * is waiting for.
     */
    private static String mapSessionErrorToNull(Throwable ignored) {
        return null;
    }

    private static Observable chainFirstSession(Observable chainedRefresh, String ignored) {
        return chainedRefresh;
    }

    /**
     * Mirrors refreshAccessOnce for the session token: one refreshSessionToken request per pending
     * subject, delayed until any pending access refresh emits or fails.
     */
    private Observable<String> refreshSessionOnce(Boolean ignored) {
        synchronized (this) {
            //Create single refresh request for Session token. New calls will be blocked via pendingSessionRefresh field
            if (pendingSessionRefresh == null) {
                timber.log.Timber.d("Refreshing Session token");
                pendingSessionRefresh = rx.subjects.BehaviorSubject.create();

                Observable refresh = authApi.getAuthForRegion().refreshSessionToken()
                        .map(this::onSessionRefreshed)
                        .onErrorResumeNext(this::onSessionRefreshFailed);

                Observable chainedRefresh = refresh;
                Observable<String> accessRefresh = pendingAccessRefresh;
                if (accessRefresh != null) {
                    chainedRefresh = accessRefresh
                            .onErrorReturn(TokenRefresher::mapSessionErrorToNull)
                            .first()
                            .switchMap(ignoredAccess -> chainFirstSession(refresh, ignoredAccess));
                }

                chainedRefresh.subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe();
            }
            timber.log.Timber.d("Returning wait for refresh observable");
            return pendingSessionRefresh.first();
        }
    }

    /**
     * tokenExpiration is treated as seconds, so 1800 becomes the current time plus 1,800,000 ms.
     * Only the session token and its expiry are saved.
     */
    private Boolean onSessionRefreshed(TokenRefreshResponse response) {
        synchronized (TokenRefresher.this) {
            timber.log.Timber.d("Refreshing Session token succeeded");
            saveToken(TokenType.SESSION, response.token());
            saveTokenExpiry(TokenType.SESSION, System.currentTimeMillis() + 1000L * response.tokenExpiration());

            final rx.subjects.BehaviorSubject<String> pendingRefresh = pendingSessionRefresh;
            pendingSessionRefresh = null;
            pendingRefresh.onNext(response.token());
            return true;
        }
    }

    /**
     * Unlike the access failure path, this path never sets the session controller flag.
     */
    private Observable onSessionRefreshFailed(Throwable err) {
        synchronized (TokenRefresher.this) {
            timber.log.Timber.d("Refreshing Session token failed: %s", err.getMessage());
            final rx.subjects.BehaviorSubject<String> pendingRefresh = pendingSessionRefresh;
            pendingSessionRefresh = null;
            pendingRefresh.onError(err);
            return Observable.just(true);
        }
    }

    private Observable<String> awaitAccessRefresh() {
        // Wrapping the call in just(true).switchMap defers the synchronized check until
        // subscription, so building the Observable without subscribing starts no request.
        return Observable.just(true).switchMap(this::refreshAccessOnce);
    }

    private Observable<String> awaitSessionRefresh() {
        return Observable.just(true).switchMap(this::refreshSessionOnce);
    }

    /**
     * Blocks until the first stored expiry arrives. An expiry of 0 or less never counts as
     * expired, so only a positive expiry in the past reports true.
     */
    private boolean isAccessExpired(TokenType accessToken) {
        final Long accessTokenExpiry = tokenStore.observeTokenExpiry(accessToken).toBlocking().first();
        final boolean expired = System.currentTimeMillis() > accessTokenExpiry && accessTokenExpiry > 0;
        return expired;
    }

    private static String toBearerHeader(String token) {
        // Example: the token abc gives the header Bearer abc.
        return "Bearer " + token;
    }

    public Observable<String> getValidAccessToken() {
        // Ensure a valid access token is returned prior to returning a valid session token (when expired, both are requested)
        return awaitAccessRefresh()
                .switchMap(this::awaitSessionRefreshDebounced);
    }

    public Observable<String> getValidToken(TokenType tokenType) {
        return getValidTokenWithForce(tokenType, false);
    }

    /**
     * ACCESS always starts or joins a login, so forceRenew makes no difference for it. SESSION
     * refreshes the access token first when that token has expired or forceRenew is set, and
     * otherwise refreshes only the session token. Any other type is logged and emits a single
     * null.
     */
    public Observable<String> getValidTokenWithForce(TokenType tokenType, boolean forceRenew) {
        switch (tokenType) {
            case ACCESS: {
                return awaitAccessRefresh();
            }
            case SESSION: {
                return isAccessExpired(TokenType.ACCESS) || forceRenew
                        ? getValidAccessToken()
                        : awaitSessionRefresh();
            }
            default: {
                timber.log.Timber.e("refreshToken not implemented for given token: %s", tokenType);
                return Observable.just(null);
            }
        }
    }

    public void saveToken(TokenType token, String value) {
        tokenStore.setToken(token, value);
    }

    public void saveTokenExpiry(TokenType token, long expiry) {
        tokenStore.setTokenExpiry(token, expiry);
    }

    /**
     * Repeated requests for one type within 1000 ms collapse into a single refresh, which runs
     * after the last request in the burst. Types other than ACCESS and SESSION are logged and
     * ignored.
     */
    public void requestDebouncedRefresh(TokenType tokenType) {
        final String tokenName = tokenType.name();
        switch (tokenType) {
            case ACCESS:
                accessRefreshTrigger.onNext(tokenName);
                return;
            case SESSION:
                sessionRefreshTrigger.onNext(tokenName);
                return;
            default:
                timber.log.Timber.e("IGNORING unimplemented debounce token refresh for token: %s", tokenType);
        }
    }

    /**
     * ACCESS and SESSION tokens get the Bearer prefix, the REFRESH token is emitted as stored, and
     * any other type emits a single null.
     */
    public Observable<String> getAuthorizationHeader(TokenType tokenType) {
        switch (tokenType) {
            case ACCESS:
            case SESSION: {
                return tokenStore.observeToken(tokenType).map(TokenRefresher::toBearerHeader);
            }
            case REFRESH: {
                return tokenStore.observeToken(tokenType);
            }
            default: {
                timber.log.Timber.e("getAuthorizationHeader not implemented for given token: %s", tokenType);
                return Observable.just(null);
            }
        }
    }

    public String getAuthorizationHeaderNow(TokenType tokenType) {
        // Blocks the calling thread until the first header value is available.
        return getAuthorizationHeader(tokenType).toBlocking().first();
    }

    public Observable<String> getToken(TokenType tokenType) {
        return tokenStore.observeToken(tokenType);
    }

    public boolean isLoggedIn() {
        return tokenStore.isLoggedIn();
    }
}
