/*
 * Delayed exit for the menu, started by MenuExitDialogListener with 2000 ms and 1000 ms ticks;
 * ticks do nothing and onFinish finishes that listener's MenuActivity.
 */
package com.telriro.tebaklagudangdut;

import android.os.CountDownTimer;

class MenuExitCountdownTimer extends CountDownTimer{
    final MenuExitDialogListener parent;

    MenuExitCountdownTimer(MenuExitDialogListener parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        parent.activity.finish(); //finish the menu activity
    }
}
