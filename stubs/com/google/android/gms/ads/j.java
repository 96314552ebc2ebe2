// Stand-in for the ad service's interstitial: no ad server answers here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class j {

    public j(Context context) {
    }

    /** Unit id. */
    public void a(String unitId) {
    }

    /** Load. */
    public void a(d_2 request) {
    }

    /** Loaded or not. */
    public boolean a() {
        return false;
    }

    /** Show. */
    public void b() {
    }
}
