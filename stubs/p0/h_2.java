// Stand-in for CameraX lifecycle: ProcessCameraProvider (shrunk p0.h); b(context) = getInstance. The device has a
// back camera looking at a blank page: the future holds the provider, and bindToLifecycle binds the use cases to that
// camera (b_2), a capture (b0.h0_2) to the preview bound with it, whose size its frames take.
package p0;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import b0.h0_2;
import h0.d_2;

public final class h_2 {
    private h_2() {
    }

    public static d_2<h_2> b(Context context) {
        return d_2.of(new h_2());
    }

    /**
     * Empty here; CameraX unbinds all use cases.
     */
    public void unbindAll() {
    }

    /**
     * Owner and selector go unread; each call gives a new camera at 1x.
     */
    public b_2 bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Preview preview = null;
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) {
                preview = (Preview) useCase;
            }
        }
        for (UseCase useCase : useCases) {
            if (useCase instanceof h0_2) {
                ((h0_2) useCase).preview = preview;
            }
        }
        return new b_2();
    }
}
