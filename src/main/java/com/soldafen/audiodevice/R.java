package com.soldafen.audiodevice;

public final class R {
    private R() {
    }
}
