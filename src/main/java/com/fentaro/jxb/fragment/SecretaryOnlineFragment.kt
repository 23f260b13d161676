/*
 * Binds FragmentSecretaryOnlineBinding through BaseFragment and gives its three setup hooks no
 * added behavior.
 */
package com.fentaro.jxb.fragment

import android.view.View
import com.fentaro.common.base.BaseFragment
import com.fentaro.jxb.databinding.FragmentSecretaryOnlineBinding

class SecretaryOnlineFragment : BaseFragment<FragmentSecretaryOnlineBinding>() {

    override fun initWidgets() {

    }

    override fun setListener() {

    }

    override fun onWidgetsClick(v: View) {

    }

}
