/*
 * Stands in for the Google sign-in (the OAuth consent and token endpoint), which can't be reached
 * here. signIn is the user consenting for an account: it grants a refresh token and a first access
 * token. An instance is the app's authorization service: refresh trades a refresh token for a new
 * access token until the service is disposed. Access tokens last an hour. YouTubeApiServer accepts
 * only unexpired access tokens granted here.
 */
package jp.co.draratro.mc.camera.standin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SignInStandIn {
    public static final long TOKEN_LIFETIME_MS = 3_600_000L;

    /** One grant: the tokens and when the access token expires. */
    public static final class Grant {
        public final String account;
        public final String accessToken;
        public final String refreshToken;
        public final long expiresAt;

        Grant(String account, String accessToken, String refreshToken, long expiresAt) {
            this.account = account;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final Map<String, Grant> ACCESS_TOKENS = new HashMap<>();
    private static final Map<String, String> REFRESH_TOKENS = new HashMap<>();

    private boolean mDisposed;

    public static synchronized Grant signIn(String account) {
        String refreshToken = "1//" + UUID.randomUUID();
        REFRESH_TOKENS.put(refreshToken, account);
        return grant(account, refreshToken);
    }

    /** The account an access token was granted for, or null when it is unknown, expired or revoked. */
    public static synchronized String accountOf(String accessToken) {
        Grant grant = ACCESS_TOKENS.get(accessToken);
        return grant == null || grant.expiresAt <= System.currentTimeMillis() ? null : grant.account;
    }

    public Grant refresh(String refreshToken) throws IOException {
        synchronized (SignInStandIn.class) {
            if (mDisposed) throw new IllegalStateException("service disposed");
            String account = REFRESH_TOKENS.get(refreshToken);
            if (account == null) throw new IOException("invalid_grant");
            return grant(account, refreshToken);
        }
    }

    public void dispose() {
        synchronized (SignInStandIn.class) {
            mDisposed = true;
        }
    }

    private static Grant grant(String account, String refreshToken) {
        Grant grant = new Grant(account, "ya29." + UUID.randomUUID(), refreshToken,
                System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        ACCESS_TOKENS.put(grant.accessToken, grant);
        return grant;
    }
}
