/*
 * Menu click that plays a click and shows the game rules in a cancelable dialog closed by an Ok
 * button.
 */
package com.telriro.tebaklagudangdut;

import android.app.AlertDialog;
import android.view.View;

class InstructionsClickListener implements View.OnClickListener {
    final MenuActivity activity;
    InstructionsClickListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundUtils.playSound(activity.getApplicationContext(), "click");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Petunjuk");
        // K and B here are the lives and helps shown in GameActivity's counter, and the trade of
        // one K for ten B is the one ExchangeChanceDialogListener makes.
        builder.setMessage("Dengarkan lagu hingga berhenti, lalu isi jawaban dengan lanjutan lirik dari lagu tersebut. Anda hanya boleh melakukan kesalahan sebanyak 3 kali. Setiap jawaban yang benar akan mendapatkan 10 poin. Nilai B adalah bantuan dan K adalah kesempatan bermain. Jika bantuan (B) habis anda dapat menukar 1 kesempatan (K) untuk 10 bantuan. Jika salah menebak, nilai kesempatan berkurang 1. Point yang dikumpulkan akan menjadi skor akhir. Selamat Bermain...");
        builder.setCancelable(true);
        builder.setNeutralButton("Ok",
                new InstructionsDialogListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
