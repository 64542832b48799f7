/*
 * Builds the coin shop menu and turns a tap on a pack into a purchase request. The constructor
 * adds one item per pack and tags it with its index. onBuy reads that tag back. On Google Play it
 * passes the matching SKU to the activity's actuallyBuyProduct. Elsewhere it posts the index to
 * the activity's handlerIAP.
 */
package com.evsara.vegasslotfree.Layers;

import android.os.Bundle;
import android.os.Message;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCNode;

import com.evsara.vegasslotfree.VegasSlotsActivity;
import com.evsara.vegasslotfree.common.Macros;

public class CoinsView extends CCLayer {
	//-- the coin packs in A_SKU_ order; Remove Ads is sold on Google Play only
	private static final String[] LABELS = { "1000 Coins", "3200 Coins", "8000 Coins", "20000 Coins", "80000 Coins",
			"200000 Coins", "Remove Ads" };
	/**
	 * The tag is an index into both this array and LABELS, so entry i must be the SKU sold under
	 * label i.
	 */
	private static final String[] G_SKUS = { VegasSlotsActivity.G_SKU_COIN1000, VegasSlotsActivity.G_SKU_COIN3200,
			VegasSlotsActivity.G_SKU_COIN8000, VegasSlotsActivity.G_SKU_COIN20000, VegasSlotsActivity.G_SKU_COIN80000,
			VegasSlotsActivity.G_SKU_COIN200000, VegasSlotsActivity.G_SKU_REMOVEADS };

	public CoinsView()
	{
		CCMenu menu = CCMenu.menu();
		// Outside Google Play the last label, Remove Ads, is left out, so tags run only from 0 to
		// 5 there.
		int count = VegasSlotsActivity.isGooglePlayVersion ? LABELS.length : LABELS.length - 1;
		for (int i = 0; i < count; i++)
		{
			CCMenuItemFont item = CCMenuItemFont.item(LABELS[i], this, "onBuy");
			item.setTag(i);
			// Items stack downward 80 design pixels apart around the menu centre: index 0 sits at
			// +240, and index 6 at -240, before Y scaling.
			item.setPosition(0, (3 - i) * 80 * Macros.m_fScaleY);
			menu.addChild(item);
		}
		// 480 by 320 is the centre of the 960x640 design layout, scaled to the real window.
		menu.setPosition(480 * Macros.m_fScaleX, 320 * Macros.m_fScaleY);
		addChild(menu);
	}

	public void onBuy(Object sender)
	{
		// The tag is the pack's index from the constructor, for example 3 for 20000 Coins.
		int kind = ((CCNode) sender).getTag();
		VegasSlotsActivity activity = (VegasSlotsActivity) VegasSlotsActivity.s_activity;
		if (VegasSlotsActivity.isGooglePlayVersion)
			activity.actuallyBuyProduct(G_SKUS[kind]);
		else
		{
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putInt("BUYCOIN_KIND", kind);
			msg.setData(data);
			activity.handlerIAP.sendMessage(msg);
		}
	}
}
