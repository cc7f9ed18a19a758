/*
 * Loads images into ImageViews through Glide, adding the session token to requests for the OSS
 * host. The constructor registers the instance with the TokenRefreshPresenter, which later passes
 * tokens to showToken. Until then each load path finds authToken empty and asks the presenter to
 * handle an unauthorized state; adapter-based loads also queue their adapter so it is refreshed
 * once a token arrives. When signed OSS is enabled and the URL contains the OSS base, a direct
 * load is tried first. If that fails, a signed download URL is fetched and loaded instead, and
 * outcomes reach callers through LoadCallback or a Boolean PublishSubject.
 */
package app.util;

import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import errors.ErrorInfo;
import com.bumptech.glide.load.engine.GlideException;
import logging.Logger;
import app.network.ApiEnvironment;
import com.evrinex.bim.docs.data.model.GeoRegion;
import app.network.RegionalOssClient;
import app.prefs.SettingsRepository;
import com.bumptech.glide.request.RequestListener;
import app.sync.FileUrnResolver;
import tokenrefresh.TokenRefreshPresenter;
import tokenrefresh.TokenView;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.auth.TokenType;
import com.evrinex.bim.docs.data.model.oss.SignedOssDownloadResponse;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.model.GlideUrl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Stack;

/**
 * Image Loader that downloads files from OSS by adding an
 * authentication token to the request.
 */
public class ImageLoader implements TokenView, app.issue.model.ImageLoader {
    private final AppContextProvider contextProvider;
    private final FileUrnResolver urlResolver;
    private final TokenRefreshPresenter presenter;
    private final GeoRegionProvider environment;
    private final SettingsRepository settings;
    private final RegionalOssClient apiService;
    /**
     * Session token from showToken; it is null until the presenter delivers one, and each load
     * path treats null or empty as not signed in.
     */
    private String authToken;
    /**
     * Computed once in the constructor as the settings base URL plus "/oss", so later changes to
     * that setting are not picked up. isOssUrl uses it as a substring and isApiHostUrl parses it
     * as a URL.
     */
    private String ossBaseUrl;
    /**
     * Adapters whose rows could not load for lack of a token; showErrorState adds each at most
     * once and notifyPendingAdapters empties the stack when a token arrives.
     */
    private Stack<RecyclerView.Adapter> pendingAdapters = new Stack<>();

    ImageLoader(AppContextProvider context, FileUrnResolver urlResolver,
                GeoRegionProvider environment,
                SettingsRepository settings,
                TokenRefreshPresenter presenter, RegionalOssClient apiService) {
        this.contextProvider = context;
        this.urlResolver = urlResolver;
        this.environment = environment;
        this.presenter = presenter;
        this.settings = settings;
        // Registering as the presenter's view is what routes refreshed tokens into showToken and
        // refresh errors into showError.
        this.presenter.attachView(this);
        this.apiService = apiService;
        this.ossBaseUrl = settings.getBaseUrlForgeApi() + "/oss";
    }

    /**
     * Resolves the file's URN to a URL and loads it with no completion callback.
     */
    public void loadFile(RecyclerView.Adapter adapter, FileEntity file, ImageView
            imageView, View progressBar) {
        loadImage(adapter, urlResolver.resolveFileUrn(file), imageView, progressBar);
    }

    /**
     * Same as loadFile but reports success or failure to the listener.
     */
    public void loadFileWithCallback(RecyclerView.Adapter adapter, FileEntity file, ImageView imageView,
                                     View progressBar, LoadCallback listener) {
        loadUrl(adapter, urlResolver.resolveFileUrn(file), imageView, progressBar, listener);
    }

    public void loadImage(RecyclerView.Adapter adapter, String url, ImageView imageView, View progressBar) {
        loadUrl(adapter, url, imageView, progressBar, null);
    }

    /**
     * Resolves a sheet-specific URL from the file and sheet through FileUrnResolver, then loads it
     * like loadImage.
     */
    public void loadSheetImage(RecyclerView.Adapter adapter, FileEntity file, SheetEntity sheet, ImageView
            imageView, View progressBar) {
        loadImage(adapter,
                urlResolver.resolveSheetUrn(file, sheet),
                imageView,
                progressBar);
    }

