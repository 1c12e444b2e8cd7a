/*
 * Exercises the editor's three inputs from a real launch path: a background tap, the sticker
 * screen's cancel and pick, and save, which must leave one file and open the show screen with its
 * name.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Neev_Infotech_EditImageTest {

    Neev_Infotech_EditImage editor;

    @Before
    public void openEditor() throws Exception {
        editor = Screens.click(Screens.home(), R.id.start, Neev_Infotech_EditImage.class);
    }

    /**
     * Children are the ImageViews that onActivityResult adds, in order; this reads the bitmap of
     * the one at index.
     */
    static Bitmap placed(FrameLayout frame, int index) {
        return ((BitmapDrawable) ((ImageView) frame.getChildAt(index)).getDrawable()).getBitmap();
    }

    @Test
    public void tapOnSecondBackgroundShowsIt() {
        editor.reclayout.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap shown = ((BitmapDrawable) editor.frame.getBackground()).getBitmap();
        // The second background must be 100 px wide, as wide as backbit[1].
        assertEquals(100, shown.getWidth());
        assertEquals(Neev_Infotech_Util.backbit[1].getWidth(), shown.getWidth());
    }

    @Test
    public void pickedStickerIsPlacedAndCancelledOneIsNot() {
        Neev_Infotech_Sticker sticker = Screens.click(editor, R.id.sticker, Neev_Infotech_Sticker.class);
        // A back press returns RESULT_CANCELED, and the editor adds no child for it.
        sticker.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sticker).getResultCode());
        Screens.returnResult(editor, sticker);
        assertEquals(0, editor.frame.getChildCount());

        sticker = Screens.click(editor, R.id.sticker, Neev_Infotech_Sticker.class);
        GridView grid = sticker.gridview;
        assertEquals(3, grid.getAdapter().getCount());
        // Item 1 of three is picked. The same bitmap object must reach stickbit and then the
        // frame, with no copy between.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(sticker).getResultCode());
        assertSame(sticker.bit[1], Neev_Infotech_EditImage.stickbit);
        Screens.returnResult(editor, sticker);
        assertEquals(1, editor.frame.getChildCount());
        assertSame(sticker.bit[1], placed(editor.frame, 0));
    }

    @Test
    public void saveWritesOneFileAndShowsIt() {
        Neev_Infotech_SaveShow show = Screens.click(editor, R.id.save, Neev_Infotech_SaveShow.class);
        // One click must leave exactly one file in BlandPhoto, whose name the show screen receives
        // as its name extra.
        String[] saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "BlandPhoto").list();
        assertEquals(1, saved.length);
        assertEquals(saved[0], show.getIntent().getStringExtra("name"));
        assertEquals(editor.frame.getWidth(), Neev_Infotech_EditImage.bm.getWidth());
        // bm is rendered at the frame's width, and the show screen's path ends in the folder and
        // file name.
        assertTrue(show.imagePath.endsWith("/BlandPhoto/" + saved[0]));
    }
}
