/*
 * Builds thirteen track meshes into public static fields from hand-written cross-section tables.
 * Each block in buildTracks() fills parallel arrays of x positions, heights, ss values and ts
 * values, plus a shorter flags array. It passes them with a color to the inherited buildTrack and
 * stores the returned Mesh; track8(), track9() and track10() each hold one such block and return
 * its mesh. Every field stays null until buildTracks() runs, so it must be called before any track
 * is read, and each later call replaces all thirteen. trackEleven, trackTwelve and trackThirteen
 * get their own black color and plain modes, and the other ten share colorOrange.
 */
package com.brivira.car3d3.englishGP.track;

import com.brivira.car3d3.englishGP.scene.Mesh;
import com.brivira.car3d3.englishGP.scene.Model3D;

public final class TrackLibrary extends Model3D 
{
	/**
	 * All ten orange tracks pass this same array instance as their color.
	 */
	public static float[] colorOrange = {0.7843137f,0.5411765f,0.3019608f,1.0f};
	public static float[] colorGray = {0.5f,0.5f,0.5f,1.0f};
	public static float[] colorPurple = {0.6392157f,0.5058824f,0.9098039f,1.0f};
	
	/**
	 * Null until buildTracks() assigns it; the same holds for each track field below.
	 */
	public static Mesh trackOne = null;
	public static Mesh trackTwo = null;
	public static Mesh trackThree = null;
	public static Mesh trackFour = null;
	public static Mesh trackFive = null;
	public static Mesh trackSix = null;
	public static Mesh trackSeven = null;
	public static Mesh trackEight = null;
	public static Mesh trackNine = null;
	public static Mesh trackTen = null;
	public static Mesh trackEleven = null;
	public static Mesh trackTwelve = null;
	public static Mesh trackThirteen = null;
	
