/*
 * Handles a tap on the menu's rate control by playing the click sound, then sending a view intent
 * for the store page of this app's own package.
 */
package com.telriro.tebaklagudangdut;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's page in the store.
 */
class RateClickListener implements View.OnClickListener {
    /**
     * Supplies both the package name for the URI and the context that starts it.
     */
    final MenuActivity activity;
    RateClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundUtils.playSound(activity.getApplicationContext(), "click");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
