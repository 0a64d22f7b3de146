// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location):
// there is no location provider here, so the last location is always null ("no fix").
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
    Task<Location> getLastLocation();
}
