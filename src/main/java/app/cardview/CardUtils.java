/*
 * Gathers static helpers plus one instance method used with card views. Shared marker and
 * empty-state constants are built once in the static initializer. The process helpers chain
 * together: getCurrentProcess scans getAppProcesses for its own pid and falls back to a record
 * built from an SDK-specific process-name lookup. The other helpers build typeface style bits,
 * interleaved strings, debug names, ExtractedText snapshots and leniently formatted messages,
 * unwrap state boxes, and start an ad debug logging update under developer settings.
 * updateElevation keeps a card's RoundRectDrawable and padding in step with its elevation and
 * corner settings.
 */
package app.cardview;

import addebug.AdDebugLogUpdater;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.inputmethod.ExtractedText;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

import collectionutil.CollectionConversions;
import collectionutil.CollectionSizes;
import collectionutil.EmptyCollection;

import com.google.android.gms.internal.ads.qq;

import fonts.BaseMessageWriter;

import futures.PendingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import jobstate.EmptyState;
import jobstate.PendingState;
import jobstate.StateBox;

import kotlin.jvm.internal.Intrinsics;

import processinfo.ProcessDetails;

import processutil.ProcessNames;

import support.AdDebugState;
import support.AdLog;
import support.Marker;

import textinput.EditingValue;

import textmodel.StyledText;
import textmodel.TextRanges;

import textsearch.StringSearch;

public final class CardUtils {

    /**
     * Shared sentinel objects, created once in the static block, each carrying the value 1 and its
     * own name.
     */
    public static final Marker COMPLETING_ALREADY;

    public static final Marker COMPLETING_WAITING_CHILDREN;

    public static final Marker COMPLETING_RETRY;

    public static final Marker TOO_LATE_TO_CANCEL;

    public static final Marker SEALED;

    /**
     * Shared empty states built once: EMPTY_INACTIVE with false and EMPTY_ACTIVE with true.
     */
    public static final EmptyState EMPTY_INACTIVE;

    public static final EmptyState EMPTY_ACTIVE;

    static {
        COMPLETING_ALREADY = new Marker(1, "COMPLETING_ALREADY");
        COMPLETING_WAITING_CHILDREN = new Marker(1, "COMPLETING_WAITING_CHILDREN");
        COMPLETING_RETRY = new Marker(1, "COMPLETING_RETRY");
        TOO_LATE_TO_CANCEL = new Marker(1, "TOO_LATE_TO_CANCEL");
        SEALED = new Marker(1, "SEALED");
        EMPTY_INACTIVE = new EmptyState(false);
        EMPTY_ACTIVE = new EmptyState(true);
    }

    /**
     * The result ranges from 0 to 3: a weight at or above BOLD_THRESHOLD with fontStyle 1 gives 1
     * | 2 = 3, and any fontStyle other than 1 adds nothing.
     */
    public static final int getTypefaceStyle(BaseMessageWriter fontWeight, int fontStyle) {
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        // bit 0 marks a bold weight, bit 1 an italic style
        return (fontWeight.compareTo(BaseMessageWriter.BOLD_THRESHOLD) >= 0 ? 1 : 0) | (fontStyle == 1 ? 2 : 0);
    }

