/*
 * Runs the signed-in user's session: sign-in from a redirect query, syncing the user and their
 * project entitlements from the regional service into the local database, current-user lookups and
 * sign-out. loginWithToken stores the parsed tokens, waits for a valid session token with delayed
 * retries on HTTP errors, then runs syncUserDetails. That step wipes local data when the server's
 * user differs from the stored one and pages through entitlements before marking the session
 * ready. refreshAttempts is shared state: storeLoginResponse resets it, handleRefreshError counts
 * it and logRefreshSuccess reports it.
 */
package app.sync;

import app.network.RegionalAuthProvider;
import app.network.RegionalForgeService;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.auth.LoginResponse;
import com.evrinex.bim.docs.data.model.auth.TokenType;
import com.evrinex.bim.docs.data.model.issue.response.EntitlementsResponse;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.user.EntitlementContainerEntity;
import com.evrinex.bim.docs.data.model.user.EntitlementContainerType;
import com.evrinex.bim.docs.data.model.user.EntitlementServiceEntity;
import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.evrinex.bim.docs.data.model.user.RoleEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import app.util.AppUtils2;
import app.util.AuthUrlUtils;
import app.util.ErrorHandler;
import app.util.UrlUtils;

import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;
import app.assignee.GeoRegionProvider;
import app.assignee.UserPreferences;

import errors.ErrorInfo;
import app.factory.WorkCanceller;
import logging.Logger;
import app.network.NetworkStatus;
import app.prefs.SettingsRepository;

import retrofit2.HttpException;

import rx.Observable;

public class SessionUserSync {

  private final UserPreferences sessionPrefs;

  private final DatabaseHelper database;

  private final RegionalAuthProvider authClient;
  private final RegionalForgeService api;
  private final TokenRefresher tokenStorage;
  private final ViewerFileStore dataCleaner;
  private final GeoRegionProvider region;
  private final OrphanAttachmentCleaner attachmentCleaner;
  private final SettingsRepository envConfig;
  private final WorkCanceller sessionCleaner;
  private final FilterDataProvider filterDataProvider;
  private final NetworkStatus networkStatus;
  private final ChecklistItemMapper analytics;
  private final ProjectSelector projectRepository;

  /**
   * Counts session-token retries within one sign-in, from 0 up to 10. As an instance field it is
   * shared by any sign-ins that overlap.
   */
  private int refreshAttempts = 0;

  public SessionUserSync(
      final RegionalForgeService api,
      final RegionalAuthProvider authClient,
      final UserPreferences prefs,
      final DatabaseHelper database,
      final TokenRefresher tokenStorage,
      final ViewerFileStore dataCleaner,
      final GeoRegionProvider region,
      final FilterDataProvider filterDataProvider,
      final OrphanAttachmentCleaner attachmentCleaner,
      final NetworkStatus networkStatus,
      final WorkCanceller sessionCleaner,
      final ProjectSelector projectRepository,
      final AssigneeListManager ignored2,
      final DocumentService ignored3,
      final ChecklistItemMapper analytics,
      final SettingsRepository envConfig) {
    this.api = api;
    this.authClient = authClient;
    this.sessionPrefs = prefs;
    this.database = database;
    this.envConfig = envConfig;
    this.tokenStorage = tokenStorage;
    this.dataCleaner = dataCleaner;
    this.region = region;
    this.filterDataProvider = filterDataProvider;
    this.attachmentCleaner = attachmentCleaner;
    this.networkStatus = networkStatus;
    this.sessionCleaner = sessionCleaner;
    this.projectRepository = projectRepository;
    this.analytics = analytics;
  }

  /**
   * Gets user information for the currently signed in user within the given project. If no user
   * id is stored, emits null.
   *
   * @return Observable containing {@link UserEntity} object for the currently signed in user
   */
  public Observable<UserEntity> loadUserForSession(String projectId) {
    // Each new stored label restarts the lookup through switchMap. A null user coming back from
    // the database surfaces as a NoSuchElementException error.
    return sessionPrefs.getStoredLabel()
        .switchMap((String userId) -> loadProjectUser(projectId, userId));
  }

