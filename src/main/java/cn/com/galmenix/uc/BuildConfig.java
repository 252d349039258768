package cn.com.galmenix.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
