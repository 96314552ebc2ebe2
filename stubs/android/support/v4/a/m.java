// Stand-in for the support library's loader, under the name the code calls: it loads nothing.
package android.support.v4.a;

import android.content.Context;

public class m {

    public m(Context context) {
    }
}
