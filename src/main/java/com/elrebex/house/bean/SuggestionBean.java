package com.elrebex.house.bean;

/** An answer of the server read by its result.status: the same answer as AgreesaleResultBean. */
public class SuggestionBean extends AgreesaleResultBean {
}
