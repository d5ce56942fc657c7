/*
 * One travel tip with a title, content and a prompt flag. The constructor leaves the flag false,
 * and RemidResult shows only tips whose flag is true.
 */
package com.zenvevan.homsom.business.data.entity.remid;

public class RemidEntity {
    private String Title;
    private String Content;
    private boolean IsPrompt;

    public RemidEntity(String title, String content) {
        this.Title = title;
        this.Content = content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public boolean isPrompt() {
        return IsPrompt;
    }

    public void setPrompt(boolean prompt) {
        IsPrompt = prompt;
    }
}
