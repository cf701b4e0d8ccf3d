/*
 * Plain holder of two mutable ints, width then length, which the constructor sets together.
 */
package com.brivira.car3d3.englishGP.scene;

/**
 * The collision size of one model id, in 16.16 fixed point (65536 is 1.0): across the track and
 * along it. SceneModels gives 0, 0 to a model nothing collides with.
 */
public final class ModelBounds {
	public int width;
	public int length;

	public ModelBounds(int width, int length) {
		this.width = width;
		this.length = length;
	}
}
