// Stand-in for PhotoView (not served by the registry here): callback for a tap beside the shown photo.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
