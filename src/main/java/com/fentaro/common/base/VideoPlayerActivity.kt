/*
 * Plays the video URL passed in the "url" extra on a screen without a title bar. start builds the
 * intent; initWidgets paints the status bar black, then initVideo picks the Exo player manager,
 * sets a decoder option, configures the GSY player and starts playback. onResume and onPause
 * resume and pause the player, and onDestroy releases all videos held by the manager.
 */
package com.fentaro.common.base

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentaro.common.databinding.ActivityVideoPlayerBinding
import com.fentaro.common.utils.fixUrl
import com.fentaro.common.utils.log
import com.jaeger.library.StatusBarUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import pers.victor.ext.gone
import pers.victor.ext.toast
import pers.victor.ext.visiable
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoPlayerActivity : BaseActivity<ActivityVideoPlayerBinding>() {

    /**
     * Assigned only in initVideo, after the URL check passes.
     */
    private lateinit var gsyVideoOptionBuilder: GSYVideoOptionBuilder

    private var uri: String = ""
    private val mVideoPlayer by lazy {
        mBinding.gsyPlayer
    }

    override fun useTitleBar(): Boolean {
        return false
    }

    override fun onWidgetsClick(v: View) {

    }

    override fun initWidgets() {
        StatusBarUtil.setColor(this, resources.getColor(android.R.color.black), 0)
        StatusBarUtil.setDarkMode(this)
        initVideo()

    }

    private fun initVideo() {
        // If the extra is missing, this shows a toast, finishes the activity and returns before
        // any player setup.
        uri = intent.getStringExtra("url") ?: run {
            toast("视频地址有误")
            finish()
            return
        }
        log("uri",uri)
        // Static call on PlayerFactory, so the chosen manager is process-wide state.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // Player-category option "mediacodec" with value 1, given to the shared manager as a
        // one-item list.
        val videoOptionModel: VideoOptionModel = VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
        val list = mutableListOf<VideoOptionModel>()
        list.add(videoOptionModel)
        GSYVideoManager.instance().setOptionModelList(list)

        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1F)
            .setUrl(uri.fixUrl())
            .setCacheWithPlay(true)

        mVideoPlayer.backButton.visiable()
        mVideoPlayer.fullscreenButton.gone()
        mVideoPlayer.isTouchWiget = true
        //关闭按钮
        mVideoPlayer.backButton.setOnClickListener { onBackPressed() }
        // Options are applied to the view before startPlayLogic, which begins playback with them.
        gsyVideoOptionBuilder.build(mVideoPlayer)
        mVideoPlayer.startPlayLogic()
    }


    override fun setListener() {

    }

    override fun onResume() {
        super.onResume()
        mVideoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the screen leaves the foreground; onResume continues it.
        mVideoPlayer.onVideoPause()

    }

    override fun onBackPressed() {
        // Callbacks are cleared first so player events are not delivered while the screen is
        // closing.
        mVideoPlayer.setVideoAllCallBack(null)
        finish()
        super.onBackPressed()
    }
    companion object{
        @JvmStatic
        fun start(context: Context,uri:String){
            context.startActivity(Intent(context,VideoPlayerActivity::class.java).putExtra("url",uri))
        }
    }
}
