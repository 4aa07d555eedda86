package com.google.android.gms.cipher;

/**
 * Mixes words given in hex on the command line once and prints all of them.
 */
final class MixExample {

  /**
   * Sets each argument, read as one word in hex, into slice0, slice1 and on in order, mixes once
   * and prints every word.
   *
   * @param args the starting words in hex; the words not given stay 0
   * @throws ReflectiveOperationException when more than 160 words are given, as there is no field
   *     for the extra ones
   */
  public static void main(String[] args) throws ReflectiveOperationException {
    CipherState state = new CipherState();
    // The fields are named slice0 to slice159, so reflection reaches them by index.
    for (int i = 0; i < args.length; i++) {
      int word = Integer.parseUnsignedInt(args[i], 16);
      CipherState.class.getDeclaredField("slice" + i).setInt(state, word);
    }
    BlockCallback step = new RoundStep(state);
    step.mix(new byte[0], new byte[0]);
    for (int i = 0; i < 160; i++) {
      int word = CipherState.class.getDeclaredField("slice" + i).getInt(state);
      System.out.println("slice" + i + "=" + Integer.toHexString(word));
    }
  }
}
