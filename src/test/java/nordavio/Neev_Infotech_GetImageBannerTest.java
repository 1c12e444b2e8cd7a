/*
 * Runs the real ad-parameter fetch against a local SOAP server (AdServerStandIn) and checks which
 * answers change the stored parameters.
 */
package nordavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adserver.AdServerStandIn;

import android.app.Application;
import android.os.AsyncTask;

import java.util.concurrent.FutureTask;

import neev.infotech.blendmephotoeditor.photomixture.Neev_Infotech_MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Neev_Infotech_GetImageBannerTest {

    AdServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new AdServerStandIn();
        // Points http.proxyPort at the port the server picked when it started.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() {
        // Resets the property after each test so it does not keep the stopped server's port.
        System.setProperty("http.proxyPort", "1");
        server.stop();
    }

    void fetch(String... values) throws Exception {
        server.values = values;
        // get() blocks until the background work ends, and idling the looper then runs the task's
        // main-thread part.
        new Neev_Infotech_GetImageBanner(RuntimeEnvironment.getApplication()).execute().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeScreenFetchStoresChangedParameters() throws Exception {
        Neev_Infotech_PreferenceManager.setVarV1(5);
        Neev_Infotech_PreferenceManager.setVReset(false);
        // The padded " 2 " must still be stored as 2.
        server.values = new String[]{"3", " 2 ", "4"};
        Robolectric.buildActivity(Neev_Infotech_MainActivity.class).setup();
        // Fetches run one after another, so this waits for the home screen's own fetch.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get();
        ShadowLooper.idleMainLooper();

        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName(), server.packagename);
        // A new fixed set (3, 2, 4) is copied to both the fixed and the variable parameters, and
        // the counters restart at 0 with reset on.
        assertEquals(3, Neev_Infotech_PreferenceManager.getFixParam1());
        assertEquals(2, Neev_Infotech_PreferenceManager.getFixParam2());
        assertEquals(4, Neev_Infotech_PreferenceManager.getFixVariant());
        assertEquals(3, Neev_Infotech_PreferenceManager.getVarParam1());
        assertEquals(2, Neev_Infotech_PreferenceManager.getVarParam2());
        assertEquals(0, Neev_Infotech_PreferenceManager.getVarV1());
        assertEquals(0, Neev_Infotech_PreferenceManager.getVarV2());
        assertTrue(Neev_Infotech_PreferenceManager.getVReset());
    }

    @Test
    public void answersWithoutANewFixedParameterChangeNothing() throws Exception {
        // After one stored set, none of these change anything: same parameters with a new variant,
        // a short answer, a non-number, or a fault. The counter set to 5 also survives.
        fetch("3", "2", "1");
        Neev_Infotech_PreferenceManager.setVarV1(5);
        fetch("3", "2", "4");
        fetch("7", "8");
        fetch("7", "x", "1");
        server.fault = true;
        fetch("7", "8", "1");
        assertEquals(3, Neev_Infotech_PreferenceManager.getFixParam1());
        assertEquals(2, Neev_Infotech_PreferenceManager.getFixParam2());
        assertEquals(1, Neev_Infotech_PreferenceManager.getFixVariant());
        assertEquals(5, Neev_Infotech_PreferenceManager.getVarV1());
    }
}
