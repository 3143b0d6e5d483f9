package app.clicks;

/**
 * Delivery status of a queued scan.
 */
public enum ScanStatus {
    /**
     * Stored by name; an unknown stored name loads back as PENDING.
     */
    PENDING,
    SENDING,
    DELIVERED,
    FAILED
}
