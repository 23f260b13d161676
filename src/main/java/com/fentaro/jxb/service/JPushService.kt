/*
 * Empty subclass; all of its behaviour comes from JCommonService.
 */
package com.fentaro.jxb.service

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
