// Stand-in for AndroidX's ActivityResultContracts: RequestPermission asks for one permission and answers a Boolean.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    /**
     * Empty here; AndroidX's contract builds the request intent and parses the result.
     */
    public static final class RequestPermission {
    }
}
