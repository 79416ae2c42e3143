/*
 * Intercepts GoogleApiClient.Builder so that a builder given LocationServices.API builds a
 * HostClient instead of a real client, while addApi still reaches the real builder through a
 * @Direct reflector. The location flag lives in the shadow, one per builder, and build reads it,
 * so the location addApi must come before build for the swap. HostClient connects by posting to
 * the main looper: isConnecting holds true until that post runs, then isConnected turns true and
 * each registered callback's onConnected gets an empty Bundle. Its other members throw
 * UnsupportedOperationException.
 */
package elreno.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The host's part for Google Play services' connection service (a device service, not rebuilt): a
 * client built for the location services connects to the host's Play services, which
 * {@link ShadowLocationServices} answers, and tells its connection callbacks on the main thread as a
 * device does. A client for other services is the served one.
 */
@Implements(GoogleApiClient.Builder.class)
public class ShadowGoogleApiClientBuilder {

    @RealObject
    private GoogleApiClient.Builder builder;

    /**
     * Starts false and, because addApi ORs into it, stays true once the location API is added:
     * addApi(LocationServices.API) then addApi(other) still leaves it true.
     */
    private boolean location;

    @Implementation
    protected GoogleApiClient.Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
        // This is an identity check against the static API instance, so only that exact object
        // sets the flag.
        location |= api == LocationServices.API;
        // @Direct runs the builder's original method rather than this shadow, so the call does not
        // come back here; the real builder is returned so chained calls keep working.
        return reflector(BuilderReflector.class, builder).addApi(api);
    }

    @Implementation
    protected GoogleApiClient build() {
        // When location is set, the real builder's build never runs, so APIs added beside location
        // are not served by the returned client.
        return location ? new HostClient() : reflector(BuilderReflector.class, builder).build();
    }

    @ForType(GoogleApiClient.Builder.class)
    interface BuilderReflector {

        @Direct
        GoogleApiClient.Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api);

        @Direct
        GoogleApiClient build();
    }

    /** A client of the host's Play services: only the members the app calls. */
    static class HostClient extends GoogleApiClient {

        /**
         * A copy-on-write list lets a callback register another during onConnected without a
         * ConcurrentModificationException; the new one is not called in that pass.
         */
        private final List<ConnectionCallbacks> callbacks = new CopyOnWriteArrayList<>();
        /**
         * volatile because connect may run off the main thread while the posted task and readers
         * may be on other threads.
         */
        private volatile boolean connecting;
        private volatile boolean connected;

        @Override
        public void connect() {
            connecting = true;
            // onConnected never runs inside connect: callbacks run only when the main looper
            // handles the post, so callbacks registered before then are still called.
            new Handler(Looper.getMainLooper()).post(() -> {
                connecting = false;
                connected = true;
                for (ConnectionCallbacks callback : callbacks) {
                    callback.onConnected(new Bundle());
                }
            });
        }

        @Override
        public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
            // This connects at once and ignores the timeout; no callback is told and the
            // connecting flag is left as it was.
            connected = true;
            return new ConnectionResult(ConnectionResult.SUCCESS);
        }

        @Override
        public void disconnect() {
            // This does not remove a connect post still queued, so when that post runs it sets
            // connected back to true.
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public void registerConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
        }

        /**
         * Each member from here down throws, so a call to any of them fails the test with
         * UnsupportedOperationException.
         */
        @Override
        public boolean hasConnectedApi(Api<?> api) {
            throw new UnsupportedOperationException();
        }

        @Override
        public ConnectionResult getConnectionResult(Api<?> api) {
            throw new UnsupportedOperationException();
        }

        @Override
        public ConnectionResult blockingConnect() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void reconnect() {
            throw new UnsupportedOperationException();
        }

        @Override
        public PendingResult<Status> clearDefaultAccountAndReconnect() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void stopAutoManage(FragmentActivity activity) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void unregisterConnectionCallbacks(ConnectionCallbacks callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}
