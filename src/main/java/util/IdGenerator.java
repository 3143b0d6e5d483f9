/*
 * Each call returns a random version 4 UUID as a 36-character string.
 */
package util;

import java.util.UUID;

/* A new unique id for a scan. */
public final class IdGenerator {
    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
