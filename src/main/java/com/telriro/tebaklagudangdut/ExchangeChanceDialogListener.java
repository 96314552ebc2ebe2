/*
 * Trades one life for ten helps when its dialog button is pressed, then updates the counter text
 * and dismisses the dialog.
 */
package com.telriro.tebaklagudangdut;

import android.content.DialogInterface;

class ExchangeChanceDialogListener implements DialogInterface.OnClickListener {
    final GameActivity activity;
    ExchangeChanceDialogListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        //trade one chance
        activity.lives--;
        //add tips
        activity.helpsLeft +=10;

        // K shows lives and B helps; e.g. 3 lives and 0 helps become "K: 2 | B: 10".
        activity.guessText.setText("K: "+activity.lives+" | B: "+activity.helpsLeft);
        dialog.dismiss();
    }
}
