package com.soldafen.flacencode;

/**
 * Wrapper class for anything that would normally be generated into R.java
 */
public final class R
{
    private R() {
        // Utility class
    }
}
