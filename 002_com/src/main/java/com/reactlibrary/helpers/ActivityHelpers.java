/*
 * Converts raw activity readings into display figures: speed in km/h, straight-line GPS distance
 * in metres, per-minute heart-rate averages, and pace per kilometre split into whole minutes and
 * leftover seconds. All methods are stateless static functions. The two pace methods are read
 * together as minutes plus seconds.
 */
package com.reactlibrary.helpers;

import android.location.Location;

import com.reactlibrary.locationmanager.TechnosLocationModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityHelpers {
  /**
   * Multiplying m/s by 3.6 gives km/h, because 1 m/s is 3600 m per hour; 5 m/s becomes 18 km/h.
   */
  public static double getSpeedInKmH(double speedInMs) {
    return speedInMs * 3.6;
  }
  public static double getSpeedInKmH(int distanceInMeters, int durationInSeconds) {
    // A zero input returns 0 and so avoids dividing by zero. The cast makes the division
    // floating-point: 1000 m over 300 s is 3.33 m/s, or 12 km/h.
    if (distanceInMeters == 0 || durationInSeconds == 0) return 0;
    return getSpeedInKmH((double) distanceInMeters / durationInSeconds);
  }

  /**
   * Both models are copied into Location objects so that distanceTo can give the distance in
   * metres; a null on either side yields 0.
   */
  public static float getGpsDistance(TechnosLocationModel currentLocation, TechnosLocationModel lastLocation) {
    if (currentLocation == null || lastLocation == null) return 0;
    Location locationA = new Location("point A");
    locationA.setLatitude(lastLocation.getLatitude());
    locationA.setLongitude(lastLocation.getLongitude());

    Location locationB = new Location("point B");
    locationB.setLatitude(currentLocation.getLatitude());
    locationB.setLongitude(currentLocation.getLongitude());

    return locationA.distanceTo(locationB);
  }

  public static List<Integer> getBpmListByMinute (List<Integer> oldBpmList, int itemsPerMinute) {
    if (oldBpmList == null) return new ArrayList<Integer>();
    List<Integer> bpmResult = new ArrayList<Integer>();
    // The list is walked in chunks of itemsPerMinute, and each chunk is averaged over its own
    // length with truncating integer division. With 7 readings at 3 per minute, the averages cover
    // indices 0–2, 3–5 and 6 alone.
    for (int i = 0; i < oldBpmList.size(); i += itemsPerMinute) {
      int listItemEnd = Math.min(i + itemsPerMinute, oldBpmList.size());
      int sum = 0;
      for (int j = i; j < listItemEnd; j++) {
        sum += oldBpmList.get(j);
      }
      int total = sum / (listItemEnd - i);
      bpmResult.add(total);
    }
    return bpmResult;
  }

  // returns how much time takes to run 1 km (minutes)
  public static int getPaceMin(int secondsDuration, double distanceInMeters) {
    if (secondsDuration == 0 || distanceInMeters == 0) return 0;
    float duration = secondsDuration / 60f;
    double distanceInKm = distanceInMeters / 1000;
    // 1500 s over 4000 m gives 25 min / 4 km = 6.25, which is truncated to 6.
    return (int) (duration / distanceInKm);
  }

  // returns how much time takes to run 1 km (seconds)
  public static int getPaceSeconds(int secondsDuration, double distanceInMeters) {
    if (secondsDuration == 0 || distanceInMeters == 0) return 0;
    double distanceInKm = distanceInMeters / 1000;
    // Seconds per km modulo 60 leaves the part after the whole minutes: 1500 s / 4 km = 375 s, and
    // 375 % 60 = 15, so the pace reads 6:15.
    return (int) ((secondsDuration / distanceInKm) % 60);
  }
}
