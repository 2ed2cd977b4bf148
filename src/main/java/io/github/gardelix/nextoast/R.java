package io.github.gardelix.nextoast;

public final class R {
    private R() {}
}
