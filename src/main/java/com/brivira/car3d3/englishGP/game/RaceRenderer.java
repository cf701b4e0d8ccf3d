/*
 * Runs a race as a renderer. onDraw loads the level while GameData.state is stateLoading. Each
 * frame it then advances the shared animations, steps the simulation by a clamped delta and draws
 * the 3D scene and the HUD. The input methods only set fields or use items; update reads those
 * fields on the next frame. finish and stop hand control back by setting GameData.state to
 * stateMenu and GameState.nextScreen to 1; finish also writes scores, gold and unlocks to Prefs.
 */
package com.brivira.car3d3.englishGP.game;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLU;
import android.view.KeyEvent;

import com.brivira.car3d3.englishGP.GameData;
import com.brivira.car3d3.englishGP.MainMenuRenderer;
import com.brivira.car3d3.englishGP.RenderConfig;
import com.brivira.car3d3.englishGP.TrackRewards;
import com.brivira.car3d3.englishGP.engine.BaseRenderer;
import com.brivira.car3d3.englishGP.engine.Prefs;
import com.brivira.car3d3.englishGP.engine.text.TextRenderer;
import com.brivira.car3d3.englishGP.scene.Car;
import com.brivira.car3d3.englishGP.scene.Mesh;
import com.brivira.car3d3.englishGP.scene.ModelData;
import com.brivira.car3d3.englishGP.scene.SceneModels;
import com.brivira.car3d3.englishGP.scene.Sprite;
import com.brivira.car3d3.englishGP.track.TrackBuilder;
import com.brivira.car3d3.englishGP.track.TrackData2;
import com.brivira.car3d3.englishGP.track.TrackLayoutAltData;
import com.brivira.car3d3.englishGP.track.TrackLayoutData;
import com.brivira.car3d3.englishGP.track.TrackLibrary;
import com.brivira.car3d3.englishGP.track.TrackUnlocks;
import com.brivira.car3d3.englishGP.util.TextureUtil;
import com.brivira.car3d3view.GameConfig;
import com.jallatro.scores.FriendScoreManager;
import com.jallatro.scores.GameCenter;
import com.jallatro.scores.ScoreEntry;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * The race (GameState screen 2). enterMode leaves GameData.state at stateLoading; the first frame
 * then loads the level and the race runs until its end, which goes back to the menu's track
 * select. The track is straight: an entity stands at a side (x, road units, 0 the middle) and a
 * distance (z, metres from the start); y points down, as in the meshes.
 */
public final class RaceRenderer extends BaseRenderer {
	/** Metres per distance unit of the layout and trap rows. */
	static final float rowScale = 10.0F;
	/** Metres of road each track mesh piece is stretched over. */
	static final float pieceLength = 10.0F;
	/**
	 * Metres drawn ahead of the player; the far clip plane sits 100 beyond it.
	 */
	static final float viewDistance = 300.0F;
	/**
	 * playerX is clamped to between -5 and 5.
	 */
	static final float roadEdge = 5.0F;
	/** How close (across, along) an entity must be to be hit. */
	static final float hitSide = 1.2F;
	static final float hitLength = 2.0F;
	/** World units per unit of a scene Sprite's offset and size. */
	static final float spriteScale = 0.1F;
	/**
	 * Gold that each coin trap adds to "money".
	 */
	static final int coinGold = 10000;
	/**
	 * Added to "abrade_car" plus carId for each unshielded obstacle.
	 */
	static final int wearPerHit = 10;
	/** Unshielded hits that wreck the car in survival. */
	static final int wreckHits = 3;
	/**
	 * Also how long a missile slows the chase opponent.
	 */
	static final float boostSeconds = 3.0F;
	static final float shieldSeconds = 10.0F;
	/**
	 * Metres ahead that a missile can reach, for the opponent or an obstacle.
	 */
	static final float missileRange = 300.0F;
	/** Where the chase opponent starts, metres ahead of the player. */
	static final float opponentStart = 100.0F;

	/**
	 * Static, so the track meshes are built by the first load and shared by every later race.
	 */
	static boolean meshesBuilt = false;
	/**
	 * One Car per SceneModels id, made on first use and kept for every race: each Car makes a
	 * texture, so making one per row and race would use up textures.
	 */
	static Car[] entities = new Car[RenderConfig.slots.length];

