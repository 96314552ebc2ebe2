/*
 * Menu click that plays a click and asks for confirmation before the high score is reset, wiring
 * Ya to ResetScoreConfirmListener and Tidak to ResetScoreCancelListener.
 */
package com.telriro.tebaklagudangdut;

import android.app.AlertDialog;
import android.view.View;

class ResetScoreClickListener implements View.OnClickListener {
    final MenuActivity activity;
    ResetScoreClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundUtils.playSound(activity.getApplicationContext(), "click");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Hapus Data Skor");
        builder.setMessage("Anda yakin akan menghapus skor tertinggi?");
        // Both handlers get this listener as their parent; the confirm handler reaches
        // MenuActivity's scoreEditor through it.
        builder.setPositiveButton("Ya",
                new ResetScoreConfirmListener(this));
        builder.setNegativeButton("Tidak",
                new ResetScoreCancelListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
