/*
 * Serves as the callback for two mechanisms, with the id choosing the target screen. As an
 * InputListener it stores a picked cell's row and column on the target and puts the cell's text
 * into the target's input field. MultiActionClickListener later reads those same fields to write
 * the edited text back. As an ActivityResultCallback it either imports text returned by another
 * activity or applies a yes/no answer to the voice buttons.
 */
package app.listeners3;

import android.content.Intent;
import android.view.View;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

import app.runnables.ConglomeradoRouter;
import overlay.LoadingOverlay;
import prefs.PreferencesManager;
import app.groups.GroupStore.InputListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Handles picked cell positions and incoming results for several screens,
 * choosing the action by its id.
 */
public final class ResultCallbackHandler implements InputListener, ActivityResultCallback {

    public final int actionId;
    /**
     * The required type depends on both the id and the method called. With id 0, onCellSelected
     * expects the grouped-interval activity but onActivityResult expects the point-grouped one.
     * Other ids expect the ungrouped activity or ContainerActivityPrincipal. An instance used with
     * the wrong method fails at the cast.
     */
    public final AppCompatActivity target;

    public ResultCallbackHandler(AppCompatActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onCellSelected(int rowIndex, int colIndex, String text) {
        switch (actionId) {
            case 0:
                PDH101_AgrupadoIntervalos intervalosActivity = (PDH101_AgrupadoIntervalos) target;
                intervalosActivity.selectionFirst = rowIndex;
                intervalosActivity.selectionThird = colIndex;
                // If focus is refused the first time, it is requested once more. The text is set
                // either way.
                if (!intervalosActivity.inputFourth.requestFocus()) {
                    intervalosActivity.inputFourth.requestFocus();
                }

                intervalosActivity.inputFourth.setText(text);
                // The cursor goes after the last character. For example, the text "12.5" puts it
                // at position 4. The text must not be null, since its length is read here.
                intervalosActivity.inputFourth.setSelection(text.length());
                break;
            default:
                PDH101_NoAgrupados noAgrupadosActivity = (PDH101_NoAgrupados) target;
                noAgrupadosActivity.selectedSuggestionIndex = rowIndex;
                noAgrupadosActivity.lastSearchIndex = colIndex;
                if (!noAgrupadosActivity.searchField.requestFocus()) {
                    noAgrupadosActivity.searchField.requestFocus();
                }

                noAgrupadosActivity.searchField.setText(text);
                noAgrupadosActivity.searchField.setSelection(text.length());
        }

    }

    @Override
    public void onActivityResult(Object result) {
        Intent resultData;
        switch (actionId) {
            case 0:
                PDH101_AgrupadoPuntualmente puntualmenteActivity = (PDH101_AgrupadoPuntualmente) target;
                ActivityResult activityResult = (ActivityResult) result;
                // -1 is Activity.RESULT_OK
                if (activityResult.getResultCode() == -1) {
                    // The returned Intent or its KEY_DATA_IMPORT extra may be missing. In either
                    // case data stays null and nothing is imported.
                    resultData = activityResult.getData();
                    String data;
                    if (resultData != null) {
                        data = resultData.getStringExtra("KEY_DATA_IMPORT");
                    }else{
                        data = null;
                    }

                    if (data != null) {
                        // The overlay is shown before the router is handed to the activity's
                        // executor, and it stays visible until something else hides it.
                        LoadingOverlay.INSTANCE.show(puntualmenteActivity);
                        ConglomeradoRouter router = new ConglomeradoRouter(puntualmenteActivity, 7, data);
                        puntualmenteActivity.executor.execute(router);
                    }
                }
                break;
            default:
                ContainerActivityPrincipal principal = (ContainerActivityPrincipal) target;
                // The result is unboxed in the if, so a null Boolean would throw
                // NullPointerException.
                Boolean granted = (Boolean) result;
                if (granted) {
                    principal.showVoiceOn();
                } else {
                    principal.voiceOnButton.setVisibility(View.GONE);
                    principal.voiceOffButton.setVisibility(View.VISIBLE);
                    // A refusal shows the voice-off button and also stores the voice setting as
                    // disabled for this context.
                    PreferencesManager.INSTANCE.setVoiceEnabled(principal, false);
                }
        }

    }
}
