/*
 * Reuses four untyped fields for unrelated roles, chosen by the constructor and by which method is
 * called. In the builder role, the setters store key, IV and tag sizes, and build checks that each
 * of them and the variant are non-null before creating the result from the key size and variant.
 * The get method treats all four fields as value providers and bundles their values into a
 * ServiceBundle. The no-argument form instead fills them with IntHolder counters and a 32-slot
 * variable table that the solver classes index by variable id. Each method casts the fields to the
 * types it needs, so calling it on an instance set up for another role throws ClassCastException.
 */
package solver;

import android.text.TextUtils;

import client.AdsSettings;
import client.BaseMessageWriter;

import com.google.android.gms.internal.ads.a32;
import com.google.android.gms.internal.ads.b32;
import com.google.android.gms.internal.ads.gp;
import com.google.android.gms.internal.ads.h02;
import com.google.android.gms.internal.ads.ho1;
import com.google.android.gms.internal.ads.i02;
import com.google.android.gms.internal.ads.ig0;
import com.google.android.gms.internal.ads.jg0;
import com.google.android.gms.internal.ads.v41;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.w41;
import com.google.android.gms.internal.ads.wo;
import com.google.android.gms.internal.ads.za0;

import inject.ValueProvider;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import logging.EventLogger;

import platform.RecordTask;
import platform.SampleFragment;

import provider.ResultListener;

import scheduling.ServiceBundle;
import scheduling.ServiceConfig;

import storage.StorageProvider;

public final class AesKeyTemplateBuilder implements ResultListener, h02 {

    public Object keySize;
    public Object ivSize;
    public Object tagSize;
    public Object variant;

    /**
     * The int argument is not read. This form starts with every size unset and a preset variant,
     * so build throws until the key, IV and tag sizes are all supplied.
     */
    public AesKeyTemplateBuilder(int i) {

        this.keySize = null;
        this.ivSize = null;
        this.tagSize = null;
        this.variant = a32.d;

    }

    /**
     * Here the variant slot becomes a 32-entry CalculateClickListener array, which
     * ArrayLinkedVariables and LinearRow read as the table from variable id to variable, so any id
     * used with it must be below 32.
     */
    public AesKeyTemplateBuilder() {

       this.keySize = new IntHolder(0);
        this.ivSize = new IntHolder(0);
        this.tagSize = new IntHolder(0);
        this.variant = new CalculateClickListener[32];


    }

    public AesKeyTemplateBuilder(Object Obj,Object Obj2,Object Obj3,Object Obj4) {

        this.keySize = Obj;
        this.ivSize =  Obj2;
        this.tagSize = Obj3;
        this.variant = Obj4;

    }


    /**
     * Stores a boxed 12, which build later reads back through an Integer cast.
     */
    public final void useDefaultIvSize() {
        ivSize = 12;
    }

    /**
     * Accepts only 16, 24 or 32 bytes; for example, 20 throws with the message "Invalid key size
     * 20; ...".
     */
    public final void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are" + " supported", keySize));
        }
        this.keySize = keySize;
    }

    public final void useDefaultTagSize() {
        tagSize = 16;
    }

    /**
     * The order of the checks decides which message a caller sees when several values are missing:
     * key size first, then variant, then IV size, then tag size.
     */
    public final b32 build() throws GeneralSecurityException {
        Integer num = (Integer) keySize;

        if (num == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if (((a32) variant) == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        if (((Integer) ivSize) == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if (((Integer) tagSize) == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        int intValue = num;
        ((Integer) ivSize).intValue();
        ((Integer) tagSize).intValue();
        return new b32(intValue, (a32) variant);
    }

    @Override
    public final void f(Object obj) {
        // The argument must be a String. The branch depends on a boolean read from the object held
        // in keySize.
        String str = (String) obj;
        if (!((za0) keySize).e().i0) {
            vo flag = gp.W8;
            AdsSettings settings = AdsSettings.instance;
            // Takes the fetch path only when a settings flag is on, a fetcher is present in ivSize
            // and the fetcher's static check accepts the string.
            if (((Boolean) settings.flags.a(flag)).booleanValue() && ((jg0) ivSize) != null && jg0.b(str)) {
                jg0 fetcher = (jg0) ivSize;
                ho1 receiver = (ho1) tagSize;
                Random random = BaseMessageWriter.instance.random;
                // Calling getClass here throws if the fetcher is null and has no other effect.
                fetcher.getClass();
                // An empty string ends here, and the receiver in tagSize is never called.
                if (!TextUtils.isEmpty(str)) {
                    async.Future future = fetcher.c(str, fetcher.d.a, random);
                    wo timeoutFlag = gp.g9;
                    // The future is bounded by a millisecond timeout read from another settings
                    // flag. Its completion is handed to an ig0 callback that holds the fetcher,
                    // the receiver and the string.
                    i02.b0(i02.Y(future, ((Integer) settings.flags.a(timeoutFlag)).intValue(), TimeUnit.MILLISECONDS, fetcher.g), new ig0(fetcher, receiver, str), fetcher.e);
                    return;
                }
                return;
            }
            ((ho1) tagSize).a(str, null);
            return;
        }
        SampleFragment fragment = SampleFragment.INSTANCE;
        // As with the fetcher above, getClass only forces a throw if the clock is null; the
        // timestamp itself comes from System.currentTimeMillis.
        fragment.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = ((za0) keySize).I().b;
        // Mode is 2 when the device checker allows the context, or when a settings flag and a
        // second boolean read from the same object as the first test are both true; otherwise it
        // is 1.
        int mode = (fragment.deviceChecker.isAllowed(((za0) keySize).getContext()) || (((Boolean) AdsSettings.instance.flags.a(gp.B5)).booleanValue() && ((za0) keySize).e().S)) ? 2 : 1;
        w41 event = new w41(mode, currentTimeMillis, str2, str);
        v41 writer = (v41) variant;
        // The event is posted to the writer in the variant field as a RecordTask instead of being
        // handled here.
        writer.c(new RecordTask(writer, event, null));
    }

    @Override
    public final Object get() {
        // Each of the four fields must hold a ValueProvider in this role. They are read in order
        // on every call, so every get call builds a new ServiceBundle.
        Executor executor = (Executor) ((ValueProvider) keySize).get();
        StorageProvider storageProvider = (StorageProvider) ((ValueProvider) ivSize).get();
        ServiceConfig config = (ServiceConfig) ((ValueProvider) tagSize).get();
        EventLogger logger = (EventLogger) ((ValueProvider) variant).get();
        return new ServiceBundle(executor, storageProvider, config, logger);
    }

    /**
     * Failures passed here are ignored.
     */
    @Override
    public final void l(Throwable th) {
    }
}
