// Stand-in for cocos2d-android's SoundEngine: there are no sounds to play; it logs what it is asked.
package org.cocos2d.sound;

import android.util.Log;

public class SoundEngine {
	private static final String TAG = "SoundEngine";
	private static SoundEngine sharedEngine;

	public static SoundEngine sharedEngine() {
		if (sharedEngine == null)
			sharedEngine = new SoundEngine();
		return sharedEngine;
	}

	public void resumeSound() {
		Log.d(TAG, "resumeSound");
	}

	public void pauseSound() {
		Log.d(TAG, "pauseSound");
	}

	public void stopSound() {
		Log.d(TAG, "stopSound");
	}
}
