package com.fentaro.common.utils

/**
 * 标记此Activity直接继承BaseActivity，需要自动进行ViewBinding
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseViewBinding
