/*
 * Describes one intermediate stop as a single display line, in English or Chinese depending on the
 * "isEnglish" flag stored in Hawk. When the flag was never saved, Hawk returns the false default,
 * so the text is Chinese.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.lib.app.core.util.StrUtil;
import com.orhanobut.hawk.Hawk;

public class StopInfoEntity {
    private String Code;
    private String Duration;
    private String AirportName;

    /**
     * The stay part is added only when Duration is non-empty. In English, airport "A" with
     * duration "1h" gives "stop A Stay 1h", and without a duration just "stop A".
     */
    public String getStopInfoStr() {
        boolean isEnglish = Hawk.get("isEnglish", false);

        StringBuilder sb = new StringBuilder();
        sb.append(isEnglish ? "stop " : "经停").append(AirportName);

        if (StrUtil.isNotEmpty(Duration)) {
            sb.append(isEnglish ? " Stay " : " 停留").append(Duration);
        }

        return sb.toString();
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    public String getAirportName() {
        return AirportName;
    }

    public void setAirportName(String AirportName) {
        this.AirportName = AirportName;
    }
}
