package com.garnevik.tender.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers that turn a Uri string into a File or into a path string.
 */
public class UriUtils {

    /**
     * 将 Uri 转换为文件对象，兼容 Android 10+ 沙盒文件访问方式。
     *
     * @param context 当前的上下文（Activity 或其他）。
     * @param uriString Uri 对应的字符串形式。
     * @return 文件对象。
     * @throws IOException 转换失败时抛出异常。
     */
    public static File uriToFile(Context context, String uriString) throws IOException {
        // The string must carry a scheme, because getScheme() returns null otherwise and the
        // equalsIgnoreCase call below throws.
        Uri uri = Uri.parse(uriString);

        // 如果 Uri 是文件格式，直接返回文件路径
        if (uri.getScheme().equalsIgnoreCase("file")) {
            // A file Uri is returned as is, with no copy and no check that the file exists.
            return new File(uri.getPath());
        }

        // 其他情况通过 ContentResolver 读取内容，写入到缓存目录
        File file = new File(context.getCacheDir(), "temp_" + System.currentTimeMillis() + ".jpg");
        // The content is copied into a new cache file named by the current millisecond, always
        // with a .jpg suffix whatever the content is. The caller owns that file, and nothing here
        // deletes it.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {
            // openInputStream can return null, and this turns that case into an IOException so
            // callers see one failure type.
            if (inputStream == null) {
                throw new IOException("无法打开 URI 输入流");
            }
            // Copying goes in 8 KB chunks. read returns -1 only at end of stream, and a short read
            // writes just bytesRead bytes.
            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        }
        return file;
    }

    /**
     * 将接收到的 Uri 转换为文件路径。
     *
     * @param context 当前的上下文（Activity 或其他）。
     * @param uriString Uri 对应的字符串形式。
     * @return 文件路径。
     */
    public static String getFilePathFromUri(Context context, String uriString) {
        // The Uri is dispatched by scheme first and by API level second. The result is null when
        // no path is found.
        Uri uri = Uri.parse(uriString);
        String filePath = null;
        // 检查 URI 的 Scheme（适用于不同版本的 Android）
        if (uri.getScheme().equalsIgnoreCase("file")) {
            // 文件路径
            filePath = uri.getPath();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 适配 Android 10+ 的沙盒文件系统
            filePath = getFilePathFromUriForApi29(context, uri);
        } else {
            // 适配 Android 9 及以下
            filePath = getRealPathFromUri(context, uri);
        }
        return filePath;
    }

    /**
     * 适配 Android 9 或以下，通过 ContentResolver 查询真实路径
     */
    private static String getRealPathFromUri(Context context, Uri uri) {
        // On Android 9 and below, DATA holds an absolute path. Any query error is swallowed and
        // yields null.
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 适配 Android 10+，通过 MediaStore 查询文件路径
     */
    private static String getFilePathFromUriForApi29(Context context, Uri uri) {
        // A Uri with no authority cannot be resolved through ContentResolver, so null is returned
        // at once.
        if (TextUtils.isEmpty(uri.getAuthority())) {
            return null;
        }

        // 使用 MediaStore.MediaColumns.RELATIVE_PATH 替代 DATA
        String[] projection = {MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME};
        // RELATIVE_PATH is a folder below the storage volume, ending in "/", so the absolute path
        // is the volume, that folder and DISPLAY_NAME.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String relativePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH));
                // 增加对 null 的检查
                if (relativePath != null) {
                    return Environment.getExternalStorageDirectory() + File.separator + relativePath
                            + cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
