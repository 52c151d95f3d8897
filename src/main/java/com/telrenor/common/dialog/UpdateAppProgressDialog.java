/*
 * Progress dialog for downloading an app update, which later becomes an install button. The view
 * fields are set in onCreate, so updateProgress and onDownloadComplate need the dialog shown
 * first. updateProgress moves the bar and the percentage title. onDownloadComplate hides the bar
 * and turns the title into a button; its tap builds an install intent for the downloaded file
 * through installIntent and starts it.
 */
package com.telrenor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telrenor.common.R;
import com.sylarix.libutils.other.PreferencesUtils;

import java.io.File;

public class UpdateAppProgressDialog extends Dialog implements View.OnClickListener {


    private boolean rightButtonVisibal = true;
    ProgressBar dialog_common_progress;

    private CommonDialogListener clickListener;
    TextView dialog_common_title;
    private Context context;

    public UpdateAppProgressDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);

        if (PreferencesUtils.getString(context,"appGrey","").equals("0")) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        dialog_common_title = (TextView) findViewById(R.id.dialog_update_app_title);
        // Both views are looked up only here; before onCreate has run they are still null.
        dialog_common_progress = (ProgressBar) findViewById(R.id.dialog_update_app_progressbar);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }



    public void invisibalRightButton() {
        rightButtonVisibal = false;
    }

    /**
     * For example, 42 sets the bar to 42 and the title to "更新中:42%". The bar's maximum comes from
     * the layout, so a value is a percentage only if the layout uses 100.
     */
    public void updateProgress(int progress){
        dialog_common_progress.setProgress(progress);
        dialog_common_title.setText("更新中:"+progress+"%");
    }

    public void onDownloadComplate(final File file){
        dialog_common_progress.setVisibility(View.GONE);
        // The title view is reused as the install button: it is restyled here, and its click
        // listener is replaced.
        dialog_common_title.setText("安装");
        dialog_common_title.setBackgroundResource(R.drawable.account_cancel_left_login_out);
        dialog_common_title.setTextColor(context.getResources().getColor(R.color.white_easy_photos));
        dialog_common_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent install = installIntent(file);
                // setFlags replaces any flags installIntent set, and addFlags then adds read
                // permission, so on every API level the intent carries both NEW_TASK and the URI
                // read grant. NEW_TASK is needed when starting an activity from a context that is
                // not an activity.
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        });
    }

    /**
     * 获取apk的intent
     */
    private Intent installIntent(File apkFile) {
        try {
            // The authority is the package name plus ".provider"; getUriForFile throws if no
            // FileProvider with that authority serves the file. That exception is caught below,
            // and the method returns null.
            String authority = context.getApplicationContext().getPackageName() + ".provider";
            Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), authority, apkFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @FunctionalInterface
    public interface CommonDialogListener {
        void onCommonDialog(String tag);
    }



}
