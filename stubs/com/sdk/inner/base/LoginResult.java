// Stand-in for the platform channel SDK (a sign-in and billing service that can't be had here):
// the signed-in user that wdLogin hands to ChannelListener.onLoginResult.
package com.sdk.inner.base;

public class LoginResult {

    private final String uuid;
    private final String username;
    private final String extension;

    public LoginResult(String uuid, String username, String extension) {
        this.uuid = uuid;
        this.username = username;
        this.extension = extension;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    /** The JSON that the game's SDK posts to the merge server; it holds the login token. */
    public String getExtension() {
        return extension;
    }
}
