/*
 * Runnable with two jobs picked by mode, both driven from HypothesisFragment. Mode 0 is the reset
 * job that resetFields hands to the fragment's backgroundExecutor. It reloads the table model and
 * then posts follow-up work to the main thread. Any other mode hides the loading overlay and shows
 * the empty-record message.
 */
package app.hypothesis.fragment;

import android.os.Handler;

import app.listeners.DelayedTask;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import overlay.LoadingOverlay;

public final class BackgroundAction implements Runnable {
    public final int mode;   // 0 → reset table, otherwise → empty-record message
    public final HypothesisFragment owner;

    public BackgroundAction(HypothesisFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The fragment's main-thread Handler is passed into reload.
                owner.tableModel.reload(owner.mainHandler);
                final Handler handler = owner.mainHandler;
                // The follow-up step is posted through mainHandler, so DelayedTask runs on the
                // main looper after the reload call returns.
                handler.post(new DelayedTask(2));
                break;
            default:
                LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
                loadingOverlay.hide();
                loadingOverlay.showMessage(owner.requireActivity(), owner.getString(R.string.registroVacio));
                break;
        }
    }


}
