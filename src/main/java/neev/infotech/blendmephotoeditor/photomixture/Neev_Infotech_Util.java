/*
 * Process-wide static arrays of 100 slots each; MyAdapter fills backbit by asset index, 0 to 99.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.graphics.Bitmap;

public class Neev_Infotech_Util {

    public static Integer[] seek = new Integer[100];
    public static Integer[] opaseek = new Integer[100];
    public static Bitmap bit[]=new Bitmap[100];
    public static Bitmap backbit[]=new Bitmap[100];


}
