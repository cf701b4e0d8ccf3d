/*
 * Adapts GLSurfaceView's renderer callbacks to one-argument abstract methods. Before each hook
 * runs, it stores the current GL and the surface size in statics, so loadTexture, SpriteRegistry
 * and subclasses can reach them without passing the GL around. updateTimers has to be called once
 * per frame to refresh frameDelta and blinkClock. setup2D switches the GL to the fixed 800 x 480
 * menu space whatever the real surface size is.
 */
package com.brivira.car3d3.englishGP.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;

import com.brivira.car3d3.englishGP.util.TextureUtil;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The base of the game's renderers. As a GLSurfaceView.Renderer it keeps the GL and the surface
 * size in the statics below and hands each callback on to the one-argument method a renderer
 * overrides. Menu drawing happens in an 800 x 480 space with its origin at the top left.
 */
public abstract class BaseRenderer implements GLSurfaceView.Renderer {
	/** The GL of the running surface; textures are made on it. */
	public static GL10 sharedGl;
	/** Resources and assets are read through this; Prefs.init sets it. */
	public static Context appContext;
	/**
	 * One registry shared by every renderer; each sprite's texture is made on whatever sharedGl
	 * held when it was registered.
	 */
	public static SpriteRegistry sprites = new SpriteRegistry();
	public static int screenWidth = 800;
	public static int screenHeight = 480;
	/** General (true) or best (false) display quality, saved as "lowEnd". */
	public static boolean lowEnd;
	/** Milliseconds within the current 1000 ms blink cycle. */
	public static long blinkClock;
	/** Seconds since the previous frame; 0 on the first one. */
	public static float frameDelta;
	/**
	 * 0 until the first updateTimers call, which is how that call knows to report a zero delta.
	 */
	private static long lastFrameTime;

	public abstract void onSurfaceCreated(GL10 gl);

	public abstract void onDraw(GL10 gl);

	/**
	 * The viewport covers the whole surface.
	 */
	public void onSurfaceChanged(GL10 gl) {
		gl.glViewport(0, 0, screenWidth, screenHeight);
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Stored before the subclass hook runs, so anything the hook calls that reads sharedGl
		// already sees this GL.
		sharedGl = gl;
		onSurfaceCreated(gl);
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		sharedGl = gl;
		// The real pixel size; setup2D still maps 800 x 480 onto it, which stretches the image
		// when the aspect ratio differs.
		screenWidth = width;
		screenHeight = height;
		onSurfaceChanged(gl);
	}

	@Override
	public final void onDrawFrame(GL10 gl) {
		onDraw(gl);
	}

	public static void updateTimers() {
		long now = System.currentTimeMillis();
		// E.g. frames at 10000 and 10033 ms give 0.033 s; a long stall passes through unclamped,
		// so RaceRenderer limits it itself.
		frameDelta = lastFrameTime == 0L ? 0.0F : (now - lastFrameTime) / 1000.0F;
		lastFrameTime = now;
		// Wall-clock milliseconds modulo 1000, so it wraps to 0 once a second; e.g. 10033 gives
		// 33.
		blinkClock = now % 1000L;
	}

	/**
	 * An orthographic projection over 800 x 480 with y pointing down, no depth test or lighting,
	 * and textures blended by their (premultiplied) alpha.
	 */
	public static void setup2D(GL10 gl) {
		gl.glViewport(0, 0, screenWidth, screenHeight);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Bottom 480 and top 0 flip y, so y = 0 is the top edge of the screen.
		gl.glOrthof(0.0F, 800.0F, 480.0F, 0.0F, -1.0F, 1.0F);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE for the source only fits colours already multiplied by their alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Decodes the drawable resId and uploads it into textureId on sharedGl.
	 */
	public static void loadTexture(int textureId, int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(), resId);
		TextureUtil.upload(sharedGl, textureId, bitmap, GL10.GL_LINEAR);
		// Recycled as soon as TextureUtil.upload returns, since the bitmap is not used again.
		bitmap.recycle();
	}
}
