package com.telriro.tebaklagudangdut;

import android.content.DialogInterface;

class MenuExitDialogListener implements DialogInterface.OnClickListener {
    final MenuActivity activity;

    MenuExitDialogListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // The Ya button; Tidak falls to default and only lets the dialog close.
            case DialogInterface.BUTTON_POSITIVE:
                //Yes button clicked
                //quit the menu screen
            	activity.disableButtons(); //prevents further clicks on the menu
            	activity.exiting = true; //prevents exiting twice
                activity.finish(); //end the menu activity
                new MenuExitCountdownTimer(this, 2000, 1000).start(); //timer for exiting
                break;
            default:
                break;
        }
    }
}
