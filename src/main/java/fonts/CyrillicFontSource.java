package fonts;

import scripts.ScriptFontSource;

public class CyrillicFontSource implements ScriptFontSource {

    @Override
    public final String getFontConfigPath() {
        return "fonts/language_cyrillic.xml";
    }

    @Override
    public final Character.UnicodeBlock[] getUnicodeBlocks() {
        // A fresh array each call, so a caller can change it without affecting others.
        return new Character.UnicodeBlock[]{
                Character.UnicodeBlock.CYRILLIC
        };
    }

    @Override
    public final Object getKey() {
        // Each instance is its own key.
        return this;
    }
}
