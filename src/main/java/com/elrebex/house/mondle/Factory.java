package com.elrebex.house.mondle;

import javax.inject.Inject;

/**
 * A factory that Dagger builds with its product (TestOverScrollViewActivity shows whether the
 * injected factory has one).
 */
public class Factory {

    public Product mProduct;

    @Inject
    public Factory(Product product) {
        mProduct = product;
    }
}
