/*
 * Follows saved images past the editor. It checks the show screen's image, share and delete, then
 * the saved-work list's order, deletion from a picked item, and the list when the folder is
 * missing.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Neev_Infotech_SaveShowTest {

    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "BlandPhoto");
    }

    /**
     * Presses the chosen button of the confirm dialog that delete opens, then idles the looper so
     * its posted work has run before files are checked.
     */
    static void delete(Neev_Infotech_SaveShow show, int button) {
        show.delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savedImageIsShownKeptOrDeletedAndShared() throws Exception {
        Activity home = Screens.home();
        Neev_Infotech_EditImage editor = Screens.click(home, R.id.start, Neev_Infotech_EditImage.class);
        Neev_Infotech_SaveShow show = Screens.click(editor, R.id.save, Neev_Infotech_SaveShow.class);
        File file = new File(folder(), show.getIntent().getStringExtra("name"));
        // The same object as the editor's bm, so the screen shows the render rather than a decoded
        // copy of the file.
        assertSame(Neev_Infotech_EditImage.bm, ((BitmapDrawable) show.img.getDrawable()).getBitmap());

        // Share must wrap an ACTION_SEND in a chooser, with a content URI and read permission
        // granted.
        show.share.performClick();
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the URI must report the saved file's name and byte size, tying the URI to that
        // file.
        try (Cursor shared = show.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(file.getName(), shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }

        // Cancelling keeps the file; confirming deletes it and starts the home screen.
        delete(show, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        delete(show, AlertDialog.BUTTON_POSITIVE);
        assertFalse(file.exists());
        Screens.started(show, Neev_Infotech_MainActivity.class);
    }

    @Test
    public void myworkListsNewestFirstAndShowmyworkDeletesPick() throws Exception {
        Activity home = Screens.home();
        Neev_Infotech_EditImage editor = Screens.click(home, R.id.start, Neev_Infotech_EditImage.class);
        Screens.click(editor, R.id.save, Neev_Infotech_SaveShow.class);
        Screens.click(editor, R.id.save, Neev_Infotech_SaveShow.class);
        File[] listed = folder().listFiles();

        Neev_Infotech_Mywork mywork = Screens.click(home, R.id.mywork, Neev_Infotech_Mywork.class);
        assertEquals(2, mywork.gridview.getAdapter().getCount());
        // The list is expected to reverse the folder listing: with two files, photo[0] is
        // listed[1] and photo[1] is listed[0].
        assertEquals(listed[1].getAbsolutePath(), mywork.photo[0]);
        assertEquals(listed[0].getAbsolutePath(), mywork.photo[1]);

        GridView grid = mywork.gridview;
        // Item 1 opens Showmywork with that item's bitmap. Deleting there removes listed[0], the
        // file behind item 1, and leaves the other.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Neev_Infotech_Showmywork shown = Screens.started(mywork, Neev_Infotech_Showmywork.class);
        assertSame(mywork.bit[1], ((BitmapDrawable) shown.img.getDrawable()).getBitmap());
        delete(shown, AlertDialog.BUTTON_POSITIVE);
        assertFalse(listed[0].exists());
        assertTrue(listed[1].exists());
    }

    @Test
    public void myworkWithoutFolderIsEmpty() throws Exception {
        Neev_Infotech_Mywork mywork = Screens.click(Screens.home(), R.id.mywork, Neev_Infotech_Mywork.class);
        // Opening the list must not create the folder, and with no folder the grid is empty.
        assertFalse(folder().exists());
        assertEquals(0, mywork.gridview.getAdapter().getCount());
    }
}
