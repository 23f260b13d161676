// Stand-in for Banner 1.4.x (com.youth.banner), not served by any registry here. Only the image loader
// base class the app extends.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageLoader() {
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
