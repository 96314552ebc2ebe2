/*
 * Resumes a saved game from the menu: plays a click, writes continue as true to the game prefs,
 * commits both editors, then starts GameActivity and finishes the menu.
 */
package com.telriro.tebaklagudangdut;

import android.content.Intent;
import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final MenuActivity activity;
    ContinueClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundUtils.playSound(activity.getApplicationContext(), "click");

        // commit writes synchronously, so the flag is stored before GameActivity is started.
        activity.gameEditor.putBoolean("continue", true);
        activity.gameEditor.commit();
        activity.scoreEditor.commit();

        Intent intent = new Intent(activity,GameActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
