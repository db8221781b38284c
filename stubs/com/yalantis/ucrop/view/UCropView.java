// Stand-in for uCrop's UCropView (not served by the registry here): the crop area container of a layout.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
