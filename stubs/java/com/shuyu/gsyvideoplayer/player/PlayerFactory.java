// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here; its ijk/exo
// players need native code and media that cannot run here. Nothing is played.
// Records the player core class chosen by the app.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    public static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }
}
