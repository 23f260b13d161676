// Stand-in for the fragment base class of the OpenIM IM module's core (io.openim.android.ouicore),
// which is not available here. bindVM creates the view model of the given class and makes this
// fragment its view; onSuccess/onErr are the default (logging) reactions; onDestroy tells the
// model to let go.
package io.openim.android.ouicore.base;

import android.util.Log;

import androidx.fragment.app.Fragment;

public class BaseFragment<T extends BaseViewModel> extends Fragment implements IView {
    protected T vm;

    @SuppressWarnings("unchecked")
    protected void bindVM(Class<T> vmClass) {
        try {
            vm = vmClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + vmClass.getName(), e);
        }
        vm.setIView(this);
    }

    @Override
    public void onErr(String msg) {
        Log.e(getClass().getSimpleName(), "onErr: " + msg);
    }

    @Override
    public void onSuccess(Object data) {
        Log.d(getClass().getSimpleName(), "onSuccess: " + data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (vm != null) vm.onDestroy();
    }
}
