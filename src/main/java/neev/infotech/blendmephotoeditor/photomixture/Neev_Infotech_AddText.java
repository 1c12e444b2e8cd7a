/*
 * Lets the user type a line of text and style it, then renders it into a bitmap for the editor
 * screen. onCreate lists three asset folders and passes two of them to the font and color pickers,
 * which only appear when their toolbar button is pressed. It then opens a text dialog straight
 * away. setfontstyle and setfontcolor restyle the shared TextView by list position, and
 * SingleChoice sets its size. Done draws that TextView into Neev_Infotech_EditImage.stickbit and
 * finishes with RESULT_OK.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class Neev_Infotech_AddText extends AppCompatActivity {
    /**
     * Toolbar buttons. Each handler hides or shows the two picker lists before acting, so at most
     * one list is visible at a time.
     */
    ImageButton addtext, setstyle, setcolor, setsize, done, back;
    TextView edittext;
    AlertDialog alertDialog1;
    RecyclerView reclayout, reclayout2;
    Neev_Infotech_FontAdapter adapter;
    Neev_Infotech_ColorFontAdapter adapter2;
    RecyclerView.LayoutManager lm, lm2;
    ImageLoader imageLoader;

    /**
     * Labels for setlooksoftext, matched by exact string including the surrounding spaces. Editing
     * a label without editing its equals() check leaves that choice doing nothing.
     */
    String values[] = {
            " Normal ",
            " Bold ",
            " Italic "
    };
    /**
     * Filled from the assets in onCreate. If the listing throws, these stay null.
     */
    String fontimage[];
    String fontlist[];
    String colorimage[];

    /**
     * Text sizes in sp, parsed to int when picked in SingleChoice.
     */
    String[] textsize = new String[]{
            "10", "12", "14", "16", "18", "20", "22", "24", "26",
            "28", "30", "32", "34", "36", "38", "40", "42", "44", "46", "48", "50"};

    /**
     * Colors picked by position in setfontcolor, so a valid position runs from 0 to 21 (22
     * entries).
     */
    String[] textcolor = new String[]{
            "#4ab690", "#54c861", "#4a8ed9", "#8b4db0", "#334256",
            "#3e987b", "#47a754", "#3d76b3", "#7f3aa7", "#2c3849",
            "#e7be00", "#d6741b", "#d44338", "#eaeeef", "#8e9d9c",
            "#e59300", "#be4b00", "#d44338", "#b8bcc1", "#778384", "#ffffff", "#000000"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neev_infotech_addtext);

        addtext = findViewById(R.id.addtext);
        setstyle = findViewById(R.id.setstyle);
        setcolor = findViewById(R.id.setcolor);
        setsize = findViewById(R.id.setsize);
        done = findViewById(R.id.done);
        back = findViewById(R.id.back);
        edittext = findViewById(R.id.edittext);
        reclayout = findViewById(R.id.font_recycler_view);
        reclayout2 = findViewById(R.id.color_recycler_view);

        // Must run before the adapters are built, because they receive these arrays. A failure is
        // swallowed, so the adapters then get null.
        try {
            fontlist = getAssets().list("fontstyle");
            fontimage = getAssets().list("font_icon");
            colorimage = getAssets().list("font_color");
        } catch (Exception e) {
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adapter = new Neev_Infotech_FontAdapter(Neev_Infotech_AddText.this, fontlist);
        reclayout.setAdapter(adapter);
        lm = new LinearLayoutManager(Neev_Infotech_AddText.this, LinearLayoutManager.HORIZONTAL, false);
        reclayout.setLayoutManager(lm);

        adapter2 = new Neev_Infotech_ColorFontAdapter(Neev_Infotech_AddText.this, colorimage);
        reclayout2.setAdapter(adapter2);
        lm2 = new LinearLayoutManager(Neev_Infotech_AddText.this, LinearLayoutManager.HORIZONTAL, false);
        reclayout2.setLayoutManager(lm2);

        // Asks for the text as soon as the screen opens. OK copies the input into the TextView.
        // CANCEL here also leaves the activity, because nothing has been typed yet.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Add Text");
        final EditText input = new EditText(this);
        alert.setView(input);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String srt = input.getEditableText().toString();
                edittext.setText(srt);

            }
        });
        alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                onBackPressed();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();

        // Tapping the text reopens the dialog to edit it. Unlike the first dialog, CANCEL here
        // only closes the dialog and keeps the current text.
        edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reclayout2.setVisibility(View.INVISIBLE);
                reclayout.setVisibility(View.INVISIBLE);
                AlertDialog.Builder alert = new AlertDialog.Builder(Neev_Infotech_AddText.this);

                alert.setTitle("Add Text");

                final EditText input = new EditText(Neev_Infotech_AddText.this);
                alert.setView(input);
                // Prefills the current text and puts the cursor at its end, so the user can
                // continue typing.
                String s = edittext.getText().toString();
                input.setText(s);
                input.setSelection(input.getText().length());
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        String srt = input.getEditableText().toString();
                        edittext.setText(srt);

                    }
                });

                alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });

        // Same edit dialog as tapping the text itself.
        addtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                reclayout2.setVisibility(View.INVISIBLE);
                reclayout.setVisibility(View.INVISIBLE);
                AlertDialog.Builder alert = new AlertDialog.Builder(Neev_Infotech_AddText.this);

                alert.setTitle("Add Text");

                final EditText input = new EditText(Neev_Infotech_AddText.this);
                alert.setView(input);
                String s = edittext.getText().toString();
                input.setText(s);
                input.setSelection(input.getText().length());
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        String srt = input.getEditableText().toString();
                        edittext.setText(srt);

                    }
                });

                alert.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });

        // Renders the TextView exactly as shown into the shared bitmap, then returns. The result
        // Intent carries no data; the caller reads the static field.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reclayout2.setVisibility(View.INVISIBLE);
                reclayout.setVisibility(View.INVISIBLE);
                // Uses the view's current laid-out size. Bitmap.createBitmap rejects a zero width
                // or height, so the view must already be measured.
                int h = edittext.getHeight();
                int w = edittext.getWidth();
                // A transparent background leaves only the glyphs in the bitmap.
                edittext.setBackgroundColor(Color.TRANSPARENT);
                Bitmap testB = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(testB);
                // Places the view at 0,0 so drawing starts at the bitmap's origin rather than at
                // its on-screen offset.
                edittext.layout(0, 0, w, h);
                edittext.draw(c);
                // Static hand-off to the editor screen. It must be set before finish(), because
                // the caller reacts to RESULT_OK.
                Neev_Infotech_EditImage.stickbit = testB;
                Intent i = new Intent();
                setResult(RESULT_OK, i);
                finish();
            }
        });

        setsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reclayout2.setVisibility(View.INVISIBLE);
                reclayout.setVisibility(View.INVISIBLE);
                SingleChoice();

            }
        });

        // Shows the font list and hides the color list.
        setstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reclayout2.setVisibility(View.INVISIBLE);
                reclayout.setVisibility(View.VISIBLE);
            }
        });

        // Shows the color list and hides the font list.
        setcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reclayout.setVisibility(View.INVISIBLE);
                reclayout2.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Single-choice dialog with Normal preselected. The chosen style is combined with the family
     * name taken from values[0] and applied to the text. The dialog is kept in alertDialog1 so the
     * item handler can dismiss it.
     */
    public void setlooksoftext() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Font Look");
        builder.setSingleChoiceItems(values, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        if (values[item].equals(" Normal ")) {
                            Typeface tfc = Typeface.create(values[0], Typeface.NORMAL);
                            edittext.setTypeface(tfc);
                        } else if (values[item].equals(" Bold ")) {
                            Typeface tfc = Typeface.create(values[0], Typeface.BOLD);
                            edittext.setTypeface(tfc);

                        } else if (values[item].equals(" Italic ")) {
                            Typeface tfc = Typeface.create(values[0], Typeface.ITALIC);
                            edittext.setTypeface(tfc);

                        }
                        alertDialog1.dismiss();
                    }
                });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * Plain list dialog of sizes. A tap applies the size and closes the dialog; cancel changes
     * nothing.
     */
    private void SingleChoice() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Size:");
        builder.setItems(textsize, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // For example, which = 3 gives "16", so the text becomes 16 sp.
                int i = Integer.parseInt(textsize[which]);
                edittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, i);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Loads the font file at position p of fontstyle/. This needs fontlist to be loaded and p to
     * be within its bounds.
     */
    public void setfontstyle(int p) {
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fontstyle/" + fontlist[p]);
        edittext.setTypeface(custom_font);
    }

    /**
     * For example, p = 20 gives "#ffffff" (white) and p = 21 gives "#000000" (black).
     */
    public void setfontcolor(int p) {
        edittext.setTextColor(Color.parseColor(textcolor[p]));
    }

    /**
     * Only delegates. The first dialog's CANCEL relies on it to close the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
