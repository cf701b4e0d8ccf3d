/*
 * Maps names to Sprites made from drawable resources, so callers can draw by name. Both register
 * and draw use BaseRenderer.sharedGl, so they only work while the surface that made the textures
 * is current.
 */
package com.brivira.car3d3.englishGP.engine;

import com.brivira.car3d3.englishGP.Sprite;
import com.brivira.car3d3.englishGP.util.TextureUtil;

import java.util.HashMap;

/**
 * Sprites by name, each the whole of one drawable. The menu registers them while its surface is
 * created and draws them by name.
 */
public final class SpriteRegistry {
	private final HashMap<String, Sprite> byName = new HashMap<>();

	/**
	 * Loads the drawable into a texture on BaseRenderer.sharedGl now, drawn w x h. The x, y the
	 * menu passes here are not kept: every draw call names its own position.
	 */
	public void register(String name, int resId, int x, int y, int w, int h) {
		// Registering a name again replaces its sprite in the map; the earlier Sprite is simply no
		// longer reachable from here.
		byName.put(name, new Sprite(w, h, TextureUtil.drawableTexture(resId)));
	}

	/**
	 * A name never registered draws nothing.
	 */
	public void draw(String name, int x, int y) {
		Sprite sprite = byName.get(name);
		if (sprite != null) {
			sprite.draw(BaseRenderer.sharedGl, x, y);
		}
	}

	/**
	 * Returns null for a name that was never registered.
	 */
	public Sprite getSprite(String name) {
		return byName.get(name);
	}
}
