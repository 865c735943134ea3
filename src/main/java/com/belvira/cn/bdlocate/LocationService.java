package com.belvira.cn.bdlocate;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Held by MyApplication in place of the Baidu location client, which can't be had here. It reads
 * the host's last known position (Android's LocationManager, with the place names of its Geocoder)
 * or, where the host has none, the setting -Dlocation=latitude,longitude,province,city.
 */
public class LocationService {

    /** The setting read when the host has no position. */
    public static final String LOCATION_PROPERTY = "location";

    private final Context context;

    /** Gets the position and its place names; no call when there is none. */
    public interface Listener {
        void onLocated(String province, String city, String latitude, String longitude);
    }

    public LocationService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void locate(Listener listener) {
        Location location = lastKnown();
        if (location == null) {
            String[] setting = System.getProperty(LOCATION_PROPERTY, "").split(",", -1);
            if (setting.length == 4) listener.onLocated(setting[2], setting[3], setting[0], setting[1]);
            return;
        }
        String province = "";
        String city = "";
        try {
            List<Address> names = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (names != null && !names.isEmpty()) {
                province = names.get(0).getAdminArea() == null ? "" : names.get(0).getAdminArea();
                city = names.get(0).getLocality() == null ? "" : names.get(0).getLocality();
            }
        } catch (IOException noGeocoder) {
            // the position goes without place names
        }
        listener.onLocated(province, city, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    /** The newest of the providers' last positions, null without the permission or a position. */
    private Location lastKnown() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return best;
    }
}
