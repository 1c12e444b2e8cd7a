/*
 * Runs the parent's setup first, so img exists, then overrides its image and path with the pick
 * from the saved-work list.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * One image picked in Neev_Infotech_Mywork, with delete and share as Neev_Infotech_SaveShow has
 * them for a fresh save.
 */
public class Neev_Infotech_Showmywork extends Neev_Infotech_SaveShow {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        img.setImageBitmap(Neev_Infotech_Mywork.sel);
        imagePath = Neev_Infotech_Mywork.path;
    }
}
