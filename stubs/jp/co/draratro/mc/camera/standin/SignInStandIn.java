/*
 * Stands in for the Google and Facebook sign-in (the OAuth consent and token endpoint), which can't
 * be reached here. signIn is the user consenting for an account: it grants a refresh token and a
 * first access token. authorize is the consent page opened on the device: the account signed in on
 * the device (the system property signin.account; none means the user cancels) consents, and a
 * one-time authorization code comes back. An instance is the app's authorization service: exchange
 * trades such a code for the tokens and refresh a refresh token for a new access token, until the
 * service is disposed. Access tokens last an hour. YouTubeApiServer and GraphApiServer accept only
 * unexpired access tokens granted here.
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
    private static final Map<String, String> CODES = new HashMap<>(); // authorization code -> account

    private boolean mDisposed;

    public static synchronized Grant signIn(String account) {
        String refreshToken = "1//" + UUID.randomUUID();
        REFRESH_TOKENS.put(refreshToken, account);
        return grant(account, refreshToken);
    }

    /** The device's account consents: an authorization code, or null when no account is signed in. */
    public static synchronized String authorize() {
        String account = System.getProperty("signin.account");
        if (account == null) return null;
        String code = "4/" + UUID.randomUUID();
        CODES.put(code, account);
        return code;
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

    public Grant exchange(String code) throws IOException {
        synchronized (SignInStandIn.class) {
            if (mDisposed) throw new IllegalStateException("service disposed");
            String account = CODES.remove(code);
            if (account == null) throw new IOException("invalid_grant");
            return signIn(account);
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
