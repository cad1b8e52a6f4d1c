/*
 * Stand-in for Tencent's location SDK (com.tencent.map.geolocation.TencentLocationListener): the
 * served SDK fails bytecode verification on this JVM and locates through Tencent's servers.
 */
package com.tencent.map.geolocation;

/**
 * 定位回调，在主线程上调用。
 */
public interface TencentLocationListener {

    /** 新的位置；error 为 TencentLocation.ERROR_OK 时 location 可用。 */
    void onLocationChanged(TencentLocation location, int error, String reason);

    /** 定位来源（如 "gps"、"network"）开关变化：status 1 打开，0 关闭。 */
    void onStatusUpdate(String name, int status, String desc);
}
