/*
 * Moves a touched letter from the letter grid into the first empty answer slot of GameActivity. On
 * down or move, if the letter button has text and the answer is not yet full, it counts the
 * letter, copies the text into the slot, calls clearButton on the source and records the source
 * grid position for that slot. When the last slot fills, it calls checkAnswer.
 */
package com.telriro.tebaklagudangdut;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class AnswerLetterTouchListener implements View.OnTouchListener {
    final GameActivity activity;
    final Button button; final Point position;
    AnswerLetterTouchListener(GameActivity activity, Button button, Point position) {
        this.activity = activity;
        this.button = button;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        // MOVE counts as well as DOWN. The text check skips buttons with no letter, and the
        // filledCount bound stops placement once every answer slot is taken.
        if (((motion.getAction() == MotionEvent.ACTION_MOVE) || (motion.getAction() == MotionEvent.ACTION_DOWN))
                && !button.getText().toString().equals("") 
                && (activity.filledCount < activity.answer.length())) {
            activity.filledCount++;
            System.out.println("letters: " + activity.filledCount);
            int index = activity.findFirstEmptySlot();
            Button answerButton = activity.getButtonAt(activity.answerLines, index);
            answerButton.setText(button.getText());

            activity.clearButton(button);
            // Indexed by answer slot, this lets AnswerRemoveTouchListener return the letter to the
            // grid cell it came from.
            activity.slotPositions.set(index, position);

            SoundUtils.playSound(activity.getApplicationContext(), "click");

            activity.lettersPlaced++;
            // Example: with a 5-letter answer, the fifth placement brings filledCount to 5 and
            // triggers checkAnswer; exceptions it throws are only printed.
            if ((activity.filledCount == activity.answer.length())) {
                try {
                    activity.checkAnswer(activity.filledCount);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
