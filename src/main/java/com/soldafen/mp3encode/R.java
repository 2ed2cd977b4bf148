package com.soldafen.mp3encode;

public final class R {
    private R() {}
}
