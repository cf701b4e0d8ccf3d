/*
 * Loads a Typeface from an asset through BaseRenderer.appContext, so Prefs.init must have run
 * first. TextRenderer paints with the typeface field.
 */
package com.brivira.car3d3.englishGP.engine.text;

import android.graphics.Typeface;

import com.brivira.car3d3.englishGP.engine.BaseRenderer;

/**
 * A typeface loaded from a font file in the application's assets.
 */
public final class Font {
	final Typeface typeface;

	public Font(String assetName) {
		typeface = Typeface.createFromAsset(BaseRenderer.appContext.getAssets(), assetName);
	}
}
