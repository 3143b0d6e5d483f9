/*
 * Turns the relay's room lookup answer into a RoomVerifyTask posted on the main thread, or into a
 * RelayUnreachableRunnable when the call itself fails. found means only that the status was 2xx.
 */
package app.clicks;

import java.io.IOException;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Callback of verifyRoom's relay lookup. A 2xx answer means the room is found; its JSON gives the
 * desktop's local address and name.
 */
public final class RoomLookupCallback implements Callback {
    public final int kind;
    public final NetworkClient client;
    public final Function3 onResult;
    public final String local;
    public final String room;

    public RoomLookupCallback(NetworkClient client, Function3 onResult, String local, String room, int kind, boolean unused) {
        this.kind = kind;
        this.client = client;
        this.onResult = onResult;
        this.local = local;
        this.room = room;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        client.mainHandler.post(new RelayUnreachableRunnable(client, onResult, e, 6));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean found = response.isSuccessful();
        Ref.ObjectRef resolvedLocal = new Ref.ObjectRef();
        // Defaults are used when the lookup is not 2xx, the body is not JSON, or a field is
        // missing: the address passed in and the name Desktop PC.
        resolvedLocal.element = local;
        Ref.ObjectRef hostName = new Ref.ObjectRef();
        hostName.element = "Desktop PC";
        try {
            if (found) {
                // A parse error is swallowed, so found can be true while the defaults are kept.
                JSONObject json = new JSONObject(response.body().string());
                resolvedLocal.element = json.optString("local", local);
                hostName.element = json.optString("name", "Desktop PC");
            }
        } catch (Exception ignored) {
        } finally {
            // Closed in every case, including a non-2xx answer whose body was never read.
            response.close();
        }
        // The ObjectRef holders carry the resolved values into the task.
        client.mainHandler.post(new RoomVerifyTask(found, client, resolvedLocal, room, hostName, onResult));
    }
}
