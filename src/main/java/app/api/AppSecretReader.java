package app.api;

import nlwl.com.ui.utils.NewSpUtils;

import kotlin.functions.a_2;

import ql.m;

public final class AppSecretReader extends m<String> implements a_2<String> {
    public static final AppSecretReader INSTANCE = new AppSecretReader();

    @Override
    public final String invoke() {
        // Falls back to an empty string when no appSecret has been stored.
        return NewSpUtils.getInstances().getString("appSecret", "");
    }

    public AppSecretReader() {
        super(0);
    }
}
