/*
 * Carries a company name, a list of query tips and a set of version strings for city and nation
 * data. getLoadingTips filters the tips by business type into display strings. getSearchTips hands
 * out the stored list itself, so a caller that edits it changes what getLoadingTips later reads.
 * CityVersionEntity only stores and returns six version strings.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeEntity {

    private String CompanyName;
    private List<QueryTipEntity> SearchTips;
    private CityVersionEntity CityVersion;

    /**
     * Returns descriptions of tips whose business type is 0 or equal to the given one, so type 0
     * tips show for every business. Returns an empty list, never null, when there are no tips.
     */
    public List<String> getLoadingTips(int businessType) {
        List<String> list = new ArrayList<>();
        // The null check lets the entity be queried before any tips are set; the size check only
        // skips an empty loop.
        if (SearchTips != null && SearchTips.size() > 0) {
            for (QueryTipEntity entity : SearchTips) {
                // Duplicates are kept: two matching tips with the same description both appear, in
                // list order.
                if (entity.getBusinessType() == 0 || entity.getBusinessType() == businessType) {
                    // A null description is added to the result as null.
                    list.add(entity.getDescription());
                }
            }
        }
        return list;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    /**
     * Returns the live list, not a copy, and may return null.
     */
    public List<QueryTipEntity> getSearchTips() {
        return SearchTips;
    }

    public void setSearchTips(List<QueryTipEntity> searchTips) {
        SearchTips = searchTips;
    }

    public CityVersionEntity getCityVersion() {
        return CityVersion;
    }

    public void setCityVersion(CityVersionEntity cityVersion) {
        CityVersion = cityVersion;
    }

    /**
     * Keeps one version string per data set: flight, international flight, hotel, international
     * hotel, train and nation. Nothing here compares or parses them; they are returned as stored.
     */
    public static class CityVersionEntity {

        private String FlightCityVersion;
        private String IntlFlightCityVersion;
        private String HotelCityVersion;
        private String IntlHotelCityVersion;
        private String TrainCityVersion;
        private String NationVersion;

        public String getFlightCityVersion() {
            return FlightCityVersion;
        }

        public void setFlightCityVersion(String flightCityVersion) {
            FlightCityVersion = flightCityVersion;
        }

        public String getIntlFlightCityVersion() {
            return IntlFlightCityVersion;
        }

        public void setIntlFlightCityVersion(String intlFlightCityVersion) {
            IntlFlightCityVersion = intlFlightCityVersion;
        }

        public String getHotelCityVersion() {
            return HotelCityVersion;
        }

        public void setHotelCityVersion(String hotelCityVersion) {
            HotelCityVersion = hotelCityVersion;
        }

        public String getIntlHotelCityVersion() {
            return IntlHotelCityVersion;
        }

        public void setIntlHotelCityVersion(String intlHotelCityVersion) {
            IntlHotelCityVersion = intlHotelCityVersion;
        }

        public String getTrainCityVersion() {
            return TrainCityVersion;
        }

        public void setTrainCityVersion(String trainCityVersion) {
            TrainCityVersion = trainCityVersion;
        }

        public String getNationVersion() {
            return NationVersion;
        }

        public void setNationVersion(String nationVersion) {
            NationVersion = nationVersion;
        }
    }
}
