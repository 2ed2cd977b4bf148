package com.soldafen.oggencode;

public final class R {
    private R() {
    }

}
