/*
 * Checks the menu screen and the end screen under Robolectric. launch() finds the launcher
 * activity the way Android does, by resolving a MAIN/LAUNCHER intent for the app's package, and
 * builds that activity, so a wrong launcher entry fails the cast to MenuActivity. Dialog tests
 * click a menu button, take the latest AlertDialog the shadow recorded, press one of its buttons
 * and idle the main looper before checking the result. Preferences start empty in each test, so
 * saved games and scores are seeded before launching.
 */
package com.telriro.tebaklagudangdut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The menu, started as Android starts the launcher activity, and the end screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	/**
	 * The order here sets the order of the labels that launcherStartsTheMenu expects;
	 * continue_button is hidden when no game is saved.
	 */
	static final int[] BUTTONS = { R.id.continue_button, R.id.play_button, R.id.exit_button,
			R.id.rate_button, R.id.petunjuk_button, R.id.reset_button };

	Context app = RuntimeEnvironment.getApplication();

	MenuActivity launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
		intent.setClassName(app, launcher.activityInfo.name);
		// The class comes from Class.forName on the resolved name rather than from
		// MenuActivity.class, so the test follows whatever activity the manifest names.
		return (MenuActivity) Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(android.app.Activity.class), intent).setup().get();
	}

	AlertDialog click(MenuActivity menu, int id) {
		menu.findViewById(id).performClick();
		// The shadow returns only the most recently shown dialog, which is the one this click
		// opened.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling lets the dismissal and any work the button posted finish before the test checks
		// the result.
		ShadowLooper.idleMainLooper();
	}

	String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void launcherStartsTheMenu() throws Exception {
		MenuActivity menu = launch();
		List<String> shown = new ArrayList<String>();
		for (int id : BUTTONS) {
			Button button = (Button) menu.findViewById(id);
			if (button.getVisibility() == View.VISIBLE)
				shown.add(button.getText().toString());
		}
		System.out.println("Menu: " + shown);
		// Continue is GONE when no game is saved, so five labels show.
		assertEquals("[Permainan Baru, Poin Tertinggi, Rate Aplikasi, Petunjuk, Hapus Data Skor]", shown.toString());
	}

	@Test
	public void continueShowsOnlyWithASavedGame() throws Exception {
		assertEquals(View.GONE, launch().findViewById(R.id.continue_button).getVisibility());
		// The gameSaved flag alone is enough to show Continue.
		app.getSharedPreferences("SAVE_GAME", 0).edit().putBoolean("gameSaved", true).commit();
		Button button = (Button) launch().findViewById(R.id.continue_button);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("Lanjutkan", button.getText().toString());
	}

	@Test
	public void highScoreShowsTheSavedScore() throws Exception {
		app.getSharedPreferences("SAVE_SCORE", 0).edit().putInt("HScore", 42).commit();
		// The button with id exit_button is the one labelled Poin Tertinggi, and it shows HScore.
		AlertDialog dialog = click(launch(), R.id.exit_button);
		assertEquals("Point Tertinggi Anda: 42", message(dialog));
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		MenuActivity menu = launch();
		menu.findViewById(R.id.rate_button).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The URI carries the app's own package name.
		assertEquals("market://details?id=com.telriro.tebaklagudangdut", intent.getDataString());
	}

	@Test
	public void instructionsShowTheRules() throws Exception {
		AlertDialog dialog = click(launch(), R.id.petunjuk_button);
		// Only the opening words of the rules are checked.
		assertTrue(message(dialog).startsWith("Dengarkan lagu hingga berhenti"));
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void resetScoreAsksFirst() throws Exception {
		android.content.SharedPreferences scores = app.getSharedPreferences("SAVE_SCORE", 0);
		scores.edit().putInt("HScore", 42).commit();
		MenuActivity menu = launch();
		// Negative must leave the score alone; positive stores 0 rather than removing the key,
		// since the -1 default does not come back.
		press(click(menu, R.id.reset_button), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(42, scores.getInt("HScore", -1));
		press(click(menu, R.id.reset_button), DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, scores.getInt("HScore", -1));
	}

	AlertDialog pressBack(MenuActivity menu) {
		// A back key-down on the menu opens the exit dialog, and the helper fails if its message
		// differs.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Apakah Anda ingin keluar dari aplikasi?", message(dialog));
		return dialog;
	}

	@Test
	public void backAsksBeforeClosingTheMenu() throws Exception {
		MenuActivity menu = launch();
		press(pressBack(menu), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		assertTrue(menu.findViewById(R.id.play_button).isEnabled());

		press(pressBack(menu), DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		// Confirming the exit also disables every menu button, the hidden Continue included, while
		// the activity finishes.
		for (int id : BUTTONS)
			assertFalse(menu.findViewById(id).isEnabled());
	}

	@Test
	public void endScreenCongratulatesThenOpensTheMenu() {
		// A saved game is seeded so that the end screen's clearing of SAVE_GAME can be seen.
		app.getSharedPreferences("SAVE_GAME", 0).edit().putBoolean("gameSaved", true).commit();
		EndActivity end = Robolectric.buildActivity(EndActivity.class, new Intent(app, EndActivity.class)).setup().get();
		assertEquals("SELAMAT!", ((TextView) end.findViewById(R.id.end_head)).getText().toString());
		assertEquals("Anda Menjawab Semua Lirik Lagu!", ((TextView) end.findViewById(R.id.end_text)).getText().toString());

		// Within three seconds the end screen has cleared the save, opened the menu and finished.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(app.getSharedPreferences("SAVE_GAME", 0).getAll().isEmpty());
		assertEquals(MenuActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
		assertTrue(end.isFinishing());
	}
}
