// Stand-in for the Fyber SDK entry point (no network): start() is only logged under "Fyber".
package com.fyber;

import android.app.Activity;
import android.util.Log;

public class Fyber {
    private final String appId;
    private String userId;

    private Fyber(String appId) {
        this.appId = appId;
    }

    public static Fyber with(String appId, Activity activity) {
        return new Fyber(appId);
    }

    public Fyber withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Fyber withSecurityToken(String securityToken) {
        // The token is ignored in this stub, unlike Fyber.
        return this;
    }

    public void start() {
        Log.i("Fyber", "start: " + appId + " " + userId);
    }
}
