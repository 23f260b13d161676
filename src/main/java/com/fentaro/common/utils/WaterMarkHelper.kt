/*
 * Builds a watermark background drawable whose only text is the string spGetString returns for the
 * realName key, with two fixed numeric settings.
 */
package com.fentaro.common.utils

import android.content.Context
import android.graphics.drawable.Drawable
import com.fentaro.common.view.WaterMarkDrawable
import pers.victor.ext.spGetString

object WaterMarkHelper {

    /**
     * 水印背景
     *
     */
    fun getWaterMarkDrawable(context: Context): Drawable {
        return WaterMarkDrawable(context,
            arrayListOf(spGetString("realName")), -30, 16)
    }

}
