/*
 * Drives ContainerActivityPrincipal through its two ViewPager pages. PAGES fixes the screen each
 * row of each page must start; the row, voice and dice tests switch pages with
 * viewPager.setCurrentItem and reach the shown page through currentFragment. Started screens are
 * read back from Robolectric's start queue by nextScreen, say runs the speech-recognition round
 * trip, and sheetWith, shown and generate read the dice sheets that open as dialogs.
 */
package desarrollo.apppruebahipotesis.estadisticaph.view.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoConglomerado.view.activities.PDH102_MuestreoConglomerado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoSimple.view.activities.PDH102_MuestreoSimple;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.continua.activities.PDH103_DistribucionContinua;
import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties.PDH103_DistribucionDiscreta;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarDiferentes.view.activities.PDH106_2Z_DesVarDif;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities.PDH106_2Z_DesVarIguales;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityPrincipalJobTest extends JobTestBase {

    /** The screens of each page's rows, in row order (g1-start.md A3b). */
    private static final Class<?>[][] PAGES = {
            {PDH107_CalculadoraVar.class, PDH104_PruebaHipotesisZ.class, PDH104_PruebaHipotesisT.class,
                    PDH104_UnaProporcion.class, PDH106_PHZ2Medias_Conocido.class, PDH106_2Z_DesVarIguales.class,
                    PDH106_2Z_DesVarDif.class, PDH106_2Proporciones.class, PDH105_TablaZ.class, PDH105_TablaT.class,
                    PDH105_TablaF.class, PDH103_DistribucionDiscreta.class, PDH103_DistribucionContinua.class,
                    PDH102_MuestreoSimple.class, PDH102_MuestreoEstrateficado.class, PDH102_MuestreoConglomerado.class,
                    PDH100_AnovaUnFactor.class, PDH100_RegresionLineal.class},
            {PDH101_AgrupadoPuntualmente.class, PDH101_AgrupadoIntervalos.class, PDH101_NoAgrupados.class,
                    PDH101_TablaFrecuencia.class}};

    /**
     * Returns null both when nothing was started and when the intent has no component, as for an
     * implicit intent, so a test can assert that no named screen opened.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachRowOfBothPagesOpensItsScreen() {
        ContainerActivityPrincipal main = Robolectric.buildActivity(ContainerActivityPrincipal.class).setup().get();
        // Page 0 has 18 rows and page 1 has 4, as PAGES lists them.
        for (int page = 0; page < PAGES.length; page++) {
            // false switches without the scroll animation; the idle then lets the page's fragment
            // be built before currentFragment is read.
            main.viewPager.setCurrentItem(page, false);
            idle(1);
            RecyclerView rows = main.currentFragment.requireView().findViewById(R.id.recyclerItems);
            // Checking the count first means the loop covers every adapter row.
            assertEquals(PAGES[page].length, rows.getAdapter().getItemCount());
            for (int row = 0; row < PAGES[page].length; row++) {
                // A RecyclerView holds view holders only for rows it has laid out, so later rows
                // of the 18 would give a null holder unless scrolled into view.
                rows.scrollToPosition(row);
                idle(1);
                rows.findViewHolderForAdapterPosition(row).itemView.performClick();
                // The message names the failing page and row; each pass pops the one intent its
                // click started.
                assertEquals("page " + page + " row " + row, PAGES[page][row].getName(), nextScreen(main));
            }
        }
    }

    @Test
    public void volumeUpSpeechOpensTheNamedScreen() {
        // Granted before the activity is built so the screen has the permission from its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ContainerActivityPrincipal main = Robolectric.buildActivity(ContainerActivityPrincipal.class).setup().get();
        // The idle lets the start-up notice appear; aceptar closes it before any key is sent.
        idle(4);
        ShadowDialog.getLatestDialog().findViewById(R.id.aceptar).performClick();

        // Recognition runs with a page showing: on page 0 the phrase opens the variance
        // calculator, on page 1 the frequency table.
        assertEquals(PDH107_CalculadoraVar.class.getName(), say(main, 0, "calculadora de varianza"));
        assertEquals(PDH101_TablaFrecuencia.class.getName(), say(main, 1, "tabla de frecuencia"));
        // An unknown phrase starts nothing, so nextScreen gives null and a toast reports it.
        assertEquals(null, say(main, 1, "hola"));
        assertEquals("palabras no encontrados", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rollDiceShowsTheDiceAndTheOutcomesOfTwoDice() {
        ContainerActivityPrincipal main = Robolectric.buildActivity(ContainerActivityPrincipal.class).setup().get();
        // The host's part: the player that MediaPlayer.create builds for the sound knows its length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/"
                + R.raw.sonido_dados), new ShadowMediaPlayer.MediaInfo(100, 0));
        // The dice button is on page 1.
        main.viewPager.setCurrentItem(1, false);
        idle(1);
        main.currentFragment.requireView().findViewById(R.id.verDados).performClick();
        idle(1);
        Dialog dice = sheetWith(R.id.gridDados);
        // One die at start: only the first card visible and the results label hidden.
        assertEquals("cards 1000, label 0", shown(dice));
        dice.findViewById(R.id.masDados).performClick();
        dice.findViewById(R.id.masDados).performClick();
        // Two additions give three dice; the label stays hidden.
        assertEquals("cards 1110, label 0", shown(dice));
        dice.findViewById(R.id.menosDados).performClick();
        // Removing one leaves two dice and shows the label; across these steps results are offered
        // only at exactly two dice.
        assertEquals("cards 1100, label 1", shown(dice));

        dice.findViewById(R.id.lanzarDados).performClick();
        List<Integer> faces = Arrays.asList(R.mipmap.a_dado_1, R.mipmap.a_dado_2, R.mipmap.a_dado_3,
                R.mipmap.a_dado_4, R.mipmap.a_dado_5, R.mipmap.a_dado_6);
        // Each rolled die shows one of the six face images, checked by the resource it was created
        // from.
        for (int die : new int[] {R.id.dado1, R.id.dado2}) {
            ImageView image = dice.findViewById(die);
            assertTrue(faces.contains(shadowOf(image.getDrawable()).getCreatedFromResId()));
        }
        // The third image stays empty because only two dice are in play.
        assertNull(((ImageView) dice.findViewById(R.id.dado3)).getDrawable());

        dice.findViewById(R.id.verResultados).performClick();
        idle(1);
        Dialog outcomes = sheetWith(R.id.tablaDados);
        // With the sum rule and K = 7 the green cells are the six pairs adding to 7, in the order
        // generate walks the table.
        assertEquals(Arrays.asList("1, 6", "2, 5", "3, 4", "4, 3", "5, 2", "6, 1"),
                generate(outcomes, R.id.sumaDados, "7"));
        List<String> withThree = generate(outcomes, R.id.radioO, "3");
        // Of 36 outcomes, 6 + 6 − 1 = 11 have a 3 on either die, the pair (3, 3) counted once.
        assertEquals(11, withThree.size());
        // The cell text is the failure message, so a wrong cell is named.
        for (String cell : withThree) assertTrue(cell, cell.contains("3"));
        // Generating with an empty K is refused with a toast.
        generate(outcomes, R.id.radioO, "");
        assertEquals("No Empty", ShadowToast.getTextOfLatestToast());
    }

    /** The shown sheet that holds the view (the main screen's voice notice may show over it). */
    private static Dialog sheetWith(int id) {
        // Walks every dialog shown so far, skipping closed ones, and returns the first open one
        // containing the view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        // Fails the test when no open dialog has the view.
        throw new AssertionError("no sheet");
    }

    private static String shown(Dialog dice) {
        // Writes each card's visibility as 1 or 0 in card order, then the label's, e.g. cards
        // 1100, label 1 for two dice with results offered.
        StringBuilder cards = new StringBuilder("cards ");
        for (int card : new int[] {R.id.cardDado1, R.id.cardDado2, R.id.cardDado3, R.id.cardDado4}) {
            cards.append(dice.findViewById(card).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return cards + ", label " + (dice.findViewById(R.id.verResultados).getVisibility() == View.VISIBLE ? 1 : 0);
    }

    /** Picks the rule, types K and generates the table; the texts of the coloured cells. */
    private static List<String> generate(Dialog outcomes, int rule, String k) {
        outcomes.findViewById(rule).performClick();
        // The dialog's decor view is given because the field lives in the dialog window, not the
        // activity.
        type(outcomes.getWindow().getDecorView(), R.id.valorK, k);
        outcomes.findViewById(R.id.generarTabla).performClick();
        // Lets the table be built before it is read.
        idle(1);
        List<String> coloured = new ArrayList<>();
        // The table's first child is read as a row of columns, each a group of TextView cells; the
        // casts below depend on that layout.
        ViewGroup columns = (ViewGroup) ((ViewGroup) outcomes.findViewById(R.id.tablaDados)).getChildAt(0);
        // Column by column, top to bottom, which fixes the order of the returned list.
        for (int c = 0; c < columns.getChildCount(); c++) {
            ViewGroup column = (ViewGroup) columns.getChildAt(c);
            for (int r = 0; r < column.getChildCount(); r++) {
                TextView cell = (TextView) column.getChildAt(r);
                // Only cells drawn in Color.GREEN count as matching the rule.
                if (cell.getCurrentTextColor() == Color.GREEN) coloured.add(cell.getText().toString());
            }
        }
        return coloured;
    }

    /** Volume-up on the page, the recogniser hears the phrase; the screen it opens. */
    private static String say(ContainerActivityPrincipal main, int page, String phrase) {
        // The page is set first because each phrase is checked with a given page showing.
        main.viewPager.setCurrentItem(page, false);
        idle(1);
        // A volume-up key-down passed straight to onKeyDown is what starts the recogniser.
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        idle(1);
        // The recogniser must be started for a result, with ACTION_RECOGNIZE_SPEECH.
        Intent speech = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // Clears queued starts so that nextScreen after the result sees only the screen the phrase
        // opens, not the recogniser intent.
        shadowOf(main).clearNextStartedActivities();
        // EXTRA_RESULTS carries candidate phrases as a string list; here a single candidate.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Collections.singletonList(phrase)));
        // Delivers the result as if recognition had finished with RESULT_OK.
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK, heard);
        idle(1);
        return nextScreen(main);
    }
}
