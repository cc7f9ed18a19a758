/*
 * Builds the application-wide roots by hand: the Application under two types, a Moshi instance,
 * the Room database with its migration list and creation callback, a connectivity monitor, a
 * tracker, and four families of Retrofit services. Each family follows one pattern. Two methods
 * differ only in the GeoRegion given to the network config, and a third hands both built services
 * plus the GeoRegionProvider to a regional wrapper. The Application is the only state kept, and no
 * method caches its result, so sharing a single instance is up to the caller.
 */
package app.di.modules;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.data.model.GeoRegion;
import com.squareup.moshi.Moshi;

import app.assignee.ConnectionSettings;
import app.assignee.GeoRegionProvider;
import app.assignee.UserPreferences;
import app.database.SchemaCreationCallback;
import app.migration.DatabaseMigrations;
import app.network.BimDocsApi;
import app.network.BimDocsService;
import app.network.DataDogTracker;
import app.network.DefaultNetworkConfig;
import app.network.DefinitionNetworkConfig;
import app.network.DerivativeConfig;
import app.network.MoshiForgeServiceFactory;
import app.network.NetworkStatus;
import app.network.OssApi;
import app.network.OssRetrofitService;
import app.network.RegionalApiProvider;
import app.network.RegionalAuthProvider;
import app.network.RegionalDerivativeService;
import app.network.RegionalForgeService;
import app.network.RegionalOssClient;
import app.network.ServiceFactory;
import app.network.TokenService;
import app.network.ViewingArchiveService;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.sync.TokenRefresher;
import app.util.AppUtils;

/**
 * Application-wide objects that can't be built from a constructor alone: the application itself,
 * the database, and the Retrofit services, one per region (US and EMEA) with a regional wrapper
 * that picks the one for the current region on each call. Each method is called through its
 * factory in this package.
 */
public class AppModule {

    /**
     * File name of the Room database in the app's database directory.
     */
    static final String DATABASE_NAME = "bim360docs.db";

