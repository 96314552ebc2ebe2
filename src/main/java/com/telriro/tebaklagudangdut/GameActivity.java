/*
 * Runs one round of the picture-and-song guessing game. Each question shows an image from the
 * assets "pictures" folder and plays "music/<name>.ogg", and the player spells the file name
 * (extension removed, underscores dropped) by tapping letter buttons into answer slots. onCreate
 * opens the preferences, ads and sounds, then initViews either restores a saved list or shuffles a
 * new one, and buildLetterButtons and setupAnswerSlots build the grids for the current name. Most
 * methods share answer, filledCount, lives, helpsLeft and points, plus slotPositions and
 * slotRevealed, which are keyed by a 1-based global slot index. Progress goes to "SAVE_GAME",
 * while "SAVE_SCORE" holds the high score and a "gameover" flag that stops saveProgress from
 * writing.
 */
package com.telriro.tebaklagudangdut;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GameActivity extends android.support.v7.a.q {

	/**
	 * Cleared once a correct answer is accepted and set again by nextQuestion; useTip does nothing
	 * while it is false.
	 */
	boolean canPlay;
	MediaPlayer mediaPlayer;
	AssetFileDescriptor musicFd;
	/**
	 * gamePrefs ("SAVE_GAME") holds resume state: images, currentImage, money, playLife, bantuan.
	 * scorePrefs ("SAVE_SCORE") holds HScore, tmpScore and gameover.
	 */
	SharedPreferences gamePrefs;
	SharedPreferences scorePrefs;
	private SharedPreferences.Editor gameEditor;
	SharedPreferences.Editor scoreEditor;
	public com.google.android.gms.ads.j interstitialAd;
	private d_2 adRequest;

	String[] imageNames;
	/**
	 * A wrong full answer takes one life, and the game ends only when lives drop below zero.
	 * Starting from 3 the fourth wrong answer ends it: 3→2→1→0→-1.
	 */
	int lives = 3;
	int highScore = 0, tempScore = 0;
	/**
	 * Position in imageNames of the question on screen; nextQuestion advances it.
	 */
	int currentIndex;
	Toast toast,helpToast;
	boolean gameLost = false;
	int lettersPlaced = 0;
	boolean unusedFlag = false;
	Dialog gameOverDialog;

	// game elements
	LinearLayout mainLayout;
	ImageView questionImage;
	/**
	 * Three answer rows and four letter rows; the letter rows get seven buttons each.
	 */
	LinearLayout[] answerLines, letterLines;
	ImageButton tipButton;
	Button checkAnswerButton;
	TextView guessText, moneyText;

	// game variables
	int points = 10, helpsLeft = 20, hintCost = 5;

	/**
	 * Uppercase name with no underscores or extension. It is compared against the slot texts
	 * joined in row order.
	 */
	String answer = "";
	/**
	 * Count of non-empty slots. useTip adjusts it and calls checkAnswer when it reaches
	 * answer.length(). setupAnswerSlots sets maxLineLength and lineCount, which size the answer
	 * buttons.
	 */
	int filledCount = 0, maxLineLength, lineCount;
	/**
	 * Keyed by 1-based global slot index, each entry holds the (row, position) of the letter
	 * button whose letter filled that slot, so the letter can go back to it. resetSlotState
	 * prefills 84 entries.
	 */
	ArrayList slotPositions;
	/**
	 * True for slots filled by a tip; findWrongSlot never clears those slots.
	 */
	ArrayList slotRevealed;

	// start game elements
	Point letterButtonSize = new Point(SoundUtils.getScreenSize().x / 8, SoundUtils.getScreenSize().x / 8);
	/**
	 * Sizes follow the screen width. On a 720-pixel screen the letter text is 720/15 = 48 px and
	 * each letter button is 720/8 = 90 px, so seven buttons take 630 px.
	 */
	int letterTextSize = SoundUtils.getScreenSize().x / 15, letterTextColor = Color.WHITE;
	Typeface letterTypeface = Typeface.DEFAULT_BOLD;
	int letterBackground = R.drawable.letter_button_background;
	int answerTextColor = Color.BLACK;
	Typeface answerTypeface = Typeface.DEFAULT_BOLD;
	int answerBackground = R.drawable.answer_button_background;
	Point tipButtonSize = new Point(SoundUtils.getScreenSize().x / 7, SoundUtils.getScreenSize().x / 7);
	int tipBackground = R.drawable.tip_button_background_id;
	Point checkButtonSize = new Point(SoundUtils.getScreenSize().x / 7, SoundUtils.getScreenSize().x / 7);
	int checkTextSize = SoundUtils.getScreenSize().x / 35, checkTextColor = Color.BLACK;
	Typeface checkTypeface = Typeface.DEFAULT_BOLD;
	int checkBackground = R.drawable.check_button;
	// end game elements

	// method show ads
	final void showAd() {
		if (interstitialAd.a()) {
			interstitialAd.b();
		}
	}

	private void showGameOverDialog(boolean finishStatus) {
		// finishStatus picks the title, "Finish!" or "Game Over". The score shown is the highScore
		// left by saveHighScore, which callers run just before this.
		gameOverDialog = new Dialog(this, R.style.dialogStyle);
		gameOverDialog.setContentView(R.layout.game_over_dialog);
		gameOverDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		Button btn_menuAwal = (Button) gameOverDialog.findViewById(R.id.btnMenuAwal);
		TextView txt_title = (TextView) gameOverDialog.findViewById(R.id.txt_title_dialog);
		TextView txt_skor = (TextView) gameOverDialog.findViewById(R.id.txt_skor_dialog);
		TextView txt_skor_best = (TextView) gameOverDialog.findViewById(R.id.txt_skor_best_dialog);

		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/normalfont.ttf");
		txt_skor.setTypeface(typeFace);
		txt_skor_best.setTypeface(typeFace);

		txt_skor.setText("Skor: " + points + " ");
		txt_skor_best.setText("Tertinggi: " + highScore);
		if (finishStatus) {
			txt_title.setText("Finish!");
		} else {
			txt_title.setText("Game Over");
		}
		// mediaPlayer is null if no track was ever opened. Any exception here is swallowed so the
		// dialog still appears.
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		} catch (Exception e) {
		}

		btn_menuAwal.setOnClickListener(new ExitToMenuClickListener(this));
		gameOverDialog.setOnKeyListener(new BackToMenuKeyListener(this));

		// Runs after saveHighScore has written false, so the flag ends up true and later
		// saveProgress calls skip writing.
		scoreEditor.putBoolean("gameover", true);
		scoreEditor.commit();
		gameOverDialog.show();
	}

	/**
	 * Serves as both a check and a trigger. It returns true while nyawa is zero or more; a
	 * negative value saves the score, marks the game lost, opens the game-over dialog and returns
	 * false.
	 */
	private boolean hasLives(int nyawa) {
		boolean cek = false;

		if (nyawa < 0) {
			saveHighScore();
			gameLost = true;
			showGameOverDialog(false);
		} else {

			cek = true;
		}
		return cek;
	}

	/**
	 * Releases any previous player first, so the activity holds only one. The asset descriptor
	 * gives an offset and length because the file lives inside the package. It is closed once
	 * setDataSource has it. An IOException is only printed, leaving a player that never starts.
	 */
	final void playMusic(String file) {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			musicFd = getAssets().openFd("music/" + file + ".ogg");
			mediaPlayer.setDataSource(musicFd.getFileDescriptor(), musicFd.getStartOffset(), musicFd.getLength());
			musicFd.close();
			mediaPlayer.prepare();
			mediaPlayer.setLooping(false);
			mediaPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores points as tmpScore and raises HScore when beaten. With a stored 40, a score of 55
	 * writes HScore 55, while a score of 30 leaves it and highScore stays 40 for the dialog.
	 */
	private void saveHighScore() {
		highScore = scorePrefs.getInt("HScore", 0);
		tempScore = points;

		scoreEditor.putInt("tmpScore", tempScore);
		if (highScore <= 0 && tempScore > highScore) {
			scoreEditor.putInt("HScore", tempScore);
			highScore = tempScore;
		} else if (highScore < tempScore) {
			scoreEditor.putInt("HScore", tempScore);
			highScore = tempScore;
		}

		scoreEditor.putBoolean("gameover", false);
		scoreEditor.commit();
	}

	// bantuan ketika kesempatan abis
	private void showHelpDialog() {
		// Offers to trade a life for more helps; both button listeners get this activity.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Bantuan");
		alertDialogBuilder.setMessage("Tukar 1 nilai kesempatan untuk mendapat bantuan 10");

		alertDialogBuilder.setPositiveButton("Ya", new ExchangeChanceDialogListener(this));
		alertDialogBuilder.setNegativeButton("Tidak", new DismissGameDialogListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Turns (row, position) into a 1-based index across the answer rows: 1 plus the buttons in
	 * earlier rows plus pos. With rows of 5 and 4 buttons, (1, 2) gives 1 + 5 + 2 = 8.
	 */
	int getGlobalIndex(int line, int pos) {
		int i = 1;
		for (int j = 0; j <= line; j++) {
			if (j < line)
				i += answerLines[j].getChildCount();
			else
				i += pos;
		}
		return i;
	}

	/**
	 * Packs word lengths greedily into rows of at most 15 letters and returns the widest row. For
	 * [5, 6, 7]: 5+6 = 11 fits, but 11+7 = 18 does not, so a row of 11 closes and 7 starts the
	 * next row, giving 11. segments must not be empty because get(0) is read first.
	 */
	int computeMaxSegment(ArrayList segments){
		int i, count=0, max=0;
		ArrayList line = new ArrayList();
		for (i=0; i<segments.size(); i++) {
			line.add(i,0);
		}
		
		count = (int)segments.get(0);
		int j;
		for (i=1,j=0; i<segments.size(); i++) {
			if ((count+(int)segments.get(i)) <= 15){
				count+=(int)segments.get(i);
			} else {
				line.add(j,count);
				count = (int)segments.get(i);
				j++;
			}
		}
		
		max=count;
		for (i=0; i<line.size(); i++) {
			if ((int)line.get(i) > max){
				max = (int)line.get(i);
			}
		}
		return max;
	}
	
	// get answer view
	Button getButtonAt(LinearLayout[] lines, int globalIndex) {
		// Inverse of getGlobalIndex. Only the first two rows are measured, so any larger index
		// maps into lines[2]. Index 8 with a first row of 5 gives lines[1].getChildAt(8-5-1 = 2).
		if (globalIndex <= lines[0].getChildCount())
			return (Button) lines[0].getChildAt(globalIndex - 1);
		else if (globalIndex <= (lines[0].getChildCount() + lines[1].getChildCount()))
			return (Button) lines[1].getChildAt(globalIndex - lines[0].getChildCount() - 1);
		else
			return (Button) lines[2].getChildAt(globalIndex - lines[0].getChildCount() - lines[1].getChildCount() - 1);
	}

	/**
	 * Only a full answer is judged; a partial one just shows the wrong toast and costs no life. A
	 * correct answer stops the music and blocks tips. It then starts the next question through a
	 * timer, or on the last picture adds a 10-point bonus and shows the finish dialog. A wrong
	 * answer costs a life, and the counter is refreshed only while lives stay at zero or more.
	 */
	void checkAnswer(int filled) {
		if (filled == answer.length()) {
			if (isAnswerCorrect()) { // answer is correct
				// cek music player
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				showToast(toast, "Yea Benar...", Gravity.CENTER, new Point(0, -50));
				SoundUtils.playSound(getApplicationContext(), "correct");

				canPlay = false;

				// proceed to next image
				if (currentIndex < (imageNames.length - 1)) {
					// Built with 3000 ms total and a 1000 ms interval.
					new QuestionCountdownTimer(this, 3000, 1000).start();
				} else { // game finished
							// cek music player
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.stop();
					}
					points += 10; // bonus for finished the game
					saveHighScore();
					showGameOverDialog(true);

				}
			} else { // answer not correct
				showToast(toast, "Jawaban Salah...", Gravity.CENTER, new Point(0, -50));
				SoundUtils.playSound(getApplicationContext(), "wrong");
				lives--;
				hasLives(lives);
				if (lives > -1) {
					guessText.setText("K: " + lives + " | B: " + helpsLeft);
				}
			}
		} else { // not full
			showToast(toast, "Jawaban Salah...", Gravity.CENTER, new Point(0, -50));
			SoundUtils.playSound(getApplicationContext(), "wrong");
		}
	}

	// reset button
	void clearButton(Button button) {
		button.setText("");
		button.setVisibility(Button.INVISIBLE);
	}

	void setButtonLetter(Button button, String letter) {
		button.setVisibility(Button.VISIBLE);
		button.setText(letter);
	}

	/**
	 * For a 720-pixel screen, a lineCount of 2 and a maxLineLength of 11 give (720-20)/11 = 63 px.
	 * The divisor never drops below 8, so short answers get (720-20)/8 = 87 px. The first button
	 * of a word joining a row gets a 15-px left margin to set it apart.
	 */
	void addAnswerButton(LinearLayout layout, int i, boolean connected) {
		Button button = new Button(this);
		button.setText("");
		int btnSize = (SoundUtils.getScreenSize().x - (lineCount * 10)) / (maxLineLength >= 8 ? maxLineLength : 8);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnSize, btnSize, 0);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.leftMargin = (!connected || i != 0 ? 0 : 15);
		button.setTextColor( answerTextColor);
		button.setTypeface(answerTypeface);
		button.setLayoutParams(params);
		button.setPadding(1, 1, 1, 1);
		button.setBackgroundResource(answerBackground);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSize / 2.0F);
		layout.addView(button);
	}

	/**
	 * Inflates the custom layout on every call and fits it into whichever Toast is passed: toast
	 * for answer messages, helpToast for tip messages.
	 */
	void showToast(Toast toast, String msg, int gravity, Point p) {
		LayoutInflater inflater = getLayoutInflater();

		View layout = inflater.inflate(R.layout.customtoas, (ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.toast_text);
		text.setTextSize(SoundUtils.getScreenSize().x / 30);
		text.setText(msg);

		toast.setGravity(gravity, p.x, p.y);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		if (!toast.getView().isShown()) {
			toast.show();
		}
	}

	/**
	 * On IOException the previous image stays on screen.
	 */
	void loadQuestionImage(String img) {
		try {
			Drawable drawable = Drawable.createFromStream(getAssets().open("pictures/" + img), null);
			questionImage.setImageDrawable(drawable);
		} catch (IOException e) {
		}
	}

	/**
	 * toArray(strings) writes into the same array because the sizes match, so the argument comes
	 * back shuffled too.
	 */
	String[] shuffleArray(String[] strings) {
		ArrayList<String> al = new ArrayList<String>();

		for (int i = 0; i < strings.length; i++)
			al.add(strings[i]);

		Collections.shuffle(al);

		return al.toArray(strings);
	}

	/**
	 * Joins names with commas and no trailing comma, and gives "" for an empty array. initViews
	 * splits on the commas when restoring.
	 */
	String joinImages(String[] strings) {
		StringBuilder sb = new StringBuilder();
		for (String s : strings) {
			sb.append(s).append(',');
		}
		if (strings.length != 0)
			sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * '_' separates words. segment gets each word's length. For "AB_CDE" the underscore at 2 gives
	 * [2], and the end adds 6-2-1 = 3, giving [2, 3]. The first word goes on row 0, and each later
	 * word joins the current row if the total stays within 15, otherwise it starts the next row.
	 */
	void setupAnswerSlots(String answerText) {
		int FULL_LINE = 15;
		for (int i = 0; i < answerLines.length; i++) {
			answerLines[i].removeAllViews();
		}

		ArrayList line = new ArrayList();
		ArrayList segment = new ArrayList();
		int i, l = 1;
		for (i = 0; i < answerText.length(); i++) {
			if (answerText.charAt(i) == '_') {
				line.add(i);
				if (l == 1) {
					segment.add(i);
				} else {
					// A word's length is the gap between consecutive underscore positions minus
					// one, so underscores at 2 and 7 give 4.
					segment.add(((int) line.get(l - 1)) - ((int) line.get(l - 2)) - 1);
				}
				l++;
			}
		}
		line.add(answerText.length());
		if (l > 1) {
			segment.add(answerText.length() - ((int) line.get(l - 2)) - 1);
		} else {
			segment.add(answerText.length());
		}
		
		maxLineLength = computeMaxSegment(segment);
		lineCount = segment.size();
		int j;
		for (i = 1, j = 0; i <= l; i++) {
			if (i == 1) {
				for (int k = 0; k < (int) segment.get(0); k++) {
					addAnswerButton(answerLines[j], k, false);
				}
			} else {
				int x = answerLines[j].getChildCount();
				if (x + (int) segment.get(i - 1) <= FULL_LINE) {
					for (int k = 0; k < (int) segment.get(i - 1); k++) {
						addAnswerButton(answerLines[j], k, true);
					}
				} else {
					if (j < 3)
						j++;
					for (int k = 0; k < (int) segment.get(i - 1); k++) {
						addAnswerButton(answerLines[j], k, false);
					}
				}
			}
		}
		// end set answer button

		setupAnswerListeners();
	}

	/**
	 * Creates 28 buttons: every answer letter plus distinct random alphabet letters to fill the
	 * rest, all shuffled, placed seven per row. A 10-letter answer adds 18 random letters. An
	 * answer longer than 28 makes the substring end negative and throws.
	 */
	void buildLetterButtons(String answerText) {
		for (int i = 0; i < letterLines.length; i++) {
			letterLines[i].removeAllViews();
		}

		answerText = answerText.toUpperCase().replaceAll("_", "");

		String possibleLetters = shuffleString(answerText
				+ shuffleString("ABCDEFGHIJKLMNOPQRSTUVWXYZ").substring(0, (7 * 4) - answerText.length()));

		for (int i = 0; i < (7 * 4); i++) {
			final Button button = new Button(this);
			button.setText(Character.toString(possibleLetters.charAt(i)));
			button.setLayoutParams(new LinearLayout.LayoutParams(letterButtonSize.x, letterButtonSize.y, 0));
			button.setPadding(1, 1, 1, 1);
			button.setTextColor(letterTextColor);
			button.setTypeface(letterTypeface);
			button.setBackgroundResource(letterBackground);
			button.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterTextSize);
			if (i <= 6) {
				letterLines[0].addView(button);
			} else if (i <= 13) {
				letterLines[1].addView(button);
			} else if (i <= 20) {
				letterLines[2].addView(button);
			} else if (i <= 27) {
				letterLines[3].addView(button);
			}
		}

		// set letter buttons listeners
		setupLetterListeners();
	}

	// remove extention
	String removeExtension(String s) {
		// Cuts at the first '.', so "a.b.ogg" becomes "a". A name with no dot makes substring
		// throw.
		// Remove the extension.
		int extensionIndex = s.indexOf('.');

		return s.substring(0, extensionIndex);
	}

	/**
	 * "My_Song.ogg" becomes "MYSONG".
	 */
	String normalizeAnswer(String answerText) {
		answerText = removeExtension(answerText.toUpperCase().replaceAll("_", ""));
		return answerText;
	}

	String shuffleString(String s) {
		ArrayList<Character> sl = new ArrayList<Character>();
		for (int i = 0; i < s.length(); i++) {
			sl.add(s.charAt(i));
		}
		Collections.shuffle(sl);

		return TextUtils.join("", sl);
	}

	/**
	 * Hides the first button, in row order, whose text matches and returns how many buttons came
	 * before it, or -1. A match at row 1, position 2 returns 7 + 2 = 9.
	 */
	int hideLetterButton(String letter) {
		boolean found = false;
		int l, i, iter = 0;
		for (l = 0; l < letterLines.length; l++) {
			for (i = 0; i < letterLines[l].getChildCount(); i++) {
				Button button = (Button) letterLines[l].getChildAt(i);
				if (button.getText().toString().equals(letter) && !found) {
					clearButton(button);
					found = true;
					break;
				}
				iter++;
			}
			if (found)
				break;
		}
		return found ? iter : -1;
	}
	
	/**
	 * Walks the slots alongside the answer's letters and skips slots already holding their correct
	 * letter. It empties the first other slot holding letter. useTip calls it when no letter
	 * button with that letter is left.
	 */
	void clearAnswerLetter(String letter) {
		boolean found = false;
		int l, i, iter=0;
		for (l = 0; l < answerLines.length; l++) {
			for (i = 0; i < answerLines[l].getChildCount(); i++) {
				Button button = (Button) answerLines[l].getChildAt(i);
				if (!button.getText().toString().equals(Character.toString(answer.charAt(iter)))){
					if (button.getText().toString().equals(letter)){
						button.setText("");
						found = true;
						break;
					}
				}
				iter++;
			}
			if (found)
				break;
		}
	}

	/**
	 * Resets the slot maps before the index advances. It awards 10 points, rebuilds both grids for
	 * the new name, and sets canPlay only after the music starts.
	 */
	void nextQuestion() {
		resetSlotState();

		// next image
		currentIndex++;
		loadQuestionImage(imageNames[currentIndex]);

		points += 10;
		moneyText.setText("Poin: " + points);
		guessText.setText("K: " + lives + " | B: " + helpsLeft);
		filledCount = 0;

		answer = normalizeAnswer(imageNames[currentIndex]);
		buildLetterButtons(answer);
		setupAnswerSlots(removeExtension(imageNames[currentIndex]));

		playMusic(removeExtension(imageNames[currentIndex]));
		canPlay = true;
	}

	/**
	 * Entries 0 to 83 make every 1-based global index up to 83 valid.
	 */
	void resetSlotState() {
		// reset slot positions
		slotPositions = new ArrayList();
		slotRevealed = new ArrayList();
		for (int i = 0; i < 84; i++) {
			slotPositions.add(i, new Point(0, 0));
			slotRevealed.add(i, false);
		}
	}

	/**
	 * Toasts, rows and the check button must exist before the questions are chosen. The restore
	 * branch reads the same keys that saveProgress and onBackPressed write. A fresh game shuffles
	 * every picture name, sets points to 0 and helps to 20, and keeps the field value of lives.
	 */
	void initViews(){
		// init toast
		toast = new Toast(this);
		helpToast = new Toast(this);
		
		tipButton = (ImageButton) findViewById(R.id.tip_button);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipButton.getLayoutParams();
		params.width = tipButtonSize.x;
		params.height = tipButtonSize.y;
		tipButton.setLayoutParams(params);
		tipButton.setBackgroundResource(tipBackground);
		tipButton.setOnTouchListener(new ButtonDimTouchListener(this));

		mainLayout = (LinearLayout) findViewById(R.id.main_layout);

		answerLines = new LinearLayout[3];
		answerLines[0] = (LinearLayout) findViewById(R.id.answer_line_1);
		answerLines[1] = (LinearLayout) findViewById(R.id.answer_line_2);
		answerLines[2] = (LinearLayout) findViewById(R.id.answer_line_3);

		letterLines = new LinearLayout[4];
		letterLines[0] = (LinearLayout) findViewById(R.id.letter_line_1);
		letterLines[1] = (LinearLayout) findViewById(R.id.letter_line_2);
		letterLines[2] = (LinearLayout) findViewById(R.id.letter_line_3);
		letterLines[3] = (LinearLayout) findViewById(R.id.letter_line_4);

		// gambar
		questionImage = (ImageView) findViewById(R.id.question_image);

		// tombol cek
		checkAnswerButton = (Button) findViewById(R.id.check_answer_button);
		checkAnswerButton.setText("");
		setupCheckButton();

		// ambil gambar
		if (gamePrefs.contains("continue") && gamePrefs.getBoolean("continue", false)) {
			// The stored list is comma-joined; apostrophes are stripped before splitting.
			imageNames = gamePrefs.getString("images", null).replaceAll("'", "").split(",");
			currentIndex = gamePrefs.getInt("currentImage", 0);
			points = gamePrefs.getInt("money", 0);
			lives = gamePrefs.getInt("playLife", 0);
			helpsLeft = gamePrefs.getInt("bantuan", 0);

			for (int i = 0; i < imageNames.length; i++) {
			}
		} else {
			imageNames = shuffleArray(listPictures());
			currentIndex = 0;
			points = 0;
			helpsLeft = 20;
		}

		// tulisan skor kesempatan
		guessText = (TextView) findViewById(R.id.guess_text);
		guessText.setTypeface(Typeface.SERIF);
		guessText.setTextSize(SoundUtils.getScreenSize().x / 25);
		guessText.setText("K: " + lives + " | B: " + helpsLeft);

		// tulisan skor poin
		moneyText = (TextView) findViewById(R.id.money_text);
		moneyText.setTypeface(Typeface.SERIF);
		moneyText.setTextSize(SoundUtils.getScreenSize().x / 25);
		moneyText.setText("Poin: " + points);

		resetSlotState();
	}

	/**
	 * Returns null after logging if the folder can't be listed.
	 */
	String[] listPictures() {
		String[] list = null;
		try {
			list = getAssets().list("pictures");
		} catch (IOException ex) {
			Logger.getLogger(GameActivity.class.getName()).log(Level.SEVERE, null, ex);
		}
		return list;
	}

	@Override
	public void onBackPressed() {
		try {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
		} catch (NullPointerException e) {
		} finally {
			gameEditor.putBoolean("gameSaved", true);
			gameEditor.putString("images", joinImages(imageNames));
			gameEditor.putInt("currentImage", currentIndex);
			gameEditor.putInt("money", points);
			gameEditor.putInt("playLife", lives);
			gameEditor.putInt("bantuan", helpsLeft);
			gameEditor.commit();
			Intent mainActivity = new Intent(this, MenuActivity.class);
			startActivity(mainActivity);
			finish();
			showAd();
			
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		interstitialAd = new com.google.android.gms.ads.j(this);
		interstitialAd.a(getResources().getString(R.string.id_intersitial_2));
		adRequest = new com.google.android.gms.ads.f().b("YOUR_TEST_DEVICE_ID").a();
		interstitialAd.a(adRequest);
		getWindow().getDecorView().setBackgroundResource(R.drawable.panggung);

		gamePrefs = getSharedPreferences("SAVE_GAME", MODE_PRIVATE);
		gameEditor = gamePrefs.edit();
		scorePrefs = getSharedPreferences("SAVE_SCORE", MODE_PRIVATE);
		scoreEditor = scorePrefs.edit();

		canPlay = true;
		SoundUtils.loadSounds(this, new String[] { "click", "correct", "wrong", "tip" });

		// load ui elements
		initViews();
		loadQuestionImage(imageNames[currentIndex]);
		answer = normalizeAnswer(imageNames[currentIndex]);
		buildLetterButtons(answer);
		setupAnswerSlots(removeExtension(imageNames[currentIndex]));
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		try {
			playMusic(removeExtension(imageNames[currentIndex]));

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		scoreEditor.putBoolean("gameover", false);
		scoreEditor.commit();
	}

	/**
	 * Progress is saved before the music stops.
	 */
	@Override
	public void onPause() {
		saveProgress();
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	/**
	 * The button is one seventh of the screen width square, and its touch listener gets this
	 * activity.
	 */
	void setupCheckButton() {
		checkAnswerButton.setTypeface(checkTypeface);
		checkAnswerButton.setBackgroundResource(checkBackground);

		// set button size
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) checkAnswerButton.getLayoutParams();
		params.width = checkButtonSize.x;
		params.height = checkButtonSize.y;
		checkAnswerButton.setLayoutParams(params);

		// set text styles
		checkAnswerButton.setTextColor(checkTextColor);
		checkAnswerButton.setTextSize(checkTextSize);

		// on touch event
		checkAnswerButton.setOnTouchListener(new PlaySoundTouchListener(this));
	}

	// Set letter buttons listeners
	void setupLetterListeners() {
		// Each letter button's listener carries its (row, position) Point, the same form stored in
		// slotPositions and read back by useTip and findWrongSlot.
		for (int i = 0; i < letterLines.length; i++) {
			for (int j = 0; j < letterLines[i].getChildCount(); j++) {
				final Button bt = (Button) letterLines[i].getChildAt(j);
				final Point p = new Point(i, j);
				bt.setOnTouchListener(new AnswerLetterTouchListener(this,bt,p));
			}
		}
	}

	/**
	 * Empty slots add nothing to the joined text, so only a complete exact match returns true.
	 */
	boolean isAnswerCorrect() {
		String an = "";
		for (int i = 0; i < answerLines.length; i++) {
			for (int j = 0; j < answerLines[i].getChildCount(); j++) {
				Button bt = (Button) answerLines[i].getChildAt(j);
				an += bt.getText().toString();
			}
		}
		return an.equals(answer) ? true : false;
	}

	/**
	 * Returns the 1-based global index of the first empty slot, or 0 when every slot is filled.
	 */
	int findFirstEmptySlot() {
		boolean found = false;
		int index = 0;
		for (int i = 0; i < answerLines.length; i++) {
			for (int j = 0; j < answerLines[i].getChildCount(); j++) {
				Button btn = (Button) answerLines[i].getChildAt(j);
				if (btn.getText().toString().equals("") && !found) {
					index = getGlobalIndex(i, j);
					found = true;
				}
			}
		}
		return index;
	}

	/**
	 * Each slot's listener gets its 1-based global index, the key used in slotPositions and
	 * slotRevealed.
	 */
	void setupAnswerListeners() {
		for (int i = 0; i < answerLines.length; i++) {
			for (int j = 0; j < answerLines[i].getChildCount(); j++) {
				final Button btn = (Button) answerLines[i].getChildAt(j);
				final int globalIndex = getGlobalIndex(i, j);
				btn.setOnTouchListener(new AnswerRemoveTouchListener(this,btn,globalIndex));
			}
		}
	}

	/**
	 * Worked case: answer "ABC" with slots "A", "C", "". findWrongSlot clears "C" back to its
	 * button (filledCount 2→1) and returns 1. Slot 1 is now empty, so filledCount goes back to 2,
	 * a "B" button is hidden, and the slot shows "B" in blue. If no matching button remains, the
	 * letter sits in another wrong slot, so it is moved from there and filledCount drops.
	 */
	void useTip() {
		if (canPlay) {
			if (helpsLeft > 0) {
				// look for wrong slot
				int linearIndex = findWrongSlot();
				if (linearIndex >= 0) { // found wrong slot - replace it
					helpsLeft--;
					guessText.setText("K: " + lives + " | B: " + helpsLeft);

					Button ansBtn = getButtonAt(answerLines, linearIndex + 1);
					slotRevealed.set(linearIndex + 1, true);
					if (ansBtn.getText().toString().equals("")) {
						filledCount++;
					} else {
						((Button) letterLines[((Point) slotPositions.get(linearIndex + 1)).x]
								.getChildAt(((Point) slotPositions.get(linearIndex + 1)).y)).setText(ansBtn.getText());
					}

					int pos = hideLetterButton(Character.toString(answer.charAt(linearIndex)));
					if (pos>=0) {
						Button ltBtn = getButtonAt(letterLines, ++pos);
					} else { // replace letter
						filledCount--;
						clearAnswerLetter(Character.toString(answer.charAt(linearIndex)));
					}

					ansBtn.setText(Character.toString(answer.charAt(linearIndex)));
					ansBtn.setTextColor(Color.rgb(42, 0, 255));
					SoundUtils.playSound(getApplicationContext(), "tip");
				}
			} else { 
				showToast(helpToast, "Bantuan Habis!", Gravity.TOP, new Point(0, 80));
				SoundUtils.playSound(getApplicationContext(), "wrong");

				// With helps used up, the exchange is offered only while at least one life is
				// left.
				if (hasLives(lives) && lives > 0) {
					showHelpDialog();
				}

			}

			// A tip that fills the last slot submits the answer right away.
			if (filledCount == answer.length()) {
				try {
					checkAnswer(filledCount);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Walks the slots alongside the answer's letters and stops at the first mismatch. If that slot
	 * holds a letter not placed by a tip, the letter returns to the button recorded in
	 * slotPositions and the slot is cleared. It returns that slot's 0-based index, since indexA is
	 * not advanced at the mismatch, or -2 when every slot matches.
	 */
	int findWrongSlot() {
		boolean found = false;
		int indexA = 0, i, j, globalIndex;
		for (i = 0; i < answerLines.length; i++) {
			for (j = 0; j < answerLines[i].getChildCount(); j++) {
				Button ansBtn = (Button) answerLines[i].getChildAt(j);
				globalIndex = getGlobalIndex(i, j);
				// check if it's correct
				if (ansBtn.getText().toString().equals(Character.toString(answer.charAt(indexA))) || found) {
					indexA++;
					continue;
				}
				if (!ansBtn.getText().toString().equals("")
						&& slotRevealed.get(globalIndex).equals(false)) {
					// clear answer button
					setButtonLetter((Button) letterLines[((Point) slotPositions.get(globalIndex)).x]
							.getChildAt(((Point) slotPositions.get(globalIndex)).y), ansBtn.getText().toString());
					SoundUtils.playSound(getApplicationContext(), "click");
					ansBtn.setText("");
					filledCount--;
					found = true;
					break;
				} else {
					found = true;
				}
				break;
			}
			if (found)
				break;
		}
		return found ? indexA : -2;
	}
	
	/**
	 * Writes nothing once gameover is true, so the stored progress keeps the values written before
	 * the game ended.
	 */
	void saveProgress() {
		if (!scorePrefs.getBoolean("gameover", false)) {
			gameEditor.putBoolean("gameSaved", true);
			gameEditor.putString("images", joinImages(imageNames));
			gameEditor.putInt("currentImage", currentIndex);
			gameEditor.putInt("money", points);
			gameEditor.putInt("playLife", lives);
			gameEditor.putInt("bantuan", helpsLeft);
			gameEditor.commit();
		}
	}

	/**
	 * Inflates R.layout.fragment_ad and keeps the AdView it finds there.
	 */
	public static class AdFragment extends android.support.v4.app.q {

		AdView adView;

		@Override
		public View a(LayoutInflater inflater,
				ViewGroup container,
				Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_ad, container, false);
		}

		@Override
		public void d(Bundle savedInstanceState) {
			super.d(savedInstanceState);
			adView = (AdView) n().findViewById(R.id.adView);

			d_2 adRequest = new com.google.android.gms.ads.f().b("YOUR_TEST_DEVICE_ID").a();
			adView.a(adRequest);
		}

		@Override
		public void o() {
			super.o();
			// adView is assigned only in d, so these null checks cover callbacks that arrive
			// before it.
			if (adView != null) {
				adView.a();
			}
		}

		@Override
		public void p() {
			if (adView != null) {
				adView.b();
			}
			super.p();
		}

		@Override
		public void q() {
			if (adView != null) {
				adView.c();
			}
			super.q();
		}
	}
}
