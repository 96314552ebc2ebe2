package com.telriro.tebaklagudangdut;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.a.q;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Main menu with continue, new game, high score, rate, instructions and score reset, plus a
 * confirmed exit on Back.
 */
public class MenuActivity extends q {
	final int screenHeight = SoundUtils.getScreenSize().y;
	final int halfWidth = SoundUtils.getScreenSize().x/2;
	private TextView gameNameView;
	private Button playButton, highScoreButton, continueButton,
	instructionsButton, rateButton, resetButton;
	SharedPreferences gamePrefs,scorePrefs;
	SharedPreferences.Editor gameEditor,scoreEditor;
	Boolean exiting, backPressed;

	//confirmation dialog for exiting the app
	DialogInterface.OnClickListener exitDialogListener = new MenuExitDialogListener(this);

	//disable all buttons to prevent double actions
	final void disableButtons() {
		// All six buttons must already be looked up in onCreate before this is called from the
		// exit dialog.
		continueButton.setEnabled(false);
		playButton.setEnabled(false);
		instructionsButton.setEnabled(false);
		rateButton.setEnabled(false);
		highScoreButton.setEnabled(false);
		resetButton.setEnabled(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		//full screen activity with background
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().getDecorView().setBackgroundResource(R.drawable.background_in_menu);

		// Must run before any button is pressed, because playSound finds the click id in the pool
		// loaded here.
		SoundUtils.loadSounds(this, new String[]{"click"});
		//get the saved high score variables
		scorePrefs = getSharedPreferences("SAVE_SCORE", MODE_PRIVATE);

		// Both flags are boxed, so they must be set here before onKeyDown compares them; a null
		// value would fail to unbox.
		exiting = false;
		backPressed = false;

		//style the game's name
		gameNameView = (TextView) findViewById(R.id.game_name);
		gameNameView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/headfont.ttf"));


		//get shared saves for game (mid-game saving)
		gamePrefs = getSharedPreferences("SAVE_GAME", MODE_PRIVATE);
		gameEditor = gamePrefs.edit();

		//get shared preferences for high scores
		scorePrefs = getSharedPreferences("SAVE_SCORE", MODE_PRIVATE);
		// The click listeners write and commit through these two editors.
		scoreEditor = scorePrefs.edit();

		gameEditor.commit();
		Log.v("is Game saved "   , gamePrefs.contains("gameSaved") + "" );
		Log.v("Game saved Value ", gamePrefs.getBoolean("gameSaved", false) + "");

		continueButton = (Button) findViewById(R.id.continue_button);
		//set background
		continueButton.setBackgroundResource(R.drawable.menu_button);

		//set button text
		continueButton.setText("Lanjutkan");
		//set the typeface
		continueButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/normalfont.ttf"));
		//if a game was paused by going off the activity
		//show the continue button and set the listener
		if (gamePrefs.contains("gameSaved") && 
				gamePrefs.getBoolean("gameSaved", false) == true)
		{
			// Shown only when gameSaved is stored as true; a missing key counts as no saved game.
			continueButton.setVisibility(View.VISIBLE);
		} else {
			continueButton.setVisibility(View.GONE);
		}
		// The listener is attached even when the button is GONE, but a GONE button gets no clicks.
		continueButton.setOnClickListener(
				new ContinueClickListener(this));

		playButton = (Button) findViewById(R.id.play_button);
		//set background
		playButton.setBackgroundResource(R.drawable.menu_button);

		//set button text
		playButton.setText("Permainan Baru");
		//set the typeface
		playButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/normalfont.ttf"));
		//onClickListener for the new game button
		playButton.setOnClickListener(
				new NewGameClickListener(this));

		// The high score button is looked up under the exit_button id.
		highScoreButton = (Button) findViewById(R.id.exit_button);
		//set background
		highScoreButton.setBackgroundResource(R.drawable.menu_button);

		highScoreButton.setText("Poin Tertinggi");
		//set the typeface
		highScoreButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/normalfont.ttf"));
		//onClickListener for the high score button
		//show the high score in a neutralButton Dialog
		highScoreButton.setOnClickListener(
				new HighScoreClickListener(this));

		rateButton = (Button) findViewById(R.id.rate_button);
		//set background
		rateButton.setBackgroundResource(R.drawable.menu_button);

		rateButton.setText("Rate Aplikasi");
		//set the typeface
		rateButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/normalfont.ttf"));
		//onClickListener for the rate button
		rateButton.setOnClickListener(
				new RateClickListener(this));

		instructionsButton = (Button) findViewById(R.id.petunjuk_button);
		//set background
		instructionsButton.setBackgroundResource(R.drawable.menu_button);

		instructionsButton.setText("Petunjuk");
		//set the typeface
		instructionsButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/normalfont.ttf"));
		//onClickListener for the instructions button
		//show the instructions of the game in a neutralButton Dialog
		instructionsButton.setOnClickListener(
				new InstructionsClickListener(this));

		resetButton = (Button) findViewById(R.id.reset_button);
		//set background
		resetButton.setBackgroundResource(R.drawable.menu_button);

		resetButton.setText("Hapus Data Skor");
		//set the typeface
		resetButton.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/normalfont.ttf"));
		//onClickListener for the reset button
		//reset the saved high score after confirmation
		resetButton.setOnClickListener(
				new ResetScoreClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Once exiting is true, the key never reaches super and false is returned, so no key is
		// handled during the exit.
		boolean handled = false;

		//while the user is not exiting the game
		if(exiting==false){
			switch(keyCode){
			//if back button was pressed, show dialog asking the user if he wants to confirm the exit
			case KeyEvent.KEYCODE_BACK:
				//raise the back button flag
				if(backPressed==false)
					backPressed = true;
				// Showing the dialog does not consume Back: after the break, the key still goes to
				// super.onKeyDown.
				AlertDialog.Builder dialogMsg = new AlertDialog.Builder(this);
				dialogMsg
				.setMessage("Apakah Anda ingin keluar dari aplikasi?")
				.setPositiveButton("Ya", exitDialogListener)
				.setNegativeButton("Tidak", exitDialogListener)
				.show();
				break;
			}
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
