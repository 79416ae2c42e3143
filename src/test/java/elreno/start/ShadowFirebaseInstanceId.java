package elreno.start;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for Google Play services' instance-ID service, which hands the served firebase-iid
 * its push token on a device and is not on this host (the firebase-iid classes are instrumented by
 * robolectric.properties): the token is made from the client's own instance id and the app's sender id.
 */
@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {

    @RealObject
    private FirebaseInstanceId client;

    @Implementation
    protected Task<InstanceIdResult> getInstanceId() {
        final String id = client.getId();
        FirebaseApp app = ReflectionHelpers.getField(client, "zzau");
        String sender = app.getOptions().getGcmSenderId();
        final String token = sender == null ? id : id + ":" + sender;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
