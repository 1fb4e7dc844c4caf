/*
 * Supplies the "appSecret" string kept by NewSpUtils, defaulting to an empty string, as a
 * singleton Kotlin function that SignatureInterceptor reads lazily.
 */
package app.api;

import nlwl.com.ui.utils.NewSpUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppSecretReader extends Lambda<String> implements Function0<String> {
    public static final AppSecretReader INSTANCE = new AppSecretReader();

    @Override
    public final String invoke() {
        return NewSpUtils.getInstances().getString("appSecret", "");
    }

    public AppSecretReader() {
        super(0);
    }
}
