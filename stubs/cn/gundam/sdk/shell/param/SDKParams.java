// Stand-in for the UC (JiuYou) game SDK, a sign-in and billing service that can't be had here:
// the named parameters of a call.
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
