/*
 * Builds Retrofit service proxies. A ClientConfig supplies the OkHttp builder, base URL, converter
 * and authenticator. createService then layers on app-wide interceptors, optional tracing and
 * error reporting, a 40-second read timeout and the chosen RxJava call adapter. Each call builds a
 * new OkHttpClient and Retrofit instance, so services share no client. Settings are read at build
 * time, so flag changes only affect services created afterwards.
 */
package app.network;

import app.assignee.UserPreferences;
import app.res.BuildFlags;
import logging.Logger;
import app.prefs.SettingsRepository;
import app.util.AppUtils;
import interceptors.AppHeaderInterceptor;
import interceptors.CertificateTransparencyInterceptor;
import interceptors.DevInterceptor;
import interceptors.ErrorReportingInterceptor;
import telemetry2.CommonHeaderInterceptor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lightstep.tracer.android.Tracer;
import com.lightstep.tracer.shared.Options;

import java.net.MalformedURLException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory class for creating Retrofit API clients.
 */
public class ServiceFactory<T> {

    /**
     * Reads the collector key and host from settings and fixes the port at 8082. Returns null when
     * building the tracer throws MalformedURLException.
     */
    private Tracer createTracer(Context applicationContext, SettingsRepository settings) {
        String key = settings.getAnalyticsLightstepApiKey();
        String host = settings.getAnalyticsLightstepUrl();
        try {
            return new Tracer(applicationContext, new Options.OptionsBuilder().withAccessToken(key)
                                                                              .withCollectorHost(host)
                                                                              .withCollectorPort(8082)
                                                                              .withTag(io.opentracing.tag.Tags.SPAN_KIND.getKey(), "client")
                                                                              .withComponentName("android_bim360")
                                                                              .build());
        } catch (MalformedURLException e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Creates and returns an instance of the specified service
     *
     * @param serviceClass Service interface to create
     * @param config Config used to create the client builder
     * @param rxVersion RxJava version of the call adapter
     */
    public T createService(
            Class<T> serviceClass,
            @NonNull ClientConfig config,
            final RxVersion rxVersion,
            UserPreferences sessionManager,
            Context context,
            SettingsRepository settings) {

        // Interceptors the config added run first, because OkHttp runs application interceptors in
        // the order they were added; for the session configs, auth headers are set before the
        // common ones.
        OkHttpClient.Builder clientBuilder = config.createClientBuilder();

        clientBuilder.addInterceptor(new CommonHeaderInterceptor());
        clientBuilder.addInterceptor(new TransactionIdInterceptor(settings));
        clientBuilder.addInterceptor(new AppHeaderInterceptor());
        if (settings.shouldAddHeaderCloudOsV3()) {
            clientBuilder.addInterceptor(new DevInterceptor());
        }
        // Network interceptors run after all application interceptors, once per network request,
        // including requests the authenticator re-issues.
        clientBuilder.addNetworkInterceptor(CertificateTransparencyInterceptor.INSTANCE.createInterceptor());
        // Blocks on the remote flag; the interceptor is added only when both the remote flag and
        // the build flag are on.
        Boolean enabled = settings.observeAnalyticsBugsnagEnabledByRemote().toBlocking().first();
        if (enabled && BuildFlags.ERROR_REPORTING_ENABLED) {
            clientBuilder.addInterceptor(new ErrorReportingInterceptor(context));
        }

        // Any value other than RX_JAVA_1 selects the RxJava 2 adapter.
        CallAdapter.Factory callFactory = (rxVersion == RxVersion.RX_JAVA_1) ?
                RxJavaCallAdapterFactory.create() :
                retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(config.getBaseUrl())
                                                         .addCallAdapterFactory(callFactory);
        // A config may return null, in which case this method adds no converter to Retrofit.
        Converter.Factory converter = config.createConverterFactory();
        if (converter != null) {
            builder.addConverterFactory(converter);
        }
        if (settings.isAnalyticsLightstepEnabled()) {
            // Added after the other interceptors, so it sees requests after their headers are set;
            // the tracer passed in is null if its creation failed.
            clientBuilder.addInterceptor(new TracingInterceptor(createTracer(context, settings), sessionManager));
        }

        clientBuilder.readTimeout(40, TimeUnit.SECONDS);

        // Optional; without one, OkHttp hands 401 responses to the caller unchanged.
        final Authenticator authenticator = config.createAuthenticator();
        if (authenticator != null) {
            clientBuilder.authenticator(authenticator);
        }

        builder.client(clientBuilder.build());
        Retrofit retrofit = builder.build();

        return retrofit.create(serviceClass);
    }

    /**
     * Shortcut that fixes the call adapter to RxJava 1.
     */
    public T createServiceRxJava1(Class<T> serviceClass,
                                  @NonNull ClientConfig config,
                                  UserPreferences sessionManager,
                                  Context context,
                                  SettingsRepository settings) {
        return createService(serviceClass, config, RxVersion.RX_JAVA_1, sessionManager, context, settings);
    }

    /**
     * createService calls each of these hooks once per service; the converter and authenticator
     * may be null, but the base URL and client builder must not be.
     */
    public interface ClientConfig {

        @Nullable
        Converter.Factory createConverterFactory();

        @NonNull
        String getBaseUrl();

        @Nullable
        Authenticator createAuthenticator();

        @NonNull
        OkHttpClient.Builder createClientBuilder();
    }

    public enum RxVersion {
        RX_JAVA_1, RX_JAVA_2
    }

    /**
     * Supplies the default Gson converter, so subclasses only provide the URL, authenticator and
     * client builder.
     */
    public static abstract class BaseClientConfig implements ClientConfig {

        @Override
        public Converter.Factory createConverterFactory() {
            return GsonConverterFactory.create(AppUtils.getAutoValueGson());
        }

    }

}
