/*
 * Callback that writes the String it receives into a hypothesis text field: kind 0 targets the
 * activity's Entrada_Hipotesis, and any other kind targets a HypothesisFragment's hypothesisInput.
 */
package lg;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;

import kotlin.jvm.functions.Function1;

import app.hypothesis.fragment.HypothesisFragment;

public final class TextSetter implements Function1 {
  public final int kind;
  public final Object target;

  public TextSetter(final int kind, final Object object) {
    this.kind = kind;
    this.target = object;
  }

  @Override
  public final Object invoke(Object hypothesis) {
    int kind = this.kind;
    Object target = this.target;
    // The target and argument are cast inside each branch, so a target of the wrong class or a
    // non-String argument throws ClassCastException. Both branches return null.
    switch (kind) {
      case 0:
      {
        PDH104_UnaProporcion activity = (PDH104_UnaProporcion) target;
        String str = (String) hypothesis;
        activity.Entrada_Hipotesis.setText(str);
        return null;
      }
      default:
      {
        HypothesisFragment fragment = (HypothesisFragment) target;
        String str = (String) hypothesis;
        fragment.hypothesisInput.setText(str);
        return null;
      }
    }
  }
}
