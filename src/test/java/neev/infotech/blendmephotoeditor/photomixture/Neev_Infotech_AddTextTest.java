/*
 * Drives the text screen as a user would. It covers the input dialog shown on opening, the colour,
 * font, size and style pickers, and the done result that the editor places.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class Neev_Infotech_AddTextTest {

    Neev_Infotech_EditImage editor;
    Neev_Infotech_AddText addText;

    @Before
    public void openAddText() throws Exception {
        // Reaching the text screen through home and the editor makes the editor the real caller,
        // so it can take the result back later.
        editor = Screens.click(Screens.home(), R.id.start, Neev_Infotech_EditImage.class);
        addText = Screens.click(editor, R.id.text, Neev_Infotech_AddText.class);
    }

    /**
     * Robolectric keeps the last shown AlertDialog, so this returns whichever dialog the latest
     * step opened.
     */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void firstDialogOkSetsTextAndCancelLeaves() {
        ((EditText) shadowOf(dialog()).getView()).setText("Hello");
        // Idling the main looper lets the dialog's posted work run before the text is read.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Hello", addText.edittext.getText().toString());

        // A second text screen shows its own dialog, and cancelling it must finish that screen.
        Neev_Infotech_AddText other = Screens.click(editor, R.id.text, Neev_Infotech_AddText.class);
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(other.isFinishing());
    }

    @Test
    public void colourFontSizeAndLookApplyToText() {
        addText.setcolor.performClick();
        // Position 2 is checked against the screen's own colour array, so the test holds whatever
        // colours the array lists.
        addText.reclayout2.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Color.parseColor(addText.textcolor[2]), addText.edittext.getCurrentTextColor());

        addText.setstyle.performClick();
        addText.reclayout.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowTypeface.FontDesc font = shadowOf(addText.edittext.getTypeface()).getFontDescription();
        assertEquals("fontstyle/" + addText.fontlist[1], font.getFamilyName());

        addText.setsize.performClick();
        // Item 7 of the size dialog must give 24 sp, converted to pixels with the display density
        // just as the text size is.
        shadowOf(dialog()).clickOnItem(7);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, addText.getResources().getDisplayMetrics());
        assertEquals(px, addText.edittext.getTextSize(), 0.01f);

        addText.setlooksoftext();
        shadowOf(dialog()).clickOnItem(1);
        assertEquals(Typeface.BOLD, addText.edittext.getTypeface().getStyle());
    }

    @Test
    public void doneReturnsTextBitmapThatEditorPlaces() {
        addText.edittext.setText("Hi");
        addText.done.performClick();
        // Done must set RESULT_OK and a bitmap as wide as the field. Handing that result back adds
        // exactly one frame child showing the same bitmap.
        assertEquals(Activity.RESULT_OK, shadowOf(addText).getResultCode());
        assertEquals(addText.edittext.getWidth(), Neev_Infotech_EditImage.stickbit.getWidth());
        Screens.returnResult(editor, addText);
        assertEquals(1, editor.frame.getChildCount());
        assertEquals(Neev_Infotech_EditImage.stickbit, Neev_Infotech_EditImageTest.placed(editor.frame, 0));
    }
}