  public Observable<UserEntity> getCurrentUser() {
    // combineLatest emits only after both the stored label and the selected project id have
    // emitted once. It then re-queries on every change to either, and switchMap drops the query
    // for the older pair.
    return Observable.combineLatest(
        sessionPrefs.getStoredLabel(),
        projectRepository.selectedIdChanges(),
        Pair::new
    )
        .switchMap(this::loadCurrentUserData);
  }

  public Observable<List<RoleEntity>> getUserRoles(UserEntity user) {
    return database.getUserRoles(user);
  }

  public String getSigninUrl() {
    // The base URL depends on both the settings and the current region; only the
    // "/signin?agent=mobile" path is fixed.
    return AuthUrlUtils.getBaseUrl(envConfig, region.getRegion()) + "/signin?agent=mobile";
  }

  public Observable<UserEntity> loginWithToken(String accessToken) {
    // The argument is reduced to its query part, which storeLoginResponse parses into tokens. The
    // session token it then obtains is only used to trigger a full syncUserDetails.
    return Observable.just(UrlUtils.extractQuery(accessToken))
        .switchMap(this::storeLoginResponse)
        .map(this::logRefreshSuccess)
        .switchMap(this::resyncUserAfterRefresh);
  }

  public void logout() {
    // The session is cleared (no signed-in user, not ready) before the revoke call, so it stays
    // ended even if the revoke fails, and the next start asks for a sign-in. The revoke itself is
    // fire-and-forget.
    sessionPrefs.clearSession();
    revokeToken();
  }

  public Observable<UserEntity> syncUserDetails() {
    Logger.d("Syncing user details");

    Observable<String> tokenObs = sessionPrefs.getStoredValue();
    Observable<String> userIdObs = sessionPrefs.getStoredLabel();
    Observable<UserEntity> currentUserObs = api.getForgeServiceForRegion()
        .getCurrentUser();

    // zip pairs the first value of each source, and first() keeps a single result, so later
    // preference changes do not rerun the sync. The order matters: resolve and possibly wipe the
    // user, wait for filters after a wipe, sync entitlements, then mark the session ready.
    return Observable.zip(
        tokenObs,
        userIdObs,
        currentUserObs,
        this::resolveLoggedInUser)
        .first()
        .switchMap(this::refreshIfNeeded)
        .switchMap(this::completeUserSync);
  }

  private Observable completeUserSync(UserEntity entity) {
    // Marks the session ready and emits the user once for each value fetchProjectIds emits. That
    // happens after the last entitlement page, or after an error onEntitlementSyncError tolerates.
    return fetchProjectIds(entity.id())
        .map((String projectId) -> completeLogin(entity, projectId));
  }

  private UserEntity completeLogin(UserEntity entity, String result) {
    sessionPrefs.setReady(true);
    return entity;
  }

  public Observable<String> fetchProjectIds(String userId) {
    // The cached entitlements are read once and carried through the paging, so the error handler
    // can tell whether anything is stored locally to fall back on.
    return database.getAllEntitlements()
        .first()
        .switchMap(entitlements -> startEntitlementSync(userId, entitlements));
  }

  private Observable startEntitlementSync(String userId, List entitlements) {
    return fetchEntitlementsPage(userId, 0, entitlements);
  }

  public Observable<Boolean> syncProject(String userId, String projectId) {
    // Emits true at once when the stored project already has an issue container id. Otherwise it
    // fetches that project's entitlement and reports whether container ids were written.
    return database.getProjectById(projectId)
        .first()
        .switchMap((ProjectEntity projectEntity) ->
            syncProjectContainers(userId, projectId, projectEntity));
  }

