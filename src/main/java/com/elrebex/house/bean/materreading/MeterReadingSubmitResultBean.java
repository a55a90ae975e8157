package com.elrebex.house.bean.materreading;

import com.elrebex.house.bean.publicreportevet.PublicAffairAssignBean;

/** Answer of submitting a meter reading (API.getMaterReadingSubmitDataUrl): code 200, then result.status 0; the same answer as PublicAffairAssignBean. */
public class MeterReadingSubmitResultBean extends PublicAffairAssignBean {
}
