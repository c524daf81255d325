/*
 * A radio button that can tint its button with colors derived from the theme. The constructor
 * wraps the context in a theme overlay and reads an optional tint and the useMaterialThemeColors
 * flag from the styled attributes. onAttachedToWindow applies the theme tint only when that flag
 * is set and no tint exists yet. The theme tint list is built lazily and cached in
 * materialTintList.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import color.MaterialColors;

import compat.CompoundButtonCompat;

import resources.ColorResources;

import styleable.StyleableAttrs;

import styles.StyleReader;

import themeoverlay.ThemeOverlays;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Order matters: ColorStateList returns the color of the first set that matches, and each row
     * lines up with the same index in the colors array; a negative attribute means that state must
     * be absent.
     */
    public static final int[][] STATE_SETS =
            new int[][]{
                    new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                ThemeOverlays.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);

        // Needs to get the updated context wrapper
        Context context2 = getContext();

        TypedArray a =
                StyleReader.obtainStyledAttributes(
                        context2,
                        attrs,
                        StyleableAttrs.RADIO_BUTTON,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Index 0 holds an explicit button tint; when present, it is applied here and later stops
        // onAttachedToWindow from replacing it.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    ColorResources.getColorStateList(
                            context2, a, 0));
        }
        useMaterialThemeColors = a.getBoolean(1, false);
        // The TypedArray is recycled once both values are read and must not be used after this.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialTintList == null) {
            int[][] states = STATE_SETS;
            int[] colors = new int[states.length];
            int colorControlActivated = MaterialColors.resolveColorAttr(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.resolveColorAttr(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.resolveColorAttr(this, R.attr.colorSurface);
            // Enabled and checked uses colorControlActivated at fraction 1 with the surface color;
            // enabled and unchecked uses colorOnSurface at 0.54, and both disabled states use
            // colorOnSurface at 0.38.
            colors[0] = MaterialColors.compositeARGB(1f, colorSurface, colorControlActivated);
            colors[1] = MaterialColors.compositeARGB(0.54F, colorSurface, colorOnSurface);
            colors[2] = MaterialColors.compositeARGB(0.38F, colorSurface, colorOnSurface);
            colors[3] = MaterialColors.compositeARGB(0.38F, colorSurface, colorOnSurface);
            materialTintList = new ColorStateList(states, colors);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the tint to null, which also drops any tint taken from the
        // attributes.
        CompoundButtonCompat.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
