/*
 * Ends EndActivity: ticks are ignored, and when time runs out it plays a click, clears the
 * SAVE_GAME prefs, starts MenuActivity and finishes the end screen.
 */
package com.telriro.tebaklagudangdut;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

class EndCountdownTimer extends CountDownTimer{
    final EndActivity activity;

    EndCountdownTimer(EndActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
		SoundUtils.playSound(activity.getApplicationContext(), "click");

        // With SAVE_GAME cleared, the menu finds no gameSaved flag and hides its continue button.
        SharedPreferences gamePrefs = activity.getSharedPreferences("SAVE_GAME", Context.MODE_PRIVATE);
        gamePrefs.edit().clear().commit();  //clear the saved game

        Intent intent = new Intent(activity,MenuActivity.class);
		activity.startActivity(intent);

		activity.finish();

    }
}
