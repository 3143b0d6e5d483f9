/*
 * Three scan profiles; stored scans missing a profile load as DISPATCH.
 */
package app.clicks;

/**
 * Scan profiles.
 */
public enum ScanProfile {
    DISPATCH,
    INVENTORY,
    CUSTOM
}
