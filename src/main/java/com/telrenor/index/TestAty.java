/*
 * A test screen, routed at "/index/test", that fills two string lists and at once opens the system
 * picker for a video. initView builds list as "0" to "14" and listTwo as "100" to "114", then
 * starts the picker with request code 2000. When the picker returns, onActivityResult copies the
 * chosen file into app storage as a.mp4. The grid field is filled by TestAty_ViewBinding.
 */
package com.telrenor.index;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseAty;
import com.sylarix.libview.gridview.StaggeredGridView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/index/test")
public class TestAty extends BaseAty implements View.OnClickListener {

    @BindView(R2.id.aty_test_stagger)
    StaggeredGridView staggeredGridView;

    private List<String> list;

    private List<String> listTwo;

    @Override
    public void initView() {
        tvBaseTitle.setText("测试界面");
        list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            list.add(String.valueOf(i));
        }
        listTwo = new ArrayList<>();
        for (int i = 0; i <15 ; i++) {
            listTwo.add(String.valueOf(i + 100));
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        // onActivityResult does not check this code or the result code, so it attempts the copy
        // for every result that comes back.
        startActivityForResult(intent,2000);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_test_aty;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // If the picker is cancelled, data is null and the resulting NullPointerException lands in
        // the catch below.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Copies the picked file to a.mp4 in the app's external "video" folder, reading it
            // through the content resolver, as the picker answers with a content address; any
            // exception is printed and otherwise ignored.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(getExternalFilesDir("video").getPath() + "/a.mp4")) {
                // Copies in 1 KB chunks; read returns -1 at end of stream, and a chunk can be
                // shorter than 1024, so only n bytes are written each time.
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initialized() {

    }

    int currentPosition = 0;

    int positionTwo = 0;

    @Override
    public void onClick(View v) {
    }
}
