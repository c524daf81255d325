/*
 * Registers the Cyrillic Unicode block with JLaTeXMath, so characters in that block use the font
 * definitions in fonts/language_cyrillic.xml; the object returns itself as its package.
 */
package fonts;

import org.scilab.forge.jlatexmath.AlphabetRegistration;

public class CyrillicFontSource implements AlphabetRegistration {

    @Override
    public final String getTeXFontFileName() {
        return "fonts/language_cyrillic.xml";
    }

    @Override
    public final Character.UnicodeBlock[] getUnicodeBlock() {
        return new Character.UnicodeBlock[]{
                Character.UnicodeBlock.CYRILLIC
        };
    }

    @Override
    public final Object getPackage() {
        return this;
    }
}
