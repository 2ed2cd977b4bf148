package com.soldafen.nwaudioeditor.entity;

/**
 * One step of the edit view's selection history: the left and right canvas x of the range.
 */
public class AudioEditPosition {

    private final float leftPosition;
    private final float rightPosition;

    public AudioEditPosition(float leftPosition, float rightPosition) {
        this.leftPosition = leftPosition;
        this.rightPosition = rightPosition;
    }

    public float getLeftPosition() {
        return leftPosition;
    }

    public float getRightPosition() {
        return rightPosition;
    }
}
