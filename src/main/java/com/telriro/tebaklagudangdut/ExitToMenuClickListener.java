/*
 * Click version of the back-key exit in BackToMenuKeyListener: dismisses gameOverDialog, finishes
 * GameActivity, clears saved game prefs, opens MenuActivity and calls showAd.
 */
package com.telriro.tebaklagudangdut;

import android.content.Intent;
import android.view.View;

class ExitToMenuClickListener implements View.OnClickListener {
    final GameActivity activity;
    ExitToMenuClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gameOverDialog.dismiss();
        activity.finish();

        Intent intent = new Intent(activity,MenuActivity.class);

        //clear saved mid-game states for games that have been played before
        activity.gamePrefs.edit().clear().commit();

        activity.startActivity(intent);
        activity.showAd();
    }
}
