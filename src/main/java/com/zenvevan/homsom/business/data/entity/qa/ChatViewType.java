/*
 * Integer codes that ChatEntity.getItemType returns to pick a chat row layout.
 */
package com.zenvevan.homsom.business.data.entity.qa;

public interface ChatViewType {
    int QUESTION = 0;
    int ANSWER = 1;
    int EVALUATION = 2;
    int REMIND = 3;
}
