/*
 * Shows the given text-input layout while its button is checked and hides it with GONE otherwise,
 * so the hidden field takes no space in the layout.
 */
package app.lorlelio;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;

public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TextInputLayout layout;

    public VisibilityToggleListener(TextInputLayout overrideLayout) {
        this.layout = overrideLayout;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
