/*
 * Dagger members injector that fills the activity's @Inject factory field from a stored Provider.
 * injectMembers rejects a null activity with NullPointerException and then assigns the result of
 * provider.get(). The static injectFactory does the same assignment without the null check. Each
 * call asks the provider again.
 */
package com.elrebex.house.ui;

import com.elrebex.house.mondle.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestOverScrollViewActivity_MembersInjector implements MembersInjector<TestOverScrollViewActivity> {
  private final Provider<Factory> factoryProvider;

  public TestOverScrollViewActivity_MembersInjector(Provider<Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<TestOverScrollViewActivity> create(Provider<Factory> factoryProvider) {
    return new TestOverScrollViewActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(TestOverScrollViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.factory = factoryProvider.get();
  }

  public static void injectFactory(TestOverScrollViewActivity instance, Provider<Factory> factoryProvider) {
    instance.factory = factoryProvider.get();
  }
}
