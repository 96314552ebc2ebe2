// Stand-in for the sign-in service's client: none is ever connected here.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;

public class q {

    /** The connected clients. */
    public static Set<q> a() {
        return Collections.emptySet();
    }
}
