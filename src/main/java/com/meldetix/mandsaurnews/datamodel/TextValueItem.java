package com.meldetix.mandsaurnews.datamodel;

/**
 * One spinner entry: the text shown to the user and the value it stands for.
 */
public class TextValueItem {

    private String text;
    private String value;

    public TextValueItem(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }
}
