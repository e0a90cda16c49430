// Stand-in for vivo's union SDK: sign-in services are not rebuilt here.
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debug) {
    }
}
