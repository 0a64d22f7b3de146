// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): gives the
// stand-in fused location client, which reports no location.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        // Always succeeds with null, whereas the real client gives the last known fix when one
        // exists.
        return () -> {
            TaskCompletionSource<Location> source = new TaskCompletionSource<>();
            source.setResult(null);
            return source.getTask();
        };
    }
}
