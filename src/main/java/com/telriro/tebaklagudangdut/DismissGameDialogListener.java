/*
 * Dialog button handler that does nothing but dismiss the dialog whose button was pressed.
 */
package com.telriro.tebaklagudangdut;

import android.content.DialogInterface;

class DismissGameDialogListener implements DialogInterface.OnClickListener {
    final GameActivity activity;
    DismissGameDialogListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();

    }
}
