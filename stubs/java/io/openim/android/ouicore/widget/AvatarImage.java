// Stand-in for the avatar view of the OpenIM IM module's core (io.openim.android.ouicore), which is
// not available here. load() shows a plain coloured placeholder (one colour for groups, another
// for people); no image is fetched, the URL is only kept as the view's content description.
package io.openim.android.ouicore.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarImage extends ImageView {
    public AvatarImage(Context context) {
        super(context);
    }

    public AvatarImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url, boolean isGroup) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(isGroup ? Color.rgb(0x4a, 0x90, 0xe2) : Color.rgb(0x9b, 0x9b, 0x9b));
        setImageDrawable(shape);
        setContentDescription(url);
    }
}