    /**
     * Returns a ProcessDetails for each running process that shares this app's uid, or an empty
     * list when the activity service is missing or reports no processes.
     */
    public static ArrayList getAppProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        // A service of any other type is treated as absent, so the cast below cannot throw.
        if (!(systemService instanceof ActivityManager)) {
            systemService = null;
        }
        ActivityManager activityManager = (ActivityManager) systemService;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        // A null process list becomes an empty collection, so the loops below run zero times.
        ArrayList allProcesses = CollectionConversions.toArrayList((Iterable) (runningAppProcesses == null ? EmptyCollection.INSTANCE : runningAppProcesses));
        ArrayList ownProcesses = new ArrayList();
        for (Object obj : allProcesses) {
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                ownProcesses.add(obj);
            }
        }
        int size = CollectionSizes.sizeHint(ownProcesses);
        ArrayList result = new ArrayList(size);
        Iterator it = ownProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            String infoProcessName = runningAppProcessInfo.processName;
            Intrinsics.checkNotNullExpressionValue(infoProcessName, "runningAppProcessInfo.processName");
            // The last argument is true only for the process whose name equals the application's
            // own process name.
            result.add(new ProcessDetails(runningAppProcessInfo.pid, runningAppProcessInfo.importance, infoProcessName, Intrinsics.areEqual(runningAppProcessInfo.processName, processName)));
        }
        return result;
    }

    /**
     * Looks up this process by Process.myPid in getAppProcesses; if no entry matches, builds a
     * record with importance 0 and the last flag false.
     */
    public static ProcessDetails getCurrentProcess(Context context) {
        int myPid = Process.myPid();
        Iterator it = getAppProcesses(context).iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((ProcessDetails) next).pid == myPid) {
                break;
            }
        }
        ProcessDetails current = (ProcessDetails) next;
        if (current == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            String processName;
            // The name comes from Process.myProcessName on API 33 and up, from
            // Application.getProcessName on 28 to 32, and from ProcessNames.readProcessName
            // otherwise, or when getProcessName returns null, ending with an empty name.
            if (sdkInt >= 33) {
                processName = Process.myProcessName();
                Intrinsics.checkNotNullExpressionValue(processName, "myProcessName()");
            } else if (sdkInt < 28 || (processName = Application.getProcessName()) == null) {
                processName = ProcessNames.readProcessName();
                if (processName == null) {
                    processName = "";
                }
            }
            current = new ProcessDetails(myPid, 0, processName, false);
        }
        return current;
    }

    /**
     * The first string must be as long as the second or exactly one char longer, or it throws; for
     * example "ace" and "bd" give a, b, c, d, then e alone, which is "abcde".
     */
    public static String interleave(String str, String str2) {
        int length = str.length();
        int length2 = str2.length();
        if (length - length2 < 0 || length - length2 > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length3 = str.length() + str2.length();
        StringBuilder builder = new StringBuilder(length3);
        for (int index = 0; index < str.length(); index++) {
            builder.append(str.charAt(index));
            if (str2.length() > index) {
                builder.append(str2.charAt(index));
            }
        }
        return builder.toString();
    }

    public static final String toDebugString(Object obj) {
        String qualifiedName;
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Anonymous classes have an empty simple name, so their full binary name is used instead.
        if (obj.getClass().isAnonymousClass()) {
            qualifiedName = obj.getClass().getName();
        } else {
            qualifiedName = obj.getClass().getSimpleName();
        }
        // The identity hash is written as lowercase hex, zero-padded to at least seven digits, so
        // 0x1a2b becomes "0001a2b".
        String hexString = String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1));
        Intrinsics.checkNotNullExpressionValue(hexString, "format(format, *args)");
        return qualifiedName + '@' + hexString;
    }

    /**
     * Reports the whole text as a full snapshot, with partialStartOffset -1 and partialEndOffset
     * at its length, plus the selection unpacked from the packed long.
     */
    public static final ExtractedText toExtractedText(EditingValue value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        ExtractedText extractedText = new ExtractedText();
        StyledText styledText = value.content;
        String str = styledText.text;
        extractedText.text = str;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = str.length();
        extractedText.partialStartOffset = -1;
        long selection = value.selection;
        extractedText.selectionStart = TextRanges.start(selection);
        extractedText.selectionEnd = TextRanges.end(selection);
        String str2 = styledText.text;
        Intrinsics.checkNotNullParameter(str2, "<this>");
        // single-line flag when the text holds no line break
        extractedText.flags = (StringSearch.indexOfChar(str2, '\n', 0, false, 2) >= 0 ? 1 : 0) ^ 1;
        return extractedText;
    }

    /**
     * Returns the box's state only for a StateBox whose state is non-null; any other object,
     * including a box with a null state, comes back unchanged.
     */
    public static final Object unboxState(Object obj) {
        StateBox box = obj instanceof StateBox ? (StateBox) obj : null;
        if (box != null) {
            PendingState state = box.state;
            if (state != null) {
                return state;
            }
        }
        return obj;
    }

    /**
     * Fills each %s in order with an argument. Surplus arguments go in a bracketed tail, and
     * surplus placeholders stay literal. For example, ("x=%s", 1, 2) gives "x=1 [2]", and ("a %s b
     * %s", 1) gives "a 1 b %s".
     */
    public static String lenientFormat(String str, Object... objArr) {
        int index = 0;
        int length;
        while (true) {
            length = objArr.length;
            if (index >= length) {
                break;
            }
            Object obj = objArr[index];
            String text;
            // A null argument becomes "null". If toString throws an Exception, the argument
            // becomes a "<Class@hash threw ExceptionClass>" marker and a warning is logged, so
            // formatting goes on.
            if (obj == null) {
                text = "null";
            } else {
                try {
                    text = obj.toString();
                } catch (Exception e) {
                    String description = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), (Throwable) e);
                    text = com.google.android.gms.internal.mlkit_vision_text_bundled_common.k_2.g("<", description, " threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            // The string form is written back into the caller's array, which changes the caller's
            // arguments.
            objArr[index] = text;
            index++;
        }
        // Presizes the buffer with about 16 chars per argument on top of the template length.
        StringBuilder builder = new StringBuilder((length * 16) + str.length());
        int argIndex = 0;
        int start = 0;
        int length2;
        while (true) {
            length2 = objArr.length;
            if (argIndex >= length2) {
                break;
            }
            // The search resumes just past the previous %s, so each placeholder is used only once.
            int placeholder = str.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append((CharSequence) str, start, placeholder);
            builder.append(objArr[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        builder.append((CharSequence) str, start, str.length());
        // Arguments left over after the placeholders run out are appended as " [a, b]".
        if (argIndex < length2) {
            builder.append(" [");
            builder.append(objArr[argIndex]);
            for (int rest = argIndex + 1; rest < objArr.length; rest++) {
                builder.append(", ");
                builder.append(objArr[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Acts only when the qq.a flag is true, the device's development settings are on, and debug
     * logging is not already enabled. If reading the setting fails, it logs a warning and returns.
     */
    public static void updateAdDebugLogging(final Context context) {
        Object debugLock = AdDebugState.lock;
        if (((Boolean) qq.a.d()).booleanValue()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLog.warn("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean enabled;
                // The enabled flag is read under AdDebugState.lock.
                synchronized (AdDebugState.lock) {
                    enabled = AdDebugState.enabled;
                }
                if (!enabled) {
                    PendingResult pendingResult = new AdDebugLogUpdater(context).updateEnablement();
                    AdLog.info("Updating ad debug logging enablement.");
                    androidx.appcompat.widget.o_2.F(pendingResult, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    /**
     * Copies elevation and the card's compat-padding and corner-overlap settings into the
     * drawable, then sets padding. Padding is zero when compat padding is off. Otherwise each side
     * is rounded up: horizontal is the elevation and vertical is 1.5 times it, both plus (1 -
     * cos45) * radius when corner overlap is prevented.
     */
    public void updateElevation(CardDelegate cardDelegate, float elevation) {
        CardView$a delegate = (CardView$a) cardDelegate;
        RoundRectDrawable roundRectDrawable = (RoundRectDrawable) delegate.a;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        CardView cardView = delegate.this$0;
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Only a real change recomputes the bounds and redraws, which avoids needless
        // invalidation.
        if (elevation != roundRectDrawable.elevation || roundRectDrawable.useCompatPadding != useCompatPadding || roundRectDrawable.preventCornerOverlap != preventCornerOverlap) {
            roundRectDrawable.elevation = elevation;
            roundRectDrawable.useCompatPadding = useCompatPadding;
            roundRectDrawable.preventCornerOverlap = preventCornerOverlap;
            roundRectDrawable.updateBounds(null);
            roundRectDrawable.invalidateSelf();
        }
        if (!cardView.getUseCompatPadding()) {
            delegate.a(0, 0, 0, 0);
            return;
        }
        RoundRectDrawable roundRectDrawable2 = (RoundRectDrawable) delegate.a;
        float currentElevation = roundRectDrawable2.elevation;
        float radius = roundRectDrawable2.cornerRadius;
        float horizontal;
        if (cardView.getPreventCornerOverlap()) {
            // For radius 8 and elevation 4, (1 - 0.7071) * 8 = 2.34, so horizontal is 6.34,
            // rounded up to 7, and vertical is 6 + 2.34 = 8.34, rounded up to 9. Without overlap
            // prevention they are 4 and 6.
            horizontal = (float) (((1.0d - CardConstants.cos45) * radius) + currentElevation);
        } else {
            int zero = CardConstants.zeroValue;
            horizontal = currentElevation;
        }
        int horizontalPadding = (int) Math.ceil(horizontal);
        float scaledElevation = currentElevation * 1.5f;
        int verticalPadding = (int) Math.ceil(cardView.getPreventCornerOverlap() ? (float) (((1.0d - CardConstants.cos45) * radius) + scaledElevation) : scaledElevation);
        delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }
}
