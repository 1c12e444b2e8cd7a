/*
 * Builds a picture inside one FrameLayout: the asset backgrounds set its background, and two
 * screens started for a result each add one ImageView child. The static fields are the only
 * channel between these screens, so a child screen must set stickbit before it returns RESULT_OK.
 * Save renders the whole frame, overlays included, into bm before writing it.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Editor: a background from the "back" assets with text and stickers placed on it. Save writes the
 * image into the BlandPhoto folder and opens Neev_Infotech_SaveShow.
 */
public class Neev_Infotech_EditImage extends AppCompatActivity {

    /** The bitmap that Neev_Infotech_AddText or Neev_Infotech_Sticker hands back. */
    public static Bitmap stickbit;
    /** The last saved image, shown by Neev_Infotech_SaveShow. */
    public static Bitmap bm;
    /**
     * Request codes only; onActivityResult ignores them and looks only at the result code, so text
     * and stickers are placed the same way.
     */
    static final int ADD_TEXT = 1, ADD_STICKER = 2;

    FrameLayout frame;
    RecyclerView reclayout;
    Button text, sticker, save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neev_infotech_editimage);

        frame = findViewById(R.id.frame);
        reclayout = findViewById(R.id.back_recycler_view);
        text = findViewById(R.id.text);
        sticker = findViewById(R.id.sticker);
        save = findViewById(R.id.save);

        // If the folder can't be listed, no adapter is set and the list stays empty, but the
        // screen still opens.
        try {
            reclayout.setAdapter(new Neev_Infotech_MyAdapter(this, getAssets().list("back")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        reclayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Neev_Infotech_EditImage.this, Neev_Infotech_AddText.class), ADD_TEXT);
            }
        });

        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Neev_Infotech_EditImage.this, Neev_Infotech_Sticker.class), ADD_STICKER);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /**
     * The position is ignored; the bitmap becomes the frame's background drawable, replacing any
     * earlier one and stretched to the frame.
     */
    public void setIMAGE(Bitmap bitmap, int position) {
        frame.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child, for example after a back press, adds nothing. Each OK result adds a
        // new view at its natural size at the frame's top-left, drawn above the earlier ones.
        if (resultCode == RESULT_OK) {
            ImageView img = new ImageView(this);
            img.setImageBitmap(stickbit);
            frame.addView(img, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    void saveImage() {
        // Needs a laid-out frame, since a width or height of zero makes createBitmap throw.
        bm = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bm));

        File myDir = new File(Environment.getExternalStorageDirectory(), "BlandPhoto");
        myDir.mkdirs();
        // Takes the first free Image-n.jpg: with Image-1 and Image-2 present, n ends at 3, so
        // earlier saves are never overwritten.
        int n = 1;
        File file = new File(myDir, "Image-" + n + ".jpg");
        while (file.exists()) {
            file = new File(myDir, "Image-" + (++n) + ".jpg");
        }
        // On a write error the method returns before starting the show screen, but bm already
        // holds the new render.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent i = new Intent(this, Neev_Infotech_SaveShow.class);
        i.putExtra("name", file.getName());
        startActivity(i);
    }
}
