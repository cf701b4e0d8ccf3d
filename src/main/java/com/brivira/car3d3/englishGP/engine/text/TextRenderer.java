/*
 * Turns strings into cached sprites for the menu and HUD. drawText builds a key from the size,
 * colour and text. On a miss it rasterises the text with an Android Canvas into a bitmap, makes a
 * Sprite from it, and then draws that sprite. init must supply both fonts first. The cache belongs
 * to one GL: when a different GL arrives, every entry is dropped, because its texture was made on
 * the old context.
 */
package com.brivira.car3d3.englishGP.engine.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivira.car3d3.englishGP.Sprite;

import java.util.Arrays;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Text in the menu's 2D space: a string is drawn with its font into a bitmap, which becomes a
 * texture drawn as a sprite. Each text, size and colour is made once per GL surface and reused.
 */
public final class TextRenderer {
	/**
	 * Set by init; nothing in this class reads it.
	 */
	public static boolean initialized;
	private static Font latinFont;
	private static Font otherFont;
	/**
	 * The colours the colour argument of drawText picks, as ARGB; those not set here are white.
	 */
	private static final int[] palette = new int[37];
	static {
		Arrays.fill(palette, 0xFFFFFFFF);
		palette[6] = 0xFFFFFF00; // yellow: item counts
		palette[7] = 0xFFFFA000; // orange: the player's own row, box rewards
		palette[35] = 0xFFFFE080; // pale gold: car name and price
		palette[36] = 0xFFFFC000; // gold: star rewards
	}
	/**
	 * Cache key "size colour text" mapped to the sprite built for it.
	 */
	private static final HashMap<String, Sprite> made = new HashMap<>();
	/**
	 * The GL the cached sprites were made on; null until the first drawText.
	 */
	private static GL10 madeOn;

	/**
	 * latin draws text made only of ASCII characters; other draws any other text.
	 */
	public static void init(Font latin, Font other) {
		latinFont = latin;
		otherFont = other;
		initialized = true;
	}

	/**
	 * The text's top left corner goes at (x, y); size is the font size in pixels.
	 */
	public static void drawText(GL10 gl, String text, int x, int y, int size, int colour) {
		// The old entries are dropped rather than deleted, and each text is rebuilt on its first
		// draw with the new GL.
		if (gl != madeOn) {
			made.clear();
			madeOn = gl;
		}
		// E.g. size 20, colour 6 and "Boost 3" give "20 6 Boost 3"; each different count makes and
		// keeps its own entry.
		String key = size + " " + colour + " " + text;
		Sprite sprite = made.get(key);
		if (sprite == null) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// A single non-ASCII character switches the whole string to otherFont.
			paint.setTypeface((isAscii(text) ? latinFont : otherFont).typeface);
			paint.setTextSize(size);
			// colour indexes palette directly, so it must be from 0 to 36.
			paint.setColor(palette[colour]);
			Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
			// Rounded up and kept at least 1, so an empty string still gets a valid 1 x 1 bitmap.
			int w = Math.max(1, (int) Math.ceil(paint.measureText(text)));
			int h = Math.max(1, metrics.descent - metrics.ascent);
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			// ascent is negative, so a baseline at -ascent puts the tallest glyphs at row 0; e.g.
			// ascent -19 gives baseline 19.
			new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
			sprite = new Sprite(gl, w, h, bitmap, 0, w, h);
			// The bitmap is not used after the Sprite is built from it, so it is recycled at once.
			bitmap.recycle();
			made.put(key, sprite);
		}
		sprite.draw(gl, x, y);
	}

	private static boolean isAscii(String text) {
		for (int i = 0; i < text.length(); i++) {
			// Checks UTF-16 units; any unit above 127 makes the text non-ASCII.
			if (text.charAt(i) > 127) {
				return false;
			}
		}
		return true;
	}
}
