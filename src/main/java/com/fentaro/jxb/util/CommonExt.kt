/*
 * Returns ActivityMgr's current activity cast to BaseActivity, or null otherwise.
 */
package com.fentaro.jxb.util

import com.fentaro.common.base.BaseActivity
import pers.victor.ext.ActivityMgr

internal inline fun ActivityMgr.currentBaseActivity(): BaseActivity<*>? {

    return this.current() as? BaseActivity<*>

}