  public Observable<String> fetchEntitlementsPage(
      String userId,
      int page,
      List<EntitlementServiceEntity> entitlements) {
    int paginationLimit = 200;
    // Pages hold 200 entries and the offset is 200 × page, so page 2 requests offset 400. Each
    // page nests its own onErrorResumeNext, so an IllegalStateException from a deep page is
    // re-raised and reported by every enclosing page.
    return fetchEntitlements(userId, paginationLimit, paginationLimit * page, "next_gen", null)
        .first()
        .switchMap((EntitlementsResponse eResult) -> processEntitlementPage(page, eResult))
        .switchMap(result -> continueEntitlementSync(userId, page, entitlements, (Pair) result))
        .onErrorResumeNext(e -> onEntitlementSyncError(entitlements, userId, (Throwable) e));
  }

  /**
   * pair.second is the fresh-user flag from resolveLoggedInUser. When it is set, the user is held
   * back until the issue filters emit once; the filter value itself is discarded.
   */
  private Observable<UserEntity> refreshIfNeeded(Pair entity) {
    Observable<Boolean> refreshObs = Observable.just(true);
    if (AppUtils2.isTrue((Boolean) entity.second)) {
      refreshObs = filterDataProvider.observeIssueFilters().first();
    }
    return refreshObs.map(ignoredResult -> extractUser(entity, ignoredResult));
  }

  private Boolean applyContainerIds(ProjectEntity projectEntity, String projectId,
      EntitlementsResponse result) {
    // Only the first project entitlement in the response is read. With no entitlements or null
    // containers, it returns false and writes nothing.
    List<ProjectEntitlementEntity> projectsEntitlements = result.projectsEntitlements();
    if (projectsEntitlements.isEmpty()) {
      return false;
    }

    List<EntitlementContainerEntity> containers = projectsEntitlements.get(0).containers();
    if (containers == null) {
      return false;
    }

    ProjectEntity.Builder projectBuilder = projectEntity.toBuilder();
    // Containers are keyed by type, so a later container of the same type overwrites an earlier
    // one in the map.
    Map<String, String> typeToId = new HashMap<>();
    for (EntitlementContainerEntity container : containers) {
      typeToId.put(container.containerType(), container.containerId());
    }

    EntitlementContainerType issue = EntitlementContainerType.ISSUE;
    if (typeToId.containsKey(issue.getType())) {
      String id = typeToId.get(issue.getType());
      // A null or empty id is skipped, so the project keeps whatever id it already had for that
      // type; the same rule applies to all five types.
      if (!AppUtils2.isNullOrEmpty(id)) {
        projectBuilder.setIssueContainerId(id);
      }
    }

    EntitlementContainerType rfi = EntitlementContainerType.RFI;
    if (typeToId.containsKey(rfi.getType())) {
      String id = typeToId.get(rfi.getType());
      if (!AppUtils2.isNullOrEmpty(id)) {
        projectBuilder.setRfiContainerId(id);
      }
    }

    EntitlementContainerType lbs = EntitlementContainerType.LBS;
    if (typeToId.containsKey(lbs.getType())) {
      String id = typeToId.get(lbs.getType());
      if (!AppUtils2.isNullOrEmpty(id)) {
        projectBuilder.setLbsContainerId(id);
      }
    }

    EntitlementContainerType checklist = EntitlementContainerType.CHECKLIST;
    if (typeToId.containsKey(checklist.getType())) {
      String id = typeToId.get(checklist.getType());
      if (!AppUtils2.isNullOrEmpty(id)) {
        projectBuilder.setChecklistContainerId(id);
      }
    }

    EntitlementContainerType selranex = EntitlementContainerType.SELRANEX;
    if (typeToId.containsKey(selranex.getType())) {
      String id = typeToId.get(selranex.getType());
      if (!AppUtils2.isNullOrEmpty(id)) {
        projectBuilder.setSelranexContainerId(id);
      }
    }

    database.replaceProject(projectBuilder.build());
    Logger.d("Project with id %s synced successfully", projectId);
    return true;
  }

