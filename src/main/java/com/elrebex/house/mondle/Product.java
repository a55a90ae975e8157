package com.elrebex.house.mondle;

import javax.inject.Inject;

/**
 * What a Factory holds; Dagger makes it for the Factory's constructor.
 */
public class Product {

    @Inject
    public Product() {
    }
}
