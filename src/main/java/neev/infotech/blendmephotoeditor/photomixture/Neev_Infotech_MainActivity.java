/*
 * Wires two buttons to the editor and the saved-work screens, then starts the ad parameter fetch.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import nordavio.Neev_Infotech_GetImageBanner;

/**
 * Home screen: opens the editor or the saved images, and fetches the ad parameters at start.
 */
public class Neev_Infotech_MainActivity extends AppCompatActivity {

    Button start, mywork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neev_infotech_main);

        start = findViewById(R.id.start);
        mywork = findViewById(R.id.mywork);

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Neev_Infotech_MainActivity.this, Neev_Infotech_EditImage.class));
            }
        });

        mywork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Neev_Infotech_MainActivity.this, Neev_Infotech_Mywork.class));
            }
        });

        // Runs on every onCreate, including a recreation after a configuration change, so one home
        // screen can start more than one fetch.
        new Neev_Infotech_GetImageBanner(this).execute();
    }
}
