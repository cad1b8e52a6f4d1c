/*
 * Stand-in for Tencent's location SDK (com.tencent.map.geolocation.TencentLocationRequest): the
 * served SDK fails bytecode verification on this JVM and locates through Tencent's servers.
 * Only the members the app calls, written from its callers.
 */
package com.tencent.map.geolocation;

/**
 * 定位请求的设置，交给 TencentLocationManager.requestLocationUpdates。
 */
public class TencentLocationRequest {

    /** 经纬度加省、市、区、街道门牌；其他级别只给经纬度。 */
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 10 * 1000;
    private int requestLevel = REQUEST_LEVEL_POI;
    private boolean allowCache = true;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** 连续定位的间隔，毫秒。 */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    /** 是否先给出上次已知的位置。 */
    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }

    /** 用户的 QQ 号；从系统取位置用不到它。 */
    public TencentLocationRequest setQQ(String qq) {
        return this;
    }

    long getInterval() {
        return interval;
    }

    int getRequestLevel() {
        return requestLevel;
    }

    boolean isAllowCache() {
        return allowCache;
    }
}
