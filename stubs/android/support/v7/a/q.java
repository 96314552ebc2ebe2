// Stand-in for the support library's activity base class, under the name the code calls: a plain
// platform Activity.
package android.support.v7.a;

import android.app.Activity;

public class q extends Activity {
}
