/*
 * A mutable holder for a video's id, title, duration, file path and size.
 */
package com.elrebex.house.ui.chat.domain;

public class VideoEntity {
    public int ID;
    public String title;
    public int duration;
    public String filePath;
    public int size;
}
