/*
 * Describes the app's icon font to Android-Iconics: icon names, glyph characters and the Typeface
 * to draw them with. Glyphs come from the Icon enum. The name-to-character map and the Typeface
 * are built on first use and kept in static fields, so every IconFontProvider instance shares
 * them. Icon.getTypeface links each glyph back to a shared provider.
 */
package anda.travel.passenger.common.icon;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The app's icon font for Android-Iconics, registered by Application. Icons are written
 * "{icf_name}" in Iconics views; the font file is assets/fonts/iconfont.ttf.
 */
public class IconFontProvider implements ITypeface {

    private static final String FONT_FILE = "fonts/iconfont.ttf";
    private static final String MAPPING_PREFIX = "icf";

    /**
     * Shared by all instances; it stays null after a failed load, so the next getTypeface tries
     * again.
     */
    private static Typeface typeface;
    /**
     * Built once from Icon.values(); later calls return this same map object.
     */
    private static HashMap<String, Character> characters;

    @Override
    public IIcon getIcon(String key) {
        // Enum.valueOf needs the exact constant name; any other key throws instead of returning
        // null, and a null key throws too.
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        // Lazy build: the map is filled locally and assigned to the field only when complete.
        if (characters == null) {
            HashMap<String, Character> map = new HashMap<>();
            for (Icon icon : Icon.values()) {
                map.put(icon.name(), icon.character);
            }
            characters = map;
        }
        return characters;
    }

    @Override
    public String getMappingPrefix() {
        return MAPPING_PREFIX;
    }

    @Override
    public String getFontName() {
        return "IconFont";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        // Counts through the cached map, so the first call also builds it.
        return getCharacters().size();
    }

    @Override
    public Collection<String> getIcons() {
        // A new list on each call, in enum declaration order, unlike the cached map from
        // getCharacters.
        Collection<String> icons = new LinkedList<>();
        for (Icon icon : Icon.values()) {
            icons.add(icon.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    /**
     * Null when the font file is missing from the assets, as Iconics' own fonts do.
     */
    @Override
    public Typeface getTypeface(Context context) {
        // Loaded once from the assets of the first Context passed; later contexts are ignored
        // while the cached Typeface exists.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), FONT_FILE);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    /**
     * The font's glyphs that the app uses, each named with the mapping prefix (icf_); no code or
     * layout uses one, so none is listed.
     */
    public enum Icon implements IIcon {
        ;

        private final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Wraps the constant name in braces, the form Iconics looks for in text.
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        private static ITypeface font;

        @Override
        public ITypeface getTypeface() {
            if (font == null) {
                font = new IconFontProvider();
            }
            return font;
        }
    }
}
