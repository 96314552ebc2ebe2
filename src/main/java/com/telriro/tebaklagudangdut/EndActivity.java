/*
 * Shows the end screen once all songs are answered: a full-screen layout on the menu background
 * with title and body in the asset font, then a countdown that leads back to the menu.
 */
package com.telriro.tebaklagudangdut;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

public class EndActivity extends Activity {
	TextView titleView, bodyView;

	/**
	 * 3000 ms in total with 1000 ms ticks; only onFinish does work, so the screen stays up for
	 * three seconds.
	 */
	private void startCountdown() {
		//timer for exiting
		new EndCountdownTimer(this, 3000, 1000).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.end);

		//full screen activity with background
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().getDecorView().setBackgroundResource(R.drawable.background_in_menu);

		// Loads the click sound because EndCountdownTimer.onFinish plays it; loadSounds also
		// releases any earlier pool.
		SoundUtils.loadSounds(this, new String[]{"click"});

		titleView = (TextView) findViewById(R.id.end_head);
		titleView.setText("SELAMAT!");
		titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/normalfont.ttf"));

		bodyView = (TextView) findViewById(R.id.end_text);
		bodyView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/normalfont.ttf"));
		
		bodyView.setText("Anda Menjawab Semua Lirik Lagu!");
		startCountdown();
	}
}
