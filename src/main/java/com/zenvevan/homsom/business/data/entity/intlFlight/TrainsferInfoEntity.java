/*
 * Describes one transfer point as a single display line, in English or Chinese depending on the
 * "isEnglish" flag stored in Hawk. When the flag is absent, it defaults to false and the text is
 * Chinese.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.lib.app.core.util.StrUtil;
import com.orhanobut.hawk.Hawk;

public class TrainsferInfoEntity {
    private String Code;
    private String Name;
    private String TransferTime;

    /**
     * The English prefix carries its own trailing space and the Chinese one does not. The stay
     * part is added only when TransferTime is non-empty, so name "B" with "2h" in English gives
     * "transfer B Stay 2h".
     */
    public String getTrainsferInfoStr() {
        boolean isEnglish = Hawk.get("isEnglish", false);

        StringBuilder sb = new StringBuilder();
        sb.append(isEnglish ? "transfer " : "中转").append(Name);

        if (StrUtil.isNotEmpty(TransferTime)) {
            sb.append(isEnglish ? " Stay " : " 停留").append(TransferTime);
        }

        return sb.toString();
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTransferTime() {
        return TransferTime;
    }

    public void setTransferTime(String TransferTime) {
        this.TransferTime = TransferTime;
    }
}
