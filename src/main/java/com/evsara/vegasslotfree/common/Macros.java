/*
 * Keeps the factors that map the 960x640 design layout onto the real window; both stay 1 until
 * INIT_SIZE_SCALE runs.
 */
package com.evsara.vegasslotfree.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros {
	//-- the layout is designed for 960x640
	public static float m_fScaleX = 1.0f;
	public static float m_fScaleY = 1.0f;

	public static void INIT_SIZE_SCALE()
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		// Example: a 1920x1080 landscape window gives 2.0 for X and 1.6875 for Y.
		m_fScaleX = size.width / 960;
		m_fScaleY = size.height / 640;
	}
}
