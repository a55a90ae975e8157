package com.elrebex.house.bean;

import com.elrebex.house.bean.visitorcheckin.AllPriseBean;

/** Praises of me, of the legacy server: the same answer as the praises list. */
public class PriseMeBean extends AllPriseBean {
}
