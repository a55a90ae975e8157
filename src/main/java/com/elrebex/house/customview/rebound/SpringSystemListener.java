package com.elrebex.house.customview.rebound;

/**
 * SpringSystemListener implements a basic contract for callbacks related to
 * integrating all {@link Spring}.
 */
public interface SpringSystemListener {

  
  /**
   * Called around each integration pass, with the whole system rather than a single spring.
   */
  void onBeforeIntegrate(BaseSpringSystem mSpringSystem);

 
  void onAfterIntegrate(BaseSpringSystem mSpringSystem);
}
