package app.dispatch;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.x0_2;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.viewpager2.widget.ViewPager2;

import adapters.SectionsAdapter;
import app.ads.AdManager;
import app.callback.ViewEventListener;
import cameracore.CameraLog;
import cameracore.PendingCapture;
import capture.ProcessingSession;
import capture.TabConfigurer;
import emojidata.MetadataReader;
import fontprovider.FontInfoRecord;
import app.hypothesis2.CalleRenFragment;
import app.hypothesis2.RawDataTestFragment;
import app.hypothesis2.SummaryTestFragment;
import hypothesis.ui.PageChangeListener;
import app.listeners5.ProgressListener;
import app.listeners5.SampleStepListener;
import app.anova.results.ActionClickListener2;
import app.anova.results.ActivityClickListener;
import runtime.KotlinIntrinsics;
import tracing.TraceSupport;
import typeface.TypefaceFactory;
import typeface.TypefaceFiles;
import work.ScheduledWork;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import desarrollo.apppruebahipotesis.estadisticaph.utils.componentes.TransparentOverlayImageView;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;

/**
 * Runs one of several tasks chosen by id, with target cast to that branch's type. Ids 0, 5 and 12+
 * fall to default, which needs a TransparentOverlayImageView.
 */
public final class ResetAction implements Runnable {

    public final int id;

    public final Object target;

    public ResetAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * target must be a FontRequestMetadataLoader. If its callback is already cleared, nothing is
     * loaded. Success and failure are both reported through the callback under the lock, and
     * cleanUp runs on both paths.
     */
    private final void loadEmojiMetadata() {
        FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target;
        synchronized (loader.mLock) {
            if (loader.mCallback == null) {
                return;
            }
        }
        try {
            FontInfoRecord fontInfo = loader.retrieveFontInfo();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                synchronized (loader.mLock) {
                }
            }
            // Any result code other than 0, including 2, becomes a RuntimeException that is sent
            // to onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                int traceState = TraceSupport.INIT_FLAG;
                // Two nested trace sections. Each endSection runs on both the normal and the
                // throwing path, so begin and end calls always pair up.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper fontProviderHelper = loader.mFontProviderHelper;
                Context context = loader.mContext;
                fontProviderHelper.getClass();
                Typeface typeface = TypefaceFactory.IMPL.createFromFontInfo(context, new FontInfoRecord[]{fontInfo}, 0);
                MappedByteBuffer buffer = TypefaceFiles.mapFile(loader.mContext, fontInfo.uri);
                // A missing mapped file or typeface is reported as a failure rather than building
                // an empty repo.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new MetadataRepo(typeface, MetadataReader.read(buffer));
                } catch (Throwable createError) {
                    int innerTraceState = TraceSupport.INIT_FLAG;
                    Trace.endSection();
                    throw createError;
                }
                Trace.endSection();
            } catch (Throwable buildError) {
                int traceState = TraceSupport.INIT_FLAG;
                Trace.endSection();
                throw buildError;
            }
            Trace.endSection();
            synchronized (loader.mLock) {
                // The callback is re-read under the lock because it may have been cleared while
                // loading. If it is null, the result is dropped.
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.cleanUp();
        } catch (Throwable error) {
            synchronized (loader.mLock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 1:
                ((ScheduledWork) target).execute();
                return;
            case 2:
                ProcessingSession session = (ProcessingSession) target;
                ArrayList sessionList = ProcessingSession.sessionList;
                CameraLog.debug("ProcessingCaptureSession", "== deInitSession (id=" + session.sessionId + ")");
                session.processor.deInitSession();
                return;
            case 3:
                ((PendingCapture) target).future.cancel(true);
                return;
            case 4:
                loadEmojiMetadata();
                return;
            case 6:
                ((PDH101_AgrupadoIntervalos) target).showResults();
                return;
            case 7:
                ((ViewEventListener) target).onReset();
                return;
            case 8:
                PDH104_PruebaHipotesisT hypothesisActivity = (PDH104_PruebaHipotesisT) target;
                int hypothesisMarker = PDH104_PruebaHipotesisT.DEFAULT_VALUE;
                hypothesisActivity.viewPager = (ViewPager2) hypothesisActivity.findViewById(R.ViewIds.pager);
                Button backButton = (Button) hypothesisActivity.findViewById(R.ViewIds.btnAtras);
                ImageView formulaButton = (ImageView) hypothesisActivity.findViewById(R.ViewIds.btnFormula);
                hypothesisActivity.tabLayout = (TabLayout) hypothesisActivity.findViewById(R.ViewIds.tab_layout);
                // Fragments are added in tab order: summary at position 0, raw data at 1,
                // hypothesis test at 2.
                hypothesisActivity.sectionsAdapter = new SectionsAdapter(hypothesisActivity);
                hypothesisActivity.sectionsAdapter.addFragment(new SummaryTestFragment());
                hypothesisActivity.sectionsAdapter.addFragment(new RawDataTestFragment());
                hypothesisActivity.sectionsAdapter.addFragment(new CalleRenFragment());
                hypothesisActivity.viewPager.setAdapter(hypothesisActivity.sectionsAdapter);
                hypothesisActivity.viewPager.registerOnPageChangeCallback(new PageChangeListener(hypothesisActivity));
                // The adapter must be set before attach(), which throws if the pager has no
                // adapter.
                new TabLayoutMediator(hypothesisActivity.tabLayout, hypothesisActivity.viewPager, new TabConfigurer(6, hypothesisActivity)).attach();
                backButton.setOnClickListener(new ActivityClickListener(hypothesisActivity, 5));
                formulaButton.setOnClickListener(new ActionClickListener2(10, hypothesisActivity));
                AdManager.setupBanner(hypothesisActivity, (ViewGroup) ((ViewGroup) hypothesisActivity.findViewById(android.R.id.content)).getChildAt(0));
                View hypothesisContent = hypothesisActivity.contentView;
                x0_2.d(hypothesisContent, 1.0f, 500L).setListener(new PDH104_PruebaHipotesisT.ShowContentListener(hypothesisActivity)).start();
                return;
            case 9:
                ((ProgressListener) target).onResult();
                return;
            case 10:
                ((SampleStepListener) target).onDestroy();
                return;
            case 11:
                PDH105_TablaZ tablaZ = (PDH105_TablaZ) target;
                tablaZ.alphaInput.setText("");
                tablaZ.valueInput.setText("");
                return;
            default:
                TransparentOverlayImageView overlayView = (TransparentOverlayImageView) target;
                int overlayMarker = TransparentOverlayImageView.LOAD_MARKER;
                KotlinIntrinsics.checkParameterNotNull(overlayView, "this$0");
                // Copies the focus view's bounds, in its parent's coordinates, then redraws so the
                // new area is used.
                overlayView.transparentArea = new RectF(overlayView.getFocusView().getLeft(), overlayView.getFocusView().getTop(),
                        overlayView.getFocusView().getRight(), overlayView.getFocusView().getBottom());
                overlayView.invalidate();
                return;
        }
    }
}
