/*
 * Lazily created singleton that forwards pause and stop to the shared SoundEngine. initialize must
 * run before pauseMusic or stopMusic, since engine is null until then and those calls would throw
 * NullPointerException.
 */
package com.evsara.vegasslotfree.common;

import org.cocos2d.sound.SoundEngine;

public class SoundManager {
	private static SoundManager s_soundManager = null;
	private SoundEngine engine = null;

	public static SoundManager sharedSoundManager()
	{
		if (s_soundManager == null)
			s_soundManager = new SoundManager();
		return s_soundManager;
	}

	public void initialize()
	{
		engine = SoundEngine.sharedEngine();
	}

	public void pauseMusic()
	{
		engine.pauseSound();
	}

	public void stopMusic()
	{
		engine.stopSound();
	}
}
