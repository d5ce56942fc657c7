/*
 * Models one selectable city, or an airport or station within it, and adds display names,
 * province, nation, tag, sort-key and rank fields to the base city code and names. Each
 * constructor maps a different source into these fields: a flight, hotel or train result row, a
 * stored database row, a copy of another entity, or a bare code/name pair. getItemType lets a
 * multi-type list adapter give airports and cities different layouts. Entries tagged 热门 are marked
 * hot and get a pinyin head-character sort key, while other entries sort under their tag name.
 */
package com.zenvevan.homsom.business.data.entity.city;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.greendao.db.dao.CityTable;
import com.lib.app.core.util.PinYinUtil;
import com.lib.app.core.util.StrUtil;

/**
 * 城市
 */
public class CityEntity extends CityBaseEntity implements MultiItemEntity {

    //城市类型
    private int CityType;
    //机场/车站Code
    private String Code;
    //机场/车站中文名
    private String Name;
    //机场/车站英文名
    private String EName;
    //是否机场
    private boolean IsAirport;

    //显示名称
    private String DisplayName;
    //显示英文名称
    private String DisplayEName;
    //省份中文名称
    private String StateName;
    //省份英文名
    private String StateEName;
    //国家Id
    private String NationId;
    //国家中文名称
    private String NationName;
    //国家英文名称
    private String NationEName;
    //标签中文名
    private String TagName;
    //标签英文名
    private String TagEName;
    //国家类型
    private int NationType;
    //是否热门城市
    private boolean IsHot;
    //排序字段
    private String SortType;

    //扩展字段1-3
    private String expand1, expand2, expand3;

    //城市排序字段
    private int CitySortRank;
    //国家排序字段
    private int NationSortRank;
    //标签排序字段
    private int TagSortRank;
    //标签类型
    private int LabelType;
    //图片地址
    private String CityImgURl;

    /**
     * Creates an otherwise empty entry that carries only its city type; all names and codes stay
     * null and all flags false.
     */
    public CityEntity(int cityType) {
        CityType = cityType;
    }

    /**
     * The city and the station share the same code and name. The entry is marked hot and sorted
     * under the literal 城市, while English names, display names and the city type stay unset.
     */
    public CityEntity(String code, String name) {
        CityCode = code;
        CityName = name;
        Code = code;
        Name = name;
        SortType = "城市";
        IsHot = true;
    }

    /**
     * Copies another entry and fills gaps: each station or display field falls back to the
     * matching city field when the source value is empty. For example, a source with CityName X
     * and empty Name, DisplayName and DisplayEName yields Name X, DisplayName X and DisplayEName
     * X. Tag names, the hot flag, label type, image URL, the expansion fields and the three sort
     * ranks are not copied.
     */
    public CityEntity(CityEntity city) {
        this.CityCode = city.getCityCode();
        this.CityName = city.getCityName();
        // CityName must be assigned first because it is the fallback here, and the resolved
        // CityEName in turn backs EName below.
        this.CityEName = StrUtil.isNotEmpty(city.getCityEName())
                ? city.getCityEName() : this.CityName;
        this.Code = StrUtil.isNotEmpty(city.getCode()) ? city.getCode() : this.CityCode;
        this.Name = StrUtil.isNotEmpty(city.getName()) ? city.getName() : this.CityName;
        this.EName = StrUtil.isNotEmpty(city.getEName()) ? city.getEName() : this.CityEName;
        this.IsAirport = city.isAirport();
        this.DisplayName = StrUtil.isNotEmpty(city.getDisplayName()) ? city.getDisplayName() : this.CityName;
        // This falls back to the already resolved Chinese DisplayName rather than to CityEName.
        this.DisplayEName = StrUtil.isNotEmpty(city.getDisplayEName())
                ? city.getDisplayEName() : this.DisplayName;
        this.CityType = city.getCityType();
        this.StateName = city.getStateName();
        this.StateEName = city.getStateEName();
        this.NationId = city.getNationId();
        this.NationName = city.getNationName();
        this.NationEName = city.getNationEName();
        this.NationType = city.getNationType();
        this.SortType = city.getSortType();
    }