    /**
     * Room chains these entries by each migration's start and end schema version to find a path
     * from the installed version to the current one. Position in the array matters only when two
     * entries share the same start and end version; then the later one replaces the earlier. An
     * install already at the current version runs none of them. If an older version has no path
     * here, Room throws when the database is first opened, because database() configures no
     * destructive fallback.
     */
    private static final Migration[] MIGRATIONS = {
            Bim360RoomDb.getMigrationFrom1_0To2_5(),
            Bim360RoomDb.getMigrationFrom1_1To2_5(),
            Bim360RoomDb.getMigrationFrom1_2To2_5(),
            Bim360RoomDb.getMigrationFrom1_3To2_5(),
            Bim360RoomDb.getMigrationFrom1_4To2_5(),
            Bim360RoomDb.getMigrationFrom1_5To2_5(),
            Bim360RoomDb.getMigrationFrom1_6To2_5(),
            Bim360RoomDb.getMigrationFrom1_7To2_5(),
            Bim360RoomDb.getMigrationFrom1_8To2_5(),
            Bim360RoomDb.getMigrationFrom1_9To2_5(),
            Bim360RoomDb.getMigrationFrom1_9_1To2_5(),
            Bim360RoomDb.getMigrationFrom2_0To2_5(),
            Bim360RoomDb.getMigrationFrom2_0_1To2_5(),
            Bim360RoomDb.getMigrationFrom2_1To2_5(),
            Bim360RoomDb.getMigrationFrom2_1_1To2_5(),
            Bim360RoomDb.getMigrationFrom2_1_2To2_5(),
            Bim360RoomDb.getMigrationFrom2_2To2_2_1(),
            Bim360RoomDb.getMigrationFrom2_2_1To2_2_2(),
            Bim360RoomDb.getMigrationFrom2_2_2To2_3(),
            Bim360RoomDb.getMigrationFrom2_3To2_3_1(),
            Bim360RoomDb.getMigrationFrom2_3_1To2_3_2(),
            Bim360RoomDb.getMigrationFrom2_3_2To2_4(),
            Bim360RoomDb.getMigrationFrom2_4To2_4_1(),
            Bim360RoomDb.getMigrationFrom2_4_1To2_5(),
            Bim360RoomDb.getMigrationFrom2_5To2_5_1(),
            Bim360RoomDb.getMigrationFrom2_5_1To2_6(),
            Bim360RoomDb.getMigrationFrom2_6To2_7(),
            Bim360RoomDb.getMigrationFrom2_7To2_8(),
            Bim360RoomDb.getMigrationFrom2_8To2_9(),
            Bim360RoomDb.getMigrationFrom2_9To2_10(),
            Bim360RoomDb.getMigrationFrom2_10To2_11(),
            Bim360RoomDb.getMigrationFrom2_11To2_12(),
            Bim360RoomDb.getMigrationFrom2_12To2_12_1(),
            Bim360RoomDb.getMigrationFrom2_12_1To2_12_2(),
            Bim360RoomDb.getMigrationFrom2_12_2To2_13(),
            Bim360RoomDb.getMigrationFrom2_13To2_14(),
            Bim360RoomDb.getMigrationFrom2_14To2_15(),
            Bim360RoomDb.getMigrationFrom2_15To2_16(),
            Bim360RoomDb.getMigrationFrom2_16To2_17(),
            Bim360RoomDb.getMigrationFrom2_17To2_18(),
            Bim360RoomDb.getMigrationFrom2_18To2_19(),
            Bim360RoomDb.getMigrationFrom2_19To2_20(),
            Bim360RoomDb.getMigrationFrom2_20To2_21(),
            Bim360RoomDb.getMigrationFrom2_21To2_22(),
            Bim360RoomDb.getMigrationFrom2_22To2_23(),
            Bim360RoomDb.getMigrationFrom2_23To2_23_1(),
            Bim360RoomDb.getMigrationFrom2_23_1To2_24(),
            Bim360RoomDb.getMigrationFrom2_24To2_25(),
            Bim360RoomDb.getMigrationFrom2_25To2_26(),
            Bim360RoomDb.getMigrationFrom2_26To2_27(),
            Bim360RoomDb.getMigrationFrom2_27To2_27_1(),
            Bim360RoomDb.getMigrationFrom2_27_1To2_28(),
            Bim360RoomDb.getMigrationFrom2_28To2_28_1(),
            Bim360RoomDb.getMigrationFrom2_28_1To2_29(),
            Bim360RoomDb.getMigrationFrom2_29To2_29_1(),
            Bim360RoomDb.getMigrationFrom2_29_1To2_30(),
            Bim360RoomDb.getMigrationFrom2_30To2_31(),
            Bim360RoomDb.getMigrationFrom2_31To2_32(),
            Bim360RoomDb.getMigrationFrom2_32To2_33(),
            Bim360RoomDb.getMigrationFrom2_33To2_34(),
            Bim360RoomDb.getMigrationFrom2_34To2_35(),
            Bim360RoomDb.getMigrationFrom2_35To2_36(),
            Bim360RoomDb.getMigrationFrom2_36To2_37(),
            Bim360RoomDb.getMigrationFrom2_37To2_38(),
            Bim360RoomDb.getMigrationFrom2_38To2_38_1(),
            Bim360RoomDb.getMigrationFrom2_38_1To2_39(),
            Bim360RoomDb.getMigrationFrom2_39To2_40(),
            Bim360RoomDb.getMigrationFrom2_40To2_41(),
            Bim360RoomDb.getMigrationFrom2_41To2_42(),
            Bim360RoomDb.getMigrationFrom2_42To2_42_1(),
            Bim360RoomDb.getMigrationFrom2_42_1To2_43(),
            Bim360RoomDb.getMigrationFrom2_43To2_44(),
            Bim360RoomDb.getMigrationFrom2_44To2_44_1(),
            Bim360RoomDb.getMigrationFrom2_44_1To2_44_2(),
            Bim360RoomDb.getMigrationFrom2_44_2To2_45(),
            Bim360RoomDb.getMigrationFrom2_45To2_46(),
            Bim360RoomDb.getMigrationFrom2_46To2_46_1(),
            Bim360RoomDb.getMigrationFrom2_46_1To2_47(),
            Bim360RoomDb.getMigrationFrom2_47To2_48(),
            Bim360RoomDb.getMigrationFrom2_48To2_48_1(),
            Bim360RoomDb.getMigrationFrom2_48_1To2_49(),
            Bim360RoomDb.getMigrationFrom2_49To2_50(),
            Bim360RoomDb.getMigrationFrom2_50To2_51(),
            Bim360RoomDb.getMigrationFrom2_51To2_51_1(),
            Bim360RoomDb.getMigrationFrom2_51_1To2_52(),
            Bim360RoomDb.getMigrationFrom2_52To2_53(),
            Bim360RoomDb.getMigrationFrom2_53To2_53_1(),
            Bim360RoomDb.getMigrationFrom2_53_1To2_54(),
            Bim360RoomDb.getMigrationFrom2_54To2_55(),
            Bim360RoomDb.getMigrationFrom2_55To2_56(),
            Bim360RoomDb.getMigrationFrom2_56To2_57(),
            Bim360RoomDb.getMigrationFrom2_57To2_58(),
            Bim360RoomDb.getMigrationFrom2_58To2_59(),
            Bim360RoomDb.getMigrationFrom2_59To2_60(),
            Bim360RoomDb.getMigrationFrom2_60To2_61(),
            Bim360RoomDb.getMigrationFrom2_61To2_61_1(),
            Bim360RoomDb.getMigrationFrom2_61_1To2_62(),
            Bim360RoomDb.getMigrationFrom2_62To2_62_1(),
            Bim360RoomDb.getMigrationFrom2_62_1To2_63(),
            Bim360RoomDb.getMigrationFrom2_63To2_64(),
            Bim360RoomDb.getMigrationFrom2_64To2_65(),
            Bim360RoomDb.getMigrationFrom2_65To2_66(),
            Bim360RoomDb.getMigrationFrom2_66To2_67(),
            Bim360RoomDb.getMigrationFrom2_67To2_68(),
            Bim360RoomDb.getMigrationFrom2_68To2_69(),
            Bim360RoomDb.getMigrationFrom2_69To2_70(),
            Bim360RoomDb.getMigrationFrom2_70To2_71(),
            Bim360RoomDb.getMigrationFrom2_71To2_71_1(),
            Bim360RoomDb.getMigrationFrom2_71_1To2_72(),
            Bim360RoomDb.getMigrationFrom2_72To2_73(),
            Bim360RoomDb.getMigrationFrom2_73To2_74(),
            Bim360RoomDb.getMigrationFrom2_74To2_75(),
            Bim360RoomDb.getMigrationFrom2_75To2_76(),
            Bim360RoomDb.getMigrationFrom2_76To2_76_1(),
            Bim360RoomDb.getMigrationFrom2_76_1To2_77(),
            Bim360RoomDb.getMigrationFrom2_77To2_77_1(),
            Bim360RoomDb.getMigrationFrom2_77_1To2_78(),
            Bim360RoomDb.getMigrationFrom2_78To2_78_1(),
            Bim360RoomDb.getMigrationFrom2_78_1To2_79(),
            Bim360RoomDb.getMigrationFrom2_79To2_80(),
            Bim360RoomDb.getMigrationFrom2_80To2_81(),
            Bim360RoomDb.getMigrationFrom2_81To2_82(),
            Bim360RoomDb.getMigrationFrom2_82To2_82_1(),
            Bim360RoomDb.getMigrationFrom2_82_1To2_83(),
            Bim360RoomDb.getMigrationFrom2_83To2_84(),
            Bim360RoomDb.getMigrationFrom2_84To2_85(),
            Bim360RoomDb.getMigrationFrom2_85To2_86(),
            Bim360RoomDb.getMigrationFrom2_86To2_87(),
            Bim360RoomDb.getMigrationFrom2_87To2_88(),
            Bim360RoomDb.getMigrationFrom2_88To2_89(),
            Bim360RoomDb.getMigrationFrom2_89To2_90(),
            Bim360RoomDb.getMigrationFrom2_90To2_91(),
            Bim360RoomDb.getMigrationFrom2_91To2_92(),
            Bim360RoomDb.getMigrationFrom2_92To2_93(),
            Bim360RoomDb.getMigrationFrom2_93To2_93_1(),
            Bim360RoomDb.getMigrationFrom2_93_1To2_94(),
            Bim360RoomDb.getMigrationFrom2_94To2_94_1(),
            Bim360RoomDb.getMigrationFrom2_94_1To2_95(),
            Bim360RoomDb.getMigrationFrom2_95To2_96(),
            Bim360RoomDb.getMigrationFrom2_96To2_97(),
            Bim360RoomDb.getMigrationFrom2_97To2_98(),
            Bim360RoomDb.getMigrationFrom2_98To2_99(),
            Bim360RoomDb.getMigrationFrom2_99To3_0(),
            Bim360RoomDb.getMigrationFrom3_0To3_1(),
            Bim360RoomDb.getMigrationFrom3_1To3_1_1(),
            Bim360RoomDb.getMigrationFrom3_1_1To3_2()
    };

