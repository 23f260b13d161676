// Stand-in for uCrop (com.yalantis.ucrop): the served 2.2.0 needs the pre-androidx support library,
// which cannot sit beside androidx here. It does not crop: start() opens UCropActivity, which copies
// the source image to the destination Uri and returns RESULT_OK with that Uri (or RESULT_ERROR with
// the exception). The options, aspect ratio and maximum size are kept in the intent and not used.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        extras.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt("com.yalantis.ucrop.MaxSizeX", width);
        extras.putInt("com.yalantis.ucrop.MaxSizeY", height);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {
        final Bundle bundle = new Bundle();

        public Options() {
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }
    }
}
