/*
 * Defines the traveler details screen. The presenter fetches the nationality list and adds,
 * modifies or deletes a traveler. The view has one callback for each of these.
 */
package com.zenvevan.homsom.business.contract;

import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public interface TravelerDetailsContract {

    interface View extends AbstractView {

        /**
         * The list comes with a success flag, so a failed fetch still reaches the view.
         */
        void getNationalitySuccess(List<NationalityEntity> nationalityEntities, boolean success); // 获取国籍

        void addTravelerSuccess(TravelerEntity travelerEntity); // 添加出行人

        /**
         * This uses a boxed Boolean, as deleteTravelerSuccess does, unlike the primitive flags
         * elsewhere, so a null value is possible.
         */
        void modifyTravelerSuccess(Boolean success); // 修改出行人

        void deleteTravelerSuccess(Boolean success); //删除出行人

    }

    interface Presenter extends AbstractPresenter<View> {

        void getNationList(boolean showLaoding); // 获取国籍

        void addTraveler(TravelerEntity travelerEntity); // 添加出行人

        void modifyTraveler(TravelerEntity travelerEntity); // 修改出行人

        void deleteTraveler(String travelerId); // 删除出行人

    }

}
