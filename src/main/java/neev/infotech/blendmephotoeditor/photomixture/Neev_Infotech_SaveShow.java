/*
 * Shows the image just saved and lets the user delete or share its file. The bitmap comes from the
 * static Neev_Infotech_EditImage.bm, while the file path is rebuilt from the "name" extra. Both
 * must refer to the same save for delete and share to act on the picture shown. Back, delete and
 * share each show the interstitial if it has finished loading.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class Neev_Infotech_SaveShow extends AppCompatActivity {


    ImageButton delete,back,share;
    String imagePath;
    Bitmap bit;
    ImageView img;
    String path;
    InterstitialAd entryInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.neev_infotech_myworkshow);



        // Create the interstitial.
        entryInterstitialAd = new InterstitialAd(Neev_Infotech_SaveShow.this);
        entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.

        entryInterstitialAd.loadAd(adRequest);

        delete=findViewById(R.id.delete);
        share=findViewById(R.id.share);
        img=findViewById(R.id.img);
        back=findViewById(R.id.back);

        // The extra holds only a file name; for "a.jpg" the path built below becomes the external
        // storage root followed by /BlandPhoto/a.jpg.
        imagePath =getIntent().getStringExtra("name");

        // The preview comes from the editor's static field rather than from imagePath, so it does
        // not depend on the file being readable.
        bit= Neev_Infotech_EditImage.bm;

        // The BlandPhoto folder that Neev_Infotech_Mywork lists through
        // Environment.getExternalStorageDirectory.
        imagePath=Environment.getExternalStorageDirectory()+"/BlandPhoto/"+imagePath;


        img.setImageBitmap(bit);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Neev_Infotech_SaveShow.this,Neev_Infotech_MainActivity.class);
                startActivity(i);
                finish();
                if (entryInterstitialAd.isLoaded())
                {
                    entryInterstitialAd.show();
                }
            }
        });

         delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alert = new AlertDialog.Builder(Neev_Infotech_SaveShow.this);

                alert.setTitle("Confirm Delete !");
                alert.setMessage("Are you sure to delete Image??");

                alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A missing file is skipped without notice; the main screen opens and the
                        // toast shows either way.
                        File file = new File(imagePath);
                        if (file.exists()) {
                            file.delete();
                        }


                        Intent i=new Intent(Neev_Infotech_SaveShow.this,Neev_Infotech_MainActivity.class);
                        startActivity(i);

                        Toast.makeText(Neev_Infotech_SaveShow.this,"Delete Succussfully",Toast.LENGTH_SHORT).show();
                        if (entryInterstitialAd.isLoaded())
                        {
                            entryInterstitialAd.show();
                        }
                    }
                });

                // NO only closes the dialog, leaving the file and this screen unchanged.
                alert.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });


                alert.show();

            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Hey view/download this image");

                // A content URI from the app's FileProvider, which the receiving app may read.
                Uri screenshotUri = FileProvider.getUriForFile(Neev_Infotech_SaveShow.this, getPackageName()+".fileprovider", new File(imagePath));
                // The read grant lets the chosen app open the content URI. getUriForFile throws
                // IllegalArgumentException unless a provider with the package name plus
                // ".fileprovider" as authority is declared with a path covering this file.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, "Share image via..."));
                // finish runs right after the chooser starts, so this screen leaves the back stack
                // while the user picks a target.
                finish();
                if (entryInterstitialAd.isLoaded())
                {
                    entryInterstitialAd.show();
                }


            }
        });
    }



    /**
     * Does not call super. It starts Neev_Infotech_MainActivity and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(Neev_Infotech_SaveShow.this,Neev_Infotech_MainActivity.class);
        startActivity(i);
        finish();
        if (entryInterstitialAd.isLoaded())
        {
            entryInterstitialAd.show();
        }
    }
}
