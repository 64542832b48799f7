// Stand-in for cocos2d-android's CCMenu: a node holding menu items; draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenu extends CCNode {
	public static CCMenu menu(CCMenuItemFont... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItemFont item : items)
			menu.addChild(item);
		return menu;
	}
}
