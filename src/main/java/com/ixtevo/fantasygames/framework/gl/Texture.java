/*
 * Decodes an asset image, uploads it to a new GL texture and keeps the file name so reload can
 * repeat the upload in a fresh GL context. width and height keep the image size in pixels for
 * TextureRegion; bind must precede drawing, as SpriteBatcher.beginBatch does.
 */
package com.ixtevo.fantasygames.framework.gl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.ixtevo.fantasygames.framework.Game;
import com.ixtevo.fantasygames.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/** An image from assets/ uploaded as a GL texture. A file that fails to load throws NullPointerException. */
public class Texture {
    final GLGraphics glGraphics;
    final AssetManager assets;
    final String fileName;
    int textureId;
    public int width;
    public int height;

    public Texture(Game game, String fileName) {
        this.glGraphics = game.getGLGraphics();
        this.assets = game.getAssets();
        this.fileName = fileName;
        load();
    }

    private void load() {
        Bitmap bitmap = null;
        // The stream is closed either way; an IOException is dropped so a missing file and an
        // undecodable image both end at the null check.
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        if (bitmap == null)
            throw new NullPointerException("Couldn't load texture '" + fileName + "'");
        GL10 gl = glGraphics.getGL();
        int[] textureIds = new int[1];
        // Each load asks for a new id, so reload replaces the one from the lost context.
        gl.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        // Linear filtering for both shrinking and enlarging, with no mipmaps.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // Leaving texture 0 bound keeps later texture calls from changing this one.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        // Read before recycle frees the bitmap's pixels; GL holds its own copy.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        bitmap.recycle();
    }

    // After the GL context was lost.
    public void reload() {
        load();
    }

    public void bind() {
        glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        GL10 gl = glGraphics.getGL();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        gl.glDeleteTextures(1, new int[] { textureId }, 0);
    }
}
