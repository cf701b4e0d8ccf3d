/*
 * Turns a 2D profile into a Mesh. Each main-profile point is paired with a copy one unit along z,
 * and neighbouring points are joined into quads. Extra point pairs sit at z = 0 and can form cross
 * panels. The triangle and outline arrays are sized for the most that can occur, then trimmed to
 * what was written. buildTrack only forwards to extrude.
 */
package com.brivira.car3d3.englishGP.scene;

import java.util.Arrays;

/**
 * Builds meshes from cross-section profiles for the classes that hold them (TrackBuilder,
 * TrackLibrary).
 */
public abstract class Model3D {
	/** Segment ids run 0..16; an id picks that fraction of the texture's width. */
	private static final float ID_SPAN = 16.0F;

	/**
	 * Extrudes a profile along the track into a piece one unit long, from z = 0 to z = 1. Point i
	 * is (xs[i], ys[i]), with texture column ids[i] / 16 and texture row ts[i]. flags holds one
	 * entry per main-profile point, then one per extra pair, so the main profile is the first
	 * 2 * flags.length - xs.length points and the rest come in pairs. Along the main profile each
	 * point joins the next into a face running the whole length, its texture row going from 0 at
	 * z = 0 to ts at z = 1, except after a point flagged 1, where the outline breaks. Each pair is a
	 * post from its first to its second point; a pair flagged 2 and the pair after it, flagged 3,
	 * make a panel across the track at z = 0. color is the mesh's RGBA.
	 */
	protected static Mesh extrude(double[] xs, double[] ys, int[] ids, float[] ts, int[] flags, float[] color) {
		// Example: 5 main points and 2 pairs give 9 points and 7 flags, so pairs = 2, main = 5 and
		// count = 14 vertices.
		int pairs = xs.length - flags.length;
		int main = flags.length - pairs;
		int count = main * 2 + pairs * 2;
		float[] xyz = new float[count * 3];
		float[] st = new float[count * 2];
		for (int i = 0; i < main; i++) {
			for (int end = 0; end < 2; end++) {
				int v = i * 2 + end;
				xyz[v * 3] = (float) xs[i];
				xyz[v * 3 + 1] = (float) ys[i];
				xyz[v * 3 + 2] = end;
				// An id of 8 gives column 0.5. The row is 0 at z = 0 and ts[i] at z = 1.
				st[v * 2] = ids[i] / ID_SPAN;
				st[v * 2 + 1] = ts[i] * end;
			}
		}
		for (int p = main; p < xs.length; p++) {
			// Pair points follow the doubled main points: with main 5, point 5 lands at vertex 10.
			// Their z stays 0 from array creation.
			int v = main + p;
			xyz[v * 3] = (float) xs[p];
			xyz[v * 3 + 1] = (float) ys[p];
			st[v * 2] = ids[p] / ID_SPAN;
			st[v * 2 + 1] = ts[p];
		}

		short[] tris = new short[(main + pairs) * 6];
		short[] outline = new short[main * 2];
		int t = 0;
		int l = 0;
		// The last point is never joined back to the first, so the profile stays open.
		for (int i = 0; i + 1 < main; i++) {
			if (flags[i] == 1) continue;
			int a = i * 2;
			int b = a + 2;
			// a and b are at z = 0, b + 1 and a + 1 at z = 1; quad emits the triangles a-b-c and
			// a-c-d.
			t = quad(tris, t, a, b, b + 1, a + 1);
			outline[l++] = (short) a;
			outline[l++] = (short) b;
		}
		for (int k = 0; k + 1 < pairs; k++) {
			if (flags[main + k] != 2 || flags[main + k + 1] != 3) continue;
			// Pair k is at vertices a and a + 1, pair k + 1 at a + 2 and a + 3.
			int a = main * 2 + k * 2;
			t = quad(tris, t, a, a + 2, a + 3, a + 1);
		}
		// Trimmed to the triangles and lines actually written, since flagged points skip theirs.
		return new Mesh(xyz, st, Arrays.copyOf(tris, t), Arrays.copyOf(outline, l), color);
	}

	/** TrackLibrary's name for extrude. */
	protected static Mesh buildTrack(double[] xs, double[] ys, int[] ids, float[] ts, int[] flags, float[] color) {
		return extrude(xs, ys, ids, ts, flags, color);
	}

	private static int quad(short[] tris, int t, int a, int b, int c, int d) {
		tris[t++] = (short) a;
		tris[t++] = (short) b;
		tris[t++] = (short) c;
		tris[t++] = (short) a;
		tris[t++] = (short) c;
		tris[t++] = (short) d;
		return t;
	}
}
