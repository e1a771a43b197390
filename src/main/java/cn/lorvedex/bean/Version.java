/*
 * Serializable release description, so one instance can be passed whole between components. Most
 * fields describe the release itself. apkFile is different: it holds a local package path, and
 * stays null until something stores one. All fields read 0, null or false until their setters run.
 */
package cn.lorvedex.bean;

import java.io.Serializable;

/**
 * 版本信息
 */
public class Version implements Serializable {

    //版本号
    private int version;
    //版本名称
    private String versionNo;
    //下载地址
    private String downloadUrl;
    //更新提示
    private String downloadPrompt;
    //是否强制更新
    private boolean force;
    //下载后的安装包路径
    private String apkFile;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadPrompt() {
        return downloadPrompt;
    }

    public void setDownloadPrompt(String downloadPrompt) {
        this.downloadPrompt = downloadPrompt;
    }

    /**
     * Boolean getter with the is prefix; it reads false when force was never set.
     */
    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getApkFile() {
        return apkFile;
    }

    public void setApkFile(String apkFile) {
        this.apkFile = apkFile;
    }
}
