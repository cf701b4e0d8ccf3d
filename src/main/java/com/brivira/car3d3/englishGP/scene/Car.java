/*
 * Holds one road or menu entity's drawing state: a ModelData and its texture, where it sits on the
 * track, how it turns, and its scale. It also carries collision bounds, an effect sprite and stat
 * figures that other code reads. The constructor uploads a texture at once. model is left null
 * until someone assigns it, and draw needs it.
 */
package com.brivira.car3d3.englishGP.scene;

import com.brivira.car3d3.englishGP.util.TextureUtil;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every entity on the road, the player's car, opponents, obstacles and pickups alike, and the cars
 * the menu shows. SceneModels.createCar builds them; the statics are the sprites all of them share.
 */
public final class Car {
	public static final int TYPE_DEFAULT = 0;

	/**
	 * Shared by every Car and null until assigned, since nothing here builds them.
	 */
	public static Sprite exhaustSprite;
	/** Built only in GameConfig.mode 1, the markers of the player and of the opponents. */
	public static Sprite mePlayerSprite;
	public static Sprite npcSprite0;
	public static Sprite npcSprite1;
	public static Sprite npcSprite2;
	public static Sprite npcSprite3;
	public static Sprite npcSprite4;
	public static Sprite npcSprite5;
	public static Sprite npcSprite6;
	public static Sprite npcSprite7;
	public static Sprite crashLeft;
	public static Sprite crashRight;
	public static Sprite explosionSmall;
	public static Sprite explosionLarge;

	/** The SceneModels id this entity was made from. */
	public int carIndex;
	/**
	 * Null after construction; draw dereferences it, so it must be assigned first.
	 */
	public ModelData model;
	public ModelBounds bounds;
	public SpriteEntry sprite;
	/** A GL texture id. */
	public int texture;
	public float widthScale;
	public float heightScale;
	/** Uniform scale of the model when drawn. */
	public float scale = 1.0F;
	/**
	 * The entity's figures, copied by createCar from its RenderConfig.carParams row: [1] handling,
	 * up to about 0.3 (a full bar), and [4] acceleration, up to about 0.36 (a full bar); the cars'
	 * rows hold 0.12 and up in both.
	 */
	public final float[] stats = new float[5];
	public boolean canJump = true;
	/** Drawn turned half round. */
	public boolean flipped;
	public int type = TYPE_DEFAULT;
	/** Shift of the model across (x) and along (z) the track when drawn. */
	public float offsetX;
	public float offsetY;
	/** Vertical place of the model when drawn (negative is up). */
	public float height;
	/** Turn about the vertical axis, in degrees. */
	public float rotation;

	/**
	 * textureResId is a drawable made into this entity's texture; height its vertical place.
	 */
	public Car(int textureResId, float height) {
		// Uploads a texture straight away. BaseRenderer's shared GL and app context must therefore
		// be set, and this must run on the GL thread.
		texture = TextureUtil.drawableTexture(textureResId);
		this.height = height;
	}

	public void setBounds(ModelBounds bounds) {
		this.bounds = bounds;
	}

	public void setSprite(SpriteEntry sprite) {
		this.sprite = sprite;
	}

	/**
	 * Draws the model at the current matrix, moved by offsetX, height and offsetY, turned by
	 * rotation (and half round when flipped) and scaled by scale. The matrix is left as it was.
	 */
	public void draw(GL10 gl) {
		// Push and pop keep this entity's placement from leaking into the next draw.
		gl.glPushMatrix();
		gl.glTranslatef(offsetX, height, offsetY);
		// Translating first, then turning and scaling, makes the model turn about its own origin
		// at the placed point. For example, rotation 30 with flipped set draws at 210.
		gl.glRotatef(flipped ? rotation + 180.0F : rotation, 0.0F, 1.0F, 0.0F);
		gl.glScalef(scale, scale, scale);
		model.draw(gl);
		gl.glPopMatrix();
	}
}
