/*
 * Base contract through which callers ask a plugin whether it handles a method given by name.
 */
package com.belnotec.yegameSdk.yegame;

public interface IPlugin {

	boolean isSupportMethod(String methodName);

}
