/*
 * Keeps a piece's geometry in direct, native-order buffers that GL reads at draw time, plus public
 * mode fields and a colour. draw turns the modes and colour into GL state on every call. It sets
 * winding, culling, shading and colour, then either binds the texture with its wrap mode or turns
 * texturing off. It draws the triangles and, when outlineMode asks, the outline as lines. Culling,
 * shading, texturing and the client arrays stay as draw left them; only the colour is reset to
 * white.
 */
package com.brivira.car3d3.englishGP.scene;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One piece of track or one default shape, as Model3D builds it from a cross-section profile: a
 * straight piece one unit long in z, in the profile's units (negative y is up). The race places,
 * turns and repeats it. The mode fields are read on every draw, so they may be set after building.
 */
public final class Mesh {
	public static final int FILL_ZERO = 0;
	public static final int FILL_ONE = 1;
	/** Colour only, no texture: as fillMode for the faces, as outlineMode for the outline. */
	public static final int MODE_PLAIN = 2;
	public static final int WRAP_REPEAT = 1;
	public static final int SIDE_ALT = 1;

	/** Shading: FILL_ONE flat, FILL_ZERO smooth; MODE_PLAIN smooth and untextured. */
	public int fillMode = FILL_ZERO;
	/** Back-face culling: FILL_ONE on, FILL_ZERO off. */
	public int lightMode = FILL_ZERO;
	/** Texture wrapping along both axes: WRAP_REPEAT repeats, anything else clamps to the edge. */
	public int wrapMode = 0;
	/** MODE_PLAIN also draws the profile's outline as lines at the start of the piece. */
	public int outlineMode = 0;
	/** Which winding faces front: counter-clockwise, or clockwise with SIDE_ALT. */
	public int sideMode = 0;
	/** The GL texture drawn over the faces; 0 draws the colour alone. */
	public int texture = 0;
	/** RGBA, each 0..1. */
	public float[] color;

	private final FloatBuffer vertices;
	private final FloatBuffer texCoords;
	private final ShortBuffer triangles;
	private final ShortBuffer lines;
	public final int triangleCount;

	/**
	 * xyz holds three floats per vertex and st two; tris three vertex indices per triangle and
	 * outline two per line.
	 */
	public Mesh(float[] xyz, float[] st, short[] tris, short[] outline, float[] color) {
		vertices = floatBuffer(xyz);
		texCoords = floatBuffer(st);
		// Two bytes per index. Direct allocation and native order are what GL client arrays
		// expect.
		triangles = ByteBuffer.allocateDirect(tris.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		triangles.put(tris).position(0);
		lines = ByteBuffer.allocateDirect(outline.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		lines.put(outline).position(0);
		// Leftover indices beyond a multiple of three are not drawn: 7 indices give 2 triangles.
		triangleCount = tris.length / 3;
		this.color = color;
	}

	static FloatBuffer floatBuffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// put leaves the position at the end, and GL reads from the position, so it is rewound.
		buffer.put(values).position(0);
		return buffer;
	}

	public void draw(GL10 gl) {
		gl.glFrontFace(sideMode == SIDE_ALT ? GL10.GL_CW : GL10.GL_CCW);
		if (lightMode == FILL_ONE) gl.glEnable(GL10.GL_CULL_FACE);
		else gl.glDisable(GL10.GL_CULL_FACE);
		gl.glShadeModel(fillMode == FILL_ONE ? GL10.GL_FLAT : GL10.GL_SMOOTH);
		gl.glColor4f(color[0], color[1], color[2], color[3]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		// A MODE_PLAIN fill skips the texture even when one is set.
		if (texture != 0 && fillMode != MODE_PLAIN) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
			// Wrap modes are stored on the bound texture, so they are set after binding.
			int wrap = wrapMode == WRAP_REPEAT ? GL10.GL_REPEAT : GL10.GL_CLAMP_TO_EDGE;
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, wrap);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, wrap);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		} else {
			// The coordinate array is switched off too, so texture state left by an earlier draw
			// does not apply here.
			gl.glDisable(GL10.GL_TEXTURE_2D);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, triangleCount * 3, GL10.GL_UNSIGNED_SHORT, triangles);
		if (outlineMode == MODE_PLAIN) {
			gl.glDisable(GL10.GL_TEXTURE_2D);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// capacity is the full index count, two per line.
			gl.glDrawElements(GL10.GL_LINES, lines.capacity(), GL10.GL_UNSIGNED_SHORT, lines);
		}
		// The GL colour persists, so resetting it keeps later draws from being tinted by this
		// mesh's colour.
		gl.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
}
