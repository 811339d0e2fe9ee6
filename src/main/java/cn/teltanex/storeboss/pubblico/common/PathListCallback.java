/*
 * Callback that hands a caller the list of selected path strings.
 */
package cn.teltanex.storeboss.pubblico.common;

import java.util.ArrayList;

public interface PathListCallback {

	void onPathsSelected(ArrayList<String> paths);

}