  private Observable syncProjectContainers(String userId, String projectId,
      ProjectEntity projectEntity) {
    // Only the issue container id is checked, so a project that already has it is not refetched
    // even if its other container ids are missing.
    if (!AppUtils2.isNullOrEmpty(projectEntity.issueContainerId())) {
      return Observable.just(true);
    }

    // Asks for a single entitlement with no offset, filtered to this project.
    return fetchEntitlements(userId, 1, null, "next_gen", projectId)
        .first()
        .map((EntitlementsResponse result) -> applyContainerIds(projectEntity, projectId, result));
  }

  private static Pair pairWithFlag(
      boolean flag,
      List result) {
    // first is the saved page and second is whether more pages follow; continueEntitlementSync
    // reads second.
    return new Pair<>(result, flag);
  }

  private Observable processEntitlementPage(int page, EntitlementsResponse result) {
    List<ProjectEntitlementEntity> entitlements = result.projectsEntitlements();
    Logger.d("Syncing Entitlements offset %s, results %s", page, entitlements.size());
    boolean hasMore = !AppUtils2.isNullOrEmpty(result.next());

    // An empty first page fails with IllegalStateException, which the error handler passes on
    // rather than swallowing. An empty later page is still saved, and paging follows the next
    // link.
    if (entitlements.size() == 0 && page == 0) {
      return Observable.error(new IllegalStateException("No Entitlements Received"));
    }

    return database.replaceProjectEntitlements(entitlements)
        .map(saved -> pairWithFlag(hasMore, (List) saved));
  }

  private Observable continueEntitlementSync(
      String userId,
      int page,
      List<EntitlementServiceEntity> entitlements,
      Pair result) {
    // Recurses with page + 1 while more pages follow; otherwise emits userId to finish the sync.
    if (AppUtils2.isTrue((Boolean) result.second)) {
      return fetchEntitlementsPage(userId, page + 1, entitlements);
    }
    return Observable.just(userId);
  }

  private rx.Observable onEntitlementSyncError(List entitlements, String userId, Throwable e) {
    // Every failure is reported before one of three outcomes is chosen.
    ErrorHandler.report(
        e,
        ErrorInfo.ErrorCategory.LOGIN_ERROR,
        "Sync entitlements failed"
    );

    if (e instanceof IllegalStateException) {
      return Observable.error(e);
    }

    // Offline with nothing cached fails the sync. Otherwise, for example a timeout while online,
    // or offline with three cached entitlements, emits userId so sign-in continues on the existing
    // data.
    if (!networkStatus.isOnline() && entitlements.size() == 0) {
      return Observable.error(new IllegalStateException("No Entitlements Received"));
    }

    return Observable.just(userId);
  }

  /**
   * Turns a null lookup result into a NoSuchElementException error, so subscribers see a failure
   * instead of a null user.
   */
  private static rx.Observable userOrNoSuchElement(UserEntity user) {
    if (user != null) {
      return Observable.just(user);
    }
    return Observable.error(new NoSuchElementException());
  }

  /**
   * Applies the same null-to-NoSuchElementException rule to the queries built by
   * loadCurrentUserData.
   */
  private static rx.Observable requireUser(UserEntity user) {
    if (user != null) {
      return Observable.just(user);
    }
    return Observable.error(new NoSuchElementException());
  }

  private Observable loadCurrentUserData(Pair data) {
    String storedUserId = (String) data.first;
    String projectId = (String) data.second;

    // With no stored id it emits null instead of querying.
    if (storedUserId == null) {
      Logger.d(
          "getCurrentUserData, got userId = null from getLoggedInUserId, skipping this result."
      );
      return Observable.just(null);
    }

    // An empty project id means no project is selected, so the user is looked up by id alone.
    Observable<UserEntity> userQuery = AppUtils2.isNullOrEmpty(projectId)
        ? database.getUserById(storedUserId)
        : database.getUserInProject(storedUserId, projectId);
    return userQuery.switchMap(SessionUserSync::requireUser);
  }

