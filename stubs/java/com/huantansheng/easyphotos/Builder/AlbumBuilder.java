// Stand-in for EasyPhotos' AlbumBuilder (not served): starts EasyPhotosActivity with the caller's image engine.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * The stand-in album has no camera cell, no puzzle and no clean menu, so the camera flag, the
 * FileProvider authority (used only to write camera shots) and the two menu switches are accepted
 * and have nothing to act on.
 */
public class AlbumBuilder {
    private final Activity activity;
    private final ImageEngine imageEngine;

    public AlbumBuilder(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean puzzleMenu) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean cleanMenu) {
        return this;
    }

    /** The chosen photo comes back to the activity's onActivityResult under requestCode. */
    public void start(int requestCode) {
        EasyPhotosActivity.imageEngine = imageEngine;
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}
