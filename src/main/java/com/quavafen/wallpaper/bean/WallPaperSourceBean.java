/*
 * Container type whose only member is the static nested RecordsBean. RecordsBean is a mutable
 * record of one wallpaper source, with a getter and a setter for every field.
 */
package com.quavafen.wallpaper.bean;

/**
 * 壁纸资源
 */
public class WallPaperSourceBean {

    /**
     * Static, so it can be created without an outer instance, as anything using its no-argument
     * constructor needs.
     */
    public static class RecordsBean {
        /**
         * Numbers start at 0, locationType at false and strings at null until set.
         */
        private int type;
        private String sourceUrl;
        private String sourceUrlSmall;
        private String title;
        private long duration;
        private boolean locationType;
        private String categoryName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * This boolean getter uses the is prefix, so bean tooling sees the property as
         * locationType.
         */
        public boolean isLocationType() {
            return locationType;
        }

        public void setLocationType(boolean locationType) {
            this.locationType = locationType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
