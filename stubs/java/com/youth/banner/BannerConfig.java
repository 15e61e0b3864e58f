// Stand-in for the Banner 1.4 library (com.youth:banner), which no registry serves: only the members this app calls.
package com.youth.banner;

public final class BannerConfig {

    /** Indicator gravity: dots centred along the bottom edge. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
