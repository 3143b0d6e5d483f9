package app.clicks;

import kotlin.jvm.internal.Intrinsics;

/**
 * A scan stored in the offline queue.
 */
public final class QueuedBarcode {
    public final String scanId;
    public final String code;
    public final String format;
    public final String profile;
    public final long timestamp;
    /**
     * These four fields are changed in place by the queue, which then saves the whole list.
     */
    public ScanStatus status;
    public int attemptCount;
    public String lastError;
    public long deliveredAt;

    /**
     * Creates a new QueuedBarcode instance.
     * @param scanId Persistent scan ID.
     * @param code Scanned barcode string value.
     * @param format Scanned barcode standard name.
     * @param profile Scan profile used.
     * @param timestamp Submission timestamp in milliseconds.
     * @param status Current delivery status.
     * @param attemptCount Number of send attempts.
     * @param lastError Last delivery error message.
     * @param deliveredAt Delivery timestamp.
     */
    public QueuedBarcode(String scanId, String code, String format, String profile, long timestamp, ScanStatus status, int attemptCount, String lastError, long deliveredAt) {
        this.scanId = scanId;
        this.code = code;
        this.format = format;
        this.profile = profile;
        this.timestamp = timestamp;
        this.status = status;
        this.attemptCount = attemptCount;
        this.lastError = lastError;
        this.deliveredAt = deliveredAt;
    }

    /**
     * All nine fields take part, including the mutable ones, so an entry stops equalling its
     * earlier copy once its status or attempt count changes.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueuedBarcode)) {
            return false;
        }
        QueuedBarcode other = (QueuedBarcode) o;
        if (!Intrinsics.areEqual(scanId, other.scanId)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, other.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(format, other.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(profile, other.profile)) {
            return false;
        }
        if (timestamp != other.timestamp) {
            return false;
        }
        if (status != other.status) {
            return false;
        }
        if (attemptCount != other.attemptCount) {
            return false;
        }
        if (!Intrinsics.areEqual(lastError, other.lastError)) {
            return false;
        }
        return deliveredAt == other.deliveredAt;
    }

    @Override
    public final int hashCode() {
        // scanId and status are dereferenced directly here, so both must be non-null for hashCode
        // to work; the result follows the same fields as equals.
        int result = scanId.hashCode() * 31;
        result = (result + code.hashCode()) * 31;
        result = (result + format.hashCode()) * 31;
        result = (result + profile.hashCode()) * 31;
        result = (Long.hashCode(timestamp) + result) * 31;
        result = (status.hashCode() + result) * 31;
        result = (Integer.hashCode(attemptCount) + result) * 31;
        result = (result + lastError.hashCode()) * 31;
        return Long.hashCode(deliveredAt) + result;
    }

    @Override
    public final String toString() {
        return "QueuedBarcode(scanId=" + scanId + ", code=" + code + ", format=" + format + ", profile=" + profile + ", timestamp=" + timestamp
                + ", status=" + status + ", attemptCount=" + attemptCount + ", lastError=" + lastError + ", deliveredAt=" + deliveredAt + ")";
    }
}
