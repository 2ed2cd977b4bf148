package com.soldafen.recorder;

public final class R {
    private R(){}
}
