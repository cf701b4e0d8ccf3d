/*
 * Maps raw touch events to 800 x 480 coordinates and routes them by GameState.nextScreen. Pointer
 * events for extra fingers are ignored, and coordinates come from the first pointer.
 */
package com.brivira.car3d3.englishGP;

import android.view.MotionEvent;
import android.view.View;

import com.brivira.car3d3.englishGP.game.GameState;

/**
 * The game screen's touches, scaled from the surface to 800 x 480: the race gets presses and
 * moves as touch down and the lift as touch up; the menu gets the press and the lift.
 */
final class ScreenTouchListener implements View.OnTouchListener {
	final Moto3DActivity activity;

	ScreenTouchListener(Moto3DActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// For example, a touch at x 540 on a view 1080 wide gives 400, the centre.
		float x = event.getX() * 800.0F / view.getWidth();
		float y = event.getY() * 480.0F / view.getHeight();
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (GameState.nextScreen == 2) {
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
				activity.race.onTouchDown(x, y);
			} else if (action == MotionEvent.ACTION_UP) {
				activity.race.onTouchUp(x, y);
			}
		} else {
			if (action == MotionEvent.ACTION_DOWN) {
				activity.menu.onTouchDown(x, y, activity);
			} else if (action == MotionEvent.ACTION_UP) {
				activity.menu.onTouchUp(x, y, activity);
			}
		}
		// Returning true claims every event, so the moves and ups that follow a down keep
		// arriving.
		return true;
	}
}
