/*
 * Ok handler for the high-score dialog that calls cancel rather than dismiss, so any cancel
 * listener runs too.
 */
package com.telriro.tebaklagudangdut;

import android.content.DialogInterface;

class HighScoreDialogListener implements DialogInterface.OnClickListener {
    final HighScoreClickListener parent;
    HighScoreDialogListener(HighScoreClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
