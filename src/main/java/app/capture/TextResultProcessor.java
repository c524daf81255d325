/*
 * Turns a text-recognition result for a cropped bitmap into numbers. It flattens blocks into lines
 * and lines into elements, keeps the elements whose bounds fit inside the crop, and shows their
 * space-joined text in the activity's text view. It then splits that text on whitespace or commas,
 * keeps tokens that match an optional-sign decimal pattern, and converts them. The comma-joined
 * values are shown through ShowDataDialog, with a ResultSender that returns the chosen string to
 * the caller.
 */
package app.capture;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivity;

import di.n_2;

import app.ui.callbacks.ShowDataDialog;

import ei.m_2;
import ei.o_2;

import app.shapes.a_2;

import oi.l_2;

import pi.i_2;
import pi.j_2;

import xi.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class TextResultProcessor extends j_2 implements l_2 {

    public final CaptureCameraActivity activity;
    public final Bitmap bitmap;

    public TextResultProcessor(CaptureCameraActivity captureCameraActivity, Bitmap bitmap) {
        super(1);
        this.activity = captureCameraActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final Object h0(Object obj) {
        a_2 recognizedText = (a_2) obj;
        List textBlocks = Collections.unmodifiableList(recognizedText.a);
        i_2.d(textBlocks, "getTextBlocks(...)");
        Iterable iterable = (Iterable) textBlocks;
        ArrayList<a_2.b_2> lines = new ArrayList();
        for (Object block : iterable) {
            a_2.e_2 textBlock = (a_2.e_2) block;
            List blockLines;
            synchronized (textBlock) {
                blockLines = textBlock.d;
            }
            i_2.d(blockLines, "getLines(...)");
            m_2.C((Iterable) blockLines, lines);
        }
        ArrayList elements = new ArrayList();
        for (a_2.b_2 line : lines) {
            List lineElements;
            synchronized (line) {
                lineElements = line.d;
            }
            i_2.d(lineElements, "getElements(...)");
            m_2.C((Iterable) lineElements, elements);
        }
        // Keep only the elements whose bounds lie inside the cropped bitmap
        ArrayList visibleElements = new ArrayList();
        for (Object element : elements) {
            Rect rect = ((a_2.a_3) element).b;
            // The bounds are checked against the crop, not the full frame. For a 2400x800 crop, an
            // element at (10, 5, 300, 60) is kept, one whose right edge is 2450 is dropped, and
            // one with null bounds is dropped.
            if (rect != null && rect.left >= 0 && rect.top >= 0 && rect.right <= this.bitmap.getWidth() && rect.bottom <= this.bitmap.getHeight()) {
                visibleElements.add(element);
            }
        }
        String text = o_2.J(visibleElements, " ", null, null, ElementTextExtractor.INSTANCE, 30);
        // Every part of the pattern is optional, so it also matches "", "-", "+", "." and "-.".
        // matches() needs the whole token to fit, so "12a" is rejected.
        Pattern patternCompile = Pattern.compile("[-+]?\\d*(\\.\\d*)?");
        i_2.d(patternCompile, "compile(pattern)");
        CaptureCameraActivity captureCameraActivity = this.activity;
        TextView textView = captureCameraActivity.textShow;
        if (textView == null) {
            i_2.i("textShow");
            throw null;
        }
        textView.setText(text);
        // The text view keeps the original spacing; only the copy used for parsing goes through
        // xi.k_2.Q.
        String string = xi.k_2.Q(text).toString();
        // Example: "3.5, -2 x 7" splits into "3.5", "-2", "x" and "7". The comma alternative
        // consumes ", " as a single separator, and "x" then fails the pattern, which leaves three
        // tokens for conversion.
        Iterable tokens = (Iterable) new c_2("\\s+|,\\s*").a(string);
        ArrayList numericTokens = new ArrayList();
        Iterator tokenIterator = tokens.iterator();
        while (tokenIterator.hasNext()) {
            Object next = tokenIterator.next();
            String input = (String) next;
            i_2.e(input, "input");
            if (patternCompile.matcher(input).matches()) {
                numericTokens.add(next);
            }
        }
        ArrayList values = new ArrayList(ei.k_2.A(numericTokens));
        Iterator numericIterator = numericTokens.iterator();
        while (numericIterator.hasNext()) {
            // Tokens such as "-" or "." may give null here rather than a number; those are skipped.
            Object value = xi.k_2.L((String) numericIterator.next());
            if (value != null) {
                values.add(value);
            }
        }
        String joinedValues = o_2.J(values, ", ", null, null, null, 62);
        ShowDataDialog showDataDialog = ShowDataDialog.instance;
        // ResultSender is invoked with a string, stores it as the activity result and finishes the
        // activity.
        showDataDialog.showData(captureCameraActivity, captureCameraActivity, joinedValues, true, new ResultSender(captureCameraActivity));
        StringBuilder message = new StringBuilder("Texto detectado: ");
        String detectedText = recognizedText.b;
        message.append(detectedText);
        Log.d("CaptureActivity", message.toString());
        return n_2.a;
    }
}
