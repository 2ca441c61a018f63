/*
 * Fills a float array with textured quads between beginBatch and endBatch, then uploads it to a
 * Vertices3 and draws all of them with one indexed triangle call. The index list is built once in
 * the constructor, so drawSprite only appends four corners, and every quad of a batch uses the
 * texture bound in beginBatch.
 */
package com.ixtevo.fantasygames.framework.gl;

import com.ixtevo.fantasygames.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects sprites of one texture and draws them in one call. A sprite is given by its centre and
 * size; a negative width mirrors it.
 */
public class SpriteBatcher {
    /**
     * Five floats per corner (x, y, z, u, v), four corners per sprite; more than maxSprites
     * drawSprite calls in one batch run past its end and throw.
     */
    final float[] verticesBuffer;
    int bufferIndex;
    final Vertices3 vertices;
    int numSprites;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        this.verticesBuffer = new float[maxSprites * 4 * 5];
        // Texture coordinates only, matching the five floats put writes.
        this.vertices = new Vertices3(glGraphics, maxSprites * 4, maxSprites * 6, false, true, false);
        short[] indices = new short[maxSprites * 6];
        // Each quad gets two triangles over its corners j to j + 3: for the second sprite, 4, 5, 6
        // and 6, 7, 4.
        for (int i = 0, j = 0; i < indices.length; i += 6, j += 4) {
            indices[i] = (short) j;
            indices[i + 1] = (short) (j + 1);
            indices[i + 2] = (short) (j + 2);
            indices[i + 3] = (short) (j + 2);
            indices[i + 4] = (short) (j + 3);
            indices[i + 5] = (short) j;
        }
        vertices.setIndices(indices, 0, indices.length);
    }

    public void beginBatch(Texture texture) {
        texture.bind();
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        // Only the bufferIndex floats written this batch are uploaded, and numSprites * 6 indices
        // drawn.
        vertices.setVertices(verticesBuffer, 0, bufferIndex);
        vertices.bind();
        vertices.draw(GL10.GL_TRIANGLES, 0, numSprites * 6);
        vertices.unbind();
    }

    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        float x1 = x - halfWidth;
        float y1 = y - halfHeight;
        float x2 = x + halfWidth;
        float y2 = y + halfHeight;
        // Corners run counter-clockwise from bottom-left; v2 goes at the bottom because region v
        // grows downward. With a negative width x1 lies right of x2, which mirrors the image.
        put(x1, y1, region.u1, region.v2);
        put(x2, y1, region.u2, region.v2);
        put(x2, y2, region.u2, region.v1);
        put(x1, y2, region.u1, region.v1);
        numSprites++;
    }

    // angle in degrees, counter-clockwise around the centre
    public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        float rad = (float) Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        // Each corner offset is rotated about the centre; at 90 degrees the bottom-left corner
        // lands at (x + halfHeight, y - halfWidth).
        put(x + (-halfWidth * cos + halfHeight * sin), y + (-halfWidth * sin - halfHeight * cos), region.u1, region.v2);
        put(x + (halfWidth * cos + halfHeight * sin), y + (halfWidth * sin - halfHeight * cos), region.u2, region.v2);
        put(x + (halfWidth * cos - halfHeight * sin), y + (halfWidth * sin + halfHeight * cos), region.u2, region.v1);
        put(x + (-halfWidth * cos - halfHeight * sin), y + (-halfWidth * sin + halfHeight * cos), region.u1, region.v1);
        numSprites++;
    }

    private void put(float x, float y, float u, float v) {
        verticesBuffer[bufferIndex++] = x;
        verticesBuffer[bufferIndex++] = y;
        verticesBuffer[bufferIndex++] = 0;
        verticesBuffer[bufferIndex++] = u;
        verticesBuffer[bufferIndex++] = v;
    }
}
