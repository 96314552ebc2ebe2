/*
 * Drives the game screen under Robolectric the way a player would. A menu is built, one of its
 * buttons is clicked, and GameActivity is created from the intent that click started. Helpers then
 * touch letter buttons and answer slots, read labels, toasts and dialogs, and advance the main
 * looper so timers run. Preferences start empty in each test, so any saved game or high score a
 * test needs is written into SAVE_GAME or SAVE_SCORE first. The fields controller and game always
 * point at the most recently started game, and the later helpers and lifecycle calls act on it.
 */
package com.telriro.tebaklagudangdut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The game screen, started from the menu's buttons and played by touching its views.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	Context app = RuntimeEnvironment.getApplication();
	/**
	 * SAVE_GAME holds the resumable game (the tests use gameSaved, images, playLife and money) and
	 * SAVE_SCORE holds HScore.
	 */
	SharedPreferences saved = app.getSharedPreferences("SAVE_GAME", 0);
	SharedPreferences scores = app.getSharedPreferences("SAVE_SCORE", 0);
	ActivityController<GameActivity> controller;
	GameActivity game;

	@Before
	public void hostPlaysMusic() {
		// Gives every media source the game opens a length of 2000 ms and no preparation delay, so
		// its players can be prepared and played under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
	}

	MenuActivity menu(Intent intent) {
		return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
	}

	/** Presses a menu button that opens the game, and starts the game as Android would. */
	GameActivity start(MenuActivity menu, int buttonId) {
		menu.findViewById(buttonId).performClick();
		// Robolectric only records the intent the click started and does not launch it, so the
		// game is built from that intent and setup() takes it through create, start and resume.
		controller = Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
		return game = controller.get();
	}

	void touch(View view) {
		// A single ACTION_DOWN at (0,0) is all the game's views receive; the tests rely on them
		// acting on the down event alone, with no up event or click.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/** The first visible letter button whose letter is c (same) or is not c (!same). */
	Button letter(char c, boolean same) {
		// Hidden buttons are skipped because a used letter's button is hidden, so when a letter
		// occurs twice the second call finds the copy still showing.
		for (LinearLayout line : game.letterLines)
			for (int i = 0; i < line.getChildCount(); i++) {
				Button button = (Button) line.getChildAt(i);
				if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals("" + c) == same)
					return button;
			}
		throw new AssertionError("no letter button for " + c);
	}

	void type(String letters) {
		// Each touch fills the first empty slot, so typing all of an answer's letters completes
		// it, and the game checks it.
		for (char c : letters.toCharArray())
			touch(letter(c, true));
	}

	Button slot(int index) {
		// getButtonAt counts from 1, so slot(0) asks for position 1, and the count runs on across
		// all answer lines.
		return game.getButtonAt(game.answerLines, index + 1);
	}

	String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	String toast() {
		// Toasts use a custom layout, so the text is read from its toast_text view.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
	}

	void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Idling runs the work the click posted to the main thread before the test reads the
		// screen.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void newGameShowsTheFirstQuestion() throws Exception {
		start(menu(null), R.id.play_button);
		String[] pictures = app.getAssets().list("pictures");
		String[] order = game.imageNames.clone();
		Arrays.sort(pictures);
		Arrays.sort(order);
		assertEquals(Arrays.asList(pictures), Arrays.asList(order));
		// The answer is the image name with every underscore removed and everything from the first
		// dot cut off, so SATU_DUA.png gives SATUDUA.
		assertEquals(game.imageNames[0].replaceAll("_|\\..*", ""), game.answer);
		assertNotNull(((ImageView) game.findViewById(R.id.question_image)).getDrawable());

		int slots = 0;
		for (LinearLayout line : game.answerLines) {
			// No answer line holds more than 15 slots, and together the lines hold exactly one
			// slot per answer letter.
			assertTrue(line.getChildCount() <= 15);
			slots += line.getChildCount();
		}
		assertEquals(game.answer.length(), slots);
		ArrayList<String> letters = new ArrayList<String>();
		for (LinearLayout line : game.letterLines)
			for (int i = 0; i < line.getChildCount(); i++)
				letters.add(((Button) line.getChildAt(i)).getText().toString());
		// There are 28 letter buttons, and removing one entry per answer letter proves that each
		// letter, repeats included, is offered at least as often as it occurs.
		assertEquals(28, letters.size());
		for (char c : game.answer.toCharArray())
			assertTrue(letters.remove("" + c));

		// K counts lives and B counts tips (outOfTipsOffersALifeForTenTips trades one for the
		// other); a new game starts with 3 lives and 20 tips.
		assertEquals("K: 3 | B: 20", text(R.id.guess_text));
		assertEquals("Poin: 0", text(R.id.money_text));
		assertTrue(game.mediaPlayer.isPlaying());
	}

	@Test
	public void letterGoesIntoTheFirstEmptySlot() {
		start(menu(null), R.id.play_button);
		// The second letter is used so the check shows that a letter goes to the first empty slot,
		// not to its own place in the answer.
		Button button = letter(game.answer.charAt(1), true);
		touch(button);
		assertEquals(game.answer.substring(1, 2), slot(0).getText().toString());
		assertEquals(View.INVISIBLE, button.getVisibility());
	}

	@Test
	public void filledSlotGivesTheLetterBack() {
		start(menu(null), R.id.play_button);
		Button button = letter(game.answer.charAt(1), true);
		touch(button);
		touch(slot(0));
		assertEquals("", slot(0).getText().toString());
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(game.answer.substring(1, 2), button.getText().toString());
	}

	@Test
	public void rightAnswerMovesToTheNextQuestion() {
		start(menu(null), R.id.play_button);
		type(game.answer);
		// The answer is checked as soon as the last slot fills.
		assertEquals("Yea Benar...", toast());
		MediaPlayer first = game.mediaPlayer;

		// Three seconds lets the countdown to the next question finish; the old player must then
		// be released (END), not merely stopped.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals("Poin: 10", text(R.id.money_text));
		assertEquals(game.imageNames[1].replaceAll("_|\\..*", ""), game.answer);
		// The new question's slots start empty.
		assertEquals("", slot(game.answer.length() - 1).getText().toString());
		assertTrue(game.mediaPlayer.isPlaying());
	}

	/**
	 * HScore must be seeded to 5 first. The reversed answer is wrong and costs the first life. The
	 * last slot's letter is then taken back and put in again three times, each refill a new wrong
	 * answer, and the fourth wrong answer brings up Game Over with a score of 0.
	 */
	Dialog loseTheGame() {
		start(menu(null), R.id.play_button);
		type(new StringBuilder(game.answer).reverse().toString());
		assertEquals("K: 2 | B: 20", text(R.id.guess_text));
		Button last = slot(game.answer.length() - 1);
		for (int i = 0; i < 3; i++) {
			// The letter is read before the touch, since touching the slot empties it and returns
			// the letter to its button.
			char c = last.getText().charAt(0);
			touch(last);
			touch(letter(c, true));
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Game Over", text(dialog, R.id.txt_title_dialog));
		assertEquals("Skor: 0 ", text(dialog, R.id.txt_skor_dialog));
		assertEquals("Tertinggi: 5", text(dialog, R.id.txt_skor_best_dialog));
		assertEquals(5, scores.getInt("HScore", -1));
		return dialog;
	}

	void assertBackInTheMenu() {
		// Losing clears the saved game, and the pause, stop and destroy that follow must not write
		// it back, unlike the pause in backSavesTheGameAndContinueResumesIt.
		assertTrue(saved.getAll().isEmpty());
		assertEquals(MenuActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		controller.pause().stop().destroy();
		assertTrue(saved.getAll().isEmpty());
	}

	@Test
	public void wrongAnswersCostLivesUntilGameOver() {
		scores.edit().putInt("HScore", 5).commit();
		// Both ways out of the Game Over dialog are checked: its menu button and the back key.
		// Each loseTheGame call starts a fresh game and replaces controller and game.
		loseTheGame().findViewById(R.id.btnMenuAwal).performClick();
		assertBackInTheMenu();

		loseTheGame().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertBackInTheMenu();
	}

	@Test
	public void lastQuestionFinishesWithABonus() {
		// HScore is seeded below the final score, so finishing must raise it to 30: ten points for
		// each right answer, and the third right answer ends the game.
		scores.edit().putInt("HScore", 20).commit();
		start(menu(null), R.id.play_button);
		for (int i = 0; i < 3; i++) {
			type(game.answer);
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Finish!", text(dialog, R.id.txt_title_dialog));
		assertEquals("Skor: 30 ", text(dialog, R.id.txt_skor_dialog));
		assertEquals(30, scores.getInt("HScore", -1));
	}

	@Test
	public void tipRevealsTheFirstWrongOrEmptySlot() {
		start(menu(null), R.id.play_button);
		// One right letter goes in slot 0 and a wrong one in slot 1; the tip must fix slot 1, the
		// first wrong slot, and give the wrong letter back to its button.
		String answer = game.answer;
		touch(letter(answer.charAt(0), true));
		Button wrong = letter(answer.charAt(1), false);
		String wrongLetter = wrong.getText().toString();
		touch(wrong);

		touch(game.tipButton);
		assertEquals(answer.substring(1, 2), slot(1).getText().toString());
		assertEquals(View.VISIBLE, wrong.getVisibility());
		assertEquals(wrongLetter, wrong.getText().toString());
		assertEquals("K: 3 | B: 19", text(R.id.guess_text));

		// The slot before a revealed one is emptied and revealed too; neither can be taken back.
		touch(slot(0));
		touch(game.tipButton);
		assertEquals("K: 3 | B: 18", text(R.id.guess_text));
		touch(slot(0));
		touch(slot(1));
		assertEquals(answer.substring(0, 2), slot(0).getText().toString() + slot(1).getText());
	}

	@Test
	public void outOfTipsOffersALifeForTenTips() {
		// A saved game with a single question, three lives and no stored tip count, which shows as
		// B: 0.
		saved.edit().putBoolean("gameSaved", true).putString("images", "SATU_DUA.png").putInt("playLife", 3).commit();
		start(menu(null), R.id.continue_button);
		touch(game.tipButton);
		assertEquals("Bantuan Habis!", toast());
		// Declining the offer keeps lives and tips as they were; accepting it costs one life for
		// ten tips.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("K: 3 | B: 0", text(R.id.guess_text));

		touch(game.tipButton);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("K: 2 | B: 10", text(R.id.guess_text));
	}

	@Test
	public void checkButtonReplaysTheSong() {
		start(menu(null), R.id.play_button);
		MediaPlayer before = game.mediaPlayer;
		// The check button swaps in a new player for the same song: the old one stops and the new
		// one plays.
		touch(game.findViewById(R.id.check_answer_button));
		assertFalse(before.isPlaying());
		assertNotSame(before, game.mediaPlayer);
		assertTrue(game.mediaPlayer.isPlaying());
	}

	@Test
	public void backSavesTheGameAndContinueResumesIt() {
		start(menu(null), R.id.play_button);
		// Pausing alone is enough to save the game.
		controller.pause();
		assertTrue(saved.getBoolean("gameSaved", false));
		type(game.answer);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		touch(game.tipButton);
		String question = game.imageNames[1];

		// Back is pressed after one right answer and one tip, so the save must hold 10 points, the
		// second question and 19 tips.
		game.onBackPressed();
		assertEquals(10, saved.getInt("money", -1));
		controller.pause().stop().destroy();
		// Destroying the game releases its player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(game.mediaPlayer).getState());
		// The menu is built from the intent the game started on back, and its Continue button
		// resumes the saved game.
		start(menu(shadowOf(game).getNextStartedActivity()), R.id.continue_button);
		assertEquals(question, game.imageNames[game.currentIndex]);
		assertEquals("Poin: 10", text(R.id.money_text));
		assertEquals("K: 3 | B: 19", text(R.id.guess_text));
	}

	@Test
	public void bannerFragmentLoadsItsAdView() {
		start(menu(null), R.id.play_button);
		GameActivity.AdFragment fragment = (GameActivity.AdFragment) game.getFragmentManager().getFragments().get(0);
		// The fragment's adView must be the very view in the game's layout.
		assertSame(game.findViewById(R.id.adView), fragment.adView);
	}

	@Test
	public void wordsArePackedIntoRowsOfFifteen() {
		start(menu(null), R.id.play_button);
		// The words have 4, 5, 7 and 8 letters. ENAM and TUJUH fill the first line with 9 slots;
		// adding DELAPAN would make 16, past 15, so DELAPAN and SEMBILAN share the second line at
		// exactly 15 and the third line stays empty. Underscores add no slot.
		game.setupAnswerSlots("ENAM_TUJUH_DELAPAN_SEMBILAN");
		int[] rows = { game.answerLines[0].getChildCount(), game.answerLines[1].getChildCount(),
				game.answerLines[2].getChildCount() };
		assertEquals("[9, 15, 0]", Arrays.toString(rows));
		assertEquals(15, game.maxLineLength);
		// 6 + 5 = 11 fits in 15, but 11 + 7 = 18 does not, so the 7 starts its own segment and the
		// longest segment is 11.
		assertEquals(11, game.computeMaxSegment(new ArrayList<Integer>(Arrays.asList(6, 5, 7))));
	}

	@Test
	public void findWrongSlotFindsEmptySlotsAndNoneWhenAllAreRight() {
		start(menu(null), R.id.play_button);
		// 0 is the first slot, which is empty on a new question; -2 comes back once every slot
		// holds its right letter.
		assertEquals(0, game.findWrongSlot());
		type(game.answer);
		assertEquals(-2, game.findWrongSlot());
	}
}
