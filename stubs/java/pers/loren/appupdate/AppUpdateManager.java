// Stand-in for the AppUpdate library (pers.loren.appupdate), which no registry here serves and whose
// download service cannot run here. build() shows no dialog and downloads nothing: it records the
// request in public static fields and reports onDownloadFail to the listener.
package pers.loren.appupdate;

import android.app.Activity;

import pers.loren.appupdate.interfaces.UpdateDownloadListener;

public class AppUpdateManager {

    /** The message given to the listener by every build(). */
    public static final String FAIL_REASON = "此环境不能下载更新";

    /** What the last build() was asked to download and show; null before any build(). */
    public static String lastDownloadUrl;
    public static String lastUpdateMessage;
    public static boolean lastForceUpdate;

    /** The activity bound by the last build(), cleared by unbindDownloadService. */
    public static Activity boundActivity;

    public static void unbindDownloadService(Activity activity) {
        if (boundActivity == activity) boundActivity = null;
    }

    public static class Builder {
        private Activity activity;
        private String url;
        private String message;
        private boolean showDialog;
        private boolean forceUpdate;
        private UpdateDownloadListener listener;

        public Builder() {
        }

        public Builder bind(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDownloadUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDownloadListener(UpdateDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUpdateMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowDialog(boolean showDialog) {
            this.showDialog = showDialog;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public void build() {
            boundActivity = activity;
            lastDownloadUrl = url;
            lastUpdateMessage = message;
            lastForceUpdate = forceUpdate;
            if (listener != null) listener.onDownloadFail(FAIL_REASON);
        }
    }
}
