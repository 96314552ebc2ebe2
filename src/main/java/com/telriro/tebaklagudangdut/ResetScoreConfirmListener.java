/*
 * Ya handler of the reset-score dialog: it writes HScore as 0 through the menu's scoreEditor,
 * reached via the parent listener, and commits the change.
 */
package com.telriro.tebaklagudangdut;

import android.content.DialogInterface;

class ResetScoreConfirmListener implements DialogInterface.OnClickListener {
    final ResetScoreClickListener parent;
    ResetScoreConfirmListener(ResetScoreClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        parent.activity.scoreEditor.putInt("HScore", 0);
        parent.activity.scoreEditor.commit();
    }
}
