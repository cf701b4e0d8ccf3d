package com.brivira.car3d3.englishGP.track;

import com.brivira.car3d3.englishGP.scene.Mesh;
import com.brivira.car3d3.englishGP.scene.Model3D;

/**
 * Track builder
 *
 */
public final class TrackBuilder extends Model3D {
   
    public static float[] colorBlueGray = { 0.4235294f, 0.4784314f, 0.6078432f, 1f }; // mesh colors
    public static float[] colorGray = { 0.5f, 0.5f, 0.5f, 1f };
    public static float[] colorPaleBlue = { 0.6392157f, 0.7411765f, 0.9098039f, 1f };

    /**
     * All eight meshes stay null until buildMeshes() runs, so it must be called before any of them
     * is used. Calling it again replaces every one of them.
     */
    public static Mesh roadMesh = null,
            roadEdgeMesh = null,
            barrierMesh = null,
            gateMesh = null,
            carMeshA = null,
            carMeshB = null,
            wheelMeshA = null,
            wheelMeshB = null;


    /**
     * Build 3D default meshes (cars, roads, barriers..)
     */
    public static void buildMeshes() {
        // These five arrays are reassigned with new arrays before each buildMesh call, so no mesh
        // gets arrays left over from an earlier one.
        double[] x, y;
        int[] s, r;
        float[] u;

        // road mesh

        x = new double[] { 0, 2.5, 3.0, 3.05, 5.9, 5.9, 6, 80, -80, -5.0, -5.9, -5.9, -3.05, -3, -2.5, 0 };
        y = new double[] { 0, 0, 0, -0.9, -0.9, -0.5, -0.5, -1.5, -1.5, 0.5, -0.5, -0.9, -0.9, 0, 0, 0 };
        // This loop overwrites every literal y value with 0. The literal list above therefore only
        // fixes the length at 16.
        for (int i = 0; i < y.length; i++) {
            y[i] = 0;
        }
        // After zeroing, only the mirrored points x = 3.05 and x = -3.05 sit at -0.5.
        y[3] = -0.5;
        y[12] = -0.5;

        // The s list reads the same backwards, matching the outline that runs out on one side of x
        // = 0 and back on the other.
        s = new int[] { 0, 1, 2, 3, 4, 5, 6, 5, 5, 6, 5, 4, 3, 2, 1, 0 };
        u = new float[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
        // A new int array starts all zero, so only the indices set below are nonzero.
        r = new int[16];
        r[7] = 1;
        r[15] = 1;

        roadMesh = buildMesh(x, y, s, u, r, colorBlueGray);

        // road edge mesh

        r = new int[22];
        r[7] = 1;
        r[15] = 1;
        r[16] = 2;
        r[17] = 3;
        r[18] = 2;
        r[19] = 3;

        x = new double[] { 0, 2.5, 3.0, 5.0, 5.9, 5.9, 6, 80, -80, -5.0, -5.9, -5.9, -5.0, -3, -2.5, 0, 4, 4, 6, 6,
            -6, -6, -4, -4, -8, -8, -6, -6 };
        y = new double[] { 0, 0, 0, -0.9, -0.9, -0.5, 0, -4.5, -4.5, 0, -0.5, -0.9, -0.9, 0, 0, 0, -0.5, -4.0, -0.5, -4.0, -0.5, -3.5, -0.5, -3.5, -2.9, -5.9, -2.9, -5.9 };
        // Every y here ends up 0; the literal list only sets the length at 28.
        for (int i = 0; i < y.length; i++) {
            y[i] = 0;
        }

        s = new int[] { 0, 1, 2, 3, 4, 5, 6, 5, 5, 6, 5, 4, 3, 2, 1, 0, 9, 9, 10, 10, 8, 8, 9, 9, 8, 8, 9, 9 };
        // From index 16 on, u alternates 1 and 0 in pairs matching the repeated s values.
        u = new float[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0 };

        roadEdgeMesh = buildMesh(x, y, s, u, r, colorBlueGray);

        // Barrier mesh

        double[] barrierOutline = { 0, 2.5, 3.0, 3.5, 3.9, 3.9, 5.0, 8.0, -8.0, -5.0, -3.9, -3.9, -3.5, -3.0, -2.5, 0,
            5.0, 5.0, 7.0, 7.0, -7.0, -7.0, -5.0, -5.0 };

        x = new double[] { 0, 2.5, 3, 5, 5.9, 5.9, 6, 80, -80, -5, -5.9, -5.9, -5, -3, -2.5, 0, 5, 5, 7, 7, -7, -7, -5,
            -5 };
        y = new double[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

        s = new int[] { 0, 1, 2, 3, 4, 5, 6, 5, 5, 6, 5, 4, 3, 2, 1, 0, 8, 8, 9, 9, 9, 9, 10, 10 };
        u = new float[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 0 };
        r = new int[20];
        r[7] = 1;
        r[15] = 1;
        r[16] = 2;
        r[17] = 3;
        r[18] = 2;
        r[19] = 3;
        barrierMesh = buildMesh(x, y, s, u, r, colorBlueGray);

        // gate mesh

        x = new double[] { 0, 2.5, 3, 3.5, 3.9, 3.9, 3.9, 4.4, -8, -5, -3.9, -3.9, -3.5, -3, -2.5, 0 };
        y = new double[] { 0, 0, 0, -0.9, -0.9, -0.9, -3.0, -4, -4.5, 0, -0.5, -0.9, -0.9, 0, 0, 0 };

        s = new int[] { 0, 1, 2, 3, 4, 12, 13, 12, 5, 6, 5, 4, 3, 2, 1, 0 };
        u = new float[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
        r = new int[16];
        r[4] = 1;
        r[7] = 1;
        r[15] = 1;
        gateMesh = buildMesh(x, y, s, u, r, colorBlueGray);

        // car mesh A (flat shaded)

        x = new double[] { 0, 2.5, 3.0, 3.0, 3.5, 3.9, 3.9, 3.9, 0, -2.9, -3.9, -8.0, -5.0, -3.9, -3.9, -3.5, -3.0,
            -3.0, -2.5, 0, -3.9, -3.4, 4.4, 4.4, -4.9, -3.9, -3.9, -2.9 };
        y = new double[] { 0, 0, 0, 0, -0.9, -0.9, -0.9, -3.0, -3.0, -3.0, 0, -4.5, 0, -0.5, -0.9, -0.9, 0,
            0, 0, 0, -2.99, -4.0, -2.99, -4.0, 0, -2.99, 0, -2.99 };
        s = new int[] { 16, 15, 14, 2, 3, 4, 12, 13, 14, 13, 14, 5, 6, 5, 4, 3, 2, 14, 15, 16, 13, 13, 14, 14, 13, 13, 14,
            14 };
        u = new float[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 1, 0, 1 };
        r = new int[24];
        r[2] = 1;
        r[5] = 1;
        r[10] = 1;
        r[16] = 1;
        r[19] = 1;
        r[20] = 2;
        r[21] = 3;
        r[22] = 2;
        r[23] = 3;

        carMeshA = buildMesh(x, y, s, u, r, colorBlueGray);
        // These modes are set after buildMesh returns, so they apply to the finished mesh.
        carMeshA.shadeMode = Mesh.MODE_FLAT;
        carMeshA.cullMode = Mesh.MODE_OFF; // backface culling off

        // wheel mesh A

        x = new double[] { 0, 2.5, 3.0, 3.0, 3.5, 3.9, 3.9, 3.3, 2.5, 2.5, 1.5, 0, -1.5, -2.5, -2.5, -3.3, -3.9, -3.9,
            -3.5, -3.0, -3.0, -2.5, 0 };
        y = new double[] { 0, 0, 0, -0.0, -0.9, -0.9, -0.9, -1.9, -2.8, -2.8, -2.8, -2.8, -2.8, -2.8, -2.8, -1.9,
            -0.9, -0.9, -0.9, -0.0, 0, 0, 0 };
        s = new int[] { 16, 15, 14, 2, 3, 4, 6, 7, 6, 7, 6, 7, 6, 7, 6, 7, 6, 4, 3, 2, 14, 15, 16 };
        r = new int[23];
        r[2] = 1;
        r[5] = 1;
        r[8] = 1;
        r[13] = 1;
        r[16] = 1;
        r[19] = 1;
        r[22] = 1;
        // u gets one entry per s entry (23), all set to 1.
        u = new float[s.length];
        for (int i=0; i<u.length; i++) {
            u[i] = 1f;
        }

        wheelMeshA = buildMesh(x, y, s, u, r, new float[] { 0, 0, 0, 0 }); // no texture
        wheelMeshA.shadeMode = Mesh.MODE_OFF;
        wheelMeshA.cullMode = Mesh.MODE_OFF; // backface culling off

        // wheel mesh B

        x = new double[] { 0, 2.5, 3.0, 3.0, 3.5, 3.9, 3.9, 3.3, 2.5, 2.5, 1.5, 0, -1.5, -2.5, -2.5, -3.3, -3.9, -3.9,
            -3.5, -3.0, -3.0, -2.5, 0 };
        y = new double[] { 0, 0, 0, -0.0, -0.9, -0.9, -0.9, -1.9, -2.8, -2.8, -2.8, -2.8, -2.8, -2.8, -2.8, -1.9,
            -0.9, -0.9, -0.9, -0.0, 0, 0, 0 };
        // The x and y values match wheel mesh A. Only these s indices and the wrap mode set below
        // differ.
        s = new int[] { 0, 1, 2, 2, 3, 4, 7, 8, 7, 8, 7, 8, 7, 8, 7, 8, 7, 4, 3, 2, 2, 1, 0 };
        r = new int[23];
        r[2] = 1;
        r[5] = 1;
        r[8] = 1;
        r[13] = 1;
        r[16] = 1;
        r[19] = 1;
        r[22] = 1;
        u = new float[s.length];
        for (int i=0; i<u.length; i++) {
            u[i] = 1f;
        }

        wheelMeshB = buildMesh(x, y, s, u, r, new float[] { 0, 0, 0, 0 }); // no texture
        wheelMeshB.shadeMode = Mesh.MODE_OFF;
        wheelMeshB.cullMode = Mesh.MODE_OFF; // backface culling off
        wheelMeshB.wrapMode = Mesh.MODE_WRAP;

        // car mesh B

        x = new double[] { 0, 2.5, 3.0, 3.5, 3.9, 3.9, 3.3, 2.5, 2.5, 1.5, 0, -1.5, -2.5, -2.5, -3.3, -3.9, -3.9,
            -3.5, -3.0, -2.5, 0, -7.0, -8.0, 7.0, 8.0, -5.0, -7.0, -4.56, -2.5, 4.56, 2.5, 5.0, 7.0, -8.0, -8.0,
            8.0, 8.0 };
        y = new double[] { 0, 0, -0.0, -0.9, -0.9, -0.9, -1.9, -2.8, -2.8, -2.8, -2.8, -2.8, -2.8, -2.8, -1.9, -0.9,
            -0.9, -0.9, -0.0, 0, 0, -2.8, -4.5, -2.8, -4.5, 0, -2.8, -0.0, -2.8, -0.0, -2.8, 0, -2.8, -4.5,
            -6.0, -4.5, -6.0 };
        s = new int[] { 0, 1, 2, 3, 4, 6, 7, 8, 6, 7, 6, 7, 6, 8, 7, 6, 4, 3, 2, 1, 0, 4, 4, 5, 5, 4, 4, 5, 5, 4, 4,
            5, 5, 10, 10, 12, 12 };
        // From index 21 on, u alternates 1 and 0, and r alternates 2 and 3 over the same indices
        // 21 to 28.
        u = new float[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0,
            1, 0, 1, 0, 1, 0 };
        r = new int[29];
        r[4] = 1;
        r[7] = 1;
        r[12] = 1;
        r[15] = 1;
        r[20] = 1;
        r[21] = 2;
        r[22] = 3;
        r[23] = 2;
        r[24] = 3;
        r[25] = 2;
        r[26] = 3;
        r[27] = 2;
        r[28] = 3;

        carMeshB = buildMesh(x, y, s, u, r, new float[] { 0, 0, 0, 0 }); // no texture
        carMeshB.shadeMode = Mesh.MODE_OFF;
        carMeshB.cullMode = Mesh.MODE_OFF; // backface culling off
    }

}
