package app.hypothesis.registry;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

import records.TestType;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * HypothesisController for PDH104.
 *
 * Implements addRegister() (stores the test result in SQLite via ZTestRecordStore)
 * and computeWithCallback() (launches a RegexAnalysisTask for a pasted data block).
 */
public final class KnownVarianceListener extends HypothesisController {

    /**
     * Saves a test result and its sample values to the local database in a coroutine.
     */
    public final void addRegister(FragmentActivity context, String[] datas, String alfa, String media,
                            String testType, String ph, TestType testKind) {
        // Null checks for the non-nullable parameters; testType may be null and then adds no
        // fourth field.
        Intrinsics.checkNotNullParameter(datas, "datas");
        Intrinsics.checkNotNullParameter(alfa, "alfa");
        Intrinsics.checkNotNullParameter(media, "media");
        Intrinsics.checkNotNullParameter(ph, "ph");

        CoroutineScope zi_scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // Fire-and-forget launch on IO; the caller is not notified when the insert finishes.
        BuildersKt.launch(zi_scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RegisterSaveCoroutine(testType, datas, alfa, media, ph, this, context, testKind, null));
    }

    /**
     * Launches a coroutine that processes the pasted data block, handing it the consumer.
     */
    public final void computeWithCallback(FragmentActivity context, String inputDataBlock, String media,
                                    String testType, Consumer consumer) {
        Intrinsics.checkNotNullParameter(inputDataBlock, "inputDataBlock");
        Intrinsics.checkNotNullParameter(media, "media");

        // This default dispatcher is never used; the scope runs on the main dispatcher.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineScope zi_scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // The consumer is given to RegexAnalysisTask, which checks the data on the default
        // dispatcher and calls the consumer back on the main thread.
        BuildersKt.launch(zi_scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> new RegexAnalysisTask(consumer, this, context, inputDataBlock, media, testType).run(completion));
    }
}
