/*
 * Builds an editable grid screen: a RecyclerView shown inside a horizontally scrollable Box,
 * backed by a SnapshotStateList of rows. The rows are generated first, and only then is the
 * GroupStore adapter created with that list and its size. Selecting a cell through the adapter's
 * InputListener stores the row and column and copies the cell text into the TextField. The button
 * writes that text back into the same list and notifies only the changed row.
 */
package app.anova

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.table.GroupStore
import desarrollo.apppruebahipotesis.estadisticaph.R
import java.util.ArrayList
import kotlin.math.max

@Composable
fun AnovaScreen() {
    // ── estado sobre la selección ────────────────
    val selectedCol = remember { mutableIntStateOf(-1) }
    // A value of -1 in selectedRow or selectedCol means nothing is selected; the button acts only
    // when both are set.
    val selectedRow = remember { mutableIntStateOf(-1) }
    val previewText = remember { mutableStateOf("") }

    // ── columnas iniciales ───────────────────────
    val totalColumns = remember { mutableIntStateOf(20) }

// -------------------- edición ---------------------------------------
    val input = remember {
        mutableStateOf(TextFieldValue(""))
    }

    val table = remember { SnapshotStateList<List<String>>() }

    val horizontalState = rememberScrollState()

    val ctx = LocalContext.current
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    val celdaAnchoU = 70.dp
    val celdaEspacioU = 30.dp

    val celdaAnchoPx = with(density) {celdaAnchoU.toPx().toInt()}
    val celdaEspacioPx = with(density) {celdaEspacioU.toPx().toInt()}

    val widthPx = with(density) { configuration.screenWidthDp.dp.toPx().toInt() }
    // Integer division drops a partly visible column, so one is added; e.g. widthPx 720 and
    // celdaAnchoPx 140 give 720/140 = 5, plus 1 = 6.
    val k = widthPx / celdaAnchoPx + 1       // celdas visibles de golpe

    val visibleColumns = remember { mutableStateOf(0) }


    // Guarantees at least k columns; with k = 6 the count stays 20, while k = 25 would raise it to
    // 25 and change the key used below.
    totalColumns.intValue = max(totalColumns.intValue, k)

    // 1) Insertar los datos en la estructura de datos del backend
    val fillTable: (List<List<String>>) -> Unit = remember(table) {
        { data ->
            table.clear()
            table.addAll(data)
        }
    }
    // Runs only when the column count changes, so edits made through the button survive
    // recompositions.
    remember(totalColumns.intValue) { generate100Rows(totalColumns.intValue, fillTable) }

    // 2) Crear el single-array adapter en memoria
    val postoAdapter = remember {
        // Created once and placed after generation, so table.size is already 100 when it is passed
        // in.
        GroupStore(ctx, table, k, table.size, totalColumns.intValue).apply {
            // 3) Configurar el adapter con las variables iniciales
            setCellSize(celdaAnchoPx, celdaEspacioPx)
            unselectedDrawable = R.drawable.unselected_item
            selectedDrawable = R.drawable.selected_item
            listener = object : GroupStore.InputListener {
                // Records the selected position and shows that cell's text in the editable field.
                override fun onSelected(row: Int, col: Int, s: String?) {
                    selectedRow.intValue = row
                    selectedCol.intValue = col
                    previewText.value = s!!
                }
            }
        }
    }

    // Read on every composition; the value only feeds the button label.
    visibleColumns.value = postoAdapter.visibleColumnCount()

    Column
    {
        // ---------------- Compose layout --------------------
        Box(Modifier.fillMaxWidth().weight(1f).horizontalScroll(horizontalState))
        {
            // The factory creates a bare RecyclerView, and the update block sets the layout
            // manager, clears the item animator and attaches the shared adapter.
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory  = { ctx ->
                    Log.d("OnbindANOVA", "construir")
                    RecyclerView(ctx)

                },
                update = { recyclerView ->
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.itemAnimator = null
                    recyclerView.adapter = postoAdapter
                    Log.d("OnbindANOVA", "actualizando")
                }
            )
        }
// ------------------------- barra de herramientas ------------------
        TextField(
            value    = previewText.value,
            onValueChange = { previewText.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.LightGray)
                .padding(8.dp),
        )

        Button(
            onClick = {

                if (selectedRow.intValue != -1 && selectedCol.intValue != -1) {

                    // Writes into the row list stored in table; generate100Rows builds each row as
                    // an ArrayList, which is what the MutableList cast relies on.
                    val newText = previewText.value

                    (table[selectedRow.intValue] as MutableList<String>)[selectedCol.intValue] = newText

                    // Rebinds only the edited row instead of the whole list.
                    postoAdapter.notifyItemChanged(selectedRow.intValue)
                }
            },
        ) {
            // The label shows the word followed by the adapter's visible column count.
            Text(text = "Insertar" + visibleColumns.value)
        }
        // ------------------------------------------------------------
    }
}

/**
 * Renders "Hello " plus the given name, applying the caller's modifier.
 */
@Composable
fun Greeting(name: String, modifier: Modifier = Modifier) {
    Text(
        text = "Hello $name!",
        modifier = modifier
    )
}

// Genera 100 filas con celdas "R<fila>C<columna>" y las entrega al callback
private fun generate100Rows(columns: Int, callback: (List<List<String>>) -> Unit) {
    // Each row i gets the cells j = 1..columns; e.g. i = 0, j = 1 yields "R1C1", and a column
    // count of 0 yields 100 empty rows.
    val rows = ArrayList<List<String>>(100)
    for (i in 0 until 100) {
        val row = ArrayList<String>(columns)
        for (j in 1..columns) {
            row.add("R" + (i + 1) + "C" + j)
        }
        rows.add(row)
    }
    callback(rows)
}
