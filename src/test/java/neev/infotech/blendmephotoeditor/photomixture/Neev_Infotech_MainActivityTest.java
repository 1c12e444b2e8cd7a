/*
 * Checks the manifest wiring: the application class, the activity behind the package's launch
 * intent, and both home buttons.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import nordavio.Neev_Infotech_PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Neev_Infotech_MainActivityTest {

    @Test
    public void launcherOpensHomeThatLeadsToEditorAndMywork() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Neev_Infotech_PreferenceManager);
        Activity home = Screens.home();
        assertTrue(home instanceof Neev_Infotech_MainActivity);
        // Both clicks use one home instance; each click consumes its own started intent in turn.
        Screens.click(home, R.id.start, Neev_Infotech_EditImage.class);
        Screens.click(home, R.id.mywork, Neev_Infotech_Mywork.class);
    }
}
