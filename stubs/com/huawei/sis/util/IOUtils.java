// Stand-in for the Huawei SIS SDK's IOUtils (not served): reads an audio file and gives its bytes
// as Base64 text, the form the recognition request carries.
package com.huawei.sis.util;

import android.util.Base64;

import com.huawei.sis.exception.SisException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

    public static String getEncodeDataByPath(String path) throws SisException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new SisException("read audio file failed: " + path, e);
        }
    }
}
