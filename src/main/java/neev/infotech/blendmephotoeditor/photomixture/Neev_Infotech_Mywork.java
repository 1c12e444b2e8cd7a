/*
 * Lists the images under the BlandPhoto folder on external storage in a grid and opens one in
 * Neev_Infotech_Showmywork when tapped. onCreate calls getFromSdcard to fill photo with paths,
 * decodes each path into bit at the same index, and gives bit to GalleryAdapter. A tap publishes
 * the chosen bitmap and path through the static sel and path fields before starting the next
 * screen. Back, by button or key, goes to Neev_Infotech_MainActivity and shows the interstitial if
 * it has loaded.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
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

import java.io.File;
import java.util.ArrayList;

public class Neev_Infotech_Mywork extends AppCompatActivity {


    GridView gridview;
    String[] photo=null;
    Bitmap bitimg;
    static int GET_OK=1;
    Bitmap []bit=null;
    /**
     * Static, so Neev_Infotech_Showmywork can read the tapped bitmap and its path. Both keep the
     * last tap until the next one.
     */
    public static Bitmap sel;
    ArrayList<String> f = new ArrayList<String>();
    File[] listFile;
    ImageButton back;
    public static String path;
    InterstitialAd entryInterstitialAd;
    int width,twidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neev_infotech_mywork);


        // Create the interstitial.
        entryInterstitialAd = new InterstitialAd(Neev_Infotech_Mywork.this);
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


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;
        // Each cell is asked for the full width and one third of it as height; on a
        // 1080-pixel-wide screen that is 1080 by 360.
        twidth=width/3;

        // If the BlandPhoto folder is absent, photo stays null and the allocation below throws.
        // The empty catch swallows that, bit stays null, and the adapter then reports zero items.
        getFromSdcard();
        try{
            bit = new Bitmap[photo.length];

            for (int k = 0; k < photo.length; k++) {

                // decodeFile returns null for a file that is not a decodable image, so that cell
                // shows no picture.
                bit[k]=BitmapFactory.decodeFile(photo[k]);
            }
        }catch (Exception e){

        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(Neev_Infotech_Mywork.this,Neev_Infotech_MainActivity.class);
                startActivity(i);
                finish();
                // The interstitial is shown only once loading has finished; otherwise the
                // navigation happens without it.
                if (entryInterstitialAd.isLoaded())
                {
                    entryInterstitialAd.show();
                }
            }
        });

                  GalleryAdapter imageAdapter = new GalleryAdapter(this, bit);
                gridview.setAdapter(imageAdapter);

                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        GET_OK++;

                        // bit and photo share indexes, so one position picks both the decoded
                        // bitmap and its file path.
                        sel=bit[position];
                        path=photo[position];

                        Intent i=new Intent(Neev_Infotech_Mywork.this,Neev_Infotech_Showmywork.class);
                        startActivity(i);
                        if (entryInterstitialAd.isLoaded())
                        {
                            entryInterstitialAd.show();
                        }

                    }

                });

    }


    /**
     * Walks listFile from its last entry to its first, so entries a, b, c fill photo as c, b, a.
     */
    public void getFromSdcard()
    {


        File file= new File(Environment.getExternalStorageDirectory(),"BlandPhoto");

        if (file.isDirectory())
        {
            listFile = file.listFiles();

            photo=new String[listFile.length];
            int j = 0;

            // newest files first
            for (int i =listFile.length - 1; i >=0; i--)
            {

                photo[j]=listFile[i].getAbsolutePath();

                j++;

            }

        }
    }


    /**
     * Builds a new view on every call without using convertView, so each cell is a new
     * RelativeLayout around a framed ImageView.
     */
    public class GalleryAdapter extends BaseAdapter {

        private Context mContext;
        private Bitmap[] mImageArray;
        public GalleryAdapter(Context con,Bitmap[] imgArray) {
            mContext = con;
            mImageArray = imgArray;
        }
        public int getCount() {
            // Returns 0 when bit was never created, so the grid shows nothing instead of failing.
            return mImageArray == null ? 0 : mImageArray.length;
        }
        public Object getItem(int position) {
            return position;
        }
        public long getItemId(int position) {
            return position;
        }
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView imgView = new ImageView(mContext);
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgView.setLayoutParams(new AbsListView.LayoutParams(width,twidth));

            imgView.setImageBitmap(mImageArray[position]);


            // The size set above is copied into margin params with 20-pixel margins, then into
            // RelativeLayout params, because the image sits inside a RelativeLayout rather than
            // directly in the grid.
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(imgView.getLayoutParams());
            marginParams.setMargins(20, 20, 20, 20);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
            imgView.setLayoutParams(layoutParams);


            // border container around the image
            RelativeLayout borderImg = new RelativeLayout(mContext);
            borderImg.setPadding(5, 5, 5, 5);

            imgView.setPadding(5, 5, 5, 5);
            imgView.setBackgroundResource(R.drawable.sc5_frame_bg);

            borderImg.addView(imgView);

            return borderImg;

        }
    }

    @Override
    public void onBackPressed() {
        Intent i=new Intent(Neev_Infotech_Mywork.this,Neev_Infotech_MainActivity.class);
        startActivity(i);
        finish();
        if (entryInterstitialAd.isLoaded())
        {
            entryInterstitialAd.show();
        }
    }


}
