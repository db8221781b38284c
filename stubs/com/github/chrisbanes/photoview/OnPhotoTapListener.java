// Stand-in for PhotoView (not served by the registry here): callback for a tap on the shown photo.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /** x and y are the tap's place within the photo, each from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
