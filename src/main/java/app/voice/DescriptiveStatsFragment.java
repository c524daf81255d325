/*
 * Fills a RecyclerView with a HistoryAdapter over the list that zr1.q returns for the host
 * activity, and owns a launcher whose results go to DescriptiveVoiceCallback. The launcher is
 * registered in the constructor. The list and adapter are built in onCreateView and built again in
 * onResume, and each build points the static HistoryAdapter.listener back at this fragment.
 * intentForPage turns a position into the Intent for one of four descriptive-statistics screens.
 */
package app.voice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import app.history3.HistoryAdapter;
import runnables.CallbackGroup;

import com.google.android.gms.internal.ads.zr1;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.InicioPresentacion;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class DescriptiveStatsFragment extends Fragment {
    /**
     * Registered once per fragment instance; DescriptiveVoiceCallback reads the recognizer's
     * EXTRA_RESULTS from what this launcher returns.
     */
    public final ActivityResultLauncher<Intent> speechLauncher;
    public RecyclerView recyclerView;
    public TextView showDataView;
    public static final int REQUEST_CODE = 0;
    public BottomSheetDialog bottomSheet;
    public long lastClickTime = 0;

    public DescriptiveStatsFragment(){
        ActivityResultContracts.StartActivityForResult contractVoice = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult has to run before the fragment is created, which is why this
        // sits in the constructor and not in onCreateView; registering later throws
        // IllegalStateException.
        speechLauncher = registerForActivityResult(contractVoice, new DescriptiveVoiceCallback(DescriptiveStatsFragment.this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        //inflar layout fragment
        View view = inflater.inflate(R.layout.fragment_page_descriptiva,container,false);

        //vincular views
        recyclerView = view.findViewById(R.id.recyclerItems);
        showDataView = view.findViewById(R.id.verDados);

        //cargar data de recyclerview
        ArrayList historyList = zr1.q(getActivity());
        HistoryAdapter adapter = new HistoryAdapter(getActivity(),historyList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // listener is a static field, so this assignment replaces it for every HistoryAdapter, not
        // just this one; onResume sets it again so it points at the fragment most recently
        // resumed.
        HistoryAdapter.listener = new CallbackGroup(10, DescriptiveStatsFragment.this);

        showDataView.setOnClickListener(new ClickDispatcher(17,DescriptiveStatsFragment.this));
        return view;
    }

    @Override
    public final void onResume(){
        super.onResume();
        // onResume runs after onCreateView, so recyclerView is already bound here; the list is
        // read again and a new adapter replaces the one set in onCreateView, while setHasFixedSize
        // stays on the view and is not repeated.
        ArrayList historyList = zr1.q(getActivity());
        HistoryAdapter adapter = new HistoryAdapter(getActivity(),historyList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HistoryAdapter.listener = new CallbackGroup(10,DescriptiveStatsFragment.this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

    }

    public final Intent intentForPage(int posicion){
        // Positions 0 to 3 follow the order of the four holders in DescriptiveVoiceCallback, and
        // every other value, negative ones included, falls to InicioPresentacion. For example
        // intentForPage(2) opens PDH101_NoAgrupados and intentForPage(7) opens InicioPresentacion.
        // requireActivity throws if the fragment is not attached.
        return switch (posicion) {
            case 0 -> new Intent(requireActivity(), PDH101_AgrupadoPuntualmente.class);
            case 1 -> new Intent(requireActivity(), PDH101_AgrupadoIntervalos.class);
            case 2 -> new Intent(requireActivity(), PDH101_NoAgrupados.class);
            case 3 -> new Intent(requireActivity(), PDH101_TablaFrecuencia.class);
            default -> new Intent(requireActivity(), InicioPresentacion.class);
        };
    }
}
