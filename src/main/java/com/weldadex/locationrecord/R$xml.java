/*
 * Holds three consecutive int identifiers for XML resources as compile-time constants, with no
 * other behaviour.
 */
package com.weldadex.locationrecord;

public final class R$xml {
    public static final int network_config = 2132082692;
    public static final int network_security_config = 2132082693;
    public static final int permission_file_paths = 2132082694;

    private R$xml() {
    }
}
