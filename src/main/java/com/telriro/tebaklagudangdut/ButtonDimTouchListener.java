/*
 * Spends a tip through useTip when the tip button is pressed and sets its alpha to 128, then
 * restores alpha 255 on release.
 */
package com.telriro.tebaklagudangdut;

import android.view.MotionEvent;
import android.view.View;

class ButtonDimTouchListener implements View.OnTouchListener {
    final GameActivity activity;
    ButtonDimTouchListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN calls useTip, so one press spends one tip however long it is held.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.useTip();
                    activity.tipButton.setAlpha(128);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                   activity.tipButton.setAlpha(255);
                }
                return false;
            }
        }