    /**
     * Loads a url with a {@link TokenRefreshPresenter} that handles an authentication token
     * for loading files from OSS. If no token is available no callback is invoked.
     *
     * @param url         The url to load
     * @param imageView   The view to display the image
     * @param progressBar The progress bar that indicates download could be in progress,
     *                    animated or hidden.
     * @param listener    A listener that allows to act on condition of whether the
     *                    image could be loaded or not. Could be null.
     */

    public void loadUrl(RecyclerView.Adapter adapter, String url, ImageView imageView,
                        View progressBar, @Nullable LoadCallback listener) {
        // The signed path runs only when the setting is on and the URL contains ossBaseUrl; with
        // ossBaseUrl ending in /oss, an object URL under that prefix takes this branch, while one
        // on another host falls through to loadUrlWithHeaders.
        if (settings.isSignedOssEnabled()
                && !AppUtils.isNullOrEmpty(url) && isOssUrl(url)) {
            // Without a token no request is sent: the adapter is queued for a later refresh and
            // the presenter is asked to recover the token.
            if (AppUtils.isNullOrEmpty(authToken)) {
                showErrorState(new TokenRefreshPresenter.RefreshStateException(), adapter, imageView, progressBar);
                return;
            }
            setLoadingState(true, imageView, progressBar);
            // The first attempt passes the unsigned URL in both positions; the fallback in
            // showSignedImageWithView keeps the same first argument and puts the signed URL
            // second.
            final OssSignedUrl model = new OssSignedUrl(url, url);
            // Memory cache is skipped for this attempt, so a repeated bind reads from the disk
            // cache or network; DATA stores the fetched source data on disk.
            Glide.with(contextProvider.getContext())
                    .load(model)
                    .apply(new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true))
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            // A failed direct load falls back to requesting a signed download URL,
                            // and the listener hears only about that second attempt. Returning
                            // false leaves Glide's own failure handling of the target in place.
                            loadSignedS3Image(adapter, url, imageView, progressBar, listener);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                                       com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            if (listener != null) {
                                listener.onLoadSucceeded();
                            }
                            return false;
                        }
                    })
                    .into(imageView);
            return;
        }
        // Reached when signed OSS is off, the URL is empty, or the URL is not an OSS URL.
        loadUrlWithHeaders(adapter, url, imageView, progressBar, listener);
    }

    /**
     * Asks the regional OSS client for a signed URL by appending
     * /signeds3download?public-resource-fallback=true to the object URL, using the ACM service
     * name for the current region. On success it loads the signed URL via showSignedImageWithView;
     * on error it logs and calls listener.onLoadFailed.
     */
    public void loadSignedS3Image(RecyclerView.Adapter adapter, String url, ImageView imageView, View progressBar, @Nullable LoadCallback listener) {
        GeoRegion regionLabel = environment.getRegion();
        String regionString = ApiEnvironment.environment.getAcmServiceName(regionLabel);
        String signsUrl = url + "/" + "signeds3download?public-resource-fallback=true";
        apiService.getOssForRegion()
                .fetchSignedDownloadUrl(regionString, signsUrl)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(signedOssDownloadResponse ->
                        showSignedImageWithView(url, imageView, progressBar, listener, signedOssDownloadResponse),
                        error -> logLoadError(url, listener, error));
    }

    /**
     * Placeholder-based twin of loadSignedS3Image: the signed URL is shown with the given
     * drawables and the outcome goes to the result subject. The subject also gets false when the
     * signed URL request itself fails.
     */
    public void loadS3Image(String url, ImageView imageView, Drawable placeHolder, Drawable errorHolder, rx.subjects.PublishSubject<Boolean> result) {
        GeoRegion regionLabel = environment.getRegion();
        String regionString = ApiEnvironment.environment.getAcmServiceName(regionLabel);
        String signsUrl = url + "/" + "signeds3download?public-resource-fallback=true";
        apiService.getOssForRegion()
                .fetchSignedDownloadUrl(regionString, signsUrl)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(signedOssDownloadResponse ->
                        showSignedOssImage(url, placeHolder, errorHolder, result, imageView, signedOssDownloadResponse),
                        error -> logDownloadError(url, result, error));
    }

    public void loadUrlWithHeaders(RecyclerView.Adapter adapter, String url, ImageView imageView,
                                   View progressBar, @Nullable LoadCallback listener) {
        // An empty URL only resets the views, without touching Glide or the listener.
        if (AppUtils.isNullOrEmpty(url)) {
            setLoadingState(false, imageView, progressBar);
            return;
        }
        // Same token gate as in loadUrl; the adapter is queued for notifyPendingAdapters.
        if (AppUtils.isNullOrEmpty(authToken)) {
            showErrorState(new TokenRefreshPresenter.RefreshStateException(), adapter, imageView, progressBar);
            return;
        }
        // Auth headers go only to the OSS host: a URL with the same protocol, host and port as
        // ossBaseUrl gets them, while an http URL against an https base, or one on another port,
        // is loaded bare.
        GlideUrl imageUrl = isApiHostUrl(url) ? new GlideUrl(url, buildHeaders()) : new GlideUrl(url);
        setLoadingState(true, imageView, progressBar);
        Glide.with(contextProvider.getContext())
                .load(imageUrl)
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .addListener(new RequestListener<Drawable>() {
                    // Returning true marks the failure as handled, so Glide does not pass it on to
                    // the target and no error drawable is applied here.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable>
                            target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   com.bumptech.glide.request.target.Target<Drawable> target,
                                                   com.bumptech.glide.load.DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadSucceeded();
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Second stage of loadUrl's fallback: it loads the signed URL, keeping the original URL as the
     * model's first argument, and lets ViewStateListener report to the listener. Unlike the first
     * attempt, it does not skip the memory cache.
     */
    private void showSignedImageWithView(String url, ImageView imageView, View progressBar, @Nullable LoadCallback listener, SignedOssDownloadResponse signedOssDownloadResponse) {
        String signedUrl = signedOssDownloadResponse.getUrl();
        final OssSignedUrl model = new OssSignedUrl(url, signedUrl);
        setLoadingState(true, imageView, progressBar);
        Glide.with(contextProvider.getContext())
                .load(model)
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .addListener(new ViewStateListener(this, listener))
                .into(imageView);
    }

    /**
     * Second stage of the loadImageWithDrawables fallback; CallbackListener pushes true or false
     * to result, and Glide still applies the error drawable because that listener returns false.
     */
    private void showSignedOssImage(String url, Drawable placeHolder, Drawable errorHolder, rx.subjects.PublishSubject<Boolean> result, ImageView imageView, SignedOssDownloadResponse signedOssDownloadResponse) {
        String signedUrl = signedOssDownloadResponse.getUrl();
        final OssSignedUrl model = new OssSignedUrl(url, signedUrl);
        Glide.with(contextProvider.getContext())
                .load(model)
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .placeholder(placeHolder)
                .error(errorHolder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .addListener(new CallbackListener(this, result))
                .into(imageView);
    }

    /**
     * Plain substring test, so ossBaseUrl may appear anywhere in the URL, including its query.
     */
    private boolean isOssUrl(String url) {
        return url.contains(ossBaseUrl);
    }

    /**
     * A URL that cannot be parsed is treated as foreign and gets no auth headers.
     */
    private boolean isApiHostUrl(String url) {
        try {
            return isApiHostUrl(new URL(url));
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Compares protocol and host ignoring case, and the port exactly. URL.getPort returns -1 when
     * no port is written, so a URL with an explicit :443 does not match a base without one, even
     * over https.
     */
    private boolean isApiHostUrl(URL url) {
        try {
            URL apiUrl = new URL(ossBaseUrl);
            return apiUrl.getProtocol().equalsIgnoreCase(url.getProtocol())
                    && apiUrl.getHost().equalsIgnoreCase(url.getHost())
                    && apiUrl.getPort() == url.getPort();
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Logs the failure and emits false; a null subject is allowed.
     */
    private static void logDownloadError(String url, rx.subjects.PublishSubject<Boolean> result, Throwable error) {
        Logger.error(error, "Can't download image from url %s", url);
        if (result != null) {
            result.onNext(false);
        }
    }

    private static void logLoadError(String url, @Nullable LoadCallback listener, Throwable error) {
        Logger.error(error, "Can't download image from url %s", url);
        if (listener != null) {
            listener.onLoadFailed();
        }
    }

    /**
     * Uses the one drawable resource both while loading and on error.
     */
    public void loadImageWithResource(String urlFile, ImageView imageView, @DrawableRes int imageResource) {
        loadImage(urlFile, imageView, imageResource, imageResource);
    }

    /**
     * Implements the app.issue.model.ImageLoader contract without a result subject.
     */
    @Override
    public void loadImage(String urlFile, ImageView imageView, @DrawableRes int placeHolder, @DrawableRes int errorHolder) {
        loadImageWithPlaceholders(urlFile, imageView, placeHolder, errorHolder, null);
    }

    /**
     * Resolves both resource IDs through the provided context before delegating.
     */
    public void loadImageWithPlaceholders(String url, ImageView imageView, @DrawableRes int placeHolder, @DrawableRes int errorHolder, rx.subjects.PublishSubject<Boolean> result) {
        Drawable placeholderDrawable = contextProvider.getContext().getDrawable(placeHolder);
        Drawable errorDrawable = contextProvider.getContext().getDrawable(errorHolder);
        loadImageWithDrawables(url, imageView, placeholderDrawable, errorDrawable, result);
    }

    public void loadImageWithDrawables(String url, ImageView imageView, Drawable placeHolder, Drawable errorHolder, rx.subjects.PublishSubject<Boolean> result) {
        // The signed path needs the setting on and a non-empty URL containing ossBaseUrl; anything
        // else goes to loadUrlImage.
        if (!settings.isSignedOssEnabled() || AppUtils.isNullOrEmpty(url)
                || !isOssUrl(url)) {
            loadUrlImage(url, imageView, placeHolder, errorHolder, result);
            return;
        }
        // Without a token the presenter is asked to recover, and an empty model is loaded so the
        // target gets the given drawables rather than image data. No adapter is queued and result
        // receives nothing on this path.
        if (AppUtils.isNullOrEmpty(authToken)) {
            presenter.handleUnauthorizedError(new TokenRefreshPresenter.RefreshStateException());
            Glide.with(contextProvider.getContext())
                    .load("")
                    .placeholder(placeHolder)
                    .error(errorHolder)
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                    .into(imageView);
            return;
        }
        // First attempt with the unsigned URL in both positions, as in loadUrl.
        OssSignedUrl model = new OssSignedUrl(url, url);
        Glide.with(contextProvider.getContext())
                .load(model)
                .apply(new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true))
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .placeholder(placeHolder)
                .error(errorHolder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // Falls back to fetching a signed URL; result is only signalled by that
                        // second attempt.
                        loadS3Image(url, imageView, placeHolder, errorHolder, result);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        if (result != null) {
                            result.onNext(true);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Queues the adapter once, using contains (equals) to drop duplicates, asks the presenter to
     * handle the unauthorized state, then calls setLoadingState(false) on the view pair.
     */
    private void showErrorState(@Nullable Exception e, RecyclerView.Adapter adapter,
                                ImageView imageView, View progressBar) {
        if (!pendingAdapters.contains(adapter)) {
            pendingAdapters.push(adapter);
        }
        presenter.handleUnauthorizedError(e);
        setLoadingState(false, imageView, progressBar);
    }

    private void loadUrlImage(String url, ImageView imageView, Drawable placeHolder, Drawable errorHolder, rx.subjects.PublishSubject<Boolean> result) {
        // An empty URL or a missing token ends with the drawable-only load. The presenter is asked
        // to refresh only when the token is missing, so an empty URL alone does not trigger it.
        // Non-OSS URLs also need a token on this path.
        if (AppUtils.isNullOrEmpty(url) || AppUtils.isNullOrEmpty(authToken)) {
            if (AppUtils.isNullOrEmpty(authToken)) {
                presenter.handleUnauthorizedError(new TokenRefreshPresenter.RefreshStateException());
            }
            Glide.with(contextProvider.getContext())
                    .load("")
                    .placeholder(placeHolder)
                    .error(errorHolder)
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                    .into(imageView);
            return;
        }
        try {
            URL urls = new URL(url);
            // Non-http(s) schemes and hosts other than the OSS one load without headers; this
            // branch sets no error drawable.
            if ((!urls.getProtocol().equals("http") && !urls.getProtocol().equals("https"))
                    || !isApiHostUrl(urls)) {
                Glide.with(contextProvider.getContext())
                        .load(url)
                        .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                        .placeholder(placeHolder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                if (result != null) {
                                    result.onNext(false);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource,
                                                           Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                if (result != null) {
                                    result.onNext(true);
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                // Same-host http(s) URLs carry only the Authorization header, unlike buildHeaders,
                // which also adds namespace and scope headers.
                com.bumptech.glide.load.model.LazyHeaders headers = new com.bumptech.glide.load.model.LazyHeaders.Builder()
                        .addHeader("Authorization", authToken)
                        .build();
                GlideUrl cacheSignature = new GlideUrl(url, headers);
                Glide.with(contextProvider.getContext())
                        .load(cacheSignature)
                        .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                        .placeholder(placeHolder)
                        .error(errorHolder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                if (result != null) {
                                    result.onNext(false);
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target,
                                                           com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                if (result != null) {
                                    result.onNext(true);
                                }
                                return false;
                            }
                        })
                        .into(imageView);
            }

        } catch (MalformedURLException e) {
            // A malformed URL is only logged; the view and result are left untouched.
            Logger.warn("malformed url: %s", url);
        }
    }

    /**
     * Builds headers for loadUrlWithHeaders: the token, the ACM namespace for the current region,
     * and the selected project scope only when it is non-empty.
     */
    private com.bumptech.glide.load.model.LazyHeaders buildHeaders() {
        final com.bumptech.glide.load.model.LazyHeaders.Builder headersBuilder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
        headersBuilder.addHeader("Authorization", authToken);
        final String namespace = ApiEnvironment.environment.getAcmServiceName(environment.getRegion());
        headersBuilder.addHeader("x-ads-acm-namespace", namespace);
        String projectScope = settings.getSelectedProjectScope();
        if (!AppUtils.isNullOrEmpty(projectScope)) {
            headersBuilder.addHeader("x-ads-acm-scopes", projectScope);
        }
        return headersBuilder.build();
    }

    /**
     * Sets the two views to opposite visibility through AppUtils: the first follows isLoading and
     * the second its negation.
     */
    private void setLoadingState(boolean isLoading, View loadingIndicator, View contentView) {
        AppUtils.setVisibleOrInvisible(isLoading, loadingIndicator);
        AppUtils.setVisibleOrInvisible(!isLoading, contentView);
    }

    @Override
    public void showToken(String token) {
        // The token is stored before notifying, so any reloads started by the adapters see the new
        // token.
        this.authToken = token;
        notifyPendingAdapters();
    }

    @Override
    public TokenType getTokenType() {
        // Asks the presenter for a session token.
        return TokenType.SESSION;
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Failures are only logged; queued adapters stay in pendingAdapters until a later
        // showToken.
        Logger.error(errorInfo.getCause(), "Error updating auth header");
    }

    /**
     * Pops until the stack is empty, so each queued adapter is notified once per token, last
     * queued first; null entries are skipped.
     */
    private void notifyPendingAdapters() {
        while (!pendingAdapters.empty()) {
            RecyclerView.Adapter paginatedListAdapter = pendingAdapters.pop();
            if (paginatedListAdapter != null) {
                paginatedListAdapter.notifyDataSetChanged();
            }
        }
    }

    /*
     Utility interface for listening on the state of a load request.
     */
    public interface LoadCallback {
        /**
         * Invoked whenever the image is successfully loaded.
         */
        void onLoadSucceeded();

        /**
         * Invoked whenever the image cant be downloaded due to an
         * error.
         */
        void onLoadFailed();
    }
}
