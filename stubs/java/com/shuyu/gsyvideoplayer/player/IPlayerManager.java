// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here; its ijk/exo
// players need native code and media that cannot run here. Nothing is played.
// The type of a player core class that PlayerFactory accepts.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
