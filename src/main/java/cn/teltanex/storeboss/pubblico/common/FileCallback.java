/*
 * Callback interface through which a caller receives a single File result.
 */
package cn.teltanex.storeboss.pubblico.common;

import java.io.File;

public interface FileCallback {

	void onFileReceived(File file);

}
