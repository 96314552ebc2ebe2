// Stand-in for the sign-in service's hub activity: l and m hold the result code and data it
// returns.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public int l;
    public Intent m;
}
