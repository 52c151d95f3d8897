/*
 * Dialog with the loading_dialog theme that shows the loading_gif_dialog layout and loads the
 * mipmap loading image into its ImageView through Glide when the dialog is created.
 */
package com.sylarix.libutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sylarix.libutils.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_gif_dialog);

        ImageView imageLoading = findViewById(R.id.loading_gif_image);
        Glide.with(getContext()).load(R.mipmap.loading).into(imageLoading);
    }
}
