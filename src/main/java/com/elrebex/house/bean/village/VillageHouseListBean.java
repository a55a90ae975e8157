package com.elrebex.house.bean.village;

import com.elrebex.house.bean.MyHouseSearchHousesResponseBody;

/** Houses of the village for SelectVillageHouseActivity: the same answer as the house pickers' search. */
public class VillageHouseListBean extends MyHouseSearchHousesResponseBody {
}
