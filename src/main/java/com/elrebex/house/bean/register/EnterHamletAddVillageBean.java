package com.elrebex.house.bean.register;

import com.elrebex.house.bean.AddVillageResultBean;

/** The answer to adding a village, as the hamlet sign-up reads it: the same answer as AddVillageResultBean. */
public class EnterHamletAddVillageBean extends AddVillageResultBean {
}
