/*
 * A CountDownTimer that does nothing on each tick and calls nextQuestion on the GameActivity it
 * was given once its time runs out; the length and tick interval come from whoever constructs it.
 */
package com.telriro.tebaklagudangdut;

import android.os.CountDownTimer;

/**
 * Moves the game on to the next question when the countdown after a right answer finishes.
 */
class QuestionCountdownTimer extends CountDownTimer{
    final GameActivity activity;

    QuestionCountdownTimer(GameActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Runs once, when the full time has passed, so the millisInFuture passed in is the pause
        // between a right answer and the next question.
        activity.nextQuestion();
    }
}
