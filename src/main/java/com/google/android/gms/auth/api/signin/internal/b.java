/*
 * Supplies loader callbacks for SignInHubActivity: creating a loader returns a d built from the
 * activity and q.a(), and when it delivers, the activity takes fields l and m as its result and
 * finishes.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.support.v4.a.m;
import android.support.v4.app.at;

import com.google.android.gms.common.api.q;

class b implements at<Void> {
    final SignInHubActivity a;

    b(SignInHubActivity activity) {
        this.a = activity;
    }

    @Override
    public m a(int id, Bundle args) {
        return new d(this.a, q.a());
    }

    @Override
    public void a(m loader, Void data) {
        this.a.setResult(this.a.l, this.a.m);
        this.a.finish();
    }

    @Override
    public void a(m loader) {
    }
}
