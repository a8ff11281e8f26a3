/*
 * Exposes one XML resource ID, 2132082692, which is 0x7F150004, entry 4.
 */
package com.weldadex.logisticsbase;

public final class R$xml {
    public static final int network_config = 2132082692;

    private R$xml() {
    }
}
