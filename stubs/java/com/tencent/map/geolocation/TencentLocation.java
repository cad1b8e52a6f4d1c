/*
 * Stand-in for Tencent's location SDK (com.tencent.map.geolocation.TencentLocation): the served
 * SDK fails bytecode verification on this JVM and locates through Tencent's servers.
 * Only the members the app calls, written from its callers.
 */
package com.tencent.map.geolocation;

/**
 * 一次定位结果：经纬度，以及（请求级别为 POI 时）省、市、区和门牌号；查不到的名称为 ""。
 */
public interface TencentLocation {

    /** TencentLocationListener.onLocationChanged 的 error：定位成功。 */
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreetNo();
}
