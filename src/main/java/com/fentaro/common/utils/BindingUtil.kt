/*
 * Creates ViewBinding objects for activities and fragments by reflection. It walks up the class
 * chain to the class that directly extends BaseActivity or BaseFragment, or, for activities, to a
 * class marked with @BaseViewBinding. It reads that class's first generic type argument and calls
 * the binding class's static inflate method. Both paths need the binding type to be written as a
 * concrete class in that superclass declaration.
 */
package com.fentaro.common.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.base.BaseFragment
import java.lang.reflect.ParameterizedType

object BindingUtil {

    fun <VB : ViewBinding> getBinding(activity: BaseActivity<VB>): VB {
        val type = getArtActivityBaseType(activity.javaClass).genericSuperclass as ParameterizedType
        // If the type argument is itself a type variable rather than a Class, this cast throws
        // ClassCastException.
        val clazz = type.actualTypeArguments[0] as Class<*>
        return clazz.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as VB
    }

    fun <VB : ViewBinding> getBinding(
        fragment: BaseFragment<VB>,
        parent: ViewGroup? = null,
        attachToParent: Boolean? = false
    ): VB {
        val type = getArtFragmentBaseType(fragment.javaClass).genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<*>
        // Boolean::class.java is the primitive boolean, which matches the generated
        // inflate(LayoutInflater, ViewGroup, boolean) signature.
        return clazz.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
            .invoke(null, fragment.layoutInflater, parent, attachToParent) as VB
    }

    private fun getArtFragmentBaseType(fragmentClazz: Class<*>?): Class<*> {
        if (fragmentClazz == null) {
            // A null class means the walk went past Object without finding BaseFragment.
            throw RuntimeException("请先继承ArtBaseFragment")
        } else if (fragmentClazz.superclass == BaseFragment::class.java) {
            return fragmentClazz
        }
        return getArtFragmentBaseType(fragmentClazz.superclass)
    }

    private fun getArtActivityBaseType(activityClazz: Class<*>?): Class<*> {
        if (activityClazz == null) {
            throw RuntimeException("请先继承ArtBaseActivity")
        } else if (activityClazz.getAnnotation(BaseViewBinding::class.java) != null) {
            return activityClazz
        } else if (activityClazz.superclass == BaseActivity::class.java) {
            return activityClazz
        }
        return getArtActivityBaseType(activityClazz.superclass)
    }
}
