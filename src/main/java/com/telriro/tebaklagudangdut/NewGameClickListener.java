/*
 * Starts a new game from the menu: plays a click, commits continue as false to the game prefs,
 * launches GameActivity and finishes the menu so it leaves the back stack.
 */
package com.telriro.tebaklagudangdut;

import android.content.Intent;
import android.view.View;

class NewGameClickListener implements View.OnClickListener {
    final MenuActivity activity;
    NewGameClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundUtils.playSound(activity.getApplicationContext(), "click");

        activity.gameEditor.putBoolean("continue", false);
        activity.gameEditor.commit();

        Intent intent = new Intent(activity,GameActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
