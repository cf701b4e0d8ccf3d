package com.brivira.car3d3.englishGP;

/**
 * The tables SceneModels shares by id. SceneModels holds these same arrays, not copies.
 */
public final class RenderConfig {
	/**
	 * Row n (ids 0..8) holds in [0] the drawable createCar makes the entity's texture from: the
	 * texture of that id's model. Higher ids use row 0.
	 */
	public static int[][] drawableIds = {
		{ R.drawable.moto01 },
		{ R.drawable.moto02 },
		{ R.drawable.moto03 },
		{ R.drawable.moto04 },
		{ R.drawable.moto05 },
		{ R.drawable.car3d_acc1 },
		{ R.drawable.fang_zb },
		{ R.drawable.guan_kt },
		{ R.drawable.huo_yan0 },
	};

	/** The vertical start value of ids 0..8, before createCar sets it by the camera. */
	public static float[] heights = new float[9];

	/**
	 * Per id (rows 0..17), the figures createCar copies into Car.stats, which the menu shows:
	 * [1] handling and [4] acceleration; the other entries are not read and stay 0. Rows
	 * 0..4 and 12..17 are the eleven cars of the menu, in its order; the rows between are not cars.
	 */
	public static float[][] carParams = {
		{ 0, 0.12F, 0, 0, 0.12F },
		{ 0, 0.13F, 0, 0, 0.13F },
		{ 0, 0.15F, 0, 0, 0.21F },
		{ 0, 0.17F, 0, 0, 0.23F },
		{ 0, 0.18F, 0, 0, 0.24F },
		new float[5],
		new float[5],
		new float[5],
		new float[5],
		new float[5],
		new float[5],
		new float[5],
		{ 0, 0.20F, 0, 0, 0.25F },
		{ 0, 0.19F, 0, 0, 0.21F },
		{ 0, 0.22F, 0, 0, 0.27F },
		{ 0, 0.24F, 0, 0, 0.30F },
		{ 0, 0.25F, 0, 0, 0.30F },
		{ 0, 0.28F, 0, 0, 0.36F },
	};

	/**
	 * Model descriptors by id: raw mesh, drawable texture, the three mesh offsets, then three
	 * zeros. SceneModels.loadExtraModels fills the scenery ids 23..93; its models array takes this
	 * length.
	 */
	public static int[][] slots = new int[94][];
}
