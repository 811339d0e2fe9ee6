// Stand-in for the Easemob chat SDK (not served): listener of chat events.
package com.easemob;

public interface EMEventListener {

	void onEvent(EMNotifierEvent event);
}
