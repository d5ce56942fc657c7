/*
 * Holds one hint as just a title and a URL, with plain getters and setters and no other logic.
 */
package com.zenvevan.homsom.business.data.entity.flight;

/**
 * @描 述 - 单个说明，只有标题和链接
 */
public class HintEntity {
    private String Title;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
