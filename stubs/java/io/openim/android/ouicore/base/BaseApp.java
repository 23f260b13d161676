// Stand-in for the application base class of the OpenIM IM module's core (io.openim.android.ouicore),
// which is not available here. It makes the running application reachable through inst(), holds
// the IM login certificate (loaded from the cache at start) and a registry of live view models
// keyed by their class's canonical name.
package io.openim.android.ouicore.base;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.openim.android.ouicore.entity.LoginCertificate;

public class BaseApp extends Application {
    public static final Map<String, BaseViewModel> viewModels = new ConcurrentHashMap<>();

    private static BaseApp instance;

    public LoginCertificate loginCertificate;

    public BaseApp() {
        instance = this;
    }

    public static BaseApp inst() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        loginCertificate = LoginCertificate.getCache(this);
    }

    public void putVM(BaseViewModel vm) {
        viewModels.put(vm.getClass().getCanonicalName(), vm);
    }
}
