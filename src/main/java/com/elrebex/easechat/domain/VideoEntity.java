/*
 * Plain mutable holder for a video's Uri, duration, title, size, ID and file path.
 */
package com.elrebex.easechat.domain;

import android.net.Uri;

/**
 * 视频消息
 */
public class VideoEntity {
	public Uri uri;
	public int duration;
	public String title;
	public int size;
	public int ID;
	public String filePath;
}
