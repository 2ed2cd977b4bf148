package com.soldafen.nwaccount.setting.entity;

/**
 * A language the app offers: its name as shown in the list and the tag that is stored.
 */
public class LanguageBean {
    private final String name;
    private final String tag;

    public LanguageBean(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
