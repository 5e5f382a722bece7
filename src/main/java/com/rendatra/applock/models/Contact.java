/*
 * Holds one phone contact with a checked flag for multi-selection. Both constructors leave checked
 * false, so a contact starts unselected.
 */
package com.rendatra.applock.models;

/**
 * A phone contact that can be hidden in the vault.
 */
public class Contact {
    /**
     * The id is kept as a String, not as a number.
     */
    private String id;
    private String name;
    private String number;
    /**
     * Not set by either constructor. Only setChecked changes it.
     */
    private boolean checked;

    public Contact() {
    }

    public Contact(String id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
