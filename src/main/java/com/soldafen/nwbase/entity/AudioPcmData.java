/*
 * One PCM sample value paired with an optional text label and a flag saying whether a label is
 * present.
 */
package com.soldafen.nwbase.entity;

import java.io.Serializable;

public class AudioPcmData implements Serializable {
    public static final String TAG = "AudioPcmData";
   private float pcm;
   private boolean isLabel; //是否有标签
   private String label;

   public AudioPcmData(){}

   public AudioPcmData(float pcm, boolean isLabel, String label){
       this.pcm = pcm;
       this.isLabel = isLabel;
       this.label = label;
   }

    public float getPcm() {
        return pcm;
    }

    public void setPcm(float pcm) {
        this.pcm = pcm;
    }

    public boolean isLabel() {
        return isLabel;
    }

    /**
     * This overload sets only the flag, and setLabel(String) sets only the text. Nothing keeps the
     * two consistent, so isLabel() can be true while getLabel() returns null.
     */
    public void setLabel(boolean label) {
        isLabel = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "AudioPcmData{" +
                "pcm=" + pcm +
                ", isLabel=" + isLabel +
                ", label='" + label + '\'' +
                '}';
    }
}
