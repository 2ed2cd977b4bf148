package com.soldafen.jxota;

public final class R {
    private R() {}
}
