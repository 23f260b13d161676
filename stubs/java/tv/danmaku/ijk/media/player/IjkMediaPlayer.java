// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), a native player not served by any registry here
// and unable to run here. Only the option category constant the app reads.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;
}
