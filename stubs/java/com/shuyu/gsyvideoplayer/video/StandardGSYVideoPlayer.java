// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here; its ijk/exo
// players need native code and media that cannot run here. Nothing is played.
// The player view: a FrameLayout with a back button (top left), a fullscreen button (bottom right) and
// a label in the middle that shows the url and whether "playing" was asked for.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageButton backButton;
    private final ImageButton fullscreenButton;
    private final TextView label;
    private String url;
    private boolean touchWiget = true;
    private boolean playing;
    private VideoAllCallBack callBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = new ImageButton(context);
        backButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        backButton.setBackgroundColor(Color.TRANSPARENT);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageButton(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setBackgroundColor(Color.TRANSPARENT);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        updateLabel();
    }

    /** Called by GSYVideoOptionBuilder.build. */
    public void setUp(String url) {
        this.url = url;
        updateLabel();
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public boolean isTouchWiget() {
        return touchWiget;
    }

    public void setTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void startPlayLogic() {
        playing = true;
        updateLabel();
    }

    /** Nothing plays, so there is nothing to resume or pause. */
    public void onVideoResume() {
    }

    public void onVideoPause() {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    private void updateLabel() {
        label.setText((url == null ? "无视频" : url) + (playing ? "\n(此环境不能播放)" : ""));
    }
}
