// Stand-in for cocos2d-android's CCDirector: keeps the view and the running scene and logs what it is asked; renders nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final String TAG = "CCDirector";
	private static CCDirector sharedDirector;
	private View view;
	private boolean landscape;
	private CCScene runningScene;

	public static CCDirector sharedDirector() {
		if (sharedDirector == null)
			sharedDirector = new CCDirector();
		return sharedDirector;
	}

	public void attachInView(View view) {
		this.view = view;
	}

	// 1 is landscape, as in cocos2d.
	public void setDeviceOrientation(int orientation) {
		landscape = orientation == 1;
		((Activity) view.getContext()).setRequestedOrientation(landscape
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	public CGSize winSize() {
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
		int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
		return landscape ? CGSize.make(longSide, shortSide) : CGSize.make(shortSide, longSide);
	}

	public void setScreenSize(float width, float height) {
	}

	/**
	 * Ignored in this stub, unlike cocos2d-android, where it sets the time between frames.
	 */
	public void setAnimationInterval(double interval) {
	}

	/**
	 * Ignored here, unlike cocos2d-android, where true shows a frame-rate counter.
	 */
	public void setDisplayFPS(boolean display) {
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}

	public void end() {
		Log.d(TAG, "end");
		runningScene = null;
		view = null;
	}
}
