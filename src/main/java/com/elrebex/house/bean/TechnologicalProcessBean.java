package com.elrebex.house.bean;

/** One step of a request's approval process, as a detail screen lists it. */
public class TechnologicalProcessBean {
}
