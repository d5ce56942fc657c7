/*
 * Adds an authorization code, a train route and passengers to the shared query-init settings.
 * Reading the passengers prepares each one for booking.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.ArrayList;
import java.util.List;

public class OATrainQueryInit extends QueryInitSettingEnity {

    private String AuthorizationCode;
    private OaTrainQueryEntity TrainRoute;
    private List<TravelerEntity> Passengers;

    /**
     * Changes every stored traveler in place, then returns a new list of those same objects. A
     * null or empty list gives an empty result, and each call repeats the work.
     */
    public List<TravelerEntity> getPassengers() {

        List<TravelerEntity> arrayList = new ArrayList<>();

        if (Passengers != null && Passengers.size() > 0) {
            for (TravelerEntity travelerEntity : Passengers) {

                // Besides the OA flag and the inherited notice, each traveler's name may be
                // replaced by the English name, depending on its name type.
                travelerEntity.setOA(true);
                //赋值预订须知
                travelerEntity.setNotice(this.getNoticeInfo());

                // name type 0 keeps the Chinese name, otherwise the English one is used
                travelerEntity.setName(travelerEntity.getDefaultNameType() == 0 ? travelerEntity.getName() : travelerEntity.getNameEng());

                //赋值证件
                if (travelerEntity.getCredentials() != null && travelerEntity.getCredentials().size() > 0) {
                    // Each default credential overwrites the previous choice, so the last default
                    // wins. A copy is stored rather than the list entry.
                    for (CredentialEntity credentialEntity : travelerEntity.getCredentials()) {
                        if (credentialEntity.isDefault()) {
                            travelerEntity.setCredential(new CredentialEntity(credentialEntity));
                        }
                    }

                    //如果尚未设置证件，则默认为第一个
                    if (travelerEntity.getCredential() == null) {
                        // When there is no default and no credential yet, the first entry is
                        // flagged default in the traveler's own list before it is copied.
                        travelerEntity.getCredentials().get(0).setDefault(true);
                        travelerEntity.setCredential(new CredentialEntity(travelerEntity.getCredentials().get(0)));
                    }
                } else if (travelerEntity.getCredential() == null) {
                    // Only travelers with no credentials list and no credential get this fallback
                    // of type 1 with the ID-card label.
                    travelerEntity.setCredential(new CredentialEntity(1, "身份证"));
                }

                arrayList.add(travelerEntity);
            }
        }

        return arrayList;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public OaTrainQueryEntity getTrainRoute() {
        return TrainRoute;
    }

    public void setTrainRoute(OaTrainQueryEntity trainRoute) {
        TrainRoute = trainRoute;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }
}
