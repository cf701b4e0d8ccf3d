/*
 * Parses the text into string records first, so the counts are known before the direct buffers are
 * sized. It then fills a fixed-point position buffer, a float texture-coordinate buffer and a
 * short index buffer, and rewinds each for GL. The texture id is only stored; draw binds it and
 * hands all three buffers to glDrawElements, with the positions as GL_FIXED. Unknown record types
 * and blank lines are skipped.
 */
package com.brivira.car3d3.englishGP.scene;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured triangle mesh read from a raw resource (res/raw). The text holds one record a line,
 * '#' starting a comment: "v x y z s t" is a vertex, x y z integers in 16.16 fixed point (65536 is
 * 1.0) and s t its texture coordinates; "f a b c" is a triangle of 0-based vertex indices.
 */
public final class ModelData {
	public int textureId;
	public final int vertexCount;
	public final int triangleCount;
	private final IntBuffer vertices;
	private final FloatBuffer texCoords;
	private final ShortBuffer triangles;

	/**
	 * Reads and closes in. offX, offY and offZ (16.16) are added to every vertex. A stream that
	 * cannot be read throws, as a RuntimeException holding the IOException.
	 */
	public ModelData(GL10 gl, InputStream in, int offX, int offY, int offZ, int textureId) {
		ArrayList<String[]> verts = new ArrayList<String[]>();
		ArrayList<String[]> faces = new ArrayList<String[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Text after '#' is dropped before splitting, so a vertex line with a trailing
				// comment still has six fields.
				int hash = line.indexOf('#');
				if (hash >= 0) line = line.substring(0, hash);
				// A blank or comment-only line splits to one empty field, so it matches neither
				// record type.
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("v")) verts.add(parts);
				else if (parts[0].equals("f")) faces.add(parts);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		vertexCount = verts.size();
		triangleCount = faces.size();
		// 12, 8 and 6 bytes per record: three ints, two floats and three shorts.
		vertices = ByteBuffer.allocateDirect(vertexCount * 12).order(ByteOrder.nativeOrder()).asIntBuffer();
		texCoords = ByteBuffer.allocateDirect(vertexCount * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
		triangles = ByteBuffer.allocateDirect(triangleCount * 6).order(ByteOrder.nativeOrder()).asShortBuffer();
		for (String[] v : verts) {
			// A v line needs fields 1 to 5. Fewer throw ArrayIndexOutOfBoundsException, and
			// non-numbers throw NumberFormatException. An offY of 65536 shifts every vertex by
			// 1.0.
			vertices.put(Integer.parseInt(v[1]) + offX).put(Integer.parseInt(v[2]) + offY).put(Integer.parseInt(v[3]) + offZ);
			texCoords.put(Float.parseFloat(v[4])).put(Float.parseFloat(v[5]));
		}
		for (String[] f : faces) {
			// parseShort throws NumberFormatException for an index above 32767.
			triangles.put(Short.parseShort(f[1])).put(Short.parseShort(f[2])).put(Short.parseShort(f[3]));
		}
		// The puts left each position at its end, and GL reads from the position, so all three are
		// rewound.
		vertices.position(0);
		texCoords.position(0);
		triangles.position(0);
		setTexture(gl, textureId);
	}

	/** The texture belongs to gl's context; draw binds it. */
	public void setTexture(GL10 gl, int textureId) {
		// gl is not used; only the id is stored.
		setTexture(textureId);
	}

	public void setTexture(int textureId) {
		this.textureId = textureId;
	}

	public void draw(GL10 gl) {
		// Texturing and both client arrays stay enabled after this draw. Under GL's default
		// modulate mode, the current colour multiplies the texture.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// GL_FIXED matches the 16.16 ints read from the file.
		gl.glVertexPointer(3, GL10.GL_FIXED, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawElements(GL10.GL_TRIANGLES, triangleCount * 3, GL10.GL_UNSIGNED_SHORT, triangles);
	}
}
