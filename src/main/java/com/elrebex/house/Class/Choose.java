/*
 * Mutable holder for a heading, image URL and subheading. Every setter returns this, so calls
 * chain, e.g. new Choose().setHead(a).setImgUrl(b).setSubhead(c).
 */
package com.elrebex.house.Class;

public class Choose {
    private String head;
    private String imgUrl;
    private String subhead;

    public String getHead() {
        return head;
    }

    public Choose setHead(String head) {
        this.head = head;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Choose setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getSubhead() {
        return subhead;
    }

    public Choose setSubhead(String subhead) {
        this.subhead = subhead;
        return this;
    }
}
