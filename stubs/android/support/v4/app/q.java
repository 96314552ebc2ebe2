// Stand-in for the support library's fragment base class, under the name the code calls: the
// platform Fragment, whose lifecycle calls the hooks the subclass overrides.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class q extends Fragment {

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void d(Bundle savedInstanceState) {
    }

    public final Activity n() {
        return getActivity();
    }

    public void o() {
    }

    public void p() {
    }

    public void q() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        o();
    }

    @Override
    public void onPause() {
        p();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        q();
        super.onDestroy();
    }
}