	/**
	 * Builds every track mesh from its cross-section points (x, height),
	 * segment indices, texture coordinates and flags.
	 */
	public static void buildTracks()
	{
		// Point i of the cross-section is (xs[i], ys[i]). Like every main profile in this class,
		// this one starts and ends at (0, 0), and that closing point is the one given flag 1 at
		// the end.
		double[] sample1_xs = {0.0, 2.5, 3.0, 3.05, 5.9, 5.9, 6.0, 180.0, -180.0, -5.0, -5.9, -5.9, -3.05, -3.0, -2.5, 0.0};
		double[] sample1_ys = {0.0, 0.0, 0.0, -0.9, -0.9, -0.5, -0.5, -1.5, -1.5, 0.5, -0.5, -0.9, -0.9, 0.0, 0.0, 0.0};
		// flatten the profile, then lower only the two curb points
		for(int i=0;i<sample1_ys.length;i++)
		{
			sample1_ys[i] = 0;
		}
		// After the loop only points 3 and 12 (x = 3.05 and -3.05) sit at -0.5, and the other 14
		// heights are 0, so the ys literal above only fixes the array length of 16.
		sample1_ys[3] = -0.5;
		sample1_ys[12] = -0.5;
		
		// Mirror-symmetric with one entry per point: it rises from 0 to 6 toward the outer points
		// and falls back to 0 at the closing point.
		int[] sample1_ss = {0,	1, 2, 3, 4, 5, 6, 5, 5, 6, 5, 4, 3, 2, 1, 0};
		float []sample1_ts = {
				1,	1,1,1,1,1,1,1,
				1,1,1,1,1,1,1,1
		};
		// Sized from ss, so there are 16 flags for 16 points because this track has no extra
		// pairs. Flag 1 marks index 7 (x = 180) and the closing point 15.
		int [] sample1_flags = new int[sample1_ss.length];
		sample1_flags[7] = 1;
		sample1_flags[15] = 1;
							
		trackOne = buildTrack(sample1_xs, sample1_ys, sample1_ss, sample1_ts, sample1_flags, colorOrange);
		
		//=================================================================
		int[] sample2_ss = {0, 1, 2, 3, 4, 5, 6, 5, 5, 6, 5, 4, 3, 2, 1, 0, 9, 9, 10, 10, 8, 8, 9, 9, 8, 8, 9, 9};
		// The 16 main-profile entries are 1, and the 12 extra points after them alternate 1, 0, so
		// the first point of each pair gets 1.
		float []sample2_ts = {
					1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
					1,0,1,0,1,0,1,0,1,0,1,0
			};
		// Flags are counted as 16 main points plus one per extra pair, 16 + 12 / 2 = 22, which is
		// fewer than the 28 points.
		int[] sample2_flags = new int[22];
		sample2_flags[0] = 0;
		sample2_flags[7] = 1;
		sample2_flags[15] = 1;
		sample2_flags[16] = 2;
		sample2_flags[17] = 3;
		sample2_flags[18] = 2;
		sample2_flags[19] = 3;
		sample2_flags[20] = 0;
		sample2_flags[21] = 0;
		// Indices 0 to 15 form the main profile, out to x = 80 and back; indices 16 to 27 are six
		// pairs, each pair sharing one x value.
		double[] sample2_xs = {0.0, 2.5, 3.0, 5.0, 5.9, 5.9, 6.0, 80.0, -80.0, -5.0, -5.9, -5.9, -5.0, -3.0, -2.5, 0.0, 4.0,
				4.0, 6.0, 6.0, -6.0, -6.0, -4.0, -4.0, -8.0, -8.0, -6.0, -6.0};
		double[] sample2_ys = {0.0, 0.0, 0.0, -0.9, -0.9, -0.5, 0.0, -4.5, -4.5, 0.0, -0.5, -0.9, -0.9, 0.0, 0.0, 0.0, -0.5,
				-4.0, -0.5, -4.0, -0.5, -3.5, -0.5, -3.5, -2.9, -5.9, -2.9, -5.9};
		// All 28 heights become 0, including those of the extra points, so the ys literal above
		// only sets the length.
		for(int i=0;i<sample2_ys.length;i++)
		{
			sample2_ys[i] = 0;
		}
		
		trackTwo = buildTrack(sample2_xs, sample2_ys, sample2_ss, sample2_ts, sample2_flags, colorOrange);
		//============================================
		double[] sample3_xs = {0.0, 2.5, 3.0, 3.5, 3.9, 3.9, 5.0, 12.0, 16.0, 20.0, 20.0, 20.0, -20.0, -20.0, -20.0, -16.0,
				-12.0, -5.0, -3.9, -3.9, -3.5, -3.0, -2.5, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, -5.0, -5.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0};
		double[] sample3_ys = {0.0, 0.0, 0.0, -0.6, -0.6, -0.5, -0.5, -1.5, -3.0, -3.5, -3.5, -6.5, -6.5, -3.5, -3.5, -3.0,
				-1.5, -0.5, -0.5, -0.6, -0.6, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, -0.5, -2.0, 0.0, 0.0, 0.0,
				0.0, 0.0, 0.0, 0.0, 0.0};
		// Entries never assigned, such as 0 and 23, keep Java's default 0, as do the extras set to
		// 0 explicitly.
		int[] sample3_ss = new int[40];
		sample3_ss[1] = 1;
		sample3_ss[2] = 2;
		sample3_ss[3] = 3;
		sample3_ss[4] = 4;
		sample3_ss[5] = 5;
		sample3_ss[6] = 6;
		sample3_ss[7] = 5;
		sample3_ss[8] = 4;
		sample3_ss[9] = 5;
		// The two bottom points at height -6.5 (indices 11 and 12) get 16, and their neighbours 10
		// and 13 get 15, above the 0 to 6 range used by the rest of this profile.
		sample3_ss[10] = 15;
		sample3_ss[11] = 16;
		sample3_ss[12] = 16;
		sample3_ss[13] = 15;
		sample3_ss[14] = 5;
		sample3_ss[15] = 4;
		sample3_ss[16] = 5;
		sample3_ss[17] = 6;
		sample3_ss[18] = 5;
		sample3_ss[19] = 4;
		sample3_ss[20] = 3;
		sample3_ss[21] = 2;
		sample3_ss[22] = 1;
		sample3_ss[24] = 0;
		sample3_ss[25] = 0;
		sample3_ss[26] = 0;
		sample3_ss[27] = 0;
		sample3_ss[28] = 0;
		sample3_ss[29] = 0;
		// Only the pair at indices 30 and 31 (x = -5, heights -0.5 and -2.0) gets a nonzero value.
		sample3_ss[30] = 10;
		sample3_ss[31] = 10;
		sample3_ss[32] = 0;
		sample3_ss[33] = 0;
		sample3_ss[34] = 0;
		sample3_ss[35] = 0;
		sample3_ss[36] = 0;
		sample3_ss[37] = 0;
		sample3_ss[38] = 0;
		sample3_ss[39] = 0;
		
		// 24 main points plus 8 extra pairs gives 32 flags. Flag 1 falls on indices 9, 11, 13 and
		// the closing point 23, and entries 24 to 31 alternate 2 and 3.
		int[] sample3_flags = new int[32];
		sample3_flags[9] = 1;
		sample3_flags[11] = 1;
		sample3_flags[13] = 1;
		sample3_flags[23] = 1;
		sample3_flags[24] = 2;
		sample3_flags[25] = 3;
		sample3_flags[26] = 2;
		sample3_flags[27] = 3;
		sample3_flags[28] = 2;
		sample3_flags[29] = 3;
		sample3_flags[30] = 2;
		sample3_flags[31] = 3;
		
		// Indices 0 to 24 are 1 and the rest alternate 0, 1, so each extra pair (24, 25), (26, 27)
		// and so on runs 1 then 0.
		float []sample3_ts = {
				1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
				1,1,1,1,1,1,1,1,1,0,1,0,1,0,1,0,
				1,0,1,0,1,0,1,0
			};
		trackThree = buildTrack(sample3_xs, sample3_ys, sample3_ss, sample3_ts, sample3_flags, colorOrange);
		//=========================
		sample3_xs = new double[] {0.0, 2.5, 3.0, 3.5, 3.9, 3.9, 5.0, 12.0, 16.0, 20.0, 20.0, 20.0, -20.0, -20.0, -20.0, -16.0,
				-12.0, -5.0, -3.9, -3.9, -3.5, -3.0, -2.5, 0.0, -16.5, -16.5, -13.5, -13.5, -6.0, -6.0, -5.0, -5.0, 9.5,
				9.5, 11.0, 11.0, 5.0, 5.0, 7.5, 7.5};
		sample3_ys = new double[] {0.0, 0.0, 0.0, -0.6, -0.6, -0.5, -0.5, -1.5, -3.0, -3.5, -3.5, -6.5, -6.5, -3.5, -3.5, -3.0,
				-1.5, -0.5, -0.5, -0.6, -0.6, 0.0, 0.0, 0.0, -2.5, -6.0, -2.5, -6.0, -0.5, -2.0, -0.5, -2.0, -1.0, -3.5,
				-1.0, -3.5, -0.5, -4.0, -0.5, -4.0};
		// Fresh arrays are created instead of writing into the old ones, so the arrays already
		// passed for trackThree are not altered.
		sample3_ss = new int[40];
		sample3_ss[1] = 1;
		sample3_ss[2] = 2;
		sample3_ss[3] = 3;
		sample3_ss[4] = 4;
		sample3_ss[5] = 5;
		sample3_ss[6] = 6;
		sample3_ss[7] = 5;
		sample3_ss[8] = 4;
		sample3_ss[9] = 5;
		sample3_ss[10] = 15;
		sample3_ss[11] = 16;
		sample3_ss[12] = 16;
		sample3_ss[13] = 15;
		sample3_ss[14] = 5;
		sample3_ss[15] = 4;
		sample3_ss[16] = 5;
		sample3_ss[17] = 6;
		sample3_ss[18] = 5;
		sample3_ss[19] = 4;
		sample3_ss[20] = 3;
		sample3_ss[21] = 2;
		sample3_ss[22] = 1;
		// Extra pairs take 8 or 9, except indices 30 and 31, which keep trackThree's 10.
		sample3_ss[24] = 8;
		sample3_ss[25] = 8;
		sample3_ss[26] = 9;
		sample3_ss[27] = 9;
		sample3_ss[28] = 9;
		sample3_ss[29] = 9;
		sample3_ss[30] = 10;
		sample3_ss[31] = 10;
		sample3_ss[32] = 8;
		sample3_ss[33] = 8;
		sample3_ss[34] = 9;
		sample3_ss[35] = 9;
		sample3_ss[36] = 8;
		sample3_ss[37] = 8;
		sample3_ss[38] = 9;
		sample3_ss[39] = 9;
		
		sample3_flags = new int[32];
		sample3_flags[9] = 1;
		sample3_flags[11] = 1;
		sample3_flags[13] = 1;
		sample3_flags[23] = 1;
		sample3_flags[24] = 2;
		sample3_flags[25] = 3;
		sample3_flags[26] = 2;
		sample3_flags[27] = 3;
		sample3_flags[28] = 2;
		sample3_flags[29] = 3;
		sample3_flags[30] = 2;
		sample3_flags[31] = 3;
		
		sample3_ts = new float[] {
				1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
				1,1,1,1,1,1,1,1,1,0,1,0,1,0,1,0,
				1,0,1,0,1,0,1,0
			};
		trackFour = buildTrack(sample3_xs, sample3_ys, sample3_ss, sample3_ts, sample3_flags, colorOrange);
		//====================================
		double[] sample5_xs = {0.0, 2.5, 3.0, 3.5, 3.9, 3.9, 5.0, 5.5, 5.0, 5.5, -4.5, -4.0, -4.5, -4.0, -3.9, -3.9, -3.5,
				-3.0, -2.5, 0.0};
		// 20 points with no extra pairs; the profile reaches its lowest height, -11, at index 10
		// (x = -4.5).
		double[] sample5_ys = {0.0, 0.0, 0.0, -0.6, -0.6, -0.5, -0.5, -6.5, -9.0, -10.0, -11.0, -10.0, -5.5, -0.5, -0.5, -0.6,
				-0.6, 0.0, 0.0, 0.0};
		int[] sample5_ss = new int[20];
		sample5_ss[1] = 1;
		sample5_ss[2] = 2;
		sample5_ss[3] = 3;
		sample5_ss[4] = 4;
		sample5_ss[5] = 5;
		sample5_ss[6] = 6;
		sample5_ss[7] = 5;
		sample5_ss[8] = 6;
		sample5_ss[9] = 5;
		sample5_ss[10] = 5;
		sample5_ss[11] = 6;
		sample5_ss[12] = 5;
		sample5_ss[13] = 6;
		sample5_ss[14] = 5;
		sample5_ss[15] = 4;
		sample5_ss[16] = 3;
		sample5_ss[17] = 2;
		sample5_ss[18] = 1;
		
		// With no extras the flag count equals the point count, 20, and index 19 is the closing
		// point.
		int[] sample5_flags = new int[20];
		sample5_flags[9] = 1;
		sample5_flags[19] = 1;
		float []sample5_ts = new float[] {
				1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
				1,1,1,1
			};
		trackFive = buildTrack(sample5_xs, sample5_ys, sample5_ss, sample5_ts, sample5_flags, colorOrange);
		//====================================
		sample5_xs = new double[] {0.0, 2.5, 3.0, 3.5, 3.9, 3.9, 5.0, 5.5, 5.0, 5.5, -4.5, -4.0, -4.5, -4.0, -3.9, -3.9, -3.5,
				-3.0, -2.5, 0.0};
		sample5_ys = new double[] {0.0, 0.0, 0.0, -0.6, -0.6, -0.5, -0.5, -6.5, -9.0, -10.0, -11.0, -10.0, -5.5, -0.5, -0.5, -0.6,
				-0.6, 0.0, 0.0, 0.0};
		sample5_ss = new int[20];
		sample5_ss[1] = 1;
		sample5_ss[2] = 2;
		sample5_ss[3] = 3;
		sample5_ss[4] = 4;
		sample5_ss[5] = 5;
		sample5_ss[6] = 4;
		sample5_ss[7] = 5;
		sample5_ss[8] = 4;
		sample5_ss[9] = 5;
		sample5_ss[10] = 5;
		sample5_ss[11] = 4;
		sample5_ss[12] = 5;
		sample5_ss[13] = 4;
		sample5_ss[14] = 5;
		sample5_ss[15] = 4;
		sample5_ss[16] = 3;
		sample5_ss[17] = 2;
		sample5_ss[18] = 1;
		
		sample5_flags = new int[20];
		sample5_flags[9] = 1;
		sample5_flags[19] = 1;
		sample5_ts = new float[] {
				1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
				1,1,1,1
			};
		trackSix = buildTrack(sample5_xs, sample5_ys, sample5_ss, sample5_ts, sample5_flags, colorOrange);
		//====================================
		double[] sample7_xs = {0.0, 2.5, 3.0, 3.0, 3.5, 3.9, 3.9, 3.7, 2.5, 2.5, 1.5, 0.0, -1.5, -2.5, -2.5, -3.7, -3.9, -3.9,
				-3.5, -3.0, -3.0, -2.5, 0.0};
		// 23 points, no extra pairs. Point 3 repeats point 2's x of 3.0 and point 20 repeats point
		// 19's x of -3.0, all four at height 0.
		double[] sample7_ys = {0.0, 0.0, 0.0, -0.0, -0.6, -0.6, -0.6, -2.3, -3.8, -3.8, -4.2, -4.3, -4.2, -3.8, -3.8, -2.3,
				-0.6, -0.6, -0.6, -0.0, 0.0, 0.0, 0.0};
		// Points 2 and 3 share the value 2, as do points 19 and 20; indices 6 to 16 alternate 6
		// and 7.
		int[] sample7_ss = new int[23];
		sample7_ss[1] = 1;
		sample7_ss[2] = 2;
		sample7_ss[3] = 2;
		sample7_ss[4] = 3;
		sample7_ss[5] = 4;
		sample7_ss[6] = 6;
		sample7_ss[7] = 7;
		sample7_ss[8] = 6;
		sample7_ss[9] = 7;
		sample7_ss[10] = 6;
		sample7_ss[11] = 7;
		sample7_ss[12] = 6;
		sample7_ss[13] = 7;
		sample7_ss[14] = 6;
		sample7_ss[15] = 7;
		sample7_ss[16] = 6;
		sample7_ss[17] = 4;
		sample7_ss[18] = 3;
		sample7_ss[19] = 2;
		sample7_ss[20] = 2;
		sample7_ss[21] = 1;
		
		// Seven points carry flag 1, among them the closing point 22; all others are 0.
		int[] sample7_flags = new int[23];
		sample7_flags[2] = 1;
		sample7_flags[5] = 1;
		sample7_flags[8] = 1;
		sample7_flags[13] = 1;
		sample7_flags[16] = 1;
		sample7_flags[19] = 1;
		sample7_flags[22] = 1;
		
		// Sized from ss.length, so ts matches the 23 points; each entry is then set to 1.
		float []sample7_ts = new float[sample7_ss.length];
		for(int i=0;i<sample7_ts.length;i++)
		{
			sample7_ts[i] = 1;
		}
	
		// A new black array is passed rather than colorOrange, so this mesh does not share its
		// color array with the orange tracks.
		Mesh mesh = buildTrack(sample7_xs, sample7_ys, sample7_ss, sample7_ts, sample7_flags, new float[]{0,0,0,1});
		// The modes are set on the returned mesh before it is stored.
		mesh.fillMode = Mesh.MODE_PLAIN;
		mesh.outlineMode = Mesh.MODE_PLAIN;
		 
		trackTwelve = mesh;
		
		//=======================
		sample7_xs = new double[] {0.0, 2.5, 3.0, 3.0, 3.5, 3.9, 3.9, 3.7, 2.5, 2.5, 1.5, 0.0, -1.5, -2.5, -2.5, -3.7, -3.9, -3.9,
				-3.5, -3.0, -3.0, -2.5, 0.0};
		// trackThirteen reuses trackTwelve's points, flags and ts; only ss changes.
		sample7_ys = new double[] {0.0, 0.0, 0.0, -0.0, -0.6, -0.6, -0.6, -2.3, -3.8, -3.8, -4.2, -4.3, -4.2, -3.8, -3.8, -2.3,
				-0.6, -0.6, -0.6, -0.0, 0.0, 0.0, 0.0};
		sample7_ss = new int[23];
		sample7_ss[1] = 1;
		sample7_ss[2] = 2;
		sample7_ss[3] = 2;
		sample7_ss[4] = 3;
		sample7_ss[5] = 4;
		// Indices 6 to 16 run 7, 8 where trackTwelve has 6, 7, one higher at each of those points.
		sample7_ss[6] = 7;
		sample7_ss[7] = 8;
		sample7_ss[8] = 7;
		sample7_ss[9] = 8;
		sample7_ss[10] = 7;
		sample7_ss[11] = 8;
		sample7_ss[12] = 7;
		sample7_ss[13] = 8;
		sample7_ss[14] = 7;
		sample7_ss[15] = 8;
		sample7_ss[16] = 7;
		sample7_ss[17] = 4;
		sample7_ss[18] = 3;
		sample7_ss[19] = 2;
		sample7_ss[20] = 2;
		sample7_ss[21] = 1;
		
		sample7_flags = new int[23];
		sample7_flags[2] = 1;
		sample7_flags[5] = 1;
		sample7_flags[8] = 1;
		sample7_flags[13] = 1;
		sample7_flags[16] = 1;
		sample7_flags[19] = 1;
		sample7_flags[22] = 1;
		
		sample7_ts = new float[sample7_ss.length];
		for(int i=0;i<sample7_ts.length;i++)
		{
			sample7_ts[i] = 1;
		}

		 // Reassigning the local mesh leaves trackTwelve holding the result of the earlier call.
		 mesh = buildTrack(sample7_xs, sample7_ys, sample7_ss, sample7_ts, sample7_flags, new float[]{0,0,0,1});
		 mesh.fillMode = Mesh.MODE_PLAIN;
		 mesh.outlineMode = Mesh.MODE_PLAIN;
		 // Apart from the ss values, SIDE_ALT is the only setting that differs from trackTwelve.
		 mesh.sideMode = Mesh.SIDE_ALT;
		 
		 trackThirteen = mesh;
		//=======================
		double[] sample8_xs = {0.0, 2.5, 3.0, 3.5, 3.9, 3.9, 3.7, 2.5, 2.5, 1.5, 0.0, -1.5, -2.5, -2.5, -3.7, -3.9, -3.9,
				-3.5, -3.0, -2.5, 0.0, -10.0, -7.0, 10.0, 7.0, -20.0, -20.0, -4.2, -2.0, 4.2, 2.0, 20.0, 20.0, -8.0,
				-8.0, 8.0, 8.0};
		// 37 points: the main profile is indices 0 to 20 and closes at (0, 0), followed by 16
		// extra points in 8 pairs.
		double[] sample8_ys = {0.0, 0.0, -0.0, -0.6, -0.6, -0.6, -2.3, -3.8, -3.8, -4.2, -4.3, -4.2, -3.8, -3.8, -2.3, -0.6,
				-0.6, -0.6, -0.0, 0.0, 0.0, -3.8, -5.5, -3.8, -5.5, -3.0, -5.0, -0.0, -3.9, -0.0, -3.9, -3.0, -5.0,
				-4.5, -6.0, -4.5, -6.0};
		int[] sample8_ss = new int[37];
		sample8_ss[1] = 1;
		sample8_ss[2] = 2;
		sample8_ss[3] = 3;
		sample8_ss[4] = 4;
		sample8_ss[5] = 7;
		sample8_ss[6] = 6;
		sample8_ss[7] = 7;
		sample8_ss[8] = 6;
		sample8_ss[9] = 7;
		sample8_ss[10] = 6;
		sample8_ss[11] = 7;
		sample8_ss[12] = 6;
		sample8_ss[13] = 7;
		sample8_ss[14] = 6;
		sample8_ss[15] = 7;
		sample8_ss[16] = 4;
		sample8_ss[17] = 3;
		sample8_ss[18] = 2;
		sample8_ss[19] = 1;
		// Both points of each extra pair take the same value: 6, 5, 6, 5, 6, 5, then 10 and 12 for
		// the last two pairs.
		sample8_ss[21] = 6;
		sample8_ss[22] = 6;
		sample8_ss[23] = 5;
		sample8_ss[24] = 5;
		sample8_ss[25] = 6;
		sample8_ss[26] = 6;
		sample8_ss[27] = 5;
		sample8_ss[28] = 5;
		sample8_ss[29] = 6;
		sample8_ss[30] = 6;
		sample8_ss[31] = 5;
		sample8_ss[32] = 5;
		sample8_ss[33] = 10;
		sample8_ss[34] = 10;
		sample8_ss[35] = 12;
		sample8_ss[36] = 12;
		
		// Entries 0 to 21 are 1 and the rest alternate 0, 1, so each extra pair from (21, 22) to
		// (35, 36) runs 1 then 0.
		float []sample8_ts = {
				1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
				1,1,1,1,1,1,0,1,0,1,0,1,0,1,0,1,
				0,1,0,1,0
			};
		
		// 21 main points plus 8 pairs gives 29 flags. Flag 1 goes on indices 4, 7, 12, 15 and the
		// closing point 20, then 2 and 3 alternate for the pairs.
		int[] sample8_flags = new int[29];
		sample8_flags[4] = 1;
		sample8_flags[7] = 1;
		sample8_flags[12] = 1;
		sample8_flags[15] = 1;
		sample8_flags[20] = 1;
		sample8_flags[21] = 2;
		sample8_flags[22] = 3;
		sample8_flags[23] = 2;
		sample8_flags[24] = 3;
		sample8_flags[25] = 2;
		sample8_flags[26] = 3;
		sample8_flags[27] = 2;
		sample8_flags[28] = 3;

		 // Like trackTwelve, this mesh gets a fresh black color and plain fill and outline, but
		 // sideMode is not set here.
		 mesh = buildTrack(sample8_xs, sample8_ys, sample8_ss, sample8_ts, sample8_flags, new float[]{0,0,0,1});
		 mesh.fillMode = Mesh.MODE_PLAIN;
		 mesh.outlineMode = Mesh.MODE_PLAIN;
		 trackEleven = mesh;
		///========================
		double[] sample9_xs = {0.0, 2.5, 3.0, 3.5, 3.9, 3.9, 5.0, 12.0, 16.0, 20.0, 20.0, 20.0, -10.0, -7.0, -5.0, -5.0, -3.9,
				-3.9, -3.5, -3.0, -2.5, 0.0};
		// 22 points, no extras. The first 12 points and their ss values match trackThree's, then
		// the profile returns through x = -10 and -7 at height -4.5.
		double[] sample9_ys = {0.0, 0.0, 0.0, -0.6, -0.6, -0.5, -0.5, -1.5, -3.0, -3.5, -3.5, -6.5, -4.5, -4.5, -0.5, -0.5,
				-0.5, -0.6, -0.6, 0.0, 0.0, 0.0};
		int[] sample9_ss = new int[22];
		sample9_ss[1] = 1;
		sample9_ss[2] = 2;
		sample9_ss[3] = 3;
		sample9_ss[4] = 4;
		sample9_ss[5] = 5;
		sample9_ss[6] = 6;
		sample9_ss[7] = 5;
		sample9_ss[8] = 4;
		sample9_ss[9] = 5;
		sample9_ss[10] = 15;
		sample9_ss[11] = 16;
		sample9_ss[12] = 4;
		sample9_ss[13] = 3;
		sample9_ss[14] = 2;
		sample9_ss[15] = 4;
		sample9_ss[16] = 5;
		sample9_ss[17] = 4;
		sample9_ss[18] = 3;
		sample9_ss[19] = 2;
		sample9_ss[20] = 1;
		// The flag count equals the point count, 22; flag 1 goes on indices 9, 11, 14 and the
		// closing point 21.
		int[] sample9_flags = new int[22];
		sample9_flags[9] = 1;
		sample9_flags[11] = 1;
		sample9_flags[14] = 1;
		sample9_flags[21] = 1;
		float []sample9_ts = {
				1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
				1,1,1,1,1,1
			};
		trackSeven = buildTrack(sample9_xs, sample9_ys, sample9_ss, sample9_ts, sample9_flags, colorOrange);
		
		// trackTwelve and trackThirteen come from the 23-point blocks, and trackEleven from the
		// 37-point block.
		trackEight = track8();
		// Each helper builds its own local arrays and returns the mesh, which is assigned here.
		trackNine = track9();
		trackTen = track10();
	}
	
