/*
 * Holds interleaved vertex data and short indices in direct native-order buffers that GL ES 1
 * client arrays read from. Callers fill them with setVertices and setIndices, then bind, draw and
 * unbind in that order; bind points each enabled attribute at its float offset within the layout
 * the constructor flags define.
 */
package com.ixtevo.fantasygames.framework.gl;

import com.ixtevo.fantasygames.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/** Indexed vertices: x, y, z, then as chosen r, g, b, a, then u, v, then nx, ny, nz. */
public class Vertices3 {
    final GLGraphics glGraphics;
    final boolean hasColor;
    final boolean hasTexCoords;
    final boolean hasNormals;
    final int vertexSize;
    final FloatBuffer vertices;
    final ShortBuffer indices;

    public Vertices3(GLGraphics glGraphics, int maxVertices, int maxIndices,
                     boolean hasColor, boolean hasTexCoords, boolean hasNormals) {
        this.glGraphics = glGraphics;
        this.hasColor = hasColor;
        this.hasTexCoords = hasTexCoords;
        this.hasNormals = hasNormals;
        // Size of one vertex in bytes: with texture coordinates only, as SpriteBatcher uses, (3 +
        // 2) * 4 = 20.
        this.vertexSize = (3 + (hasColor ? 4 : 0) + (hasTexCoords ? 2 : 0) + (hasNormals ? 3 : 0)) * 4;
        // GL reads this memory directly, which needs a direct buffer in the platform's byte order.
        vertices = ByteBuffer.allocateDirect(maxVertices * vertexSize).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Two bytes per short index.
        indices = ByteBuffer.allocateDirect(maxIndices * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    }

    public void setVertices(float[] vertices, int offset, int length) {
        // length counts floats, not vertices; flip sets the limit to it so only this call's data
        // is read.
        this.vertices.clear();
        this.vertices.put(vertices, offset, length);
        this.vertices.flip();
    }

    public void setIndices(short[] indices, int offset, int length) {
        this.indices.clear();
        this.indices.put(indices, offset, length);
        this.indices.flip();
    }

    public void bind() {
        GL10 gl = glGraphics.getGL();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Each pointer call takes the buffer from its current position, so the position is set to
        // the attribute's first float and the stride skips whole vertices.
        vertices.position(0);
        gl.glVertexPointer(3, GL10.GL_FLOAT, vertexSize, vertices);
        // Float offset of the next attribute: colour at 3, texture coordinates at 3 or 7, normals
        // after them.
        int next = 3;
        if (hasColor) {
            gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
            vertices.position(next);
            gl.glColorPointer(4, GL10.GL_FLOAT, vertexSize, vertices);
            next += 4;
        }
        if (hasTexCoords) {
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            vertices.position(next);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
            next += 2;
        }
        if (hasNormals) {
            gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
            vertices.position(next);
            gl.glNormalPointer(GL10.GL_FLOAT, vertexSize, vertices);
        }
    }

    // Indexed: numVertices counts indices from offset.
    public void draw(int primitiveType, int offset, int numVertices) {
        // offset and numVertices count indices; SpriteBatcher passes 6 per sprite.
        indices.position(offset);
        glGraphics.getGL().glDrawElements(primitiveType, numVertices, GL10.GL_UNSIGNED_SHORT, indices);
    }

    public void unbind() {
        GL10 gl = glGraphics.getGL();
        if (hasColor)
            gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        if (hasTexCoords)
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        if (hasNormals)
            gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
    }
}
