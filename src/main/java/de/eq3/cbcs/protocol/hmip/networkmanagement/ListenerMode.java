package de.eq3.cbcs.protocol.hmip.networkmanagement;

/**
 * How the receiving device listens, and so how a frame must be sent to reach it.
 */
public enum ListenerMode
{
  /**
   * Each send command fixes one as its sentMode at construction.
   */
  ALWAYS_LISTENING,
  BURST_LISTENING,
  CYCLIC_LISTENING
}
