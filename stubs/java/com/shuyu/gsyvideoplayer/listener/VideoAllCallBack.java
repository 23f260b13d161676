// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here; its ijk/exo
// players need native code and media that cannot run here. Nothing is played.
// The player callback type; the app only ever passes null.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
