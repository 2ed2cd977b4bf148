package com.soldafen.lmwota;

public final class R {
    private R() {}
}
