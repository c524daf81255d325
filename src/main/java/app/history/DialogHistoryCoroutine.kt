/*
 * Fills the history bottom sheet. It reads up to ten CALVARIANZA rows, highest _id first, on the
 * Default dispatcher, and maps them to Item objects. It then hides the loading overlay and either
 * shows the empty-history message and dismisses the dialog, or binds the items to the recycler
 * view. The second half touches views, so run must be called from a coroutine on the main thread.
 */
package app.history

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.database.DateFormattingDatabaseHelper
import desarrollo.apppruebahipotesis.estadisticaph.R
import bundles.ListenerBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import overlay.LoadingOverlay
import stats2.Item
import presenters.CalculatorPresenter
import app.saved.SavedDataAdapter
import app.ui.ActionClickListener

class DialogHistoryCoroutine(
    private val dialog: BottomSheetDialog,
    private val context: Context,
    private val recyclerView: RecyclerView?,
    private val emptyView: TextView?,
    private val calculator: CalculatorPresenter
) {

    suspend fun run() {

        val dataset = withContext(Dispatchers.Default) {
            val helper = DateFormattingDatabaseHelper(dialog!!.context)
            val cursor = helper.readableDatabase!!.rawQuery("SELECT * FROM CALVARIANZA ORDER BY _id DESC LIMIT 10", null)
            if (cursor.count != 0) {
                val collectionList = ArrayList<Item>()
                while (cursor.moveToNext()) {
                    val item = Item()
                    // Columns are read by position, so the table's column order must be index,
                    // title, subtitle, detail.
                    item.index = cursor.getInt(0)
                    item.title = cursor.getString(1)
                    item.subtitle = cursor.getString(2)
                    item.detail = cursor.getString(3)
                    collectionList.add(item)
                }
                helper.close()
                collectionList
            } else null
        }
        // The overlay is hidden before either branch, so it never stays up after the query.
        LoadingOverlay.INSTANCE.hide()
        if (dataset == null) {
            LoadingOverlay.INSTANCE.showMessage(dialog!!.context, context!!.getString(R.string.historialVacio))
            dialog!!.dismiss()
        } else {
            val adapter = SavedDataAdapter(dialog!!.context, dataset)
            recyclerView?.adapter = adapter
            if (recyclerView != null) {
                recyclerView.layoutManager = LinearLayoutManager(dialog!!.context)
            }
            // callback is set through the class rather than the adapter instance, so each run
            // replaces the bundle left by any earlier dialog.
            SavedDataAdapter.callback = ListenerBundle(calculator, context, dialog!!)
            emptyView?.setOnClickListener(
                ActionClickListener(context!!, dialog!!)
            )
        }

    }

}