    /**
     * The only field of the module; every other provider builds its result from its parameters
     * alone.
     */
    private final Application application;

    /**
     * Takes the Application rather than an Activity, so anything built from context() holds no
     * activity reference.
     */
    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * Returns the stored Application under its own type; context() returns the very same object.
     */
    public Application application() {
        return application;
    }

    /**
     * Typed as Context, this is the application context, which outlives every activity, unlike the
     * activityContext() of ActivityModule.
     */
    public Context context() {
        return application;
    }

    /**
     * Delegates to AppUtils.createMoshi() on every call and keeps nothing, so each caller gets
     * whatever that helper returns at that moment.
     */
    public Moshi moshi() {
        return AppUtils.createMoshi();
    }

    /**
     * Room's build() only configures the database object. The file is opened, migrated through
     * MIGRATIONS and reported to the callback on first access, so a missing or failing migration
     * surfaces at that first query, not in this method.
     */
    public Bim360RoomDb database(Application application, DatabaseMigrations migrations) {
        // addCallback and addMigrations must come before build(), because the builder takes its
        // settings only at build time. The callback is constructed with the DatabaseMigrations
        // helper passed to this method.
        return Room.databaseBuilder(application, Bim360RoomDb.class, DATABASE_NAME)
                .addCallback(new SchemaCreationCallback(migrations))
                .addMigrations(MIGRATIONS)
                .build();
    }