	Context context;
	int mode;
	int carId;
	Mesh roadMesh;
	/**
	 * Metres: the last layout row's distance times rowScale.
	 */
	float trackLength;

	Car playerCar;
	float playerX;
	float playerZ;
	/**
	 * Metres per second; the HUD times it by 3.6 to show km/h.
	 */
	float speed;
	float topSpeed;
	float accel;
	float steerSpeed;
	float raceTime;
	/** Survival: metres run in the laps before this one. */
	float lapDistance;
	int hits;
	/**
	 * Seconds left on each timer; it is active while above 0, and update keeps lowering it below
	 * zero.
	 */
	float boostTime;
	float shieldTime;
	float crashTime;

	Car opponentCar;
	/**
	 * The chase opponent keeps this side for the whole race.
	 */
	float opponentX = 1.5F;
	float opponentZ;
	float opponentSpeed;
	float opponentTopSpeed;
	float opponentSlowTime;

	/**
	 * The scenery arrays run in parallel, one entry per layout row; an id of -1 draws nothing.
	 */
	int[] sceneryIds;
	int[] sceneryTurns;
	float[] sceneryX;
	float[] sceneryZ;
	/**
	 * The trap arrays run in parallel, one entry per trapSet row; trapTaken hides a trap and stops
	 * it being hit again.
	 */
	int[] trapIds;
	float[] trapX;
	float[] trapZ;
	boolean[] trapTaken;

	boolean smallExploding;
	float smallX;
	float smallZ;
	boolean largeExploding;
	float largeX;
	float largeZ;

	/**
	 * The last accelerometer reading, for tilt control.
	 */
	float tilt;
	/**
	 * -1, 0 or 1, set by touch, for touch control.
	 */
	int touchSteer;
	boolean keyLeft;
	boolean keyRight;

	/**
	 * Room for 4 vertices of 3 floats (48 bytes); the texture coordinates hold 4 pairs (32 bytes).
	 */
	private final FloatBuffer quadVertices = ByteBuffer.allocateDirect(48).order(ByteOrder.nativeOrder()).asFloatBuffer();
	private final FloatBuffer quadTexCoords = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();

	public RaceRenderer(Context context) {
		this.context = context;
		// The corners run top left, top right, bottom left, bottom right, in the same order as
		// drawQuad's strip.
		quadTexCoords.put(new float[] { 0, 0, 1, 0, 0, 1, 1, 1 }).position(0);
	}

