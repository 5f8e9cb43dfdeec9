/*
 * Plain holder for one bracket's id, url, name, type and two text flags, filled through setters or
 * from response keys. Each getter returns its field unchanged and each setter stores its value
 * without checking it. The flags are compared as text, not parsed.
 */
package com.lanlenor.pabs.bean;

/**
 * One bracket. is_publish and bracket_type are "0"/"1" text flags; the field names keep
 * the underscore form of the response keys.
 */
public class GetBracketsData {
    private int id;
    private String url;
    private String name;
    private String type;
    private String is_publish;
    private String bracket_type;

    public int getId() {
        return this.id;
    }

    public String getUrl() {
        return this.url;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    /**
     * The accessor names differ in style: is_publish is read through getIsPublish, while
     * bracket_type keeps its underscore in getBracket_type and setBracket_type.
     */
    public String getIsPublish() {
        return this.is_publish;
    }

    public String getBracket_type() {
        return this.bracket_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsPublish(String is_publish) {
        this.is_publish = is_publish;
    }

    public void setBracket_type(String bracket_type) {
        this.bracket_type = bracket_type;
    }
}
