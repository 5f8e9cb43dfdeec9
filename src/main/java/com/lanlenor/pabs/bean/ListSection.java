/*
 * A ListData row that carries only a title. The field is package-private, so code in this package
 * can set it without going through the setter.
 */
package com.lanlenor.pabs.bean;

public class ListSection extends ListData {
    String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
