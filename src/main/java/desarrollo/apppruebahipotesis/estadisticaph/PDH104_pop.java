/*
 * Popup activity that shows two images, whose resource ids come from the "image" and "image_ic"
 * intent extras, and shrinks its window to a fraction of the screen.
 */
package desarrollo.apppruebahipotesis.estadisticaph;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class PDH104_pop extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pdh104_pop);
        ImageView imageF = findViewById(R.id.ImageFormula);
        ImageView imageIC = findViewById(R.id.Imageintervalos);

        int imagen_Formula = 0;
        int image_IC = 1;


        Bundle datos = getIntent().getExtras();
        // Without extras the defaults 0 and 1 stay; with extras, a missing key makes getInt return
        // 0.
        if (datos != null) {
            imagen_Formula = datos.getInt("image");
            image_IC = datos.getInt("image_ic");
        }

        imageF.setImageResource(imagen_Formula);
        imageIC.setImageResource(image_IC);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // The window becomes 65% of the screen width and 40% of its height, truncated, so a
        // 1080×2400 screen gives 702×960.
        getWindow().setLayout((int) (width * 0.65), (int) (height * 0.40));
    }
}
