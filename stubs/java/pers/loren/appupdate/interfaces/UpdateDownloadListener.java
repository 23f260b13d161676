// Stand-in for the AppUpdate library (pers.loren.appupdate), which no registry here serves and whose
// download service cannot run here. The listener the app passes to AppUpdateManager.Builder.
package pers.loren.appupdate.interfaces;

public interface UpdateDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess();

    void onDownloadFail(String reason);
}
