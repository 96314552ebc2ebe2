package com.telriro.tebaklagudangdut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

public class GameActivity$AdFragment extends android.support.v4.app.q {

    /**
     * Stays null until d assigns it, so the three hooks below check it first.
     */
    AdView adView;

    @Override
    public View a(LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
      // The view is not attached to container here; the caller adds the returned view.
      return inflater.inflate(R.layout.fragment_ad, container, false);
    }

    @Override
    public void d(Bundle savedInstanceState) {
      super.d(savedInstanceState);
      adView = (AdView) n().findViewById(R.id.adView);

      d_2 adRequest = new com.google.android.gms.ads.f().b("YOUR_TEST_DEVICE_ID").a();
      adView.a(adRequest);
    }

    @Override
    public void o() {
      super.o();
      if (adView != null) {
        adView.a();
      }
    }

    @Override
    public void p() {
      if (adView != null) {
        adView.b();
      }
      super.p();
    }

    @Override
    public void q() {
      if (adView != null) {
        adView.c();
      }
      super.q();
    }
  }
