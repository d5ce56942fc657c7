/*
 * Callback interface through which a city picker passes back the city entity the user selected.
 */
package com.zenvevan.homsom.module.city.listeners;

import com.zenvevan.homsom.business.data.entity.city.CityEntity;

public interface CityPopListener {
    void onSelectCity(CityEntity entity);
}
