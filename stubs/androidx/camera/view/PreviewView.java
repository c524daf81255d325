// Stand-in for CameraX view: PreviewView. Like the real one it holds a surface filling it that shows the camera's
// frames (here a blank page, so a plain view), and its surface provider is of its size.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
        @Override
        public int getWidth() {
            return PreviewView.this.getWidth();
        }

        @Override
        public int getHeight() {
            return PreviewView.this.getHeight();
        }
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /**
     * Each call gives a new factory whose points carry no coordinates, unlike PreviewView's, which
     * maps view points through the preview's transform.
     */
    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory() {
        };
    }
}
