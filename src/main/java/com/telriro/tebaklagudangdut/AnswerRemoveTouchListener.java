/*
 * Returns a letter from an answer slot to the letter grid when the slot is touched. It looks up
 * the grid cell that slotPositions recorded for this slot, puts the letter back there with
 * setButtonLetter, empties the slot and decrements filledCount.
 */
package com.telriro.tebaklagudangdut;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class AnswerRemoveTouchListener implements View.OnTouchListener {
    final GameActivity activity;
    final Button button; final int index;
    AnswerRemoveTouchListener(GameActivity activity, Button button, int index) {
        this.activity = activity;
        this.button = button;
        this.index = index;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        if (((motion.getAction() == MotionEvent.ACTION_MOVE) || (motion.getAction() == MotionEvent.ACTION_DOWN))
                && !button.getText().toString().equals("") 
                && activity.slotRevealed.get(index).equals(false)) {
            // The stored Point's x picks the row in letterLines and its y the child button within
            // that row.
            Button letterButton = (Button) activity.letterLines[((Point) activity.slotPositions.get(index)).x]
                .getChildAt(((Point) activity.slotPositions.get(index)).y);

            activity.setButtonLetter(letterButton, button.getText().toString());

            SoundUtils.playSound(activity.getApplicationContext(), "click");
            button.setText("");
            activity.filledCount--;
        }
        return false;
    }
}
