/*
 * Static helpers shared by the screens: screen size from the system display metrics, and one
 * SoundPool with a map from names to ids. loadSounds must run before playSound, because playSound
 * looks up ids in the map that loadSounds builds. Each loadSounds call replaces both the pool and
 * the map, so only the names from the latest call can be played.
 */
package com.telriro.tebaklagudangdut;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.DisplayMetrics;

import java.util.HashMap;

public class SoundUtils {
	private static SoundPool soundPool;
	private static HashMap soundIds;

	/**
	 * Uses Resources.getSystem, so no Context is needed; MenuActivity calls it in its field
	 * initializers.
	 */
	public static Point getScreenSize() {
		DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
		return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}

	public static void playSound(Context context, String soundName) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		if (soundName.equals("click")) {
			// Volume is stream volume over max volume minus 0.3; e.g. 10 of 15 gives about 0.67 -
			// 0.3 = 0.37.
			float volume = actualVolume/maxVolume - 0.3F;
			soundPool.play((Integer) soundIds.get(soundName), volume, volume, 1, 0, 1.0F);
		} else {
			if (soundName.equals("correct")) {
				// correct plays 0.3 louder, e.g. 10 of 15 gives about 0.97; every other name uses
				// the plain ratio.
				float volume = actualVolume/maxVolume + 0.3F;
				soundPool.play((Integer) soundIds.get(soundName), volume, volume, 1, 0, 1.0F);
			} else {
				float volume = actualVolume/maxVolume;
				soundPool.play((Integer) soundIds.get(soundName), volume, volume, 1, 0, 1.0F);
			}
		}
	}

	public static void loadSounds(Context context, String[] sounds) {
		soundIds = new HashMap();
		if (soundPool != null) {
			soundPool.release();
		}
		// Allows up to ten streams at once on the music stream, the stream whose volume
		// playSound reads.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		// Each name is looked up as a raw resource of the same name in the app package, e.g.
		// "click" loads raw/click, and the id returned by load is stored under that name.
		for (int i = 0; i < sounds.length; i++)
			soundIds.put(sounds[i], soundPool.load(context, context.getResources().getIdentifier(sounds[i], "raw", context.getPackageName()), 1));
	}
}
