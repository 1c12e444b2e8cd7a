/*
 * Application subclass that sets up shared services when the process starts. onCreate configures
 * the global Universal Image Loader and opens the "cdemo" shared preferences into static fields.
 * The static getters and setters then read and write the round counters, splits and flags used by
 * the ad-rotation classes, so they require onCreate to have run first. Each setter commits at
 * once, synchronously.
 */
package nordavio;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.IOException;

public class Neev_Infotech_PreferenceManager  extends Application {

	static SharedPreferences preferences;
	static SharedPreferences.Editor prefEditor;

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext());

		try {
			createPreference();
		} catch (IOException e) {

		}

	}

	/**
	 * Image loader threads run two steps below normal priority, and only one cached size per image
	 * is kept in memory. Disk files are named by MD5 hash, and the newest queued task runs first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();

		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config.build());
	}

	/**
	 * Keeps one shared editor for all setters. The initial commit writes an empty edit.
	 */
	private void createPreference() throws IOException {

		preferences = getSharedPreferences("cdemo", MODE_PRIVATE);
		prefEditor = preferences.edit();
		prefEditor.commit();

	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

    /**
     * Every key defaults to 0 when unset, except fixvariant, which defaults to 1, and vreset,
     * which defaults to true.
     */
    public static int getFixParam1() {
        return preferences.getInt("fixparam1", 0);
    }

    public static void setFixParam1(int param) {
        prefEditor.putInt("fixparam1", param);
        prefEditor.commit();
    }

    public static int getFixParam2() {
        return preferences.getInt("fixparam2", 0);
    }

    public static void setFixParam2(int param) {
        prefEditor.putInt("fixparam2", param);
        prefEditor.commit();
    }

    public static int getFixVariant() {
        return preferences.getInt("fixvariant", 1);
    }

    public static void setFixVariant(int param) {
        prefEditor.putInt("fixvariant", param);
        prefEditor.commit();
    }

    public static int getFixPriority() {
        return preferences.getInt("fixpriority", 0);
    }

    public static void setFixPriority(int param) {
        prefEditor.putInt("fixpriority", param);
        prefEditor.commit();
    }

    /**
     * The variable params hold the split for the current round and can drift from the fixed ones
     * through the variant shift.
     */
    public static int getVarParam1() {
        return preferences.getInt("varparam1", 0);
    }

    public static void setVarParam1(int param) {
        prefEditor.putInt("varparam1", param);
        prefEditor.commit();
    }

    public static int getVarParam2() {
        return preferences.getInt("varparam2", 0);
    }

    public static void setVarParam2(int param) {
        prefEditor.putInt("varparam2", param);
        prefEditor.commit();
    }

    /**
     * Per-round counters under keys "var1" and "var2", reset to 0 whenever a round ends or a new
     * split arrives.
     */
    public static int getVarV1() {
        return preferences.getInt("var1", 0);
    }

    public static void setVarV1(int param) {
        prefEditor.putInt("var1", param);
        prefEditor.commit();
    }

    public static int getVarV2() {
        return preferences.getInt("var2", 0);
    }

    public static void setVarV2(int param) {
        prefEditor.putInt("var2", param);
        prefEditor.commit();
    }

    /**
     * Whether the variant shift is still applied at the end of each round. It is cleared once the
     * shift would push the first share below zero.
     */
    public static boolean getVReset() {
        return preferences.getBoolean("vreset", true);
    }

    public static void setVReset(boolean param) {
        prefEditor.putBoolean("vreset", param);
        prefEditor.commit();
    }
}
