/*
 * Tidak handler of the reset-score dialog; it only dismisses the dialog and leaves HScore
 * untouched.
 */
package com.telriro.tebaklagudangdut;

import android.content.DialogInterface;

class ResetScoreCancelListener implements DialogInterface.OnClickListener {
    final ResetScoreClickListener parent;
    ResetScoreCancelListener(ResetScoreClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