	/**
	 * Nothing to make yet: the race loads on its first frame.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl) {
	}

	@Override
	public void onDraw(GL10 gl) {
		// Reset every frame, because load and the sprite helpers read sharedGl.
		sharedGl = gl;
		if (GameData.state == GameData.stateLoading) {
			// Loading runs inside a frame on the GL thread, because it makes textures and meshes.
			load(gl);
		}
		// The loading frame's delta includes the time load took, which is why update's clamp is
		// needed.
		updateTimers();
		// These shared animations advance even while paused, since only update returns early.
		SceneModels.updateFire();
		SceneModels.updateBoost();
		SceneModels.updateSpark();
		SceneModels.updateLights();
		// A long frame (the loading one) would move the car past whole traps in one step.
		update(Math.min(frameDelta, 0.1F));
		draw3D(gl);
		drawHud(gl);
	}

	/**
	 * Builds the level startSelectedLevel chose: models, meshes, the player's car, the scenery
	 * rows of the track's table and the traps of trapSet.
	 */
	void load(GL10 gl) {
		SceneModels.loadModels(gl, context);
		if (!meshesBuilt) {
			// Runs once per process; later races reuse these static meshes.
			TrackBuilder.buildMeshes();
			TrackLibrary.buildTracks();
			meshesBuilt = true;
		}
		Mesh[] tracks = { TrackLibrary.trackOne, TrackLibrary.trackTwo, TrackLibrary.trackThree,
				TrackLibrary.trackFour, TrackLibrary.trackFive, TrackLibrary.trackSix, TrackLibrary.trackSeven,
				TrackLibrary.trackEight, TrackLibrary.trackNine, TrackLibrary.trackTen, TrackLibrary.trackEleven,
				TrackLibrary.trackTwelve, TrackLibrary.trackThirteen };
		// Track ids 1, 2, ... run trackOne, trackTwo, ...
		roadMesh = tracks[TrackUnlocks.trackId - 1];
		mode = TrackUnlocks.modeType;

		// The menu's mapping: cars 0..4 are ids 0..4, cars 5..10 ids 12..17.
		carId = GameData.selectedCar;
		// E.g. car 7 becomes id 14.
		playerCar = entity(carId > 4 ? carId + 7 : carId);
		// km/h to m/s; e.g. 180 km/h gives 50 m/s.
		topSpeed = MainMenuRenderer.maxSpeedTable[carId] / 3.6F;
		// E.g. stats[4] of 1.0 gives 30 m/s², enough to reach 50 m/s in under 2 s.
		accel = 30.0F * playerCar.stats[4];
		steerSpeed = 40.0F * playerCar.stats[1];
		// Refit adds what the menu's refit page promises: +5% top speed, +20% acceleration and handling.
		if (Prefs.getBoolean("gaizhuang_" + carId, false)) {
			topSpeed *= 1.05F;
			accel *= 1.2F;
			steerSpeed *= 1.2F;
		}

		// The rows use column 1 for the model slot, 2 for the turn, 3 for the side and 4 for the
		// distance in rowScale units.
		int[][] rows;
		if (GameData.trackScene == 1) {
			rows = TrackLayoutAltData.layoutRows;
		} else if (GameData.trackScene == 2) {
			rows = TrackData2.trackPieces;
		} else {
			rows = TrackLayoutData.layoutRows;
		}
		// E.g. a last row at distance 120 gives a track 1200 m long.
		trackLength = rows[rows.length - 1][4] * rowScale;
		sceneryIds = new int[rows.length];
		sceneryTurns = new int[rows.length];
		sceneryX = new float[rows.length];
		sceneryZ = new float[rows.length];
		for (int i = 0; i < rows.length; i++) {
			int slot = rows[i][1];
			int[] descriptor = RenderConfig.slots[slot];
			// Nothing else builds the scenery slots' meshes from their descriptors.
			if (SceneModels.models[slot] == null && descriptor != null) {
				// descriptor[0] is opened as a raw resource, and descriptor[1] is turned into a
				// drawable texture; the other three are handed on as they are.
				SceneModels.models[slot] = new ModelData(gl, context.getResources().openRawResource(descriptor[0]),
						descriptor[2], descriptor[3], descriptor[4], TextureUtil.drawableTexture(descriptor[1]));
			}
			// A slot left without a mesh (lowMemory) shows nothing.
			sceneryIds[i] = SceneModels.models[slot] != null ? slot : -1;
			sceneryTurns[i] = rows[i][2];
			sceneryX[i] = rows[i][3];
			sceneryZ[i] = rows[i][4] * rowScale;
		}

		// Each row holds an id, a side and a distance in rowScale units; the id is also the Car
		// that entity draws for it.
		int[][] set = TrackUnlocks.trapSet;
		trapIds = new int[set.length];
		trapX = new float[set.length];
		trapZ = new float[set.length];
		trapTaken = new boolean[set.length];
		for (int i = 0; i < set.length; i++) {
			trapIds[i] = set[i][0];
			trapX[i] = set[i][1];
			trapZ[i] = set[i][2] * rowScale;
		}

		// The same renderer runs every race: all that moves starts again.
		playerX = 0;
		playerZ = 0;
		speed = 0;
		raceTime = 0;
		lapDistance = 0;
		hits = 0;
		boostTime = 0;
		shieldTime = 0;
		crashTime = 0;
		smallExploding = false;
		largeExploding = false;
		touchSteer = 0;
		keyLeft = false;
		keyRight = false;
		opponentCar = null;
		if (mode == TrackUnlocks.modeChase) {
			// (carId + 1) % 5, so car 4 races id 0 and car 7 races id 3; levelParam is the
			// opponent's top speed in km/h.
			opponentCar = entity((carId + 1) % 5);
			opponentTopSpeed = TrackUnlocks.levelParam / 3.6F;
			opponentZ = opponentStart;
			opponentSpeed = 0;
			opponentSlowTime = 0;
		}
		GameData.frameTime = 0;
		GameData.activeSession = this;
		// Set last, so update does nothing until every field above is ready.
		GameData.state = GameData.stateRunning;
	}

