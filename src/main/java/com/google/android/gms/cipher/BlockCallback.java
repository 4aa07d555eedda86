package com.google.android.gms.cipher;

/**
 * A transformation step that is run against a block of bytes.
 */
interface BlockCallback {

  /**
   * Runs this step.
   *
   * @param inputBlock the block of input data
   * @param outputBlock the block of output data
   */
  void mix(byte[] inputBlock, byte[] outputBlock);
}
