/*
 * Turns a recognized phrase into navigation. Two keywords switch the main pager page directly.
 * Otherwise each candidate command is scored by summing the weights of its keywords that appear as
 * whole words, and the activity class of the best match is started.
 */
package app.voice4;

import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Map;

import app.input.FloatMapHolder;

import overlay.LoadingOverlay;

import androidx.fragment.app.FragmentActivity;

public final class VoiceCommandRouter {
    public static void routeVoiceCommand(FragmentActivity context, String fullText, ArrayList<FloatMapHolder> voiceCommands) {
        //Arreglamos los acentos si hay
        String cleanText = Normalizer.normalize(fullText, Normalizer.Form.NFD);
        String sinAcentos = cleanText.replaceAll("[^\\p{ASCII}]", "");
        String text = sinAcentos.toLowerCase(); //Pasamos a minusculas
        String[] words = text.split("\\s+"); //Separamos las palabras
        // These are substring checks made before any scoring, so "inferenciales" also matches. The
        // context must be a ContainerActivityPrincipal, or the cast throws ClassCastException.
        if(text.contains("inferencial")){
            ((ContainerActivityPrincipal)context).viewPager.setCurrentItem(0,true);
            return;
        }
        if(text.contains("descriptiva")){
            ((ContainerActivityPrincipal)context).viewPager.setCurrentItem(1,true);
            return;
        }


        //Si encuentra, los guarda
        FloatMapHolder bestMatch = null;
        float bestScore = 0f;


        //Repetimos hasta la lista de comandos
        for (FloatMapHolder map:voiceCommands){
            float currentScore=0;

            for (Map.Entry<String, Float> entry: map.values.entrySet()){

                String key = entry.getKey();
                cleanText = Normalizer.normalize(key, Normalizer.Form.NFD);
                sinAcentos = cleanText.replaceAll("[^\\p{ASCII}]", "");
                key = sinAcentos.toLowerCase(); //Pasamos a minusculas

                for (String word:words){
                    if (word.equals(key)){
                        currentScore+=entry.getValue();
                    }
                }
            }

            // The first command is always taken. After that, a command replaces the current best
            // only with a strictly higher score, so on a tie the earlier command wins.
            if (bestMatch==null || currentScore>bestScore){
                bestMatch=map;
                bestScore=currentScore;
            }

            // A best score of 0 clears the pick, so a command list where nothing matches ends with
            // bestMatch null. An empty list also ends with bestMatch null.
            if (bestScore==0){
                bestMatch = null;
            }
        }

        if(bestMatch != null){
            // The chosen command's valueType is used as the class of the activity to start.
            Intent intent = new Intent(context, bestMatch.valueType);
            context.startActivity(intent);
        } else {
            // No match found
            LoadingOverlay.INSTANCE.showMessage(context,"palabras no encontrados");
        }





    }


}
