/*
 * Provides one lazily created ChannelSDK, a Commplatform subclass, whose only constructor is
 * private and reached through getInstance.
 */
package com.sdk;

import com.sdk.inner.platform.Commplatform;

public class ChannelSDK extends Commplatform {
    private static ChannelSDK instance = null;

    private ChannelSDK() {
    }

    public static ChannelSDK getInstance() {
        // The first call creates the instance, and later calls return that same stored object.
        if (instance == null) {
            instance = new ChannelSDK();
        }
        return instance;
    }
}
