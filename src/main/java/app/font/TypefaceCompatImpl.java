/*
 * Turns a font family given as resource files into a Typeface. findBestEntry scores each file
 * against the requested style, and createFromFontFamilyFiles copies the winning file into a
 * temporary cache file and loads it from there. Any failure along the way yields null rather than
 * an exception. Of the per-version subclasses, only the Android 7 one adds code: a reflective
 * lookup of a platform method, done once when the class loads.
 */
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import app.fontres.FontResourcesParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * Builds a Typeface from a family's font files: the file closest to the asked style is copied out
 * of the resources into the cache directory and loaded from there.
 */
public abstract class TypefaceCompatImpl {
    public Typeface createFromFontFamilyFiles(Context context,
            FontResourcesParser.FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        FontResourcesParser.FontFileResourceEntry best = findBestEntry(entry.entries, style);
        if (best == null) {
            return null;
        }
        // The thread id and resource id in the name keep two threads loading fonts at the same
        // time from writing the same file.
        File file = new File(context.getCacheDir(), ".font" + Thread.currentThread().getId() + "-" + best.resourceId);
        try (InputStream in = resources.openRawResource(best.resourceId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | Resources.NotFoundException e) {
            // A partial copy is removed before giving up, so no truncated file stays in the cache.
            file.delete();
            return null;
        }
        try {
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The file is deleted whether loading succeeded or threw.
            file.delete();
        }
    }

    /** The entry nearest to style's weight (400, or 700 when bold), a matching slant breaking ties. */
    static FontResourcesParser.FontFileResourceEntry findBestEntry(
            FontResourcesParser.FontFileResourceEntry[] entries, int style) {
        int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontResourcesParser.FontFileResourceEntry best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontResourcesParser.FontFileResourceEntry candidate : entries) {
            // Weight distance counts twice, so any weight difference outweighs a slant mismatch.
            // For bold italic (style 3), an upright 700 file scores 1 and an italic 400 file
            // scores 600. Strict < keeps the earlier of equal scores, and an empty array returns
            // null.
            int score = Math.abs(candidate.weight - weight) * 2 + (candidate.italic == italic ? 0 : 1);
            if (score < bestScore) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }
}

/** Android 10 and later. */
final class TypefaceCompatApi29Impl extends TypefaceCompatImpl {
}

/** Android 9. */
final class TypefaceCompatApi28Impl extends TypefaceCompatImpl {
}

/** Android 8. */
final class TypefaceCompatApi26Impl extends TypefaceCompatImpl {
}

/** Android 7, when the platform's FontFamily can be reached. */
final class TypefaceCompatApi24Impl extends TypefaceCompatImpl {
    /**
     * Null when the class or method is missing; resolved once when the class initializes.
     */
    static final Method privateMethod = findAddFontWeightStyle();

    private static Method findAddFontWeightStyle() {
        try {
            Class<?> fontFamily = Class.forName("android.graphics.FontFamily");
            return fontFamily.getMethod("addFontWeightStyle", java.nio.ByteBuffer.class, int.class,
                    java.util.List.class, int.class, boolean.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }
}

/** Older Android versions. */
final class TypefaceCompatLegacyImpl extends TypefaceCompatImpl {
}
