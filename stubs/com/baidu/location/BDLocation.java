// Stand-in for Baidu Location SDK (not served): lets the app run without the real service.
package com.baidu.location;

/**
 * Unlike the real BDLocation, this stub keeps no location type or error code, as given by
 * getLocType.
 */
public class BDLocation {

    private double latitude;
    private double longitude;
    private String addrStr;
    String province;
    String city;
    String district;
    String street;

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public String getAddrStr() { return addrStr; }

    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getStreet() { return street; }
}
