package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Clase que contiene las vistas principales de un layout con contenedor y campo de entrada
 */
public final class ContainerBinding {
  public final FrameLayout container;
  public final TextInputEditText input;

  /**
   * rootView is accepted but not stored; only the container and the input field are kept.
   */
  public ContainerBinding(
      ConstraintLayout rootView,
      FrameLayout container,
      TextInputEditText input) {
    this.container = container;
    this.input = input;
  }
}
