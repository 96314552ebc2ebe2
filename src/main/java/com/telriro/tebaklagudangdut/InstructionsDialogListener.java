/*
 * Ok handler for the instructions dialog that calls cancel, so any cancel listener runs before the
 * dialog closes.
 */
package com.telriro.tebaklagudangdut;

import android.content.DialogInterface;

class InstructionsDialogListener implements DialogInterface.OnClickListener {
    final InstructionsClickListener parent;
    InstructionsDialogListener(InstructionsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