    /**
     * Wraps the given NetworkStatus in a new ConnectivityMonitor on each call; the module keeps no
     * reference to it.
     */
    public ConnectivityMonitor connectivityMonitor(NetworkStatus networkStatus) {
        return new ConnectivityMonitor(networkStatus);
    }

    /**
     * Builds a new DataDogTracker from the context and settings passed in on each call, and holds
     * no reference to it afterwards.
     */
    public DataDogTracker dataDogTracker(Context context, SettingsRepository settings) {
        return new DataDogTracker(context, settings);
    }

    // region BimDocsService (forge api, RxJava 1, Gson)

    /** US. */
    public BimDocsService bimDocsService(TokenRefresher tokenStore, UserPreferences userPreferences, Context context,
            SettingsRepository settings) {
        // A fresh ServiceFactory is created on each call and given a DefaultNetworkConfig fixed to
        // GeoRegion.US. The TokenRefresher goes only into that config, while user preferences,
        // context and settings go to the factory call.
        return new ServiceFactory<BimDocsService>().createServiceRxJava1(BimDocsService.class,
                new DefaultNetworkConfig(settings, tokenStore, GeoRegion.US), userPreferences, context, settings);
    }

    /** EMEA. */
    public BimDocsService bimDocsServiceEmea(TokenRefresher tokenStore, UserPreferences userPreferences, Context context,
            SettingsRepository settings) {
        // Identical to bimDocsService except for GeoRegion.EMEA. Both methods must change
        // together, or the two regions would be built with different settings.
        return new ServiceFactory<BimDocsService>().createServiceRxJava1(BimDocsService.class,
                new DefaultNetworkConfig(settings, tokenStore, GeoRegion.EMEA), userPreferences, context, settings);
    }

    /**
     * Passes the US service before the EMEA one, in the same order as this method's parameters,
     * together with the region provider that the wrapper consults.
     */
    public RegionalForgeService regionalForgeService(BimDocsService us, BimDocsService emea, GeoRegionProvider regionProvider) {
        return new RegionalForgeService(us, emea, regionProvider);
    }

    // endregion

    // region ViewingArchiveService (derivatives)

    /** US. */
    public ViewingArchiveService viewingArchiveService(TokenRefresher tokenStore, UserPreferences userPreferences,
            Context context, SettingsRepository settings) {
        // Built the same way as the US forge service, but with DerivativeConfig in place of
        // DefaultNetworkConfig. The region is again fixed when the service is constructed.
        return new ServiceFactory<ViewingArchiveService>().createServiceRxJava1(ViewingArchiveService.class,
                new DerivativeConfig(settings, tokenStore, GeoRegion.US), userPreferences, context, settings);
    }

    /** EMEA. */
    public ViewingArchiveService viewingArchiveServiceEmea(TokenRefresher tokenStore, UserPreferences userPreferences,
            Context context, SettingsRepository settings) {
        // EMEA counterpart of viewingArchiveService; only the GeoRegion differs.
        return new ServiceFactory<ViewingArchiveService>().createServiceRxJava1(ViewingArchiveService.class,
                new DerivativeConfig(settings, tokenStore, GeoRegion.EMEA), userPreferences, context, settings);
    }

    /**
     * Combines the two derivative services with the region provider, in the same US-then-EMEA
     * order as the other wrappers.
     */
    public RegionalDerivativeService regionalDerivativeService(ViewingArchiveService us, ViewingArchiveService emea,
            GeoRegionProvider regionProvider) {
        return new RegionalDerivativeService(us, emea, regionProvider);
    }

