/*
 * Unchecked exception that carries only a message; toString adds nothing beyond
 * RuntimeException's.
 */
package com.soldafen.recorder.exception;

public class FormatNotSupportException extends RuntimeException {

    public FormatNotSupportException(String msg) {
        super(msg);
    }
    @Override
    public String toString() {
        return super.toString();
    }
}
