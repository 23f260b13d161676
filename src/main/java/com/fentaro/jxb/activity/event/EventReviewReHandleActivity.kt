package com.fentaro.jxb.activity.event

/**
 * 重办
 */
class EventReviewReHandleActivity : EventVerificationReHandleActivity()
