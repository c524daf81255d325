package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Clase que contiene referencias a vistas específicas del diseño de entrada de datos
 */
public final class InputBinding {
  public final FrameLayout container;
  public final TextInputEditText input;

  /**
   * rootView is accepted but not stored; callers can reach only container and input.
   */
  public InputBinding(
      ConstraintLayout rootView,
      FrameLayout container,
      TextInputEditText input) {
    this.container = container;
    this.input = input;
  }
}
