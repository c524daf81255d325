package app.hypothesis.registry;

import ej.Dispatchers;

import java.util.function.Consumer;

import xd.TestType;

import z4.HostActivity;

import zi.CoroutineScopes;
import zi.Dispatchers2;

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
    public final void addRegister(HostActivity context, String[] datas, String alfa, String media,
                            String testType, String ph, TestType testKind) {
        // Null checks for the non-nullable parameters; testType may be null and then adds no
        // fourth field.
        pi.KotlinIntrinsics.checkNotNullParameter(datas, "datas");
        pi.KotlinIntrinsics.checkNotNullParameter(alfa, "alfa");
        pi.KotlinIntrinsics.checkNotNullParameter(media, "media");
        pi.KotlinIntrinsics.checkNotNullParameter(ph, "ph");

        zi.CoroutineScope zi_scope = CoroutineScopes.scopeOf(Dispatchers2.IO);
        // Fire-and-forget launch on IO; the caller is not notified when the insert finishes.
        a.Builders.launch(zi_scope, null, 0,
                new RegisterSaveCoroutine(testType, datas, alfa, media, ph, this, context, testKind, null),
                3);
    }

    /**
     * Launches a coroutine that processes the pasted data block, handing it the consumer.
     */
    public final void computeWithCallback(HostActivity context, String inputDataBlock, String media,
                                    String testType, Consumer consumer) {
        pi.KotlinIntrinsics.checkNotNullParameter(inputDataBlock, "inputDataBlock");
        pi.KotlinIntrinsics.checkNotNullParameter(media, "media");

        // This IO dispatcher is never used; the scope runs on the default dispatcher.
        fj.CoroutineContext dispatcher = Dispatchers2.IO;
        zi.CoroutineScope zi_scope = CoroutineScopes.scopeOf(Dispatchers.DEFAULT);
        // The consumer is given to RegexAnalysisTask, which runs on the default dispatcher;
        // whether it is called on the main thread is up to that task.
        a.Builders.launch(zi_scope, null, 0,
                new RegexAnalysisTask(consumer, this, context, inputDataBlock, media, testType, null),
                3);
    }
}
