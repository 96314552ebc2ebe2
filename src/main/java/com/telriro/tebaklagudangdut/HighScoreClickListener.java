/*
 * Menu click that plays a click and shows a cancelable dialog with the stored high score and an Ok
 * button that closes it.
 */
package com.telriro.tebaklagudangdut;

import android.app.AlertDialog;
import android.view.View;

class HighScoreClickListener implements View.OnClickListener {
    final MenuActivity activity;
    HighScoreClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundUtils.playSound(activity.getApplicationContext(), "click");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Point Tertinggi");
        // Reads HScore from the SAVE_SCORE prefs; it shows 0 when none is stored or after
        // ResetScoreConfirmListener has zeroed it.
        builder.setMessage("Point Tertinggi Anda: "+activity.scorePrefs.getInt("HScore", 0));
        builder.setCancelable(true);
        builder.setNeutralButton("Ok",
                new HighScoreDialogListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