	/**
	 * Makes the Car for an id on first use; id must be below RenderConfig.slots.length.
	 */
	static Car entity(int id) {
		if (entities[id] == null) {
			entities[id] = SceneModels.createCar(id);
		}
		return entities[id];
	}

	/**
	 * One step of the race, seconds long; nothing moves unless the race runs.
	 */
	public void update(float seconds) {
		// Loading, paused and menu states freeze the race, its timers included.
		if (GameData.state != GameData.stateRunning) {
			return;
		}
		GameData.frameTime++;
		raceTime += seconds;
		boostTime -= seconds;
		shieldTime -= seconds;
		crashTime -= seconds;
		opponentSlowTime -= seconds;
		if (smallExploding) {
			smallExploding = SceneModels.advanceExplosion();
		}
		if (largeExploding) {
			largeExploding = SceneModels.advanceExplosionAlt();
		}

		// E.g. topSpeed 50 becomes 65 during a boost; afterwards speed falls back to 50 at the
		// same rate accel raises it.
		float cap = boostTime > 0 ? topSpeed * 1.3F : topSpeed;
		if (speed < cap) {
			speed = Math.min(cap, speed + accel * seconds);
		} else {
			speed = Math.max(cap, speed - accel * seconds);
		}
		float steer;
		if (GameData.controlMode == 0) {
			// E.g. a tilt of 2.5 steers at half rate; tilt beyond 5 either way steers fully.
			steer = Math.max(-1.0F, Math.min(1.0F, tilt / 5.0F));
		} else if (GameData.controlMode == 1) {
			steer = touchSteer;
		} else {
			// Holding both keys cancels out to 0.
			steer = (keyRight ? 1 : 0) - (keyLeft ? 1 : 0);
		}
		// E.g. steerSpeed 40 at full steer for 0.016 s moves the car 0.64 across.
		playerX = Math.max(-roadEdge, Math.min(roadEdge, playerX + steer * steerSpeed * seconds));
		// Traps are tested over the swept span from fromZ to playerZ, widened by hitLength, so a 5
		// m step at 50 m/s cannot jump over one.
		float fromZ = playerZ;
		playerZ += speed * seconds;

		for (int i = 0; i < trapIds.length; i++) {
			if (!trapTaken[i] && trapZ[i] > fromZ - hitLength && trapZ[i] < playerZ + hitLength
					&& Math.abs(trapX[i] - playerX) < hitSide) {
				// Marked before hit is called, so each trap counts at most once per lap.
				trapTaken[i] = true;
				hit(i);
			}
		}

		if (mode == TrackUnlocks.modeStandard) {
			if (playerZ >= trackLength) {
				finish(true);
			}
		} else if (mode == TrackUnlocks.modeChase) {
			// The opponent uses the player's accel, and only half its top speed while a missile
			// slows it.
			float opponentCap = opponentSlowTime > 0 ? opponentTopSpeed * 0.5F : opponentTopSpeed;
			opponentSpeed = Math.min(opponentCap, opponentSpeed + accel * seconds);
			opponentZ += opponentSpeed * seconds;
			// Catching the opponent is tested first, so if both happen in the same step it counts
			// as a win.
			if (playerZ >= opponentZ) {
				finish(true);
			} else if (opponentZ >= trackLength) {
				finish(false);
			}
		} else {
			// Any mode other than standard and chase ends only when the car is wrecked, and always
			// through finish(true).
			if (hits >= wreckHits) {
				finish(true);
			} else if (playerZ >= trackLength) {
				// The track starts over, traps and pickups with it.
				playerZ -= trackLength;
				lapDistance += trackLength;
				trapTaken = new boolean[trapIds.length];
			}
		}
	}

