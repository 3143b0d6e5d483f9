/*
 * Three connection choices: none, direct LAN or cloud relay.
 */
package app.clicks;

public enum ConnectionMode {
    NONE,
    DIRECT_LAN,
    CLOUD_RELAY;

    ConnectionMode() {
    }
}
