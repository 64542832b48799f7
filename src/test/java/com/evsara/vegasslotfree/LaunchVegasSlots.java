/*
 * Starts the activity under Robolectric and prints what a player would see: the running scene's
 * node tree, the saved coin count and the latest toast. It then takes the activity through pause,
 * stop and destroy.
 */
package com.evsara.vegasslotfree;

import com.evsara.vegasslotfree.common.SharedPref;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start: launches the game as Android does and prints what the player would see. Run: mvn -q test -Dtest=LaunchVegasSlots */
@RunWith(RobolectricTestRunner.class)
public class LaunchVegasSlots {
	@Test
	public void launch() {
		// setup drives create, start, post-create, resume and visible, so the scene already exists
		// when it is printed.
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		System.out.println("Running scene:");
		print(CCDirector.sharedDirector().getRunningScene(), "  ");
		// The default of 0 means a printed 0 can be either a zero balance or no stored key.
		System.out.println("Coins: " + SharedPref.getIntValue("coins", 0));
		System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
		controller.pause().stop().destroy();
	}

	private static void print(CCNode node, String indent) {
		// Menu items print their label in brackets and every other node prints its class name, one
		// indent level deeper per generation.
		System.out.println(indent + (node instanceof CCMenuItemFont ? "[" + ((CCMenuItemFont) node).getString() + "]" : node.getClass().getSimpleName()));
		for (CCNode child : node.getChildren())
			print(child, indent + "  ");
	}
}
