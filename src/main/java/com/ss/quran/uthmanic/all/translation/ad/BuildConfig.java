package com.ss.quran.uthmanic.all.translation.ad;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
