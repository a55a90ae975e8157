package com.elrebex.house.customview.rebound;

/**
 * SpringListener receives notification of changes in the state of the
 * {@link Spring}.
 */
public interface SpringListener {

  
  void onSpringActivate(Spring spring);

  
  void onSpringAtRest(Spring spring);

  
  void onSpringEndStateChange(Spring spring);

 
  /**
   * The spring passed in is the one that changed, so one listener can serve several springs.
   */
  void onSpringUpdate(Spring spring);
}
