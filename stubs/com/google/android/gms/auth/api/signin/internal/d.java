// Stand-in for the sign-in hub's loader: no sign-in service runs here.
package com.google.android.gms.auth.api.signin.internal;

import android.support.v4.a.m;

import com.google.android.gms.common.api.q;

import java.util.Set;

class d extends m {

    d(SignInHubActivity activity, Set<q> clients) {
        super(activity);
    }
}
