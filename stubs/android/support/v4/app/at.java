// Stand-in for the support library's loader callbacks, under the name the code calls.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.m;

public interface at<D> {

    m a(int id, Bundle args);

    void a(m loader, D data);

    void a(m loader);
}
