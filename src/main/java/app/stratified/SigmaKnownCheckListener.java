/*
 * Switches the owner's label between σ² and S² as a check box toggles. It records the state in a
 * one-element array shared with whoever created the listener.
 */
package app.stratified;

import android.widget.CompoundButton;

public final class SigmaKnownCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    public final StratifiedFragment owner;
    /**
     * A one-element array rather than a boolean, so the creator holding the same array sees each
     * change.
     */
    public final boolean[] sigmaFlag;

    public SigmaKnownCheckListener(StratifiedFragment owner, boolean[] sigmaFlag)
    {
        this.owner = owner;
        this.sigmaFlag = sigmaFlag;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        StratifiedFragment self = owner;
        if(isChecked)
        {
            self.piLabel.setText("\u03c3\u00b2");
            // The flag is set to true here and cleared when unchecked.
            sigmaFlag[0] = true;
        }
        else
        {
            self.piLabel.setText("S\u00b2");
            sigmaFlag[0] = false;
        }
    }
}
