/*
 * Wraps the common startup data: a list of banner images for the guide page and version info for
 * the upgrade check. The two nested static classes have default constructors, so Gson can build
 * them and keep field initializers for keys missing from the JSON.
 */
package com.elnorio.weishangqushuiyin.bean;

import java.util.ArrayList;

/**
	基础数据,展示引导页数据，检查升级数据的基础model
 */
public class CommonBaseBean {
    /**
     * May be null if never set, so callers should check it before iterating.
     */
    private ArrayList<BannerInfoResultsBean> bannerInfoResults;
    private  VersionInfoVoBean versionInfoVo;

    public ArrayList<BannerInfoResultsBean> getBannerInfoResults() {
        return bannerInfoResults;
    }

    public void setBannerInfoResults(ArrayList<BannerInfoResultsBean> bannerInfoResults) {
        this.bannerInfoResults = bannerInfoResults;
    }

    public VersionInfoVoBean getVersionInfoVo() {
        return versionInfoVo;
    }

    public void setVersionInfoVo(VersionInfoVoBean versionInfoVo) {
        this.versionInfoVo = versionInfoVo;
    }

    /**
     * Holds one banner, carrying only its image address.
     */
    public static class BannerInfoResultsBean {
        /**
         * The field is package-private but is still reachable through the accessors below.
         */
        String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Holds the upgrade prompt: its title, body text, download link, target version, whether the
     * update is forced, and whether the app is listed in an app market.
     */
    public static class VersionInfoVoBean {
        private String content;//更新内容
        private String extra;
        /**
         * This is a primitive, so it defaults to false when absent and the update is treated as
         * optional.
         */
        private boolean forceUp;//是否强制更新
        private String linkUrl;//更新链接
        /**
         * The default is "YES" and is replaced only when the data or a setter provides another
         * value.
         */
        private String marketFlag = "YES";//是否在应用市场上架
        private String title;//更新标题
        /**
         * The version is kept as a string, and no comparison logic lives here.
         */
        private String version;//应用的版本号

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public boolean isForceUp() {
            return forceUp;
        }

        public void setForceUp(boolean forceUp) {
            this.forceUp = forceUp;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getMarketFlag() {
            return marketFlag;
        }

        public void setMarketFlag(String marketFlag) {
            this.marketFlag = marketFlag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
