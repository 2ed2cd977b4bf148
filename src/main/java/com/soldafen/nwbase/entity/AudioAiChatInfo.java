/*
 * Mutable pair of two strings, aiPeople and content. Both are set together in the constructor and
 * can be replaced through setters; neither is checked for null.
 */
package com.soldafen.nwbase.entity;

public class AudioAiChatInfo {
    public static final String TAG = "AudioAiChatInfo";
    private String aiPeople;
    private String content;

    public AudioAiChatInfo(String aiPeople, String content){
        this.content = content;
        this.aiPeople = aiPeople;
    }

    public String getAiPeople() {
        return aiPeople;
    }

    public void setAiPeople(String aiPeople) {
        this.aiPeople = aiPeople;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
