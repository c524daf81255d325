/*
 * Shows a list in a RecyclerView backed by a HistoryAdapter built from the host activity and zr1.r
 * of that activity, and maps module indices to the activity screens that can be opened from here.
 * The adapter and the static HistoryAdapter.listener, a CallbackGroup tied to this fragment, are
 * set in onCreateView and again on every onResume. buildIntent turns an index into an explicit
 * Intent; launcher, registered at construction with HypothesisVoiceCallback(this), starts an
 * activity for a result and hands that result to the callback.
 */
package app.voice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zr1;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.history3.HistoryAdapter;
import runnables.CallbackGroup;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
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
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.InicioPresentacion;

import java.util.HashMap;

public class InferenceMenuFragment extends Fragment {

    /**
     * Assigned in onCreateView and used again in onResume, which relies on the view being created
     * before the fragment resumes.
     */
    public RecyclerView recyclerView;
    public static final int DEFAULT_POSITION = 0;
    public HistoryAdapter adapter;


    /**
     * Set in a field initializer, so it exists as soon as the fragment is constructed, before onCreate or
     * onCreateView runs.
     */
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HypothesisVoiceCallback(this));

    public long lastRequestId = 0L;


    /**
     * Android recreates fragments through a public no-argument constructor, for example after a
     * configuration change, so this one must stay.
     */
    public InferenceMenuFragment(){
        super();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater , ViewGroup viewGroup , Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_page_inferencial , viewGroup , false);
        recyclerView = view.findViewById(R.id.recyclerItems);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        adapter = new HistoryAdapter(getActivity() , zr1.r(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that adapter changes do not alter the list's own size, so item
        // updates need no full relayout.
        recyclerView.setHasFixedSize(true);
        // listener is static, so it applies to every HistoryAdapter at once. onResume sets it again,
        // and whichever assignment ran last is the one in effect.
        HistoryAdapter.listener = new CallbackGroup(7, this);
        return view;
    }

    /**
     * Empty override; all view setup is done in onCreateView.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
    }


    // navigation in module
    // 0- calculadora , 1- PDHZ , 2-PDHT ....
    public final Intent buildIntent(int moduleIndex){
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // buildIntent only while attached.
        FragmentActivity context = this.requireActivity();
        // Rebuilt on every call, with keys 0 to 18. For example, buildIntent(9) returns an Intent
        // for PDH105_TablaT and buildIntent(18) one for InicioPresentacion.
        HashMap<Integer, Class<?>>  pingClassMap = new HashMap<>();
        pingClassMap.put(0 , PDH107_CalculadoraVar.class);
        pingClassMap.put(1  , PDH104_PruebaHipotesisZ.class);
        pingClassMap.put(2 , PDH104_PruebaHipotesisT.class);
        pingClassMap.put(3 , PDH104_UnaProporcion.class);
        pingClassMap.put(4 , PDH106_PHZ2Medias_Conocido.class);
        pingClassMap.put(5 , PDH106_2Z_DesVarIguales.class);
        pingClassMap.put(6 , PDH106_2Z_DesVarDif.class);
        pingClassMap.put(7 , PDH106_2Proporciones.class);
        pingClassMap.put(8 , PDH105_TablaZ.class);  // tabla z tabla normal
        pingClassMap.put(9 , PDH105_TablaT.class); // tabla t student
        pingClassMap.put(10 , PDH105_TablaF.class);
        pingClassMap.put(11, PDH103_DistribucionDiscreta.class);

        pingClassMap.put(12 , PDH103_DistribucionContinua.class);
        pingClassMap.put(13 , PDH102_MuestreoSimple.class);
        pingClassMap.put(14 , PDH102_MuestreoEstrateficado.class);
        pingClassMap.put(15, PDH102_MuestreoConglomerado.class);
        pingClassMap.put(16 , PDH100_AnovaUnFactor.class);
        pingClassMap.put(17, PDH100_RegresionLineal.class);
        pingClassMap.put(18, InicioPresentacion.class);

        // Only indices 0 to 18 are mapped; for any other index get returns null as the class.
        return new Intent(context , pingClassMap.get(moduleIndex));
    }

    @Override
    public final void onResume(){
        super.onResume();
        // This local shadows the field, so the adapter field still refers to the instance made in
        // onCreateView.
        HistoryAdapter adapter = new HistoryAdapter(getActivity() , zr1.r(getActivity()));
        recyclerView.setAdapter(adapter);
        // A new layout manager replaces the one set earlier, so scroll position is not carried
        // over through the manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HistoryAdapter.listener = new CallbackGroup(7, this);
    }
}
