package com.rendatra.applock.models;

/**
 * A language of the language list: ISO 639 code, display name and the name of its flag drawable.
 */
public class Language {
    private String code;
    private String displayName;
    private String imageName;

    public Language() {
    }

    public Language(String code, String displayName, String imageName) {
        this.code = code;
        this.displayName = displayName;
        this.imageName = imageName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
