// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by any registry here; its ijk/exo
// players need native code and media that cannot run here. Nothing is played.
// The shared manager: holds the option list and counts releaseAllVideos calls.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    /** How many times releaseAllVideos was called. */
    public static int releaseCount;

    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void releaseAllVideos() {
        releaseCount++;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }
}