    // endregion

    // region OssApi (object storage)

    /** US. */
    public OssApi ossApi(TokenRefresher tokenStore, UserPreferences userPreferences, Context context,
            SettingsRepository settings) {
        // Uses OssRetrofitService as the network config for the storage API. Like the other
        // families, it takes the TokenRefresher and is fixed to one region.
        return new ServiceFactory<OssApi>().createServiceRxJava1(OssApi.class,
                new OssRetrofitService(settings, tokenStore, GeoRegion.US), userPreferences, context, settings);
    }

    /** EMEA. */
    public OssApi ossApiEmea(TokenRefresher tokenStore, UserPreferences userPreferences, Context context,
            SettingsRepository settings) {
        // EMEA counterpart of ossApi, built the same way apart from GeoRegion.EMEA.
        return new ServiceFactory<OssApi>().createServiceRxJava1(OssApi.class,
                new OssRetrofitService(settings, tokenStore, GeoRegion.EMEA), userPreferences, context, settings);
    }

    /**
     * Unlike the other wrappers, the storage client also receives SettingsRepository alongside
     * both services and the region provider.
     */
    public RegionalOssClient regionalOssClient(OssApi us, OssApi emea, GeoRegionProvider regionProvider,
            SettingsRepository settings) {
        return new RegionalOssClient(us, emea, regionProvider, settings);
    }

    // endregion

    // region BimDocsApi (forge api, RxJava 1, Moshi)

    /** US. */
    public BimDocsApi bimDocsApi(TokenRefresher tokenStore, UserPreferences userPreferences, Context context,
            SettingsRepository settings) {
        // Built on MoshiForgeServiceFactory rather than DefaultNetworkConfig. BimDocsService and
        // BimDocsApi are separate Retrofit interfaces, and each has its own pair of regional
        // instances.
        return new ServiceFactory<BimDocsApi>().createServiceRxJava1(BimDocsApi.class,
                new MoshiForgeServiceFactory(settings, tokenStore, GeoRegion.US), userPreferences, context, settings);
    }

    /** EMEA. */
    public BimDocsApi bimDocsApiEmea(TokenRefresher tokenStore, UserPreferences userPreferences, Context context,
            SettingsRepository settings) {
        // EMEA counterpart of bimDocsApi; only the region passed to MoshiForgeServiceFactory
        // differs.
        return new ServiceFactory<BimDocsApi>().createServiceRxJava1(BimDocsApi.class,
                new MoshiForgeServiceFactory(settings, tokenStore, GeoRegion.EMEA), userPreferences, context, settings);
    }

    /**
     * Hands the Moshi-based pair to RegionalApiProvider, together with the same kind of region
     * provider the other wrappers take.
     */
    public RegionalApiProvider regionalApiProvider(BimDocsApi us, BimDocsApi emea, GeoRegionProvider regionProvider) {
        return new RegionalApiProvider(us, emea, regionProvider);
    }

    // endregion

    // region TokenService (sign-in)

    /** US. */
    public TokenService tokenService(ConnectionSettings connectionSettings, UserPreferences userPreferences,
            Context context, SettingsRepository settings) {
        // This config takes ConnectionSettings and UserPreferences instead of the TokenRefresher
        // that every other family's config receives. The same UserPreferences object is also
        // passed to the factory call.
        return new ServiceFactory<TokenService>().createServiceRxJava1(TokenService.class,
                new DefinitionNetworkConfig(settings, connectionSettings, userPreferences, GeoRegion.US),
                userPreferences, context, settings);
    }

    /** EMEA. */
    public TokenService tokenServiceEmea(ConnectionSettings connectionSettings, UserPreferences userPreferences,
            Context context, SettingsRepository settings) {
        // EMEA counterpart of tokenService, identical apart from GeoRegion.EMEA.
        return new ServiceFactory<TokenService>().createServiceRxJava1(TokenService.class,
                new DefinitionNetworkConfig(settings, connectionSettings, userPreferences, GeoRegion.EMEA),
                userPreferences, context, settings);
    }

    /**
     * Pairs the two sign-in services with the region provider, in the same US-then-EMEA order as
     * the other regional wrappers.
     */
    public RegionalAuthProvider regionalAuthProvider(TokenService us, TokenService emea, GeoRegionProvider regionProvider) {
        return new RegionalAuthProvider(us, emea, regionProvider);
    }

    // endregion
}
