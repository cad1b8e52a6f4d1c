/*
 * Stand-in for Tencent's location SDK (com.tencent.map.geolocation.TencentLocationManager): the
 * served SDK fails bytecode verification on this JVM and locates through Tencent's servers.
 * This one takes the fix from the application context's LocationManager (GPS or network provider)
 * and the place names from one android.location.Geocoder (getGeocoder()), both of which Robolectric
 * lets a test or the start supply through their shadows.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TencentLocationManager {

    /** requestLocationUpdates 的返回值：没有打开的定位来源或没有定位权限。 */
    private static final int ERROR_NO_PROVIDER = 1;
    private static TencentLocationManager instance;

    private final Context context;
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    /** 每个应用（Application）一个实例。 */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /**
     * 开始连续定位：从打开的 GPS 和网络定位来源每 request.getInterval() 毫秒取位置交给 listener；
     * 允许缓存时先给出最新的上次已知位置。返回 0 表示已开始。
     */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager != null && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            return ERROR_NO_PROVIDER;
        }
        LocationListener fixes = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(toTencent(location, request), TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onStatusUpdate(provider, 1, provider + " enabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onStatusUpdate(provider, 0, provider + " disabled");
            }
        };
        Location last = null;
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0, fixes, Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(fixes);
            return ERROR_NO_PROVIDER;
        }
        listeners.put(listener, fixes);
        if (request.isAllowCache() && last != null) {
            final Location cached = last;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners.containsKey(listener)) {
                        listener.onLocationChanged(toTencent(cached, request), TencentLocation.ERROR_OK, "OK");
                    }
                }
            });
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener fixes = listeners.remove(listener);
        if (fixes != null) {
            locationManager.removeUpdates(fixes);
        }
    }

    /** 由经纬度查省、市、区、门牌号所用的 Geocoder。 */
    public Geocoder getGeocoder() {
        return geocoder;
    }

    private TencentLocation toTencent(Location location, TencentLocationRequest request) {
        Address address = null;
        if (request.getRequestLevel() == TencentLocationRequest.REQUEST_LEVEL_POI && Geocoder.isPresent()) {
            try {
                List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                address = null;
            }
        }
        return new Fix(location.getLatitude(), location.getLongitude(), address);
    }

    private static class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String province;
        private final String city;
        private final String district;
        private final String streetNo;

        Fix(double latitude, double longitude, Address address) {
            this.latitude = latitude;
            this.longitude = longitude;
            province = address == null ? "" : text(address.getAdminArea());
            city = address == null ? "" : text(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
            district = address == null ? "" : text(address.getSubLocality());
            streetNo = address == null ? "" : text(address.getSubThoroughfare());
        }

        private static String text(String s) {
            return s == null ? "" : s;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getStreetNo() {
            return streetNo;
        }
    }
}
