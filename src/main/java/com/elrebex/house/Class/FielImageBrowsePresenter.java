package com.elrebex.house.Class;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the local picture viewer: reads the picture paths ("images") and the start index
 * ("position") from the view's intent, keeps the page shown, and saves that picture to the
 * gallery.
 */
public class FielImageBrowsePresenter {

    private final FileImageBrowseView view;
    private final List<File> images = new ArrayList<>();
    private int position;

    public FielImageBrowsePresenter(FileImageBrowseView view) {
        this.view = view;
    }

    /**
     * Hands the pictures to the view, opened at the start index.
     */
    public void loadImage() {
        Intent intent = view.getDataIntent();
        images.clear();
        ArrayList<String> paths = intent == null ? null : intent.getStringArrayListExtra("images");
        if (paths != null) {
            for (String path : paths) {
                images.add(new File(path));
            }
        }
        position = intent == null ? 0 : intent.getIntExtra("position", 0);
        view.setImageBrowse(images, position);
    }

    public List<File> getImages() {
        return images;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Adds the picture shown to the device's gallery.
     */
    public void saveImage() {
        Context context = view.getMyContext();
        if (position < 0 || position >= images.size() || !images.get(position).exists()) {
            Toast.makeText(context, "图片不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = images.get(position);
        try {
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            Toast.makeText(context, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
