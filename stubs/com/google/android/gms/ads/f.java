// Stand-in for the ad service's request builder.
package com.google.android.gms.ads;

public class f {

    /** Test device. */
    public f b(String deviceId) {
        return this;
    }

    /** Builds. */
    public d_2 a() {
        return new d_2();
    }
}
