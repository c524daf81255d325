/*
 * Callback contract for showing, hiding, updating, resetting, or closing views.
 */
package app.callbacks2;

public interface ViewStateListener {
    void onShow();
    void onHide();
    void onUpdate();
    void onReset();
    void onClose();
}
