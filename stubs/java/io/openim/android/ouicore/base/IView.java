// Stand-in for the view-callback contract of the OpenIM IM module's core (io.openim.android.ouicore),
// which is not available here. A view model reports results to its screen through these two calls.
package io.openim.android.ouicore.base;

public interface IView {
    void onErr(String msg);

    void onSuccess(Object data);
}
