// Stand-in for Luban (top.zibin.luban), an image compressor not served by any registry here. Told the
// start and the result of Luban.Builder.launch().
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