	/**
	 * A gold coin adds gold, a treasure box one box; any other trap is an obstacle, which a shield
	 * breaks and which otherwise slows the car and wears it.
	 */
	void hit(int i) {
		// Ids 9 and 18 are rewards; every other id takes the obstacle branch.
		if (trapIds[i] == 9) {
			Prefs.putInt("money", Prefs.getInt("money", 0) + coinGold);
		} else if (trapIds[i] == 18) {
			Prefs.putInt("baoxiang_num", Prefs.getInt("baoxiang_num", 0) + 1);
		} else {
			// The explosion shows even when a shield soaks up the hit.
			smallExploding = true;
			smallX = trapX[i];
			smallZ = trapZ[i];
			if (shieldTime <= 0) {
				// E.g. 50 m/s drops to 15, and the crash sprites show for the next second.
				speed *= 0.3F;
				crashTime = 1.0F;
				hits++;
				Prefs.putInt("abrade_car" + carId, Prefs.getInt("abrade_car" + carId, 0) + wearPerHit);
			}
		}
	}

	public void useBoost() {
		// Index 0 of the inventory is boosts, stored as "boost_num".
		int count = GameData.getInventory()[0];
		// A boost cannot be used again until the running one has ended.
		if (count > 0 && boostTime <= 0 && GameData.state == GameData.stateRunning) {
			Prefs.putInt("boost_num", count - 1);
			boostTime = boostSeconds;
		}
	}

	/**
	 * Slows the chase opponent when it is in range, else breaks the nearest obstacle ahead.
	 */
	public void useMissile() {
		int count = GameData.getInventory()[1];
		if (count <= 0 || GameData.state != GameData.stateRunning) {
			return;
		}
		// The missile is spent before any target is looked for, so a shot with nothing in range
		// still uses one.
		Prefs.putInt("miss_num", count - 1);
		if (opponentCar != null && opponentZ - playerZ < missileRange) {
			opponentSlowTime = boostSeconds;
			largeExploding = true;
			largeX = opponentX;
			largeZ = opponentZ;
			return;
		}
		int target = -1;
		for (int i = 0; i < trapIds.length; i++) {
			// Finds the nearest untaken obstacle strictly ahead and within range; coins and boxes
			// are skipped.
			if (!trapTaken[i] && trapIds[i] != 9 && trapIds[i] != 18 && trapZ[i] > playerZ
					&& trapZ[i] < playerZ + missileRange && (target < 0 || trapZ[i] < trapZ[target])) {
				target = i;
			}
		}
		if (target >= 0) {
			trapTaken[target] = true;
			largeExploding = true;
			largeX = trapX[target];
			largeZ = trapZ[target];
		}
	}

	public void useShield() {
		// Index 4 of the inventory is shields, stored as "fanghu_num".
		int count = GameData.getInventory()[4];
		if (count > 0 && shieldTime <= 0 && GameData.state == GameData.stateRunning) {
			Prefs.putInt("fanghu_num", count - 1);
			shieldTime = shieldSeconds;
		}
	}

	/**
	 * Saves the score and best the menu reads, pays the stars' gold, unlocks the next level after
	 * a won standard race, sends the score and goes back to the page the run was started from.
	 */
	void finish(boolean won) {
		int level = TrackUnlocks.level;
		// Truncated to whole seconds, both for the score and for the best time.
		int seconds = (int) raceTime;
		int score;
		boolean survival = mode != TrackUnlocks.modeStandard && mode != TrackUnlocks.modeChase;
		if (survival) {
			// Metres over all laps; e.g. 2 laps of 1200 plus 350 gives 2750.
			score = (int) (lapDistance + playerZ);
		} else if (won) {
			// E.g. 40 s gives 80000; 200 s or more is held at 1, so a win always scores.
			score = Math.max(1, 100000 - 500 * seconds);
		} else {
			score = 0;
		}
		// Only a lost chase scores 0, and then nothing is saved but the return to the menu.
		if (score > 0) {
			// E.g. level 3 in mode 1 uses "score3_1".
			String scoreKey = "score" + level + "_" + mode;
			if (score > Prefs.getInt(scoreKey, 0)) {
				Prefs.putInt(scoreKey, score);
			}
			String bestKey = "mBest_" + level + "_" + mode;
			// -1 means no best yet; the best is a time in seconds (lower wins) or survival metres
			// (higher wins).
			int best = Prefs.getInt(bestKey, -1);
			if (survival) {
				if (score > best) {
					Prefs.putInt(bestKey, score);
				}
			} else if (best == -1 || seconds < best) {
				Prefs.putInt(bestKey, seconds);
			}
			int stars = stars(score);
			if (stars > 0) {
				// The gold table is read at row level + 1 and column stars.
				Prefs.putInt("money", Prefs.getInt("money", 0) + new TrackRewards().gold[level + 1][stars]);
			}
			if (mode == TrackUnlocks.modeStandard) {
				// Reached only by a won standard race, since a lost one never finishes with a
				// score.
				TrackUnlocks.unlock(level + 1);
				GameConfig.advanceTrack = true;
			}
			if (mode == 3) {
				// The activity run's best is the player's score on the activity ranking.
				if (score > Prefs.getInt("zhengba", 0)) {
					Prefs.putInt("zhengba", score);
				}
				GameCenter.getInstance(context, GameConfig.channelId).submitScore(score);
			}
			submit(level + 1, score);
		}
		// Runs whether or not anything was scored, so the puts above reach the file.
		Prefs.save();
		GameData.activeSession = null;
		GameData.state = GameData.stateMenu;
		GameState.nextScreen = 1;
		// Survival goes back to pageRules, mode 3 to pageActivity, and everything else to
		// pageSelectSd.
		GameConfig.pendingPage = mode == TrackUnlocks.modeSurvival ? MainMenuRenderer.pageRules
				: mode == 3 ? MainMenuRenderer.pageActivity : MainMenuRenderer.pageSelectSd;
	}

