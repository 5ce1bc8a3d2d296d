package de.eq3.cbcs.hmipcommand.internal;

/**
 * The interface of the access point that a frame is sent through.
 */
public enum TargetInterfaceType
{
  /**
   * Only SendFrameCommand carries one. Frames sent on the update interval have none.
   */
  RADIO,
  WIRED
}
