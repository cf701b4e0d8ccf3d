/*
 * Forwards the GLSurfaceView callbacks, which run on the GL thread. Surface setup goes to both
 * screens, so changing nextScreen needs no new surface or size call.
 */
package com.brivira.car3d3.englishGP;

import android.opengl.GLSurfaceView;

import com.brivira.car3d3.englishGP.game.GameState;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game screen's renderer: both the menu and the race get the surface, and each frame goes to
 * the one GameState.nextScreen names (2 the race, else the menu).
 */
final class ScreenRenderer implements GLSurfaceView.Renderer {
	final Moto3DActivity activity;

	ScreenRenderer(Moto3DActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Both screens load on every surface creation, which also follows each loss of the GL
		// context, so each has its resources ready when it is switched to.
		activity.menu.onSurfaceCreated(gl, config);
		activity.race.onSurfaceCreated(gl, config);
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		activity.menu.onSurfaceChanged(gl, width, height);
		activity.race.onSurfaceChanged(gl, width, height);
	}

	@Override
	public final void onDrawFrame(GL10 gl) {
		if (GameState.nextScreen == 2) {
			activity.race.onDrawFrame(gl);
		} else {
			activity.menu.onDrawFrame(gl);
		}
	}
}
