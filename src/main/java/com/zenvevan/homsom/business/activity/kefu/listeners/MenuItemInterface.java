/*
 * Declares the callbacks a menu-driven chat screen uses to submit an evaluation of a chat entry,
 * show an image by URL, and react to a menu item.
 */
package com.zenvevan.homsom.business.activity.kefu.listeners;

import com.zenvevan.homsom.business.data.entity.qa.ChatEntity;
import com.zenvevan.homsom.business.data.entity.qa.MenuItemEntity;

public interface MenuItemInterface {
    // 提交评论
    void submitEvaluation(ChatEntity item);
    // 显示图片
    void showImg(String url);
    // 菜单选项点击
    void clickMune(MenuItemEntity itemEntity);
}
