// Stand-in for Baidu Location SDK (not served): lets the app run without the real service.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