    /**
     * Maps one flight row under a given tag. A non-empty airport code or name becomes the station
     * field, and otherwise the city's own code and names are reused. The display names then simply
     * mirror the resolved station names.
     */
    public CityEntity(CityFlightResult.CityListBean cityBean, String tagName, String tagEName, int labelType, int cityType) {
        this.CityType = cityType;
        this.CityCode = cityBean.getCityCode();
        this.CityName = cityBean.getCityName_CN();
        this.CityEName = cityBean.getCityName_EN();
        this.Code = StrUtil.isNotEmpty(cityBean.getAirPortCode())
                ? cityBean.getAirPortCode() : cityBean.getCityCode();
        this.Name = StrUtil.isNotEmpty(cityBean.getAirPortName_CN())
                ? cityBean.getAirPortName_CN() : cityBean.getCityName_CN();
        this.EName = StrUtil.isNotEmpty(cityBean.getAirPortName_EN())
                ? cityBean.getAirPortName_EN() : cityBean.getCityName_EN();
        // Any positive GeoType marks the entry as an airport, which makes getItemType return 2.
        this.IsAirport = cityBean.getGeoType() > 0;
        this.DisplayName = this.Name;
        this.DisplayEName = this.EName;
        // Only an exact match of the tag name against 热门 makes the entry hot; the row's own tag
        // fields are not consulted.
        boolean isHot = StrUtil.equals(tagName, "热门");
        this.IsHot = isHot;
        this.NationName = cityBean.getCountryName_CN();
        this.NationEName = cityBean.getCountryName_EN();
        this.TagName = tagName;
        this.TagEName = tagEName;
        // Hot entries sort by the pinyin head character of the Chinese city name, read through the
        // base getter, and all other entries use the tag name as their sort key.
        this.SortType = isHot ? PinYinUtil.getInstance().getHeadCharPinYin(super.getCityName()) : tagName;
        this.CitySortRank = cityBean.getCitySortRank();
        this.NationSortRank = cityBean.getCountrySortRank();
        this.TagSortRank = cityBean.getTagSortRank();
        this.LabelType = labelType;
        this.CityImgURl = cityBean.getImageUrl();
        // In the flight mapping, city type 1 gives nation type 1 and any other city type gives 2.
        this.NationType = (cityType == 1) ? 1 : 2;
    }

    /**
     * Maps one hotel row. Code, names and display names all come from the city itself because the
     * row has no airport data, so IsAirport stays false and the ranks stay zero.
     */
    public CityEntity(CityHotelResult.CityListBean cityBean, String tagName, String tagEName, int cityType) {
        this.CityType = cityType;
        this.CityCode = cityBean.getCityCode();
        this.CityName = cityBean.getCityName_CN();
        this.CityEName = cityBean.getCityName_EN();
        this.Code = cityBean.getCityCode();
        this.Name = cityBean.getCityName_CN();
        this.EName = cityBean.getCityName_EN();
        this.DisplayName = cityBean.getCityName_CN();
        this.DisplayEName = cityBean.getCityName_EN();
        boolean isHot = StrUtil.equals(tagName, "热门");
        this.IsHot = isHot;
        this.NationName = cityBean.getCountryName_CN();
        this.NationEName = cityBean.getCountryName_EN();
        this.TagName = tagName;
        // An empty English tag falls back to the Chinese tag, so a non-empty Chinese tag always
        // yields a non-empty English one.
        this.TagEName = StrUtil.isNotEmpty(tagEName) ? tagEName : tagName;
        this.SortType = isHot ? PinYinUtil.getInstance().getHeadCharPinYin(this.CityName) : tagName;
        // Unlike the flight mapping, here city type 2 is the value that gives nation type 1, and
        // every other value gives 2.
        this.NationType = (cityType == 2) ? 1 : 2;
    }

    /**
     * Maps one train row. The city type is fixed at 3 and the nation type at 1 whatever the input.
     * The tag name only decides the hot flag and sort key and is not stored.
     */
    public CityEntity(CityTrainResult.CityListBean cityBean, String tagName) {
        this.CityType = 3;
        this.CityCode = cityBean.getCityCode();
        this.CityName = cityBean.getCityName_CN();
        this.CityEName = cityBean.getCityName_EN();
        this.Code = cityBean.getCityCode();
        this.Name = cityBean.getCityName_CN();
        this.EName = cityBean.getCityName_EN();
        this.DisplayName = cityBean.getCityName_CN();
        this.DisplayEName = cityBean.getCityName_EN();
        boolean isHot = StrUtil.equals(tagName, "热门");
        this.IsHot = isHot;
        this.SortType = isHot ? PinYinUtil.getInstance().getHeadCharPinYin(this.CityName) : tagName;
        this.NationType = 1;
    }

