/*
 * Shows the main menu with Buy Coins and More Games centred on the design layout. Buy Coins builds
 * a fresh CoinsView, stores it in the activity's buyCoinLayer and adds it over this layer. More
 * Games hands over to the activity's moreGames.
 */
package com.evsara.vegasslotfree.Layers;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;

public class MainMenuLayer extends CCLayer {
	public MainMenuLayer()
	{
		CCMenuItemFont buyCoins = CCMenuItemFont.item("Buy Coins", this, "onBuyCoins");
		CCMenuItemFont moreGames = CCMenuItemFont.item("More Games", this, "onMoreGames");
		// Only More Games is moved, 100 design pixels below Buy Coins, which stays at the menu's
		// origin.
		moreGames.setPosition(0, -100 * Macros.m_fScaleY);
		CCMenu menu = CCMenu.menu(buyCoins, moreGames);
		menu.setPosition(480 * Macros.m_fScaleX, 320 * Macros.m_fScaleY);
		addChild(menu);
	}

	public void onBuyCoins(Object sender)
	{
		VegasSlotsActivity activity = (VegasSlotsActivity) VegasSlotsActivity.s_activity;
		activity.buyCoinLayer = new CoinsView();
		addChild(activity.buyCoinLayer);
	}

	public void onMoreGames(Object sender)
	{
		((VegasSlotsActivity) VegasSlotsActivity.s_activity).moreGames();
	}
}
