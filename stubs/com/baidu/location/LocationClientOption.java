// Stand-in for Baidu Location SDK (not served): lets the app run without the real service.
package com.baidu.location;

/** Accepted and ignored: the fixed position below needs no GPS, timeout or coordinate choice. */
public class LocationClientOption {

    public void setOpenGps(boolean openGps) {
    }

    public void setTimeOut(int timeOutMs) {
    }

    public void setAddrType(String addrType) {
    }

    public void setCoorType(String coorType) {
    }
}
