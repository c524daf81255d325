/*
 * Saves one test result as a database row. invoke builds a fresh instance through create and runs
 * invokeSuspend at once; with no suspension point, the whole save runs in one pass on the
 * launching dispatcher. Three strings are derived from the inputs, then one row goes into
 * PHZnormal12 for the Z kind or PHTstudent12 for the T kind; any other kind writes nothing.
 */
package app.hypothesis.registry;

import util.NumberParser;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import app.database.ZTestRecordStore;

import records.TestType;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of addRegister(): stores the test result and its sample values
 * in the local database.
 */
@DebugMetadata(c = "desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.controller.ControllerPDH104Z$addRegister$1", f = "ControllerPDH104Z.kt", l = {}, m = "invokeSuspend")
public final class RegisterSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    // Constructor arguments land under other names: lbl holds the test-type string, mean holds
    // alfa, toggle holds media and result holds ph.
    public final String lbl;
    public final String[] sampleValues;
    public final String mean;
    public final String toggle;
    public final String result;
    public final KnownVarianceListener this$0;
    public final Context $context;
    public final TestType $old_testKind;

    public RegisterSaveCoroutine(String toggle, String[] datas, String alfa, String media, String ph, KnownVarianceListener controllerPDH104Z, Context context, TestType _testType, Continuation<? super RegisterSaveCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.lbl = toggle;
        this.sampleValues = datas;
        this.mean = alfa;
        this.toggle = media;
        this.result = ph;
        this.this$0 = controllerPDH104Z;
        this.$context = context;
        this.$old_testKind = _testType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every captured value into a new instance bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new RegisterSaveCoroutine(this.lbl, this.sampleValues, this.mean, this.toggle, this.result, this.this$0, this.$context, this.$old_testKind, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RegisterSaveCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is saved.
        ResultKt.throwOnFailure(obj);
        String str = this.lbl;
        String str2 = this.toggle;
        String str3 = this.mean;
        // DATOSIMPORTANTES summary: entry count, alfa, media and, when present, the test-type
        // string; 5 entries, alfa 0.05, media 10 and no type give 5,0.05,10.
        String str4 = str != null ? this.sampleValues.length + "," + str3 + "," + str2 + "," + str : this.sampleValues.length + "," + str3 + "," + str2;
        ArrayList arrayList = new ArrayList();
        // Only non-null entries that are not blank after trimming reach DATOS, so {"3", " ", "5"}
        // stores 3,5 while the counts still say 3.
        for (String str5 : this.sampleValues) {
            if (str5 != null && StringsKt.trim(str5).toString().length() > 0) {
                arrayList.add(str5);
            }
        }
        String join = CollectionsKt.joinToString(arrayList, ",", "", "", -1, "...", null);
        // Row label: the ph text, then a new line with media, alfa and the full entry count, such
        // as u = 10 → α = 0.05 → n = 5.
        String str6 = this.result + "\nu = " + str2 + " → α = " + str3 + " → n = " + this.sampleValues.length;
        ZTestRecordStore store = new ZTestRecordStore(this.$context);
        String sample = str6.trim();
        String data = join.trim();
        TestType testType = this.$old_testKind;
        // Static field, so this kind is shared by every ZTestRecordStore instance.
        ZTestRecordStore.testKind = testType;
        String dateFormat = store.dateFormat;
        if (testType == TestType.PDH_Z_1MEDIA) {
            SQLiteDatabase db = store.getWritableDatabase();
            ContentValues values = NumberParser.contentValuesOf("MUESTRA", sample);
            values.put("CREADO", new SimpleDateFormat(dateFormat, Locale.getDefault()).format(new Date()));
            values.put("DATOSIMPORTANTES", str4);
            values.put("DATOS", data);
            // insert returns -1 when the row could not be written; that case shows a short Failed
            // toast instead of logging.
            if (db.insert("PHZnormal12", null, values) != -1L) {
                Log.i("Registro", "success");
            } else {
                Toast.makeText(store.context, "Failed", Toast.LENGTH_SHORT).show();
            }
        } else if (testType == TestType.PDH_T_1MEDIA) {
            SQLiteDatabase db = store.getWritableDatabase();
            ContentValues values = NumberParser.contentValuesOf("MUESTRA", sample);
            values.put("CREADO", new SimpleDateFormat(dateFormat, Locale.getDefault()).format(new Date()));
            values.put("DATOSIMPORTANTES", str4);
            values.put("DATOS", data);
            if (db.insert("PHTstudent12", null, values) != -1L) {
                Log.i("Registro", "success");
            } else {
                Toast.makeText(store.context, "Failed", Toast.LENGTH_SHORT).show();
            }
        }
        store.close();
        return Unit.INSTANCE;
    }
}
