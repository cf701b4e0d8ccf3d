/*
 * Decodes an image into a Bitmap and uploads it with newTexture, which asks GL for a fresh id and
 * calls upload, then recycles the bitmap. Everything runs on BaseRenderer.sharedGl, so it must be
 * set and the calls must run on the thread owning that GL context. Every texture gets linear
 * filtering.
 */
package com.brivira.car3d3.englishGP.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.brivira.car3d3.englishGP.engine.BaseRenderer;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * Images made into GL textures on BaseRenderer.sharedGl, read from the application's drawables
 * (through BaseRenderer.appContext) or from its assets.
 */
public final class TextureUtil {

	public static int drawableTexture(int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(BaseRenderer.appContext.getResources(), resId);
		int id = newTexture(BaseRenderer.sharedGl, bitmap, GL10.GL_LINEAR);
		// texImage2D has already copied the pixels into GL, so the bitmap can be freed at once.
		bitmap.recycle();
		return id;
	}

	/**
	 * A missing or unreadable asset throws, as a RuntimeException holding the IOException.
	 */
	public static int assetTexture(Context context, String name) {
		// try-with-resources closes the asset stream even when decoding or upload throws.
		try (InputStream in = context.getAssets().open(name)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			int id = newTexture(BaseRenderer.sharedGl, bitmap, GL10.GL_LINEAR);
			bitmap.recycle();
			return id;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A fresh texture id from gl holding bitmap.
	 */
	public static int newTexture(GL10 gl, Bitmap bitmap, int filter) {
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		upload(gl, ids[0], bitmap, filter);
		return ids[0];
	}

	/**
	 * Binds textureId and loads bitmap into it, filter (GL_LINEAR or GL_NEAREST) for both
	 * scalings. Wrapping stays GL's default, repeat, which the track meshes' coordinates need.
	 */
	public static void upload(GL10 gl, int textureId, Bitmap bitmap, int filter) {
		// Filters are stored on the bound texture, so binding comes first.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	}
}
