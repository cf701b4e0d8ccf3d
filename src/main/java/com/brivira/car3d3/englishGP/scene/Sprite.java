/*
 * Public, mutable holder of placement, size, texture id and a flag byte; setTexture replaces only
 * the texture.
 */
package com.brivira.car3d3.englishGP.scene;

/**
 * A textured quad shown beside a road entity (exhaust, markers, crash lights, explosions): its
 * offset x, y from the entity, its size, and its texture, which animations swap with setTexture.
 */
public final class Sprite {
	public int x;
	public int y;
	public int width;
	public int height;
	public int texture;
	public byte flag;

	public Sprite(int x, int y, int width, int height, int texture) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.texture = texture;
	}

	/**
	 * At offset x alone; its size is left to whoever draws it.
	 */
	public Sprite(int x, int texture, byte flag) {
		// y, width and height are left 0 by this constructor.
		this.x = x;
		this.texture = texture;
		this.flag = flag;
	}

	public void setTexture(int texture) {
		this.texture = texture;
	}
}
