/*
 * Replays the current song when its button is pressed: on DOWN it stops any playing track, plays
 * the track named by imageNames[currentIndex] without its extension and dims checkAnswerButton's
 * background; UP restores it.
 */
package com.telriro.tebaklagudangdut;

import android.view.MotionEvent;
import android.view.View;

class PlaySoundTouchListener implements View.OnTouchListener {
    final GameActivity activity;
    PlaySoundTouchListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stops the current track before playMusic is called; exceptions thrown by
                    // playMusic are only printed.
                    if (activity.mediaPlayer.isPlaying()) {
                        activity.mediaPlayer.stop();
                    }
                    try {
                        activity.playMusic(activity.removeExtension(activity.imageNames[activity.currentIndex]));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    // Drawable alpha runs from 0 to 255: 128 while pressed, 255 on release.
                    activity.checkAnswerButton.getBackground().setAlpha(128);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity.checkAnswerButton.getBackground().setAlpha(255);
                }
                return false;
            }
        }