  private static rx.Observable delayRetry(Throwable err) {
    // Holds each error for 1000 ms and then re-emits it, so handleRefreshError decides about a
    // retry one second after the failure.
    return Observable.timer(1000L, TimeUnit.MILLISECONDS)
        .map(ignored -> passThrough(err, ignored));
  }

  private static Throwable passThrough(Throwable throwable, Long ignored5) {
    return throwable;
  }

  private rx.Observable loadProjectUser(String projectId, String uid) {
    // A null or empty id emits null instead of failing.
    if (AppUtils2.isNullOrEmpty(uid)) {
      Logger.d(
          "getCurrentProjectUserData, got userId = null from getLoggedInUserId, skipping this result."
      );
      return Observable.just(null);
    }
    return database.getUserInProject(uid, projectId)
        .switchMap(SessionUserSync::userOrNoSuchElement);
  }

  private static UserEntity extractUser(Pair data, Boolean ignored6) {
    return (UserEntity) data.first;
  }

  private rx.Observable<String> storeLoginResponse(String accessToken) {
    // Expiry is now plus expiresIn seconds, so expiresIn 3600 gives now + 3,600,000 ms. The
    // refresh token always gets one week from now.
    LoginResponse loginResponse = LoginResponse.create(UrlUtils.parseQueryParams(accessToken));
    sessionPrefs.setLabel(accessToken);

    final long nowMillis = System.currentTimeMillis();
    tokenStorage.saveToken(TokenType.ACCESS, loginResponse.accessToken());
    tokenStorage.saveTokenExpiry(
        TokenType.ACCESS,
        nowMillis + 1000L * loginResponse.expiresIn()
    );
    tokenStorage.saveToken(TokenType.REFRESH, loginResponse.refreshToken());
    tokenStorage.saveTokenExpiry(
        TokenType.REFRESH,
        nowMillis + TokenRefresher.ONE_WEEK_MILLIS
    );

    // The counter is reset before the retried fetch starts, so attempts from an earlier sign-in do
    // not count against this one.
    refreshAttempts = 0;
    // retryWhen resubscribes to this whole chain, so each retry calls getValidToken again.
    return Observable.just(true)
        .switchMap(ignored -> loadSessionToken(ignored))
        .retryWhen(retryHandler());
  }

  private rx.Observable<String> loadSessionToken(Boolean ignored) {
    return tokenStorage.getValidToken(TokenType.SESSION);
  }

  private rx.Observable resyncUserAfterRefresh(String result) {
    return syncUserDetails();
  }

  private String logRefreshSuccess(String result) {
    // Reports only when at least one retry was needed, then passes the value through unchanged.
    if (refreshAttempts > 0) {
      ErrorHandler.report(
          new Throwable(
              String.format("Session refresh completed successfully after %s attempts", refreshAttempts)),
          ErrorInfo.ErrorCategory.LOGIN_ERROR,
          null
      );
    }
    return result;
  }

  @NonNull
  private rx.functions.Func1<Observable<? extends Throwable>, Observable<?>> retryHandler() {
    return this::retryOnError;
  }

  private rx.Observable retryOnError(Observable errors) {
    // Each error is delayed by one second. In retryWhen, an item emitted here (null) triggers a
    // resubscribe, while an error ends the chain.
    return errors.flatMap((rx.functions.Func1<Throwable, Observable>) err -> delayRetry(err))
        .switchMap(err -> handleRefreshError((Throwable) err));
  }

  private rx.Observable handleRefreshError(Throwable error) {
    if (error instanceof HttpException) {
      // HttpExceptions are retried while fewer than 10 have been counted. With the first attempt
      // included, getValidToken runs at most 11 times before the IllegalStateException.
      if (refreshAttempts < 10) {
        Logger.e(
            "Session token refresh failed, attempt retry #%s",
            ++refreshAttempts
        );
        return Observable.just(null);
      } else {
        ErrorHandler.report(
            error,
            ErrorInfo.ErrorCategory.LOGIN_ERROR,
            String.format(
                "Session token refresh failed, reached maximum retry count %s, handle failure",
                refreshAttempts)
        );
        return Observable.error(new IllegalStateException("Session Token Refresh Failed"));
      }
    } else {
      // Any other error fails immediately with no retry.
      ErrorHandler.report(
          error,
          ErrorInfo.ErrorCategory.LOGIN_ERROR,
          "Session token refresh failed, unhandled error, not attempting to retry"
      );
      return Observable.error(error);
    }
  }

