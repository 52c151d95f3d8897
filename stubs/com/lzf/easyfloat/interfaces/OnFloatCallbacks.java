// Stand-in for EasyFloat (not served): what happens to a float (created, shown, hidden, gone,
// touched, dragged, dropped).
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnFloatCallbacks {

    void createdResult(boolean isCreated, @Nullable String msg, @Nullable View view);

    void show(@NotNull View view);

    void hide(@NotNull View view);

    void dismiss();

    void touchEvent(@NotNull View view, @NotNull MotionEvent event);

    void drag(@NotNull View view, @NotNull MotionEvent event);

    void dragEnd(@NotNull View view);
}