	/**
	 * The stars the menu's track select shows for this score (drawSdSelect's thresholds).
	 */
	int stars(int score) {
		int three;
		int two;
		if (mode == TrackUnlocks.modeStandard) {
			three = 65000;
			two = 60000;
		} else if (mode == TrackUnlocks.modeChase) {
			three = 60000;
			two = 55000;
		} else if (mode == TrackUnlocks.modeSurvival) {
			three = 11000;
			two = 8000;
		} else {
			return 0;
		}
		// A standard win within 70 s scores at least 65000 and earns three stars; within 80 s it
		// earns two; any positive score earns at least one.
		if (score >= three) {
			return 3;
		}
		return score >= two ? 2 : 1;
	}

	/**
	 * Sends the score; when it moves the player above others on the map's ranking, shows who was
	 * passed.
	 */
	void submit(int mapId, int score) {
		FriendScoreManager scores = FriendScoreManager.getInstance(context);
		// Stays -1 if the local player has no entry on this map yet.
		int oldScore = -1;
		ArrayList before = scores.getFriendScores(mapId);
		for (int i = 0; i < before.size(); i++) {
			if (((ScoreEntry) before.get(i)).getName().equals(FriendScoreManager.LOCAL_PLAYER)) {
				oldScore = ((ScoreEntry) before.get(i)).getScore();
			}
		}
		// Submitted between the two reads, so the second list already holds the new score.
		scores.submitScore(mapId, score);
		ArrayList others = scores.getFriendScores(mapId);
		int oldRank = 1;
		int newRank = 1;
		// Walks backwards so that remove(i) does not shift entries still to be visited.
		for (int i = others.size() - 1; i >= 0; i--) {
			ScoreEntry entry = (ScoreEntry) others.get(i);
			if (entry.getName().equals(FriendScoreManager.LOCAL_PLAYER)) {
				others.remove(i);
				continue;
			}
			// With no old score, every other player counts as above the player.
			if (oldScore < 0 || entry.getScore() > oldScore) {
				oldRank++;
			}
			if (entry.getScore() > score) {
				newRank++;
			}
		}
		// E.g. others at 900, 700 and 500 with an old score of 600 and a new one of 800 give
		// oldRank 3 and newRank 2, so one player was passed.
		if (oldRank > newRank) {
			GameData.myRanking = oldRank;
			GameData.myScore = score;
			GameData.surpassCount = oldRank - newRank;
			GameData.mapPlayerList = others;
			((Activity) context).runOnUiThread(new SurpassShowRunnable(this));
		}
	}

	/**
	 * Ends the race at once, with no result, back to the menu.
	 */
	public void stop() {
		// No Prefs write happens here, so nothing from this race is saved.
		GameData.activeSession = null;
		GameData.state = GameData.stateMenu;
		GameState.nextScreen = 1;
	}

