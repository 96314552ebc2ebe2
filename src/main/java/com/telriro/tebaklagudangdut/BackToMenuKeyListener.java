/*
 * Handles the back key on GameActivity's dialog: it dismisses gameOverDialog, finishes the game,
 * clears the saved game prefs, opens MenuActivity and calls showAd.
 */
package com.telriro.tebaklagudangdut;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

class BackToMenuKeyListener implements DialogInterface.OnKeyListener {
    final GameActivity activity;
    BackToMenuKeyListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
            KeyEvent event) {

        // Other keys are ignored, and false is returned even for back, so the key event is not
        // consumed here.
        if(KeyEvent.KEYCODE_BACK == keyCode)
        {
            activity.gameOverDialog.dismiss();
            activity.finish();

            Intent intent = new Intent(activity,MenuActivity.class);

            //clear saved mid-game states for games that have been played before
            activity.gamePrefs.edit().clear().commit();

            activity.startActivity(intent);
            activity.showAd();
        }

        return false;
    }
}
