/*
 * Builds the track and car geometry as static meshes shared by every reader of these fields.
 * buildMeshes fills each Mesh field in turn by handing extrude parallel per-point arrays (x and y
 * coordinates, indices, weights, flags) plus a color. It then sets render modes on the car and
 * wheel meshes. The fields stay null until buildMeshes has run, so it must be called before any of
 * them is read, and a later call reassigns every one of them.
 */
package com.brivira.car3d3.englishGP.track;

import com.brivira.car3d3.englishGP.scene.Mesh;
import com.brivira.car3d3.englishGP.scene.Model3D;

public final class TrackBuilder extends Model3D {
	/**
	 * Each of these is null until buildMeshes assigns it the result of an extrude call.
	 */
	public static Mesh roadMesh = null;
	public static Mesh roadEdgeMesh = null;
	public static Mesh barrierMesh = null;
	public static Mesh gateMesh = null;
	
	/**
	 * Unlike the track meshes above, these four also get fillMode and lightMode set after
	 * extrusion.
	 */
	public static Mesh carMeshA = null;
	public static Mesh carMeshB = null;
	public static Mesh wheelMeshA = null;
	public static Mesh wheelMeshB = null;
	
	/**
	 * Four components in the 0..1 range with the last at 1. The arrays are public and mutable, and
	 * colorBlueGray is passed by reference into five extrude calls, so writing to it before
	 * buildMeshes changes the color argument of all five.
	 */
	public static float[] colorGray = new float[] { .5f, .5f, .5f, 1 };
	public static float[] colorPaleBlue = new float[] { .6392157f, .7411765f, .9098039f, 1 };
	public static float[] colorBlueGray = new float[] { .4235294f, .4784314f, .6078432f, 1 };
	
