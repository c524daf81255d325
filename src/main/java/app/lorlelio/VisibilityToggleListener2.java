/*
 * Shows a TextInputLayout while a compound button is checked and hides it when unchecked. It uses
 * GONE, so the hidden layout takes no space in its parent.
 */
package app.lorlelio;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;

public final class VisibilityToggleListener2 implements CompoundButton.OnCheckedChangeListener {

    public final TextInputLayout layout;

    public VisibilityToggleListener2(TextInputLayout layout){
        this.layout = layout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked){
        // The new checked state alone decides visibility, so repeated events with the same state
        // leave the layout unchanged.
        this.layout.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
