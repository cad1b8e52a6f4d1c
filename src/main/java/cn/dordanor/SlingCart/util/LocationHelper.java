/*
 * Wraps the Tencent location manager for a one-shot fix. start registers this object for updates
 * every 3000 ms and remembers the callback; onLocationChanged ignores errors, and on the first fix
 * with error 0 it stores the fix, unregisters and runs the callback. isStarted reports true from
 * start until that first fix.
 */
package cn.dordanor.SlingCart.util;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * 单次定位：start 后取到第一个成功的定位结果即停止，保存结果并执行回调。
 */
public class LocationHelper implements TencentLocationListener {
    private TencentLocationManager mLocationManager;
    private TencentLocation mLastLocation;
    private Runnable mCallback;
    private boolean mStarted = false;

    public LocationHelper(Context context) {
        mLocationManager = TencentLocationManager.getInstance(context);
    }

    /**
     * 最近一次成功的定位，尚未定位成功时为 null
     */
    public TencentLocation getLastLocation() {
        return mLastLocation;
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * 开始定位，第一次定位成功后执行 callback
     */
    public void start(Runnable callback) {
        // Calling start again replaces the pending callback, so only the latest one runs.
        mCallback = callback;
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(3000);
        //需要省市区街道信息
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        request.setAllowCache(true);
        mStarted = true;
        mLocationManager.requestLocationUpdates(request, this);
    }

    private void stop() {
        mLocationManager.removeUpdates(this);
        mStarted = false;
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        //error 为 0 表示定位成功，失败时继续等下一次结果
        if (error == 0 && location != null) {
            mLastLocation = location;
            // Unregistering happens before the callback, so a callback that calls start again is
            // not undone by this stop.
            stop();
            if (mCallback != null) {
                mCallback.run();
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }
}