	/**
	 * Every section allocates fresh arrays rather than overwriting the previous ones, so no array
	 * handed to an earlier extrude call is touched again. Keep that when adding a mesh, since
	 * whether extrude keeps its inputs is not visible here.
	 */
	public static void buildMeshes() {
		// Road mesh
		double[] xs = new double[] {
		    0,     2.5,   3,     3.05,  5.9,   5.9,    6,    80,
		    -80,  -5,    -5.9,  -5.9,  -3.05, -3, -2.5,  0
		};
		double[] ys = new double[] {
		    0,     0,     0,     -0.9,  -0.9,  -0.5,  -0.5, -1.5,
		    -1.5,  0.5,  -0.5,  -0.9,  -0.9,  0,    0,    0
		};
                // The loop overwrites every literal height with zero. The next two lines lift only
                // points 3 and 12 (x = 3.05 and -3.05) to -0.5, so the other literal values never
                // reach extrude.
                for (int i = 0; i < ys.length; i++) ys[i] = 0.0d;
                ys[3] = -0.5;
                ys[12] = -0.5;
                int[] ids = new int[] {
		    0,     1,     2,     3,     4,    5,     6,     5,
		    5,     6,     5,     4,     3,    2,     1,     0
		};
                float[] weights = new float[] {
                            1,      1,      1,      1,      1,      1,      1,      1,
                            1,      1,      1,      1,      1,      1,      1,      1
                };
                // Sixteen flags, one per point. Points 7 and 15 (x = 80 and the closing x = 0) are
                // set to 1, and the rest keep Java's default of 0.
                int[] flags = new int[16]; flags[7] = 1; flags[15] = 1;
		roadMesh = extrude(xs, ys, ids, weights, flags, colorBlueGray); 
				
		// RoadEdge Mesh
		xs = new double[] {
		    0,     2.5,    3,       5,    5.9,   5.9,    6,    80,
		    -80,  -5,    -5.9,  -5.9,    -5,   -3, -2.5,  0,
		    4,     4,       6,       6,  -6,    -6,      -4,   -4,
		    -8,    -8,      -6,    -6
		};
		ys = new double[] {
		    0,     0,     0,     -0.9,    -0.9,     -0.5,    0,    -4.5,
		    -4.5,  0,    -0.5,    -0.9,    -0.9,     0,       0,    0,
		    -0.5,  -4,    -0.5,  -4,      -0.5,    -3.5,    -0.5,  -3.5,
		    -2.9,  -5.9,  -2.9,  -5.9
		};
                // As with the road, every literal height is replaced by zero, so this profile
                // reaches extrude completely flat.
                for (int i = 0; i < ys.length; i++) ys[i] = 0;
		ids = new int[] {
		    0,     1,     2,     3,     4,    5,     6,     5,
		    5,     6,     5,     4,     3,    2,     1,     0,
		    9,     9,     10,    10,    8,    8,     9,     9,
		    8,     8,     9,     9
		};
		// The first sixteen points keep weight 1. From point 16 on the weights alternate 1 and 0,
		// so points 17, 19, 21, 23, 25 and 27 get weight 0.
		float[] ws = new float[] {
		    1,     1,      1,      1,     1,    1,     1,     1,
		    1,     1,      1,      1,     1,    1,     1,     1,
		    1,     0,      1,      0,     1,    0,     1,     0,
		    1,     0,      1,      0
		};
		// These 22 flags cover points 0 to 21. Points 16 to 19 alternate 2 and 3, lining up with
		// the 1/0 weight pairs on those same points.
		flags = new int[22]; flags[0] = 0; flags[7] = 1; flags[15] = 1;
		flags[16] = 2; flags[17] = 3; flags[18] = 2; flags[19] = 3;
		flags[20] = 0; flags[21] = 0;
		roadEdgeMesh = extrude(xs, ys, ids, ws, flags, colorBlueGray);
		
		// Barrier mesh
		xs = new double[] {
		    0,     2.5,   3,     5,     5.9,   5.9,    6,    80,
		    -80,  -5,    -5.9,  -5.9,  -5,   -3, -2.5,  0,
		    5,     5,     7,    7,     -7,    -7,   -5,   -5
		};

		ys = new double[] {
		    0,    0,    0,     0,     0,     0,    0,    0,
		    0,     0,    0,     0,     0,    0,     0,    0,
		    0,     0,     0,     0,     0,     0,     0,    0
		};
                for (int i = 0; i < ys.length; i++) ys[i] = 0;
		ids = new int[] {
		    0,     1,     2,     3,     4,    5,     6,     5,
		    5,     6,     5,     4,     3,    2,     1,     0,
		    8,     8,     9,     9,     9,     9,     10,   10
		};
		// Same layout as the road edge, with 24 points: from point 16 the weights alternate 1 and
		// 0, and flags 16 to 19 alternate 2 and 3.
		ws = new float[] {
		    1,     1,      1,      1,     1,    1,     1,     1,
		    1,     1,      1,      1,     1,    1,     1,     1,
		    1,     0,      1,      0,     1,    0,     1,     0
		};
		flags = new int[20]; flags[7] = 1; flags[15] = 1;
		flags[16] = 2; flags[17] = 3; flags[18] = 2; flags[19] = 3;
		barrierMesh = extrude(xs, ys, ids, ws, flags, colorBlueGray);
				
		// Gate mesh
		xs = new double[] {
		    0,    2.5,    3,     3.5,    3.9,   3.9,   3.9,   4.4,
		    -8,   -5,     -3.9,  -3.9,   -3.5, -3,    -2.5,  0
		};
		// Unlike the three meshes above, these heights are not zeroed, so the literal values, from
		// 0 down to -4.5, go to extrude as written.
		ys = new double[] {
		    0,    0,      0,     -0.9,   -0.9, -0.9, -3,  -4,
		    -4.5, 0,      -0.5,  -0.9,   -0.9, 0,    0,    0
		};
		ids = new int[] {
		    0,     1,     2,    3,     4,    12,    13,   12,
		    5,     6,     5,    4,     3,    2,     1,    0
		};
		ws = new float[] {
		    1,     1,      1,      1,     1,    1,     1,     1,
		    1,     1,      1,      1,     1,    1,     1,     1,
		    1
		};
		// Flags of 1 mark points 4, 7 and 15 (x = 3.9, 4.4 and the closing 0).
		flags = new int[16]; flags[4] = 1; flags[7] = 1; flags[15] = 1;
		gateMesh = extrude(xs, ys, ids, ws, flags, colorBlueGray);
		

		// Car mesh
                xs = new double[] {
                    0,   2.5,   3,     3,     3.5,   3.9,   3.9,   3.9,
                    0,  -2.9,  -3.9,  -8,    -5,   -3.9, -3.9, -3.5,
                    -3, -3,    -2.5,  0,-3.9, -3.4,  4.4, 4.4, -4.9,
                    -3.9,  -3.9,  -2.9
                };
                ys = new double[] {
                    0,    0,    0,     0,  -0.9,  -0.9,  -0.9,  -3,
                    -3,  -3,    0, -4.5,    0,    -0.5,  -0.9,  -0.9,
                    0,   0,  0,   0,  -2.99, -4,  -2.99, -4,
                    0,   -2.99,  0,   -2.99
                };
                ids = new int[] {
                    16,   15,   14,  2,  3, 4, 12,13,
                    14,   13,  14,  5,  6, 5,  4,  3,
                    2,   14,  15,  16,  13, 13,  14,  14,
                    13,   13,  14,  14
                };
                ws = new float[] {
                             1,   1,   1,  1,  1,  1,  1,1,
                             1,  1,   1,  1,  1,  1,  1,  1,
                             1,  1,   1, 1,  1,  0,  1,  0,
                             0,  1,   0, 1
                };
                // weights now names the same array as ws, not a copy. Later sections rebind
                // weights to new arrays, so ws is never changed through it.
                weights = ws;
                // Points 2, 5, 10, 16 and 19 get flag 1, and points 20 to 23 alternate 2 and 3,
                // the same 2/3 pairing used for the road edge and barrier.
                flags = new int[24]; flags[2] = 1; flags[5] = 1; flags[10] = 1; flags[16] = 1;
                flags[19] = 1; flags[20] = 2; flags[21] = 3; flags[22] = 2; flags[23] = 3;

                carMeshA = extrude(xs,ys,ids,weights,flags, colorBlueGray);
                // This is the only mesh that gets FILL_ONE; every other mesh here uses FILL_ZERO.
                // fillMode is the shading (FILL_ONE: flat shaded), lightMode the back-face culling
                // (FILL_ZERO: off).
                carMeshA.fillMode =  Mesh.FILL_ONE;
                carMeshA.lightMode = Mesh.FILL_ZERO;

		// Wheel mesh
		xs = new double[] {
		    0,    2.5,   3,   3,   3.5,   3.9,   3.9,   3.3,  2.5,   2.5,  1.5, 0,
		    -1.5, -2.5, -2.5, -3.3, -3.9, -3.9, -3.5, -3, -3, -2.5, 0
		};
		ys = new double[] {
		    0,    0,    0,    -0,  -0.9, -0.9, -0.9, -1.9, -2.8, -2.8, -2.8, -2.8,
		    -2.8,  -2.8,  -2.8, -1.9, -0.9, -0.9, -0.9, -0, 0, 0, 0
		};
                ids = new int[] {
		    16,    15,    14,   2,     3,    4,    6,    7,
		    6,     7,     6,    7,     6,    7,    6,    7,
		    6,     4,     3,    2,     14,   15,   16
		};
                // Points 2, 5, 8, 13, 16, 19 and 22 (x = 3, 3.9, 2.5, -2.5, -3.9, -3 and 0) get
                // flag 1. The same pattern is reused unchanged for the second wheel.
                flags = new int[23]; flags[2] = 1; flags[5] = 1; flags[8] = 1; flags[13] = 1;
                flags[16] = 1; flags[19] = 1; flags[22] = 1;
		// Sizing the weights from ids gives all 23 points weight 1 and keeps the array in step if
		// the index list changes length.
		weights = new float[ids.length];
                for (int i = 0; i < weights.length; i++) weights[i] = 1.0f;
                // Passes a new four-element color of zeros rather than one of the shared palette
                // arrays.
                wheelMeshA = extrude(xs,ys,ids,weights,flags, new float[]{0,0,0,0});
                wheelMeshA.fillMode = Mesh.FILL_ZERO;
                wheelMeshA.lightMode = Mesh.FILL_ZERO;
                
                // Second wheel mesh
                xs = new double[] {
                    0,   2.5,   3,   3,   3.5,   3.9,   3.9,   3.3,  2.5,   2.5,  1.5, 0,
                -1.5, -2.5, -2.5, -3.3, -3.9, -3.9, -3.5, -3, -3, -2.5, 0
                };
                ys = new double[] {
                    0,    0,    0,    -0,  -0.9, -0.9, -0.9, -1.9, -2.8, -2.8, -2.8, -2.8,
                -2.8,  -2.8,  -2.8, -1.9, -0.9, -0.9, -0.9, -0, 0, 0, 0
                };

                // Same outline as the first wheel but a different index list. Entries 0 and 22 are
                // not set and keep the default 0, so the list runs 0, 1, 2, 2, 3, 4, then
                // alternates 7 and 8 before stepping back down to 0.
                ids = new int[23]; ids[1] = 1; ids[2] = 2; ids[3] = 2; ids[4] = 3; ids[5] = 4;
                ids[6] = 7; ids[7] = 8; ids[8] = 7; ids[9] = 8; ids[10] = 7; ids[11] = 8;
                ids[12] = 7; ids[13] = 8; ids[14] = 7; ids[15] = 8; ids[16] = 7;
                ids[17] = 4; ids[18] = 3; ids[19] = 2; ids[20] = 2; ids[21] = 1;
                flags = new int[23]; flags[2] = 1; flags[5] = 1; flags[8] = 1; flags[13] = 1;
                flags[16] = 1; flags[19] = 1; flags[22] = 1;

                weights = new float[ids.length];
                for (int i = 0; i < weights.length; i++) weights[i] = 1.0f;
                wheelMeshB = extrude(xs,ys,ids,weights,flags, new float[]{0,0,0,0});
                wheelMeshB.fillMode = Mesh.FILL_ZERO;
                wheelMeshB.lightMode = Mesh.FILL_ZERO;
                // This is the only mesh here given WRAP_REPEAT; every other mesh leaves wrapMode
                // untouched after extrude.
                wheelMeshB.wrapMode = Mesh.WRAP_REPEAT;

                // Second car mesh
                xs = new double[] {
                                  0,   2.5,   3,    3.5,   3.9,   3.9,   3.3,  2.5,   2.5,  1.5, 0,
                    -1.5, -2.5, -2.5, -3.3, -3.9, -3.9, -3.5, -3, -2.5, 0,
                    -7, -8, 7, 8, -5, -7, -4.56, -2.5, 4.56, 2.5, 5, 7, -8,
                    -8, 8, 8
                };
                ys = new double[] {
                    0,    0,    -0,  -0.9,  -0.9,  -0.9,  -1.9, -2.8, -2.8, -2.8, -2.8,
                -2.8,  -2.8,  -2.8, -1.9, -0.9, -0.9, -0.9, -0, 0, 0,
                -2.8, -4.5, -2.8, -4.5, 0, -2.8, -0, -2.8, -0, -2.8, 0, -2.8, -4.5, -6, -4.5, -6
                };
                // Indices 0 and 20 keep the default 0. Points 21 to 32 use 4 and 5 in pairs (4, 4,
                // 5, 5, ...), and the last four points use 10 and 12.
                ids = new int[37]; ids[1] = 1; ids[2] = 2; ids[3] = 3; ids[4] = 4;
                ids[5] = 6; ids[6] = 7; ids[7] = 8; ids[8] = 6; ids[9] = 7; ids[10] = 6;
                ids[11] = 7; ids[12] = 6; ids[13] = 8; ids[14] = 7; ids[15] = 6; ids[16] = 4;
                ids[17] = 3; ids[18] = 2; ids[19] = 1; ids[21] = 4; ids[22] = 4;
                ids[23] = 5; ids[24] = 5; ids[25] = 4; ids[26] = 4; ids[27] = 5;
                ids[28] = 5; ids[29] = 4; ids[30] = 4; ids[31] = 5; ids[32] = 5;
                ids[33] = 10; ids[34] = 10; ids[35] = 12; ids[36] = 12;
                // Thirty-seven weights, one per point. From point 22 on they alternate 0 and 1,
                // giving weight 0 at every even point from 22 to 36.
                weights = new float[] {
                    1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                    1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
                    1, 0, 1, 0
                };


                // Twenty-nine flags: 1 at points 4, 7, 12, 15 and 20 (x = 3.9, 2.5, -2.5, -3.9 and
                // 0), then 2 and 3 alternating over points 21 to 28.
                flags = new int[29]; flags[4] = 1; flags[7] = 1; flags[12] = 1; flags[15] = 1;
                flags[20] = 1; flags[21] = 2; flags[22] = 3; flags[23] = 2; flags[24] = 3;
                flags[25] = 2; flags[26] = 3; flags[27] = 2; flags[28] = 3;

                // Like the wheels, this mesh takes its own zero color instead of colorBlueGray.
                carMeshB = extrude(xs, ys, ids, weights, flags,  new float[]{0,0,0,0});
                carMeshB.fillMode = Mesh.FILL_ZERO;
                carMeshB.lightMode = Mesh.FILL_ZERO;

	}

}
