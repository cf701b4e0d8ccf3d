/*
 * Each sprite owns one GL texture and a reusable vertex buffer. The constructors that take a GL
 * decode or cut a bitmap, upload it through TextureUtil and recycle the bitmap, so they must run
 * on the GL thread with a current context. draw rewrites the four corners on each call, so one
 * sprite can be drawn at many places per frame.
 */
package com.brivira.car3d3.englishGP;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivira.car3d3.englishGP.util.TextureUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A 2D image drawn as one textured quad of w x h in the menu's 800 x 480 space (see
 * BaseRenderer.setup2D), its top left corner at the point given to draw.
 */
public class Sprite {
	/**
	 * Shared by all sprites; the order matches the strip's corners: top left, bottom left, top
	 * right, bottom right.
	 */
	private static final FloatBuffer texCoords = floats(new float[] { 0, 0, 0, 1, 1, 0, 1, 1 });

	public int[] textureIds = new int[1];
	private int width;
	private int height;
	private final FloatBuffer vertices = floats(new float[8]);

	public Sprite(int w, int h, int textureId) {
		width = w;
		height = h;
		textureIds[0] = textureId;
	}

	/**
	 * The image decoded from in, smoothed when scaled.
	 */
	public Sprite(GL10 gl, int w, int h, InputStream in) {
		this(gl, w, h, BitmapFactory.decodeStream(in), GL10.GL_LINEAR);
	}

	/**
	 * The image decoded from in; flag 0 scales it without smoothing (nearest texel), any other
	 * value smooths it.
	 */
	public Sprite(GL10 gl, int w, int h, InputStream in, byte flag) {
		this(gl, w, h, BitmapFactory.decodeStream(in), flag == 0 ? GL10.GL_NEAREST : GL10.GL_LINEAR);
	}

	/**
	 * One frame of frameW x frameH cut from bitmap at (xOffset, 0), as from a sheet of frames side
	 * by side.
	 */
	public Sprite(GL10 gl, int w, int h, Bitmap bitmap, int xOffset, int frameW, int frameH) {
		this(w, h, 0);
		Bitmap frame = Bitmap.createBitmap(bitmap, xOffset, 0, frameW, frameH);
		textureIds[0] = TextureUtil.newTexture(gl, frame, GL10.GL_LINEAR);
		// createBitmap can return the source itself when the cut covers all of it, and recycling
		// it then would free the caller's bitmap.
		if (frame != bitmap) {
			frame.recycle();
		}
	}

	private Sprite(GL10 gl, int w, int h, Bitmap bitmap, int filter) {
		this(w, h, TextureUtil.newTexture(gl, bitmap, filter));
		// The decoded bitmap is owned here and is freed once the texture holds its pixels.
		bitmap.recycle();
	}

	public void setSize(int w, int h) {
		width = w;
		height = h;
	}

	public void draw(GL10 gl, int x, int y) {
		// For example, x 100 and y 50 with a 64 x 32 sprite give the corners (100,50), (100,82),
		// (164,50) and (164,82).
		vertices.put(0, x).put(1, y).put(2, x).put(3, y + height)
				.put(4, x + width).put(5, y).put(6, x + width).put(7, y + height);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	private static FloatBuffer floats(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		buffer.put(values).position(0);
		return buffer;
	}
}
