// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here; its ijk/exo
// players need native code and media that cannot run here. Nothing is played.
// One player option (category, name, value); kept only, never applied.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    private final int category;
    private final String name;
    private final int value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return category + ":" + name + "=" + value;
    }
}
