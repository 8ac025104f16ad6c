package apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import cn.selmevik.SelmeVikSellaTecAndroid.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Where the downloaded APK goes, its md5, and handing it to the system installer through the
 * app's FileProvider.
 */
public class ApkPathUtil {
    public static final String AUTHORITY = "cn.selmevik.SelmeVikSellaTecAndroid.fileprovider";

    /** The app's download folder: external files (Download) when present, else internal files. */
    public static File getApkDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The file the APK at url is saved to before it is installed; named after the url's last part. */
    public static String getInstallApkPath(Context context, String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "update";
        }
        if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        return new File(getApkDir(context), name).getAbsolutePath();
    }

    /** The file the APK at url is saved to under the given name. */
    public static String getNamedApkPath(String url, String name) {
        if (name == null || name.isEmpty()) {
            return getInstallApkPath(App.getInstance(), url);
        }
        return new File(getApkDir(App.getInstance()), name.endsWith(".apk") ? name : name + ".apk").getAbsolutePath();
    }

    /** Lower-case hex md5 of the file, or null when it cannot be read. */
    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the system installer for the file. authority null means the app's own FileProvider.
     */
    public static void installApk(Context context, File file, String authority) {
        Uri uri = FileProvider.getUriForFile(context, authority != null ? authority : AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
