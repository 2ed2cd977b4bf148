package com.soldafen.jxcontrol;

public final class R {
    private R() {
    }
}