	/**
	 * x, y in the 800 x 480 screen, for a press and each move: the left or right half steers
	 * (touch control), except on the item buttons at the top right.
	 */
	public void onTouchDown(float x, float y) {
		// E.g. (600, 40) is on the item buttons and steers 0; (300, 300) steers left.
		touchSteer = y < 80 && x >= 560 ? 0 : x < 400 ? -1 : 1;
	}

	/**
	 * The lift: stops steering, and on an item button (boost, missile, shield) uses that item.
	 */
	public void onTouchUp(float x, float y) {
		touchSteer = 0;
		// The buttons are 80 wide: 560 to 639 boost, 640 to 719 missile, 720 and up shield.
		if (y < 80 && x >= 560) {
			if (x < 640) {
				useBoost();
			} else if (x < 720) {
				useMissile();
			} else {
				useShield();
			}
		}
	}

	/**
	 * Back pauses and resumes; left and right steer (key control); up, centre and down use the
	 * boost, missile and shield.
	 */
	public boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (GameData.state == GameData.stateRunning) {
				// While paused, update returns early, so the race stands still.
				GameData.state = GameData.statePaused;
			} else if (GameData.state == GameData.statePaused) {
				GameData.state = GameData.stateRunning;
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			keyLeft = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			keyRight = true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			useBoost();
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			useMissile();
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			useShield();
		} else {
			// false lets the caller handle every other key.
			return false;
		}
		return true;
	}

	public boolean onKeyUp(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			keyLeft = false;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			keyRight = false;
		} else {
			// Back is consumed on release too, matching the press.
			return keyCode == KeyEvent.KEYCODE_BACK;
		}
		return true;
	}

	/**
	 * The accelerometer across the landscape screen, m/s²: 5 or more steers fully (tilt control).
	 */
	public void onTilt(float value) {
		tilt = value;
	}

	void draw3D(GL10 gl) {
		gl.glClearColor(0.55F, 0.75F, 0.95F, 1.0F);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glViewport(0, 0, screenWidth, screenHeight);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The far plane at 400 covers the drawn road plus some margin.
		GLU.gluPerspective(gl, 60.0F, (float) screenWidth / screenHeight, 0.1F, viewDistance + 100.0F);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Half round about x turns y down (the meshes' up) into the screen's up and z into the
		// view; 10 degrees more looks a little down.
		gl.glRotatef(190.0F, 1.0F, 0.0F, 0.0F);
		if (GameData.cockpitView) {
			// Cockpit view puts the eye at the player, 1 up and 0.5 ahead; the outside view sits
			// 2.5 up and 6 behind.
			gl.glTranslatef(-playerX, 1.0F, -playerZ - 0.5F);
		} else {
			gl.glTranslatef(-playerX, 2.5F, 6.0F - playerZ);
		}
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_BLEND);

		// Starts up to 20 m behind the player; e.g. playerZ 123 draws pieces from 100 up to 413.
		float from = (float) Math.floor((playerZ - 20.0F) / pieceLength) * pieceLength;
		for (float z = from; z < playerZ + viewDistance; z += pieceLength) {
			gl.glPushMatrix();
			gl.glTranslatef(0, 0, z);
			gl.glScalef(1.0F, 1.0F, pieceLength);
			roadMesh.draw(gl);
			gl.glPopMatrix();
		}
		// Left off for every entity, so both faces of each polygon are drawn.
		gl.glDisable(GL10.GL_CULL_FACE);
		for (int i = 0; i < sceneryIds.length; i++) {
			if (sceneryIds[i] >= 0) {
				drawEntity(gl, entity(sceneryIds[i]), sceneryTurns[i], sceneryX[i], sceneryZ[i]);
			}
		}
		for (int i = 0; i < trapIds.length; i++) {
			if (!trapTaken[i]) {
				// Traps are drawn as the Car of their id, just as scenery is.
				drawEntity(gl, entity(trapIds[i]), 0, trapX[i], trapZ[i]);
			}
		}
		if (opponentCar != null) {
			drawEntity(gl, opponentCar, 0, opponentX, opponentZ);
		}
		// The cockpit view hides the player's own car.
		if (!GameData.cockpitView) {
			drawEntity(gl, playerCar, 0, playerX, playerZ);
		}

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Transparent sprites are still depth-tested, but they do not write depth, so they cannot
		// hide one another.
		gl.glDepthMask(false);
		if (smallExploding) {
			drawSprite(gl, Car.explosionSmall, smallX, smallZ, 0);
		}
		if (largeExploding) {
			drawSprite(gl, Car.explosionLarge, largeX, largeZ, 0);
		}
		if (crashTime > 0) {
			// Size 16 gives 1.6 world units for a sprite without its own size.
			drawSprite(gl, Car.crashLeft, playerX, playerZ, 16);
			drawSprite(gl, Car.crashRight, playerX, playerZ, 16);
		}
		gl.glDepthMask(true);
	}

	/**
	 * Entities of one id share their Car, so each is turned as it is drawn.
	 */
	void drawEntity(GL10 gl, Car car, int turn, float x, float z) {
		// Anything more than 10 m behind the player or beyond viewDistance ahead is skipped.
		if (z > playerZ - 10.0F && z < playerZ + viewDistance) {
			car.rotation = turn;
			gl.glPushMatrix();
			gl.glTranslatef(x, 0, z);
			car.draw(gl);
			gl.glPopMatrix();
		}
	}

	/**
	 * A scene Sprite standing across the track at an entity, its offset the middle of its bottom
	 * edge; size stands in for the width and height the sprite leaves unset.
	 */
	void drawSprite(GL10 gl, Sprite sprite, float x, float z, int size) {
		float w = (sprite.width > 0 ? sprite.width : size) * spriteScale;
		float h = (sprite.height > 0 ? sprite.height : size) * spriteScale;
		float cx = x + sprite.x * spriteScale;
		// With y pointing down, the quad runs from cy - h up to cy, so the offset marks the
		// sprite's bottom edge.
		float cy = sprite.y * spriteScale;
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, z);
		drawQuad(gl, sprite.texture, cx - w / 2, cy - h, cx + w / 2, cy);
		gl.glPopMatrix();
	}

	/**
	 * A textured quad in the current matrix's x, y plane, (x0, y0) taking the texture's top left.
	 */
	void drawQuad(GL10 gl, int texture, float x0, float y0, float x1, float y1) {
		// The one buffer is overwritten on each call, so a quad must be drawn before the next
		// call.
		quadVertices.put(new float[] { x0, y0, 0, x1, y0, 0, x0, y1, 0, x1, y1, 0 }).position(0);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, quadVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, quadTexCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	/**
	 * Time, speed (km/h), the survival distance, the item buttons and, in GameConfig.mode 1, the
	 * markers of the player and the opponent along a bar of the track.
	 */
	void drawHud(GL10 gl) {
		// Leaves depth testing off; draw3D turns it back on at the next frame.
		setup2D(gl);
		MainMenuRenderer.drawNumber((int) raceTime, 20, 20, "");
		// m/s to km/h.
		MainMenuRenderer.drawNumber((int) (speed * 3.6F), 20, 60, "");
		if (mode != TrackUnlocks.modeStandard && mode != TrackUnlocks.modeChase) {
			MainMenuRenderer.drawNumber((int) (lapDistance + playerZ), 20, 100, "");
		}
		int[] items = GameData.getInventory();
		// Colour 6 is the palette's yellow; each new count is cached as its own text.
		TextRenderer.drawText(gl, "Boost " + items[0], 565, 20, 20, 6);
		TextRenderer.drawText(gl, "Missile " + items[1], 645, 20, 20, 6);
		TextRenderer.drawText(gl, "Shield " + items[4], 725, 20, 20, 6);
		if (GameConfig.mode == 1) {
			drawMarker(gl, Car.mePlayerSprite, playerZ);
			if (opponentCar != null) {
				drawMarker(gl, Car.npcSprite0, opponentZ);
			}
		}
		if (GameData.state == GameData.statePaused) {
			TextRenderer.drawText(gl, "Paused", 340, 220, 40, 0);
		}
	}

	void drawMarker(GL10 gl, Sprite sprite, float z) {
		// The bar runs from x 200 to 600; e.g. halfway along the track gives x 400 plus the
		// sprite's x offset.
		float x = 200 + 400 * Math.min(1.0F, z / trackLength) + sprite.x;
		float y = 450 + sprite.y;
		drawQuad(gl, sprite.texture, x, y, x + sprite.width, y + sprite.height);
	}
}
