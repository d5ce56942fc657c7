/*
 * Carries a traveler query result: a total count, the supported credential types and the frequent
 * travelers, with common settings attached separately through getInitSetting.
 * initFrequentTravelers is meant to run once the list is filled, to fix each traveler's display
 * name and selected credential before the list is shown. getQuickTravelers then gives the first
 * five of that list.
 */
package com.zenvevan.homsom.business.data.entity.user;

import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;

import java.util.ArrayList;
import java.util.List;

public class TravelerResult {

    /** 数量 */
    private int TotalCount;
    /** 支持的证件列表 */
    private List<CredentialEntity> SupportCredentialTypes;
    /** 常旅客列表 */
    private List<TravelerEntity> FrequentTravelers;

    /** 系统常用设置 */
    private CommonSettingsEntity commonSettings;

    /**
     * 初始化
     */
    public void getInitSetting(SettingEntity settings) {
        // A null settings object gives a new default CommonSettingsEntity; otherwise the settings'
        // own common settings are stored.
        this.commonSettings = settings != null ? settings.getCommonSettings() : new CommonSettingsEntity();
    }


    public CommonSettingsEntity getCommonSettings() {
        return commonSettings;
    }

    /**
     * A null list becomes empty, so this is a no-op on an empty response.
     */
    public void initFrequentTravelers() {
        if (FrequentTravelers == null) {
            FrequentTravelers = new ArrayList<>();
        }
        for (TravelerEntity traveler : FrequentTravelers) {

            // Name becomes the English "Last/First" form whenever DefaultNameType is not 0.
            traveler.setName(traveler.getDefaultNameType() == 0 ? traveler.getName() : traveler.getNameEng());

            // getCredentials never returns null, so only the size check matters here.
            if (traveler.getCredentials() != null && traveler.getCredentials().size() > 0){
                for (CredentialEntity credential: traveler.getCredentials()) {
                    // The loop does not stop at the first match, so if several credentials are
                    // flagged default, the last one becomes the selection.
                    if (credential.isDefault()){
                        traveler.setCredential(new CredentialEntity(credential));
                    }
                }
                // No default was flagged. The first credential is flagged and selected, but only
                // when nothing was selected before; an existing selection is kept.
                if (traveler.getCredential() == null ) {
                    traveler.getCredentials().get(0).setDefault(true);
                    traveler.setCredential(new CredentialEntity(traveler.getCredentials().get(0)));
                }
            }else {
                if (traveler.getCredential() == null){
                    // A traveler with no credentials and no selection gets a type-1 credential
                    // built with the name shown, so Credential is not null after this.
                    traveler.setCredential(new CredentialEntity(1, "身份证"));
                }
            }
        }
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public void setFrequentTravelers(List<TravelerEntity> frequentTravelers) {
        FrequentTravelers = frequentTravelers;
    }

    public List<CredentialEntity> getSupportCredentialTypes() {
        if (SupportCredentialTypes == null) {
            SupportCredentialTypes = new ArrayList<>();
        }
        return SupportCredentialTypes;
    }

    public void setSupportCredentialTypes(List<CredentialEntity> supportCredentialTypes) {
        SupportCredentialTypes = supportCredentialTypes;
    }

    public List<TravelerEntity> getFrequentTravelers() {
        if (FrequentTravelers == null) {
            FrequentTravelers = new ArrayList<>();
        }
        return FrequentTravelers;
    }

    public List<TravelerEntity> getQuickTravelers() {
        // Takes up to the first five travelers in list order. A null list gives an empty list. The
        // returned list is new, but it holds the same traveler objects.
        List<TravelerEntity> quickTravelers = new ArrayList<>();
        if (FrequentTravelers != null) {
            for (int i = 0; i < FrequentTravelers.size(); i++) {
                if (i < 5) {
                    quickTravelers.add(FrequentTravelers.get(i));
                }
            }
        }
        return quickTravelers;
    }

}
