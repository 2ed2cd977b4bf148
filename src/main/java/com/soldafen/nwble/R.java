package com.soldafen.nwble;

public final class R {
    private R() {
    }
}
