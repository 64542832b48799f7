// Stand-in for cocos2d-android's CCMenuItemFont: a text item; activate() calls its target's selector, as a tap does.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemFont extends CCNode {
	private String text;
	private Object target;
	private String selector;

	public static CCMenuItemFont item(String text, Object target, String selector) {
		CCMenuItemFont item = new CCMenuItemFont();
		item.text = text;
		item.target = target;
		item.selector = selector;
		return item;
	}

	public String getString() {
		return text;
	}

	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
