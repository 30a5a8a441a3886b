/*
 * Stand-in for Glide's RequestBuilder: into(ImageView) shows the model, a resource id or an image
 * file (or its path) decoded with BitmapFactory.
 */
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

public class RequestBuilder<TranscodeType> {

    private Object model;

    RequestBuilder<TranscodeType> model(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        return model(string);
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model != null) {
            view.setImageBitmap(BitmapFactory.decodeFile(model.toString()));
        }
    }
}
