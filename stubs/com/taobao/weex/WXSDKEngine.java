// Stand-in for the Weex runtime of the mini-program SDK: keeps the app's native modules; no mini program runs here to call them.
package com.taobao.weex;

import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

import io.dcloud.feature.uniapp.common.UniException;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws UniException {
        if (moduleName == null || moduleClass == null) {
            throw new UniException("module name and class are required");
        }
        // A name registered twice keeps the later class; nothing is instantiated, unlike Weex,
        // which makes the module callable from scripts.
        modules.put(moduleName, moduleClass);
        return true;
    }
}
