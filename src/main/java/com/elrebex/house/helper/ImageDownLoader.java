/*
 * Picasso Downloader implementation whose load returns null for every URI and whose shutdown does
 * nothing.
 */
package com.elrebex.house.helper;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.IOException;

public class ImageDownLoader implements Downloader {
    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException
    {
        return null;
    }

    @Override
    public void shutdown() {

    }
}