	/**
	 * Builds the 34-point mesh for trackEight: a 22-point main profile whose first 12 points match
	 * trackThree, then six extra pairs. The last four pairs repeat trackFour's final four pairs,
	 * with the same ss values.
	 */
	private static Mesh track8()
	{
		double[] sample8_xs = new double[] {0.0, 2.5, 3.0, 3.5, 3.9, 3.9, 5.0, 12.0, 16.0, 20.0, 20.0, 20.0, -12.0, -6.0, -4.0, -4.5, -3.9,
				-3.9, -3.5, -3.0, -2.5, 0.0, -20.0, -20.0, -4.0, -6.0, 9.5, 9.5, 11.0, 11.0, 5.0, 5.0, 7.5, 7.5};
		double[] sample8_ys = new double[] {0.0, 0.0, 0.0, -0.6, -0.6, -0.5, -0.5, -1.5, -3.0, -3.5, -3.5, -6.5, -5.0, -5.0, -0.0, -0.5,
				-0.5, -0.6, -0.6, 0.0, 0.0, 0.0, -2.0, -5.0, -0.0, -5.0, -1.0, -3.5, -1.0, -3.5, -0.5, -4.0, -0.5, -4.0};
		int[] sample8_ss = new int[34];
		sample8_ss[1] = 1;
		sample8_ss[2] = 2;
		sample8_ss[3] = 3;
		sample8_ss[4] = 4;
		sample8_ss[5] = 5;
		sample8_ss[6] = 6;
		sample8_ss[7] = 5;
		sample8_ss[8] = 4;
		sample8_ss[9] = 5;
		sample8_ss[10] = 15;
		sample8_ss[11] = 16;
		// Indices 12 to 14 (x = -12, -6, -4) count down 14, 13, 12.
		sample8_ss[12] = 14;
		sample8_ss[13] = 13;
		sample8_ss[14] = 12;
		sample8_ss[15] = 6;
		sample8_ss[16] = 5;
		sample8_ss[17] = 4;
		sample8_ss[18] = 3;
		sample8_ss[19] = 2;
		sample8_ss[20] = 1;
		sample8_ss[22] = 13;
		sample8_ss[23] = 13;
		sample8_ss[24] = 14;
		sample8_ss[25] = 14;
		sample8_ss[26] = 8;
		sample8_ss[27] = 8;
		sample8_ss[28] = 9;
		sample8_ss[29] = 9;
		sample8_ss[30] = 8;
		sample8_ss[31] = 8;
		sample8_ss[32] = 9;
		sample8_ss[33] = 9;
		
		// The first two extra pairs run 0, 1 and the remaining four run 1, 0. track10() repeats
		// the same sequence.
		float []sample8_ts = {
				1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
				1,1,1,1,1,1,0,1,0,1,1,0,1,0,1,0,
				1,0
			};
		
		// Main profile is indices 0 to 21 (22 points), followed by 6 extra pairs, so 22 + 6 = 28
		// flags for 34 points. track10() uses the same split.
		int[] sample8_flags = new int[28];
		// Flag 1 goes on indices 9, 11, 14 and the closing point 21, as in trackSeven; entries 22
		// to 27 alternate 2 and 3 for the six pairs.
		sample8_flags[9] = 1;
		sample8_flags[11] = 1;
		sample8_flags[14] = 1;
		sample8_flags[21] = 1;
		sample8_flags[22] = 2;
		sample8_flags[23] = 3;
		sample8_flags[24] = 2;
		sample8_flags[25] = 3;
		sample8_flags[26] = 2;
		sample8_flags[27] = 3;

		return buildTrack(sample8_xs, sample8_ys, sample8_ss, sample8_ts, sample8_flags, colorOrange);
	}
	/**
	 * Builds the 22-point mesh for trackNine with no extra pairs, so xs, ys, ss, ts and flags all
	 * have 22 entries and every ts is 1.
	 */
	private static Mesh track9()
	{
		double[] sample8_xs = new double[] {0.0, 2.5, 3.0, 3.5, 3.9, 3.9, 5.0, 5.0, 7.0, 10.0, -20.0, -20.0, -20.0, -16.0, -12.0, -5.0, -3.9,
				-3.9, -3.5, -3.0, -2.5, 0.0};
		double[] sample8_ys = new double[] {0.0, 0.0, 0.0, -0.6, -0.6, -0.5, -0.5, -0.5, -4.5, -4.5, -6.5, -3.5, -3.5, -3.0, -1.5, -0.5,
				-0.5, -0.6, -0.6, 0.0, 0.0, 0.0};
		int[] sample8_ss = new int[22];
		sample8_ss[1] = 1;
		sample8_ss[2] = 2;
		sample8_ss[3] = 3;
		sample8_ss[4] = 4;
		sample8_ss[5] = 5;
		// Indices 6 to 9 run 4, 2, 3, 4 across the drop from height -0.5 to -4.5 at x = 7 and 10.
		sample8_ss[6] = 4;
		sample8_ss[7] = 2;
		sample8_ss[8] = 3;
		sample8_ss[9] = 4;
		sample8_ss[10] = 16;
		sample8_ss[11] = 15;
		sample8_ss[12] = 5;
		sample8_ss[13] = 4;
		sample8_ss[14] = 5;
		sample8_ss[15] = 6;
		sample8_ss[16] = 5;
		sample8_ss[17] = 4;
		sample8_ss[18] = 3;
		sample8_ss[19] = 2;
		sample8_ss[20] = 1;
		
		float []sample8_ts = {
				1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
				1,1,1,1,1,1
			};
		
		int[] sample8_flags = new int[22];
		// Flag 1 goes on indices 6, 9, 11 and the closing point 21.
		sample8_flags[6] = 1;
		sample8_flags[9] = 1;
		sample8_flags[11] = 1;
		sample8_flags[21] = 1;

		return buildTrack(sample8_xs, sample8_ys, sample8_ss, sample8_ts, sample8_flags, colorOrange);
	}
	
