/*
 * Edits the profile of the signed-in account. The test reads the prefilled name and sex, takes a
 * photo through Screen.takePhoto and passes it through the uCrop screen for upload. It then
 * changes name and sex and confirms. The stub server's user record is checked afterwards,
 * including that the stored avatar bytes equal the PNG the camera wrote. A second test checks that
 * an empty name is refused.
 */
package com.fentaro.jxb.account

import com.fentaro.jxb.community.Screen
import android.app.Activity
import android.view.View
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.jxb.R
import com.fentaro.jxb.TestSupport
import com.fentaro.jxb.TestSupport.waitFor
import com.fentaro.jxb.activity.UserEditActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UserEditTest {
    private lateinit var edit: UserEditActivity
    /**
     * A getter, so each access looks the view up in the current edit activity rather than keeping
     * a view from an earlier test.
     */
    private val name get() = edit.requireViewById<CommonEditFormView>(R.id.cefv_name)

    @Before
    fun open() {
        AccountSteps.freshStart()
        TestSupport.signIn("zhoumin")
        AccountSteps.started()
        edit = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
    }

    @Test
    fun editNameSexAndAvatar() {
        assertEquals("周敏", name.value)
        assertEquals("女", edit.requireViewById<CommonSelectFormView>(R.id.csfv_sex).value)
        // avatar: take a photo, the crop screen hands it back, it is uploaded
        AccountSteps.tap(edit.requireViewById<View>(R.id.iv_avatar))
        val png = Screen.takePhoto(edit)
        // After the photo arrives, the screen starts the crop activity for result; its intent
        // carries the image to crop.
        val crop = shadowOf(edit).nextStartedActivityForResult.intent
        val cropper = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get())
        // Building UCropActivity from that intent and handing its result back to edit imitates the
        // user confirming the crop.
        shadowOf(edit).receiveResult(crop, cropper.resultCode, cropper.resultIntent)
        // The progress dialog closing marks the avatar upload as finished.
        assertTrue(waitFor { !ShadowDialog.getLatestDialog().isShowing })

        name.mBinding.etValue.setText("周敏华")
        AccountSteps.tap(edit.requireViewById<View>(R.id.csfv_sex))
        Screen.find(ShadowDialog.getLatestDialog().window!!.decorView, "男")!!.performClick()
        AccountSteps.tap(edit.requireViewById<View>(R.id.tv_btn_confirm))
        assertTrue(waitFor { edit.isFinishing })
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val user = TestSupport.server.state.userById("1701000000000000008")!!
        // Choosing 男 is stored as sex 1.
        assertEquals("周敏华" to 1, user.realname to user.sex)
        // The avatar URL points at the stub server, so reading it returns the uploaded bytes for
        // comparison.
        assertArrayEquals(png, URL(user.avatar).readBytes())
    }

    @Test
    fun anEmptyNameIsRefused() {
        name.mBinding.etValue.setText("")
        AccountSteps.tap(edit.requireViewById<View>(R.id.tv_btn_confirm))
        // The toast is read straight after the tap without waiting, so the refusal comes from the
        // screen's own check.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
    }
}
