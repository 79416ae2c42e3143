/*
 * When LocationServices is initialised, its static FusedLocationApi, GeofencingApi and SettingsApi
 * fields are overwritten, so the app's calls through them land here instead of in Play services.
 * Fused and geofencing calls reach dynamic proxies that dispatch on the method's name. Every path,
 * settings included, first calls device(), which drops static state left by an earlier test's
 * Application. Update relays and the geofence watcher both subscribe to the gps and network
 * providers on the main looper, so fixes reach them only as that looper runs. lastFix and
 * fused(Location) are also used by the fused location client shadow.
 */
package elreno.start;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part for Google Play services' location service (a device service, not rebuilt): the
 * fused location, settings and geofencing calls that the app makes through {@link LocationServices}
 * are answered from the device's android.location fixes (Robolectric's LocationManager, which the
 * start command's {@code location} step feeds). Geofences are kept as registered; on each new fix a
 * zone that is entered or left (at registration, as the request's initial trigger asks) is sent to
 * the geofence's PendingIntent in the extras that the served {@code GeofencingEvent.fromIntent} reads.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    private static final String GPS = LocationManager.GPS_PROVIDER;
    private static final String NETWORK = LocationManager.NETWORK_PROVIDER;

    /** A registered geofence, and whether the device was last inside it (null before a fix). */
    private static final class Zone {
        final Geofence fence;
        final PendingIntent target;
        final int initialTrigger;
        /**
         * This is null until a fix has been compared with the zone, then records the result of the
         * last comparison.
         */
        Boolean inside;

        Zone(Geofence fence, PendingIntent target, int initialTrigger) {
            this.fence = fence;
            this.target = target;
            this.initialTrigger = initialTrigger;
        }

        /** The circle that the served client's geofence (its internal.location class) keeps in these fields. */
        boolean contains(Location fix) {
            // distanceBetween writes the distance in meters into index 0 of the array it is given.
            float[] meters = new float[1];
            Location.distanceBetween(ReflectionHelpers.getField(fence, "zzah"), ReflectionHelpers.getField(fence, "zzai"),
                    fix.getLatitude(), fix.getLongitude(), meters);
            // The comparison is strict, so with a radius of 100 a fix at 99.9 m is inside and one
            // at exactly 100 m is outside.
            return meters[0] < (float) ReflectionHelpers.getField(fence, "zzaj");
        }
    }

    /** The device whose state follows (each test has its own). */
    private static Application sDevice;
    /**
     * Keyed by the Play listener object, so a second request from the same listener finds and
     * replaces its earlier relay.
     */
    private static final Map<Object, android.location.LocationListener> sRelays = new HashMap<>();
    /**
     * Keyed by request id: adding a fence with an id already present replaces its zone and resets
     * inside to null. Insertion order sets the order in which intents are sent.
     */
    private static final Map<String, Zone> sZones = new LinkedHashMap<>();
    /**
     * One LocationManager listener serves all zones; it stays null until the first addGeofences
     * after a device change.
     */
    private static android.location.LocationListener sZoneWatch;

    @Implementation
    protected static void __staticInitializer__() {
        // The real static initializer runs first so the class's other static fields get their
        // values, and only then are the three API fields replaced.
        Shadow.directInitialize(LocationServices.class);
        ReflectionHelpers.setStaticField(LocationServices.class, "FusedLocationApi",
                answer(FusedLocationProviderApi.class, ShadowLocationServices::fused));
        ReflectionHelpers.setStaticField(LocationServices.class, "GeofencingApi",
                answer(GeofencingApi.class, ShadowLocationServices::geofencing));
        // The settings result is computed on each call from the providers' current state, not
        // fixed at initialisation.
        SettingsApi settings = (client, request) -> PendingResults.immediatePendingResult(settings(device()));
        ReflectionHelpers.setStaticField(LocationServices.class, "SettingsApi", settings);
    }

    private interface Member {
        Object call(String name, Object[] args) throws Exception;
    }

    /** An API of which only the members the app calls are answered. */
    private static <T> T answer(Class<T> api, Member members) {
        // Object's own methods (equals, hashCode, toString) go to the lambda object so a proxy
        // behaves as a plain object. Every other method is dispatched by name alone, so overloads
        // share one case and arguments are read by position.
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(members, args) : members.call(method.getName(), args)));
    }

    private static LocationManager device() {
        Application app = RuntimeEnvironment.getApplication();
        // The Application is compared by identity: a new one marks a new device, whose relays,
        // zones and watcher start empty. Listeners registered on the old LocationManager are
        // simply dropped.
        if (app != sDevice) {
            sDevice = app;
            sRelays.clear();
            sZones.clear();
            sZoneWatch = null;
        }
        return app.getSystemService(LocationManager.class);
    }

    private static Object fused(String member, Object[] args) throws Exception {
        LocationManager device = device();
        switch (member) {
            case "getLastLocation":
                Location last = lastFix(device);
                // With no fix from either provider the result is null; otherwise it is a copy
                // marked as fused.
                return last == null ? null : fused(last);
            case "getLocationAvailability":
                boolean usable = device.isProviderEnabled(GPS) || device.isProviderEnabled(NETWORK);
                // The constructor is found by reflection and picked by having five parameters. The
                // last parameter is an array type whose empty instance is built from its component
                // type; with no five-parameter constructor the call throws
                // UnsupportedOperationException.
                for (Constructor<?> constructor : LocationAvailability.class.getDeclaredConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 5) {
                        // Its status below 1000 is available.
                        constructor.setAccessible(true);
                        return constructor.newInstance(usable ? 0 : 1000, 1, 1, 0L, Array.newInstance(types[4].getComponentType(), 0));
                    }
                }
                throw new UnsupportedOperationException(member);
            case "requestLocationUpdates": {
                // The arguments are read in the order client, request, listener.
                LocationRequest request = (LocationRequest) args[1];
                com.google.android.gms.location.LocationListener listener = (com.google.android.gms.location.LocationListener) args[2];
                android.location.LocationListener relay = new android.location.LocationListener() {
                    // Counts down from the request's update count: with a count of 1, the first
                    // fix brings left to 0, unregisters the relay, then delivers that fix.
                    private int left = request.getNumUpdates();

                    @Override
                    public void onLocationChanged(Location fix) {
                        // The relay is removed before the fix is delivered, so a listener that
                        // requests updates again from inside its callback keeps its new relay.
                        if (--left <= 0) {
                            device.removeUpdates(this);
                            sRelays.remove(listener);
                        }
                        listener.onLocationChanged(fused(fix));
                    }
                };
                // put hands back any relay this listener had, which is then unregistered so one
                // listener never gets each fix twice.
                android.location.LocationListener earlier = sRelays.put(listener, relay);
                if (earlier != null) {
                    device.removeUpdates(earlier);
                }
                // The request's interval becomes the minimum time between fixes, with no minimum
                // distance.
                listen(device, relay, request.getInterval());
                return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
            }
            case "removeLocationUpdates": {
                // args[1] is the listener; a listener with no relay is a no-op that still returns
                // success.
                android.location.LocationListener relay = sRelays.remove(args[1]);
                if (relay != null) {
                    device.removeUpdates(relay);
                }
                return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
            }
            default:
                throw new UnsupportedOperationException(member);
        }
    }

    private static LocationSettingsResult settings(LocationManager device) {
        // Either enabled provider is enough for success; with both off the status is
        // SETTINGS_CHANGE_UNAVAILABLE.
        return new LocationSettingsResult(device.isProviderEnabled(GPS) || device.isProviderEnabled(NETWORK)
                ? Status.RESULT_SUCCESS : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE));
    }

    private static Object geofencing(String member, Object[] args) {
        LocationManager device = device();
        switch (member) {
            case "addGeofences": {
                GeofencingRequest request = (GeofencingRequest) args[1];
                for (Geofence fence : request.getGeofences()) {
                    // Every fence in one request shares that request's PendingIntent (args[2]) and
                    // its initial trigger.
                    sZones.put(fence.getRequestId(), new Zone(fence, (PendingIntent) args[2], request.getInitialTrigger()));
                }
                // The watcher subscribes only once per device, and only to the providers enabled
                // at that moment.
                if (sZoneWatch == null) {
                    sZoneWatch = ShadowLocationServices::crossings;
                    listen(device, sZoneWatch, 0);
                }
                // Comparing the last known fix at once lets the initial trigger fire at
                // registration instead of waiting for the next fix.
                Location last = lastFix(device);
                if (last != null) {
                    crossings(last);
                }
                return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
            }
            case "removeGeofences":
                // Ids with no zone are ignored, and the watcher stays subscribed even when no
                // zones are left.
                for (Object id : (List<?>) args[1]) {
                    sZones.remove(id);
                }
                return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
            default:
                throw new UnsupportedOperationException(member);
        }
    }

    /** Sends each zone entered or left to its PendingIntent, one intent a transition. */
    private static void crossings(Location fix) {
        // The key is the list [PendingIntent, transition], and lists compare element by element.
        // So two zones entered with the same intent share one intent, while one entered and one
        // left give two.
        Map<List<Object>, ArrayList<byte[]>> transitions = new LinkedHashMap<>();
        for (Zone zone : sZones.values()) {
            boolean inside = zone.contains(fix);
            int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            // The request's initial trigger flags have the values of the transitions they ask for.
            boolean crossed = zone.inside == null ? (zone.initialTrigger & transition) != 0 : zone.inside != inside;
            // inside is stored whether or not the zone crossed: with an initial trigger of EXIT
            // only, a first fix inside sends nothing, but a later fix outside then sends EXIT.
            zone.inside = inside;
            if (crossed) {
                // Each fence is sent as its SafeParcelable bytes, collected per key in the order
                // zones are visited.
                transitions.computeIfAbsent(Arrays.asList(zone.target, transition), key -> new ArrayList<>())
                        .add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) zone.fence));
            }
        }
        for (Map.Entry<List<Object>, ArrayList<byte[]>> transition : transitions.entrySet()) {
            // The triggering location is the raw provider fix, not a fused copy.
            Intent event = new Intent()
                    .putExtra("com.google.android.location.intent.extra.transition", (int) transition.getKey().get(1))
                    .putExtra("com.google.android.location.intent.extra.geofence_list", transition.getValue())
                    .putExtra("com.google.android.location.intent.extra.triggering_location", fix);
            // The event is a fill-in intent, so its extras are added to the PendingIntent's own
            // intent, sent with the current device as context.
            try {
                ((PendingIntent) transition.getKey().get(0)).send(sDevice, 0, event);
            } catch (PendingIntent.CanceledException e) {
                // The app cancelled it: nothing to tell.
            }
        }
    }

    /** Fixes of the device's gps and network providers, on the main thread. */
    private static void listen(LocationManager device, android.location.LocationListener listener, long interval) {
        // gps is subscribed before network. A provider disabled at this call is skipped and not
        // added later if it is enabled.
        for (String provider : new String[]{GPS, NETWORK}) {
            if (device.isProviderEnabled(provider)) {
                device.requestLocationUpdates(provider, interval, 0f, listener, Looper.getMainLooper());
            }
        }
    }

    static Location lastFix(LocationManager device) {
        Location gps = device.getLastKnownLocation(GPS);
        Location network = device.getLastKnownLocation(NETWORK);
        // The newer fix wins: gps at 1000 and network at 2000 gives network, equal times give gps,
        // and if both are null the result is null.
        return gps == null || (network != null && network.getTime() > gps.getTime()) ? network : gps;
    }

    static Location fused(Location fix) {
        // The fix is copied so the provider's own Location is not changed; only the copy is marked
        // "fused".
        Location fused = new Location(fix);
        fused.setProvider("fused");
        return fused;
    }
}
