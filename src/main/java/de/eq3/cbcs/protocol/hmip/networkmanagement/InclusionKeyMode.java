package de.eq3.cbcs.protocol.hmip.networkmanagement;

/**
 * Which key an inclusion is secured with.
 */
public enum InclusionKeyMode
{
  /**
   * GetInclusionDataCommand carries one next to its local key.
   */
  LOCAL_KEY,
  MASTER_KEY
}
