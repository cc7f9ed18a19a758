/*
 * Shows the current authorization token in the view and asks TokenRefresher for a refresh when an
 * unauthorized error arrives. attachView subscribes to the token stream and starts a repeating
 * timer. refreshDebounced is set by handleUnauthorizedError and cleared by the timer, and both
 * sides synchronize on the presenter.
 */
package tokenrefresh;

import app.sync.TokenRefresher;

import R.BasePresenter;

import app.util.AppUtils2;
import app.util.ErrorHandler;

import logging.AppLogger;

import com.evrinex.bim.docs.data.model.auth.TokenType;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Delivers the current token to the view and requests a token refresh when an
 * unauthorized error is received, at most once until refresh is re-enabled.
 */
public class TokenRefreshPresenter extends BasePresenter<TokenView> {
    /**
     * Seconds during which a further refresh is suppressed.
     */
    private static final long REFRESH_DEBOUNCE_TIME = 10;

    /**
     * Delay in seconds after which token refresh is re-enabled.
     */
    private static final long REFRESH_TIMER_TIME = REFRESH_DEBOUNCE_TIME;

    private final TokenRefresher tokenManager;
    /**
     * Set while further refresh requests are suppressed; it is read and written only inside the
     * two synchronized methods.
     */
    private boolean refreshDebounced = false;

    public TokenRefreshPresenter(TokenRefresher tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public void attachView(TokenView mvpView) {
        super.attachView(mvpView);
        subscribeToken();
        scheduleRefreshTimer();
    }

    /**
     * Re-enables refresh once the timer fires.
     */
    private void scheduleRefreshTimer() {
        // interval fires every ten seconds rather than once, so the flag clears at the next tick:
        // a 401 at 13 s is unblocked at 20 s, only 7 s later. The ticks arrive on RxJava's
        // computation scheduler by default, which is why enableRefresh is synchronized.
        attachSubscription(Observable.interval(REFRESH_TIMER_TIME, TimeUnit.SECONDS)
                .subscribe(this::enableRefresh));
    }

    private void subscribeToken() {
        // getTokenType is read once at attach, so the view must already be attached.
        // onBackpressureLatest keeps only the newest token, and an error ends the stream after it
        // is logged.
        attachSubscription(tokenManager.getAuthorizationHeader(getMvpView().getTokenType())
                .onBackpressureLatest()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onTokenReceived, TokenRefreshPresenter::onTokenError));
    }

    private synchronized void enableRefresh(Long __) {
        if (refreshDebounced) {
            AppLogger.debug("Re-enabling token refresh: %s seconds passed", REFRESH_TIMER_TIME);
            refreshDebounced = false;
        }
    }

    private void onTokenReceived(String token) {
        if (isViewAttached()) {
            getMvpView().showToken(token);
        }
    }

    private static void onTokenError(Throwable throwable) {
        AppLogger.error(throwable, "Failed to get token, do nothing");
    }

    public synchronized void handleUnauthorizedError(Exception throwable) {
        AppLogger.verbose(throwable, "onErrorReceived");
        if (isViewAttached() && throwable != null
                && ErrorHandler.isUnauthorizedMessage(throwable.getMessage())) {
            if (refreshDebounced) {
                AppLogger.warn("Received 401 but already refreshed recently, refresh is disabled for %s seconds", REFRESH_TIMER_TIME);
            } else {
                // The flag is set before the request, so further 401s before the next timer tick
                // only log a warning.
                refreshDebounced = true;
                TokenType tokenType = getMvpView().getTokenType();
                AppLogger.info("Received unauthorized exception with code 401, triggering debounce token refresh for token %s", tokenType);
                tokenManager.requestDebouncedRefresh(tokenType);
            }
        }
    }

    public static class RefreshStateException extends IllegalStateException {
    }
}
