/*
 * Glide wrapper that loads an image file into an ImageView, with the request tied to the given
 * context's lifecycle.
 */
package com.bririvio.app.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader {

    //加载头像
    public static void loadFace(Context context, File file, ImageView iv) {
        Glide.with(context).load(file).into(iv);
    }
}
