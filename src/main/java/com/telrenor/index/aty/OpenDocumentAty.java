/*
 * Downloads a document from the address passed as hrefUrl and shows it in a SuperFileView2 once it
 * is saved. initView reads the address from the routing bundle. initialized derives the file name
 * from it and starts DownLoadFile into the "download/" folder. onCompleted, received as the
 * UIRefreshListener, opens the saved file. onDestroy stops the display.
 */
package com.telrenor.index.aty;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseAty;
import com.telrenor.common.widget.SuperFileView2;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.sylarix.libutils.https.DownLoadFile;
import com.sylarix.libutils.listener.UIRefreshListener;
import com.sylarix.libutils.utils.FileUtil;

import java.io.File;

@Route(path = "/index/activity/openDocument")
public class OpenDocumentAty extends BaseAty implements UIRefreshListener {

    @Autowired(name = "key")
    Bundle dataBundle;
    @BindView(R2.id.mSuperFileView)
    SuperFileView2 mSuperFileView;
    private String hrefUrl;
    private DownLoadFile downLoadFile;
    private String fileName;
    private String TAG = "FileDisplayActivity";
    private String filePath = "";

    @Override
    public void initView() {
        if (dataBundle != null) {
            hrefUrl = dataBundle.getString("hrefUrl");
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_open_document;
    }

    @Override
    protected void initialized() {
        downLoadFile = new DownLoadFile();
        showProgressDialog();
        downLoadFile = new DownLoadFile();
        // The file name is the last path segment: "files/2/report.pdf" gives "report.pdf".
        // Anything after it, such as "?v=1", stays part of the name.
        String[] urlParts = hrefUrl.split("\\/");
        fileName = urlParts[urlParts.length - 1];
        filePath = FileUtil.getPath("download/");
        downLoadFile.downloadDocumentFile(hrefUrl, filePath, fileName, this);

    }

    @Override
    public void onCompleted(String url, String result) {
        removeProgressDialog();
        showToast("文件已保存到:Download/" + fileName);
        // The path is built by plain concatenation of the same folder and name given to the
        // download.
        File file = new File(filePath + "" + fileName);
        mSuperFileView.displayFile(file);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("=====openDocument", TAG + "-->onDestroy");
        // The view is stopped only while the field still holds it.
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
    }
}
