// Stand-in for the OpenIM SDK's generic result callback (io.openim.android.sdk.listener.OnBase).
// The real SDK is a native IM core that cannot run here; this interface only carries the two
// results the app listens for: an error with a code and text, or success with a value.
package io.openim.android.sdk.listener;

public interface OnBase<T> {
    void onError(int code, String error);

    void onSuccess(T data);
}
