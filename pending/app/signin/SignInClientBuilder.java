/*
 * Client builder for a Google Play services Api. buildClient receives a context, looper, client
 * settings, an options object and connection listeners. It casts the options to zac and then
 * throws instead of returning a client.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.zac;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj,
                                     GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                     GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // If obj is not a zac, this cast throws ClassCastException first.
        zac signInOptions = (zac) obj;
        // this builder never builds a client; it always fails with a NullPointerException
        throw null;
    }
}
