/*
 * Mutable holder whose four constructors set the texture plus any of offset and flag; setTexture
 * changes only the texture.
 */
package com.brivira.car3d3.englishGP.scene;

/**
 * The effect sprite of one model id (a splash, a flash, a glow), drawn with the entity that
 * carries it: its texture, a placement offset and a flag byte, both 0 where a constructor
 * leaves them out.
 */
public final class SpriteEntry {
	public int offset;
	public int texture;
	public byte flag;

	public SpriteEntry(int texture) {
		this.texture = texture;
	}

	public SpriteEntry(int texture, byte flag) {
		this.texture = texture;
		this.flag = flag;
	}

	/**
	 * Two ints select this overload, offset first. Passing an int and a byte reaches the flag form
	 * instead.
	 */
	public SpriteEntry(int offset, int texture) {
		this.offset = offset;
		this.texture = texture;
	}

	public SpriteEntry(int offset, int texture, byte flag) {
		this.offset = offset;
		this.texture = texture;
		this.flag = flag;
	}

	public void setTexture(int texture) {
		this.texture = texture;
	}
}