	/**
	 * Builds trackTen's 34-point mesh. Its main profile matches track9() outside indices 6 to 9
	 * and keeps track9()'s main flags and its ss for indices 10 to 21. The last four extra pairs
	 * repeat trackFour's first four pairs, with the same ss values.
	 */
	private static Mesh track10()
	{
		double[] sample_xs = new double[] {0.0, 2.5, 3.0, 3.5, 3.9, 3.9, 4.5, 4.0, 6.0, 12.0, -20.0, -20.0, -20.0, -16.0, -12.0, -5.0, -3.9,
				-3.9, -3.5, -3.0, -2.5, 0.0, 4.0, 6.0, 20.0, 20.0, -16.5, -16.5, -13.5, -13.5, -6.0, -6.0, -5.0, -5.0};
		double[] sample_ys = new double[] {0.0, 0.0, 0.0, -0.6, -0.6, -0.5, -0.5, -0.0, -5.0, -5.0, -6.5, -3.5, -3.5, -3.0, -1.5, -0.5,
				-0.5, -0.6, -0.6, 0.0, 0.0, 0.0, -0.0, -5.0, -2.0, -5.0, -2.5, -6.0, -2.5, -6.0, -0.5, -2.0, -0.5, -2.0};
		int[] sample_ss = new int[34];
		sample_ss[1] = 1;
		sample_ss[2] = 2;
		sample_ss[3] = 3;
		sample_ss[4] = 4;
		sample_ss[5] = 5;
		sample_ss[6] = 6;
		// Indices 7 to 9 take 12, 13, 14 where track9() has 2, 3, 4.
		sample_ss[7] = 12;
		sample_ss[8] = 13;
		sample_ss[9] = 14;
		sample_ss[10] = 16;
		sample_ss[11] = 15;
		sample_ss[12] = 5;
		sample_ss[13] = 4;
		sample_ss[14] = 5;
		sample_ss[15] = 6;
		sample_ss[16] = 5;
		sample_ss[17] = 4;
		sample_ss[18] = 3;
		sample_ss[19] = 2;
		sample_ss[20] = 1;
		sample_ss[22] = 13;
		sample_ss[23] = 13;
		sample_ss[24] = 14;
		sample_ss[25] = 14;
		sample_ss[26] = 8;
		sample_ss[27] = 8;
		sample_ss[28] = 9;
		sample_ss[29] = 9;
		sample_ss[30] = 9;
		sample_ss[31] = 9;
		sample_ss[32] = 10;
		sample_ss[33] = 10;
		
		int[] sample_flags = new int[28];
		sample_flags[6] = 1;
		sample_flags[9] = 1;
		sample_flags[11] = 1;
		sample_flags[21] = 1;
		sample_flags[22] = 2;
		sample_flags[23] = 3;
		sample_flags[24] = 2;
		sample_flags[25] = 3;
		sample_flags[26] = 2;
		sample_flags[27] = 3;
		
		float []sample_ts = new float[]{
				1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
				1,1,1,1,1,1,0,1,0,1,1,0,1,0,1,0,
				1,0
			};
		return buildTrack(sample_xs, sample_ys, sample_ss, sample_ts, sample_flags, colorOrange);
	}
	
}
