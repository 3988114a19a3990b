package com.alritra.sdk.sdk_inter_push_upush_impl;

public final class R {
    private R() {
    }
}
