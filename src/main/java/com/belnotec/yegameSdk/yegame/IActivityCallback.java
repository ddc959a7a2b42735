/*
 * Declares the lifecycle hooks a plugin can implement so the game Activity's events, including
 * activity results and new intents, can be forwarded to it.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.content.Intent;

/**
 * 游戏Activity生命周期回调
 */
public interface IActivityCallback {

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onCreate(Activity activity);

	void onCreate();

	void onStart();

	void onPause();

	void onResume();

	void onNewIntent(Intent newIntent);

	void onStop();

	void onDestroy();

	void onRestart();

}
