// Stand-in for vivo's ad SDK: ad services are not rebuilt here, so init always succeeds.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    public static VivoAdManager getInstance() {
        return new VivoAdManager();
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        callback.suceess();
    }
}
