/*
 * Plays a single news video passed by start() as a Serializable extra, with its title, time and
 * description shown above the player. initWidgets fills the text views and then calls initVideo to
 * configure the player. onResume, onPause and onDestroy forward the activity lifecycle to the
 * player and to the shared GSYVideoManager. An empty video URL finishes the activity before any
 * player setup.
 */
package com.fentaro.jxb.activity

import android.content.Context
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.utils.fixUrl
import com.fentaro.common.utils.log
import com.fentaro.jxb.databinding.ActivityMessageVideoDetailBinding
import com.fentaro.jxb.entity.MessageNewsBean
import com.fentaro.jxb.util.Constants
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.PlayerFactory

import pers.victor.ext.gone
import pers.victor.ext.toast

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * @describe 视频播放详情界面
 */
class MessageVideoDetailActivity : BaseActivity<ActivityMessageVideoDetailBinding>() {

    private val mVideoMsg by lazy {
        // Throws on first access if the extra is absent or is not a MessageNewsBean.
        intent.getSerializableExtra(Constants.KEY_DATA) as MessageNewsBean
    }


    private val mVideoPlayer by lazy {
        mBinding.gsyPlayer
    }

    companion object {
        @JvmStatic
        fun start(context: Context, msg: MessageNewsBean) {
            context.startActivity(
                Intent(
                    context,
                    MessageVideoDetailActivity::class.java
                ).putExtra(
                    Constants.KEY_DATA,
                    msg
                )
            )
        }
    }

    override fun initWidgets() {
        mBinding.run {
            tvTitle.text = mVideoMsg.title
            tvTime.text = mVideoMsg.createTime
            tvDesc.text = mVideoMsg.description
        }

        initVideo()
    }


    override fun onResume() {
        super.onResume()
        mVideoPlayer.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        mVideoPlayer.onVideoPause()
    }

    override fun onDestroy() {
        // GSYVideoManager is reached through a single shared instance, so this releases every
        // video it holds, not only this screen's.
        super.onDestroy()
        //释放所有
        GSYVideoManager.releaseAllVideos()
    }

    private fun initVideo() {

        val videoUrl = mVideoMsg.video
        // Null and empty strings both take the else branch, and the return keeps the player from
        // being built for a finishing activity.
        if (ObjectUtils.isNotEmpty(videoUrl)) {
            log("uri", videoUrl)
        } else {
            "视频地址有误".toast()
            finish()
            return
        }

        // Sets the player kernel through the global factory before build() runs, so the player
        // built below uses the Exo kernel.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java) //EXOPlayer内核，支持格式更多

        val optionModelList: MutableList<VideoOptionModel> = ArrayList()
        val videoOptionModel =
            VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
        optionModelList.add(videoOptionModel)
        // The option list is stored on the shared manager instance, replacing whatever list was
        // set there before.
        GSYVideoManager.instance().optionModelList = optionModelList

        // videoUrl!! cannot fail here, since the empty check above already returned for null.
        val builder = GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)//关闭全屏动画
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setUrl(videoUrl!!.fixUrl())
            .setCacheWithPlay(true)

        mVideoPlayer.backButton.gone()

        mVideoPlayer.fullscreenButton.gone()

        //是否可以滑动调整
        mVideoPlayer.setIsTouchWiget(true)
        //设置返回按键功能
        mVideoPlayer.backButton.setOnClickListener { onBackPressed() }

        // Applies all options collected in the builder, including the URL and cache flag, to the
        // player view in one call.
        builder.build(mVideoPlayer)
    }


    override fun onBackPressed() {
        // Clears the player's callbacks first, so none of them runs against the finishing
        // activity.
        mVideoPlayer.setVideoAllCallBack(null)
        finish()
        super.onBackPressed()
    }


    override fun setListener() {
    }

    override fun onWidgetsClick(v: View) {
    }

}
