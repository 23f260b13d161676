// Stand-in for the view-model base class of the OpenIM IM module's core (io.openim.android.ouicore),
// which is not available here. It holds the screen (IView) the model reports to, and offers
// onDestroy for the model to let go of what it registered.
package io.openim.android.ouicore.base;

public class BaseViewModel<V extends IView> {
    protected V iView;

    public void setIView(V iView) {
        this.iView = iView;
    }

    public V getIView() {
        return iView;
    }

    /** Called when the screen goes away; subclasses unregister their listeners here. */
    public void onDestroy() {
        iView = null;
    }
}