  private void revokeToken() {
    Logger.d("Revoking token");
    // The subscription is not kept; success or failure is only logged, and logout does not wait
    // for it.
    authClient.getAuthForRegion().revokeToken().compose(AppUtils2.getIoMainTransformer())
        .subscribe(result -> onTokenRevoked(result), e -> onTokenRevokeFailed(e));
  }

  private static void onTokenRevoked(Object result) {
    Logger.d("Token revoked");
  }

  private static void onTokenRevokeFailed(Throwable e) {
    Logger.logThrowable(e, "Token revoke failed");
  }

  private Observable<EntitlementsResponse> fetchEntitlements(String userId, Integer limit, Integer paginationLimit, String engagement, String projectId) {
    Observable<EntitlementsResponse> result;
    // US and any unlisted region use getProjectEntitlements, and EMEA uses the Eu variant. The
    // third argument is the offset: fetchEntitlementsPage passes 200 × page and
    // syncProjectContainers passes null.
    switch (region.getRegion()) {
      case US:
        result = api.getForgeServiceForRegion().getProjectEntitlements(
            userId,
            limit,
            paginationLimit,
            engagement,
            projectId
        );
        break;
      case EMEA:
        result = api.getForgeServiceForRegion().getProjectEntitlementsEu(
            userId,
            limit,
            paginationLimit,
            engagement,
            projectId
        );
        break;
      default:
        Logger.e("Missing implementation for new region");
        result = api.getForgeServiceForRegion().getProjectEntitlements(
            userId,
            limit,
            paginationLimit,
            engagement,
            projectId
        );
        break;
    }
    return result;
  }

  private Pair resolveLoggedInUser(String token, String oldId, UserEntity user) {
    Logger.d("Got logged in user id from preferences and user entity from server");
    LoginResponse loginResponse = LoginResponse.create(UrlUtils.parseQueryParams(token));
    boolean freshUserStore = false;
    // Compares the server user's id with the stored label; when they differ, all local data is
    // cleared before the new identity is written.
    if (!user.id().equals(oldId)) {
      Logger.d(
          "New user logged in, drop tables and clear default preferences - was %s, now %s",
          oldId,
          user.id()
      );
      sessionCleaner.cancelAll();
      dataCleaner.deleteAllOffline();
      // The orphan attachment deletion and the session-token read block the current thread until
      // they emit.
      attachmentCleaner.deleteAllOrphans().toBlocking().first();
      database.deleteFailedActionsForType(DatabaseHelper.FailedActionType.PAGINATION_FAILURE);
      // The session token is read before the settings are cleared, and then written back together
      // with the new access and refresh tokens.
      String sessionToken = tokenStorage.getToken(TokenType.SESSION).toBlocking().first();
      envConfig.clearPrefs();

      sessionPrefs.setLabel(token);
      sessionPrefs.setValue(user.id());
      tokenStorage.saveToken(TokenType.ACCESS, loginResponse.accessToken());
      tokenStorage.saveToken(TokenType.REFRESH, loginResponse.refreshToken());
      tokenStorage.saveToken(TokenType.SESSION, sessionToken);
      freshUserStore = true;
    }
    String analyticsId = user.analyticsId();
    String email = user.email();
    String displayName = user.firstName() + " " + user.lastName();
    // Analytics identification and the database user update run on every sync, not only when the
    // user changed.
    analytics.identifyUser(analyticsId, email, displayName);
    database.updateUser(user);

    sessionPrefs.setFlag(false);
    return new Pair<>(user, freshUserStore);
  }

}
