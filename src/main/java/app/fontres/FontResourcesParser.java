/*
 * Holds the data of a parsed font family. It is either a ProviderResourceEntry that asks a font
 * provider, or a FontFamilyFilesResourceEntry whose file entries TypefaceCompatImpl scores by
 * weight and slant. FamilyResourceEntry is an empty marker, so one parse can return either.
 */
package app.fontres;

import app.fontprovider.FontRequest;

/** The entries of a font-family resource: a font provider request, or font files. */
public final class FontResourcesParser {
    private FontResourcesParser() {
    }

    public interface FamilyResourceEntry {
    }

    /** A font family fetched from a font provider. */
    public static final class ProviderResourceEntry implements FamilyResourceEntry {
        /**
         * Its identifier keys the cached typeface.
         */
        public final FontRequest request;
        /** 0 blocks the caller until the font is there; anything else fetches it in the background. */
        public final int fetchStrategy;
        /** Milliseconds a blocking fetch may take, -1 for no limit. */
        public final int timeout;
        /** A system font family to use instead, when the system has it. */
        public final String systemFontFamilyName;

        public ProviderResourceEntry(FontRequest request, int fetchStrategy, int timeout, String systemFontFamilyName) {
            this.request = request;
            this.fetchStrategy = fetchStrategy;
            this.timeout = timeout;
            this.systemFontFamilyName = systemFontFamilyName;
        }
    }

    /** One font file of a family, with the weight and slant it stands for. */
    public static final class FontFileResourceEntry {
        /**
         * Compared with 400 or 700 by findBestEntry, where the doubled distance dominates the
         * score.
         */
        public final int weight;
        public final boolean italic;
        /**
         * The raw resource that is opened and copied out when this entry wins.
         */
        public final int resourceId;

        public FontFileResourceEntry(int weight, boolean italic, int resourceId) {
            this.weight = weight;
            this.italic = italic;
            this.resourceId = resourceId;
        }
    }

    /** A font family given as font files in the app's resources. */
    public static final class FontFamilyFilesResourceEntry implements FamilyResourceEntry {
        /**
         * An empty array yields no typeface, since no entry can be chosen.
         */
        public final FontFileResourceEntry[] entries;

        public FontFamilyFilesResourceEntry(FontFileResourceEntry[] entries) {
            this.entries = entries;
        }
    }
}