    /**
     * Rebuilds an entry from a greenDAO row by copying each persisted field one to one, with no
     * fallbacks. The expansion fields are not restored.
     */
    public CityEntity(CityTable city) {
        this.CityCode = city.getCityCode();
        this.CityName = city.getCityName();
        this.CityEName = city.getCityEName();
        this.Code = city.getCode();
        this.Name = city.getName();
        this.EName = city.getEName();
        this.IsAirport = city.getIsAirport();
        this.DisplayName = city.getDisplayName();
        this.DisplayEName = city.getDisplayEName();
        this.CityType = city.getCityType();
        this.StateName = city.getStateName();
        this.StateEName = city.getStateEName();
        this.NationId = city.getNationId();
        this.NationName = city.getNationName();
        this.NationEName = city.getNationEName();
        this.TagName = city.getTagName();
        this.TagEName = city.getTagEName();
        this.NationType = city.getNationType();
        this.IsHot = city.getIsHot();
        this.SortType = city.getSortType();
        this.LabelType = city.getLabelType();
        this.CityImgURl = city.getCityImgURl();
        this.CitySortRank = city.getCitySortRank();
        this.NationSortRank = city.getNationSortRank();
        this.TagSortRank = city.getTagSortRank();
    }

    /**
     * Item type for the multi-type list adapter: 2 for airport entries and 1 for everything else,
     * so toggling setAirport changes the layout used.
     */
    @Override
    public int getItemType() {
        return isAirport() ? 2 : 1;
    }

    public String getNationId() {
        return NationId;
    }

    public void setNationId(String nationId) {
        NationId = nationId;
    }

    public String getNationName() {
        return NationName;
    }

    public void setNationName(String nationName) {
        NationName = nationName;
    }

    public String getNationEName() {
        return NationEName;
    }

    public void setNationEName(String nationEName) {
        NationEName = nationEName;
    }

    public int getNationType() {
        return NationType;
    }

    public void setNationType(int nationType) {
        NationType = nationType;
    }

    public boolean isHot() {
        return IsHot;
    }

    /**
     * Changing the hot flag does not recompute SortType, which the constructors derived from it.
     */
    public void setHot(boolean hot) {
        IsHot = hot;
    }

    /**
     * Holds a pinyin head character for hot entries or the tag name for the others; the bare
     * code/name constructor sets it to 城市, and the copy and database constructors take it over
     * unchanged.
     */
    public String getSortType() {
        return SortType;
    }

    public void setSortType(String sortType) {
        SortType = sortType;
    }

    public String getExpand1() {
        return expand1;
    }

    public void setExpand1(String expand1) {
        this.expand1 = expand1;
    }

    public String getExpand2() {
        return expand2;
    }

    public void setExpand2(String expand2) {
        this.expand2 = expand2;
    }

    public String getExpand3() {
        return expand3;
    }

    public void setExpand3(String expand3) {
        this.expand3 = expand3;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getStateEName() {
        return StateEName;
    }

    public void setStateEName(String stateEName) {
        StateEName = stateEName;
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public String getTagEName() {
        return TagEName;
    }

    public void setTagEName(String tagEName) {
        TagEName = tagEName;
    }

    public int getCitySortRank() {
        return CitySortRank;
    }

    public void setCitySortRank(int citySortRank) {
        CitySortRank = citySortRank;
    }

    public int getNationSortRank() {
        return NationSortRank;
    }

    public void setNationSortRank(int nationSortRank) {
        NationSortRank = nationSortRank;
    }

    public int getTagSortRank() {
        return TagSortRank;
    }

    public void setTagSortRank(int tagSortRank) {
        TagSortRank = tagSortRank;
    }

    public int getLabelType() {
        return LabelType;
    }

    public void setLabelType(int labelType) {
        LabelType = labelType;
    }

    public String getCityImgURl() {
        return CityImgURl;
    }

    public void setCityImgURl(String cityImgURl) {
        CityImgURl = cityImgURl;
    }

    public int getCityType() {
        return CityType;
    }

    public void setCityType(int cityType) {
        CityType = cityType;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Returns the English station name when isLanEn is true and the Chinese one otherwise, with no
     * fallback between the two, mirroring getCityName(boolean) in the base class.
     */
    public String getName(boolean isLanEn) {
        return isLanEn ? EName : Name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String EName) {
        this.EName = EName;
    }

    public boolean isAirport() {
        return IsAirport;
    }

    public void setAirport(boolean airport) {
        IsAirport = airport;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getDisplayEName() {
        return DisplayEName;
    }

    public void setDisplayEName(String displayEName) {
        DisplayEName = displayEName;
    }
}
