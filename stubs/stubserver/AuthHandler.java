/*
 * Stand-in for the app's backend, used for local runs and tests: sign-in and tokens. The sign-in
 * page accepts anyone and sends the browser straight on to the app's b3docsoauth callback; the
 * token endpoints of app/network/TokenService issue, refresh and revoke opaque tokens.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Callback form: {@code b3docsoauth://login_success?access_token=..&created_at=..&expires_in=..
 * &mobile_env=..&refresh_token=..&token_type=Bearer}. Both login presenters only test the prefix
 * "b3docsoauth" and the marker "login_success"; SessionUserSync then reads the query's keys, which
 * are the keys of LoginResponse. Values are URL-safe, so no decoding is needed on the app side.
 */
public class AuthHandler extends AreaHandler {

    public static final String CALLBACK = "b3docsoauth://login_success";
    public static final long EXPIRES_IN_SECONDS = 3600;

    /**
     * The tokens of each sign-in, under each of its tokens: the access and refresh tokens the
     * sign-in issued, those its refresh tokens got, and the session tokens its access tokens got.
     */
    private final Map<String, Set<String>> signIns = new ConcurrentHashMap<>();

    public AuthHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get("/signin", this::signIn);
        r.get("/session/token", this::sessionToken);
        r.post("/oauth/token", this::refresh);
        r.post("/oauth/revoke", this::revoke);
    }

    /**
     * The sign-in page. Optional query "user" (an e-mail or a name) signs in as that user, created
     * on first use; otherwise the seeded user. "fail=user_not_found" or "fail=no_active_project"
     * sends the failure callback instead.
     */
    private void signIn(Call call) throws IOException {
        String fail = call.query("fail");
        String location;
        if (fail != null) {
            location = "b3docsoauth://login_failed?reason=" + fail.replaceAll("[^a-z_]", "");
        } else {
            location = callbackFor(call.query("user"));
        }
        String html = "<!DOCTYPE html><html><head><title>Sign in</title>"
                + "<meta http-equiv=\"refresh\" content=\"0;url=" + location + "\"></head>"
                + "<body><p>Signed in to the stand-in server.</p>"
                + "<p><a id=\"continue\" href=\"" + location + "\">Continue to the app</a></p>"
                + "<script>window.location.replace('" + location + "');</script></body></html>";
        call.redirect(location, html);
    }

    /**
     * The callback URL the sign-in page sends the browser to, with fresh tokens for the named
     * user (null: the seeded user). Tests can hand it to the app without a browser.
     */
    public String callbackFor(String user) {
        return CALLBACK + "?" + loginQuery(userFor(user));
    }

    /** GET /session/token?force_refresh=true: a session token for the caller's access token. */
    private void sessionToken(Call call) throws IOException {
        String userId = userId(call);
        String token = "st-" + Store.newId();
        store.bindToken(token, userId);
        joinSignIn(token, call.bearer());
        call.ok(obj("token", token, "token_expiration", EXPIRES_IN_SECONDS));
    }

    /**
     * POST /oauth/token (form grant_type=refresh_token): a fresh LoginResponse for the refresh
     * token's user. A refresh token that was revoked, or never issued, is refused with 400
     * invalid_grant, as the service refuses it.
     */
    private void refresh(Call call) throws IOException {
        Map<String, String> form = call.form();
        String refreshToken = form.get("refresh_token");
        if (refreshToken == null || !store.isTokenLive(refreshToken)) {
            call.json(400, obj("error", "invalid_grant"));
            return;
        }
        call.ok(loginResponse(store.userForToken(refreshToken), refreshToken));
    }

    /**
     * POST /oauth/revoke: ends the sign-in of the caller's token, forgetting every token of it
     * (its refresh token too), so the app can get no new token from it.
     */
    private void revoke(Call call) throws IOException {
        String token = call.bearer();
        if (token != null) {
            for (String signInToken : signIns.getOrDefault(token, Set.of(token))) {
                store.revokeToken(signInToken);
            }
        }
        String refreshToken = call.form().get("token");
        if (refreshToken != null) {
            store.revokeToken(refreshToken);
        }
        call.ok(new JsonObject());
    }

    /** Fresh tokens for the user, of the sign-in of the given token (null: a new sign-in). */
    private JsonObject loginResponse(String userId, String signInToken) {
        String access = "at-" + Store.newId();
        String refresh = "rt-" + Store.newId();
        store.bindToken(access, userId);
        store.bindToken(refresh, userId);
        joinSignIn(access, signInToken);
        joinSignIn(refresh, access);
        return obj("access_token", access,
                "created_at", System.currentTimeMillis() / 1000,
                "expires_in", EXPIRES_IN_SECONDS,
                "mobile_env", "stand-in",
                "refresh_token", refresh,
                "token_type", "Bearer");
    }

    /** Adds the token to the sign-in of the known token, or to a new sign-in. */
    private void joinSignIn(String token, String known) {
        Set<String> tokens = known == null ? null : signIns.get(known);
        if (tokens == null) {
            tokens = ConcurrentHashMap.newKeySet();
        }
        tokens.add(token);
        signIns.put(token, tokens);
    }

    private String loginQuery(String userId) {
        JsonObject login = loginResponse(userId, null);
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"access_token", "created_at", "expires_in", "mobile_env",
                "refresh_token", "token_type"}) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(login.get(key).getAsString());
        }
        return sb.toString();
    }

    /** The id of the user signing in; any name is accepted and made a member of every project. */
    private String userFor(String name) {
        if (name == null || name.trim().isEmpty()) {
            return store.defaultUserId();
        }
        String clean = name.trim();
        for (JsonObject user : store.list("users")) {
            if (clean.equalsIgnoreCase(str(user, "email")) || clean.equalsIgnoreCase(str(user, "name"))) {
                return str(user, "id");
            }
        }
        String id = "user-" + Store.newId().substring(0, 8);
        String local = clean.contains("@") ? clean.substring(0, clean.indexOf('@')) : clean;
        String email = clean.contains("@") ? clean : clean.replaceAll("\\s+", ".").toLowerCase() + "@example.test";
        store.put("users", id, obj("id", id, "name", local, "first_name", local, "last_name", "",
                "email", email, "oxygen_id", id, "analytics_id", "analytics-" + id,
                "company", obj("name", "Stand-in Builders")));
        for (JsonObject project : store.list("projects")) {
            String projectId = str(project, "id");
            String roleId = null;
            for (JsonObject role : store.list("roles:" + projectId)) {
                roleId = str(role, "id");
            }
            Seed.projectUser(store, projectId, id, roleId);
        }
        return id;
    }
}
