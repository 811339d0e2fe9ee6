/*
 * Callback that receives either a Baidu location fix or a failure notice.
 */
package cn.teltanex.storeboss.pubblico.common;

import com.baidu.location.BDLocation;

public interface LocationCallback {

	void onLocationReceived(BDLocation location);

	void onLocationFailed();
}
