/*
 * Lets the user pick a sticker from the "stickers" asset folder and returns to the caller.
 * onCreate lists the folder, decodes each file into bit at the same index, and shows bit in a grid
 * through GalleryAdapter. A tap stores the chosen bitmap in the static
 * Neev_Infotech_EditImage.stickbit, sets RESULT_OK with an empty intent and finishes. The caller
 * must read the sticker from that field, because the result intent carries nothing.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

public class Neev_Infotech_Sticker extends AppCompatActivity {

    GridView gridview;
    String[] sticker;
    Bitmap []bit;
    ImageButton back;
    InterstitialAd entryInterstitialAd;
    Bitmap bitimg;
    static int GET_OK=1;
    /**
     * super finishes this activity with no result set, so the caller receives RESULT_CANCELED; the
     * interstitial is shown afterwards if loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (entryInterstitialAd.isLoaded())
        {
            entryInterstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neev_infotech_sticker);



        // Create the interstitial.
        entryInterstitialAd = new InterstitialAd(Neev_Infotech_Sticker.this);
        entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.

        entryInterstitialAd.loadAd(adRequest);

        AdView banAdView=findViewById(R.id.adView);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        banAdView.loadAd(adRequest1);
        gridview=findViewById(R.id.gridview);


        back=findViewById(R.id.back);

        // An IOException from listing or opening stops the loading at that file and is swallowed.
        // Later slots of bit stay null, or bit itself stays null if listing failed.
        try {
            sticker=getResources().getAssets().list("stickers");
            bit = new Bitmap[sticker.length];
            for (int k = 0; k < sticker.length; k++) {

                String picsListName = "stickers/"+sticker[k];

                 bit[k]= getBitmapFromAsset(picsListName);
            }

        }catch (Exception e){

        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so the button gets the same cancelled result and
                // ad as the back key.
                onBackPressed();
            }
        });

        GalleryAdapter imageAdapter = new GalleryAdapter(this, bit);
        gridview.setAdapter(imageAdapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                GET_OK++;

                Bitmap.createScaledBitmap(bit[position], 100, 100, false);
                   // The same bitmap object stays referenced by bit and the grid; only the
                   // reference is passed on.
                   Neev_Infotech_EditImage.stickbit=bit[position];

                Intent i=new Intent();
               // setResult is called before finish so the result reaches the caller. The intent is
               // empty because the sticker travels through stickbit.
               setResult(RESULT_OK,i);
                finish();
                if (entryInterstitialAd.isLoaded())
                {
                    entryInterstitialAd.show();
                }

            }

        });

    }
    /**
     * Opens the named asset, decodes it and closes the stream. A missing asset throws IOException
     * to the caller, while undecodable data gives a null bitmap.
     */
    private Bitmap getBitmapFromAsset(String strName)throws IOException
    {
        AssetManager assetManager = getAssets();

        InputStream istr = assetManager.open(strName);
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        istr.close();

        return bitmap;
    }
    /**
     * Creates a new cell on every call. Each sticker is a fixed 150 by 150 pixels with 20-pixel
     * margins, whatever the screen size.
     */
    public class GalleryAdapter extends BaseAdapter {

        private Context mContext;
        private Bitmap[] mImageArray;
        public GalleryAdapter(Context con,Bitmap[] imgArray) {
            mContext = con;
            mImageArray = imgArray;
        }
        public int getCount() {
            return mImageArray.length;
        }
        public Object getItem(int position) {
            return position;
        }
        public long getItemId(int position) {
            return position;
        }
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView imgView = new ImageView(mContext);

            imgView.setLayoutParams(new AbsListView.LayoutParams(150,150));

            imgView.setImageBitmap(mImageArray[position]);


            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(imgView.getLayoutParams());
            marginParams.setMargins(20, 20, 20, 20);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
            imgView.setLayoutParams(layoutParams);


            // border container around the image
            RelativeLayout borderImg = new RelativeLayout(mContext);
            borderImg.setPadding(5, 5, 5, 5);

            imgView.setPadding(5, 5, 5, 5);

            borderImg.addView(imgView);

            return borderImg;

        }
    }


}
