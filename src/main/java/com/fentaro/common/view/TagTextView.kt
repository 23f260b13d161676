/*
 * Draws a text view as a rounded tag. init reads the border color and width, corner radius and
 * fill color from XML and builds a GradientDrawable background from them. In the layout editor the
 * defaults come from a fixed 12 radius and ContextCompat. Otherwise they come from getDp(4) and
 * findColor. setBackgroundColor recolors that drawable instead of replacing it.
 */
package com.fentaro.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fentaro.common.R
import pers.victor.ext.findColor
import pers.victor.ext.getDp

/**
 *● 技能  圆角标签形式的TextView
 */
class TagTextView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context,
    attributeSet
) {
    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.TagTextView)
        val borderColor = array.getColor(R.styleable.TagTextView_borderColor, Color.BLACK)
        val borderWidth = array.getDimensionPixelSize(R.styleable.TagTextView_borderWidth, 0)
        val radius: Float
        val backGroundColor: Int
        if(isInEditMode){
            radius = array.getDimension(R.styleable.TagTextView_radius, 12F)
            backGroundColor =array.getColor(R.styleable.TagTextView_backgroundColor, ContextCompat.getColor( context,R.color.colorPrimary))
        }else{
            radius = array.getDimension(R.styleable.TagTextView_radius, getDp(4))
            backGroundColor =array.getColor(R.styleable.TagTextView_backgroundColor, findColor(R.color.colorPrimary))
        }
        array.recycle()
        background = GradientDrawable().apply {
            setColor(backGroundColor)
            cornerRadius=radius
            // The border width defaults to 0, so the stroke is added only when the XML sets a
            // positive width.
            if (borderWidth > 0){
                setStroke(borderWidth,borderColor)
            }
        }
    }

    /**
     * The cast expects the background to still be the GradientDrawable built in init. If another
     * background has been assigned, it throws.
     */
    override fun setBackgroundColor(color: Int) {
        (background as GradientDrawable).setColor(color)
    }
}
