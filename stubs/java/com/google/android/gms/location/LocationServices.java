// Stand-in for fused location's LocationServices (play-services-location is a device service, not served here); only the members the app calls.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               final GoogleApiClient.ConnectionCallbacks callbacks,
                                               GoogleApiClient.OnConnectionFailedListener failed) {
                    return new LocalClient(context, looper, new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onConnected(null);
                        }
                    });
                }

                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                                               Api.ApiOptions.NoOptions options,
                                               final com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks,
                                               com.google.android.gms.common.api.internal.OnConnectionFailedListener failed) {
                    return new LocalClient(context, looper, new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onConnected(null);
                        }
                    });
                }
            }, new Api.ClientKey<LocalClient>());

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                            final LocationListener listener) {
            LocationEngine.requestUpdates(client.getContext(), listener, request, new LocationEngine.Sink() {
                @Override
                public void onLocation(Location location) {
                    listener.onLocationChanged(location);
                }
            }, client.getLooper());
            // Reports success at once without waiting on any service, whereas Play services
            // resolves the result only after its service answers.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            LocationEngine.removeUpdates(client.getContext(), listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }
    };

    public static final GeofencingApi GeofencingApi = new GeofencingApi() {
        @Override
        public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent intent) {
            LocationEngine.addGeofences(client.getContext(), request, intent);
            // Reports success whenever registration returns, whereas Play services can return
            // error statuses such as GEOFENCE_NOT_AVAILABLE when location is off.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }

        @Override
        public PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> requestIds) {
            LocationEngine.removeGeofences(client.getContext(), requestIds);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                           LocationSettingsRequest request) {
            Context context = client.getContext();
            return PendingResults.immediatePendingResult(new LocationSettingsResult(
                    LocationEngine.settingsStatus(context, request), LocationEngine.settingsStates(context)), client);
        }
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }

    /** The connection a GoogleApiClient makes for API: local, so it connects at once, reporting on the client's looper as a bound service does. */
    static final class LocalClient implements Api.Client {
        private final Context context;
        private final Looper looper;
        private final Runnable onConnected;
        private boolean connected;

        LocalClient(Context context, Looper looper, Runnable onConnected) {
            this.context = context;
            this.looper = looper;
            this.onConnected = onConnected;
        }

        @Override public int getMinApkVersion() { return 0; }
        @Override public android.content.Intent getSignInIntent() { return null; }
        @Override public IBinder getServiceBrokerBinder() { return null; }
        @Override public String getEndpointPackageName() { return context.getPackageName(); }
        @Override public String getLastDisconnectMessage() { return null; }
        @Override public Set<Scope> getScopesForConnectionlessNonSignIn() { return Collections.emptySet(); }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            // Connecting is only a post to the looper: no service is bound and the report is
            // always success, whereas the clients in Play services bind to its service and can
            // fail to connect.
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    connected = true;
                    callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                    onConnected.run();
                }
            });
        }

        @Override public void disconnect() { connected = false; }
        @Override public void disconnect(String reason) { connected = false; }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { }
        @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { callbacks.onSignOutComplete(); }
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isConnecting() { return false; }
        @Override public boolean providesSignIn() { return false; }
        @Override public boolean requiresAccount() { return false; }
        /**
         * Returns false, whereas the clients in Play services report true here.
         */
        @Override public boolean requiresGooglePlayServices() { return false; }
        @Override public boolean requiresSignIn() { return false; }
        @Override public Feature[] getAvailableFeatures() { return new Feature[0]; }
        @Override public Feature[] getRequiredFeatures() { return new Feature[0]; }
    }
}
