// Stand-in for the platform channel SDK (a sign-in and billing service that can't be had here):
// the device and channel facts that the SDK keeps.
package com.sdk.inner.base;

public class BaseInfo {

    /** The device id, filled by wdInital. */
    public String UUID;

    /** The ad-reporting channel of the package; none in this build. */
    public String platformChannel;
}
