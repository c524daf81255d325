package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Utility class to wrap the original {@link Context} with a Material Components style overlay if
 * needed.
 */
public final class ThemeOverlayWrapper {
  /**
   * Order matters: the platform android:theme is read at index 0 and wins over the app theme
   * attribute at index 1.
   */
  public static final int[] themeAttrs = {
    android.R.attr.theme, R.attr.theme
  };
  public static final int[] materialOverlayAttrs = {
    R.attr.materialThemeOverlay
  };

  /**
   * Wrap the given context in a new {@link Context} from the resolved {@link
   * ContextThemeWrapper} instance.
   *
   * <p>Will not re-apply a overlay if an overlay has already been applied to the given context (no
   * recursion).
   */
  public static Context createThemedContext(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    Context themedContext = context;

    TypedArray overlayArray =
        context.obtainStyledAttributes(
            attrs, materialOverlayAttrs,
            defStyleAttr,
            defStyleRes);
    // A resource ID of 0 means no overlay was resolved from attrs, the default style attribute or
    // the default style.
    int materialOverlayTheme = overlayArray.getResourceId(0, 0);
    overlayArray.recycle();
    boolean wrapContext = materialOverlayTheme != 0;

    boolean alreadyWrapped =
        context instanceof ContextThemeWrapper;
    if (alreadyWrapped) {
      ContextThemeWrapper originalContextWrapper =
          (ContextThemeWrapper) context;
      // Skip wrapping when the context already carries this same overlay, so repeated inflation
      // never nests identical wrappers.
      wrapContext = wrapContext && originalContextWrapper.getThemeResId() != materialOverlayTheme;
    }

    if (wrapContext) {
      ContextThemeWrapper wrapper = new ContextThemeWrapper(context, materialOverlayTheme);

      TypedArray ta = context.obtainStyledAttributes(attrs, themeAttrs);
      int themeResId = ta.getResourceId(0, 0);
      if (themeResId == 0) {
        themeResId = ta.getResourceId(1, 0);
      }
      ta.recycle();

      if (themeResId != 0) {
        // The overlay is applied first and the view's own theme goes on top with force, so its
        // values override the overlay's.
        wrapper.getTheme().applyStyle(themeResId, /* force= */ true);
      }
      return wrapper;
    } else {
      return themedContext;
    }
  }
}
