package desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.resources.ResourceIds;

public class CustomCellView extends View {
    public String text;
    public Paint textPaint;

    public CustomCellView(Context context) {
        super(context);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
    }

    public CustomCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);

        // Index 1 of the styled attributes is the text and index 0 the text size, with a 16px
        // fallback; the array is recycled even if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.resourceIds, 0, 0);
        try {
            text = a.getString(1); // Obtener el texto del XML
            float textSize = a.getDimension(0, 16); // Obtener el tamaño del texto
            textPaint.setTextSize(textSize);
        } finally {
            a.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (text != null) {
            float textWidth = textPaint.measureText(text);
            float textX = (getWidth() - textWidth) / 2; // Centrar horizontalmente
            // Adding the text size to the height before halving puts the baseline half a text size
            // below center, which roughly centers the glyphs vertically; e.g. height 100 and size
            // 20 give a baseline at 60.
            float textY = (getHeight() + textPaint.getTextSize()) / 2; // Centrar verticalmente
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    // Método para actualizar el texto dinámicamente
    public void setText(String newText) {
        this.text = newText;
        invalidate(); // Llamar a invalidate() para redibujar la vista y actualizar el texto
    }

    // Método para actualizar el tamaño del texto dinámicamente
    public void setTextSizeDp(float textSizeDp) {
        // Despite the name, the value is treated as sp: scaledDensity includes the user font
        // scale, so 14 at a scale of 3 gives 42px.
        float scale = getResources().getDisplayMetrics().scaledDensity; // Factor de escala para sp a px
        float textSizePx = textSizeDp * scale; // Convertir de sp a px
        textPaint.setTextSize(textSizePx);
        invalidate(); // Invalida para redibujar con el nuevo tamaño
    }

}
