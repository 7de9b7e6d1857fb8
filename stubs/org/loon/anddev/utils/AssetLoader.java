// Stands in for the engine-glue library: loads regions sized by assets/gfx/<name>.png, fonts from assets/font/<name>.ttf, and audio stand-ins.
package org.loon.anddev.utils;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import java.io.IOException;
import java.io.InputStream;

public final class AssetLoader {
    private AssetLoader() {
    }

    /** The atlas size is not needed: the region takes the image's size. */
    public static org.anddev.andengine.opengl.c.d.b loadTexture(int atlasWidth, int atlasHeight, String name) {
        return loadBackgroundTexture(name);
    }

    public static org.anddev.andengine.opengl.c.d.b loadBackgroundTexture(String name) {
        int[] size = imageSize(name);
        return new org.anddev.andengine.opengl.c.d.b(name, size[0], size[1]);
    }

    public static org.anddev.andengine.opengl.c.d.c loadTiledTexture(int atlasWidth, int atlasHeight, String name,
            int columns, int rows) {
        int[] size = imageSize(name);
        return new org.anddev.andengine.opengl.c.d.c(name, size[0], size[1], columns, rows);
    }

    public static org.anddev.andengine.opengl.b.a loadFont(String name, float size) {
        return new org.anddev.andengine.opengl.b.a(Typeface.createFromAsset(assets(), "font/" + name + ".ttf"), size);
    }

    public static MusicTrack loadMusic(String name, String extension) {
        return new MusicTrack(name + "." + extension);
    }

    public static SoundEffect loadSound(String name, String extension) {
        return new SoundEffect(name + "." + extension);
    }

    private static AssetManager assets() {
        return a.a().d().getAssets();
    }

    private static int[] imageSize(String name) {
        String path = "gfx/" + name + ".png";
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read asset " + path, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalStateException("not an image: asset " + path);
        }
        return new int[] {options.outWidth, options.outHeight};
    }
}
