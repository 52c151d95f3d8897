/*
 * Tints an ImageView's image or a TextView's compound drawables with one colour; other views and
 * null are left unchanged.
 */
package com.torrerio.dnavi.controls;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewTintTools {
    public static boolean tint(View view,int color){

        if(view==null)return false;
        if(view instanceof ImageView){
            imageViewTint((ImageView)view,color);
        }else if(view instanceof TextView){
            textViewTint((TextView)view,color);
        }
        // Returns false on every path, whether or not anything was tinted.
        return false;
    }

    private static void imageViewTint(ImageView view,int color){
        // On Lollipop and later, an image that already has a tint list is left as it is.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            if(view.getImageTintList()!=null){
                //使用tintlist优先级 backgroundtintlist > drawable.setcolorfilter > ImageView的tintlist > 默认属性状态Drawable
                //使用src优先级 mutate().setcolorfiter
                return;
            }
        }
        view.setColorFilter(color);
    }

    private static void textViewTint(TextView view,int color){
        // Tints every non-null compound drawable of the four: left, top, right and bottom.
        Drawable[] drawables =view.getCompoundDrawables();
        for(Drawable dw: drawables){
            if(dw!=null){
                drawableTint(dw,color);
            }
        }
    }

    private static void drawableTint(Drawable dr,int color){
        // SRC_ATOP paints the colour only where the drawable is opaque, so its shape is kept.
        dr.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

}
