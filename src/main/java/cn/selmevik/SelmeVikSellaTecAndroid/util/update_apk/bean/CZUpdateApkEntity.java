package cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.bean;

import java.io.Serializable;

/**
 * The latest version as the server reports it (GET /qmApp/version/latest); passed to the update
 * screen as the extra "model".
 */
public class CZUpdateApkEntity implements Serializable {
    private String downloadUrl;
    private Integer versionCode;
    private String versionPoint;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionPoint() {
        return versionPoint;
    }

    public void setVersionPoint(String versionPoint) {
        this.versionPoint = versionPoint;
    }
}
