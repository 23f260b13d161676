// Stand-in for GSYVideoPlayer's exo2 core (tv.danmaku.ijk.media.exo2), not served by any registry here
// and unable to play here. Only a class to hand to PlayerFactory.setPlayManager.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
